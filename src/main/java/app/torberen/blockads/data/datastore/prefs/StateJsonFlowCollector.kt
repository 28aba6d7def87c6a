/*
 * Forwards the state JSON of every preferences snapshot, repeats included, and sends an empty
 * string when the key is absent.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StateJsonFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[TailscalePreferences.KEY_TAILSCALE_STATE_JSON] ?: "")
    }
}
