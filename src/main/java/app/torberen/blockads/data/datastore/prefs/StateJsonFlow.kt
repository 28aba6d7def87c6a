/*
 * Exposes the stored state JSON as a flow; each collect call starts a fresh upstream collection
 * through a mapping collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateJsonFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StateJsonFlowCollector(collector))
    }
}
