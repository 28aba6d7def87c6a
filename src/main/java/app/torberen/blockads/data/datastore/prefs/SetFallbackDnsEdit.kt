package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [dns] as the fallback upstream. */
internal fun MutablePreferences.setFallbackDnsEdit(dns: String) {
    // Replaces any earlier fallback; no format check is done here.
    this[DnsPreferences.KEY_FALLBACK_DNS] = dns
}
