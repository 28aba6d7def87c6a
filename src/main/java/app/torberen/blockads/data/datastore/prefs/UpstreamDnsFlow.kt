/*
 * Each collect wraps the caller in a new UpstreamDnsCollector and collects the preferences source
 * through it.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Live primary upstream resolver — defaults to Quad9 (9.9.9.9). */
internal class UpstreamDnsFlow(
    private val source: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each source emission is forwarded, even when the address is unchanged.
        source.collect(UpstreamDnsCollector(collector))
    }
}
