package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [providerId] (or clear it when null). */
internal fun MutablePreferences.setDnsProviderIdEdit(providerId: String?) {
    // Null removes the key instead of storing a value, so readers see it as absent.
    if (providerId == null) remove(DnsPreferences.KEY_DNS_PROVIDER_ID) else this[DnsPreferences.KEY_DNS_PROVIDER_ID] = providerId
}
