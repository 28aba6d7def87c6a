package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [zones] as the split-DNS rule text. */
internal fun MutablePreferences.setSplitDnsZonesEdit(zones: String) {
    // The whole rule text replaces the old value; empty text is stored, not removed.
    this[DnsPreferences.KEY_SPLIT_DNS_ZONES] = zones
}
