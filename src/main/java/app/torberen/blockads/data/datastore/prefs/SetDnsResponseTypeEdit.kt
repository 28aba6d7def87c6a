package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [responseType] verbatim. */
internal fun MutablePreferences.setDnsResponseTypeEdit(responseType: String) {
    // Stored without checks; any string, including an empty one, is written as given.
    this[DnsPreferences.KEY_DNS_RESPONSE_TYPE] = responseType
}
