package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class YoutubeRestrictedModeCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as Preferences
        // A null result is emitted as false, so downstream never receives null.
        downstream.emit(prefs[FilterPreferences.KEY_YOUTUBE_RESTRICTED_MODE] ?: false)
    }
}
