package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [url] as the ODoH relay endpoint URL. */
internal fun MutablePreferences.setOdohRelayUrlEdit(url: String) {
    // Stored without checks; replaces any earlier relay URL in the same edit.
    this[DnsPreferences.KEY_ODOH_RELAY_URL] = url
}
