/*
 * Forwards the Taildrop folder URI of every snapshot, repeats included, and emits an empty string
 * while no URI is stored.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TaildropDirUriFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[TailscalePreferences.KEY_TAILSCALE_TAILDROP_DIR_URI] ?: "")
    }
}
