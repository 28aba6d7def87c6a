/*
 * Emits the auto-update frequency string for each Preferences snapshot, defaulting to "24h" when
 * no frequency has been saved yet.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateFrequencyCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val primitive = value[FilterPreferences.KEY_AUTO_UPDATE_FREQUENCY] ?: "24h"
        downstream.emit(primitive)
    }
}
