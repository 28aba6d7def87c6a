/*
 * Emits the Tailscale enabled flag from each Preferences snapshot, reading the
 * TailscalePreferences key and treating its absence as false.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TailscaleEnabledCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[TailscalePreferences.KEY_TAILSCALE_ENABLED] ?: false)
    }
}
