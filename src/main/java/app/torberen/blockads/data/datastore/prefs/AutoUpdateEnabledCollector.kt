/*
 * Emits whether filter auto-update is on for each Preferences snapshot, reading true when the key
 * has never been stored.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateEnabledCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val primitive = value[FilterPreferences.KEY_AUTO_UPDATE_ENABLED] ?: true
        downstream.emit(primitive)
    }
}
