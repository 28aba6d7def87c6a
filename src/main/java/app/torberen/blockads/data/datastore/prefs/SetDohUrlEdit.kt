package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [url] as the DoH endpoint. */
internal fun MutablePreferences.setDohUrlEdit(url: String) {
    // Stored without checks; an empty or malformed URL is persisted as it is.
    this[DnsPreferences.KEY_DOH_URL] = url
}
