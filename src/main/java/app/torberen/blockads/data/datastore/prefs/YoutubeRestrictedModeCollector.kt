/*
 * Maps each Preferences snapshot to the YouTube restricted mode flag for a downstream collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class YoutubeRestrictedModeCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key reads as false.
        downstream.emit(value[FilterPreferences.KEY_YOUTUBE_RESTRICTED_MODE] ?: false)
    }
}
