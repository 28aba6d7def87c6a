/*
 * Forwards the Taildrop folder name of every snapshot, repeats included; with no stored name it
 * emits "Downloads/Taildrop", so collectors always get a name.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TaildropDirNameFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[TailscalePreferences.KEY_TAILSCALE_TAILDROP_DIR_NAME] ?: "Downloads/Taildrop")
    }
}
