/*
 * Maps each Preferences snapshot to the primary upstream resolver string and passes it to a String
 * downstream collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UpstreamDnsCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key falls back to the literal default address.
        downstream.emit(value[DnsPreferences.KEY_UPSTREAM_DNS] ?: "9.9.9.9")
    }
}
