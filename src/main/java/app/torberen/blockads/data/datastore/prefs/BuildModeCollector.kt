/*
 * Maps each Preferences snapshot to the filter build mode string for a downstream collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class BuildModeCollector(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields "online".
        downstream.emit(value[FilterPreferences.KEY_FILTER_BUILD_MODE] ?: "online")
    }
}
