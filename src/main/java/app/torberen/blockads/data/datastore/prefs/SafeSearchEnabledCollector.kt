/*
 * Emits whether safe search is on for each Preferences snapshot, defaulting to false, so a key
 * that was never written reads as off.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SafeSearchEnabledCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val primitive = value[FilterPreferences.KEY_SAFE_SEARCH_ENABLED] ?: false
        downstream.emit(primitive)
    }
}
