package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [dns] as the primary upstream resolver. */
internal fun MutablePreferences.setUpstreamDnsEdit(dns: String) {
    this[DnsPreferences.KEY_UPSTREAM_DNS] = dns
}
