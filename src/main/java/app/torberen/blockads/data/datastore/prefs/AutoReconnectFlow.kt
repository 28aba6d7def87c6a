/*
 * Turns each upstream Preferences snapshot into one auto-reconnect Boolean by wrapping the
 * collector, and forwards every emission even when the value has not changed.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoReconnectFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AutoReconnectFlowCollector(collector))
    }
}
