/*
 * Emits the protection level string for each Preferences snapshot, or "STANDARD" when it is unset.
 * Stored strings pass through as they are.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ProtectionLevelCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val primitive = value[FilterPreferences.KEY_PROTECTION_LEVEL] ?: "STANDARD"
        downstream.emit(primitive)
    }
}
