/*
 * Wraps a Preferences flow so collectors receive the SNI proxy rules string; the flow stays cold
 * and collects upstream anew each time.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SniProxyRulesFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(SniProxyRulesCollector(collector))
}
