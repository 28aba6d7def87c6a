package app.torberen.blockads.data.datastore.prefs

import unnamed.jf1
import unnamed.ye3

public class YoutubeRestrictedModeCollector<T>(private val downstream: jf1) :
    jf1 {
    override suspend fun emit(value: Any?) {
        val prefs = value as ye3
        // A null result is emitted as false, so downstream never receives null.
        downstream.emit(prefs.b(FilterPreferences.KEY_YOUTUBE_RESTRICTED_MODE) ?: false)
    }
}
