package app.torberen.blockads.data.datastore.prefs

import unnamed.jf1
import unnamed.ye3

public class BuildModeCollector<T>(private val downstream: jf1) : jf1 {
    override suspend fun emit(value: Any?) {
        val prefs = value as ye3
        // A null result is emitted as "online", so downstream never receives null.
        downstream.emit(prefs.b(FilterPreferences.KEY_FILTER_BUILD_MODE) ?: "online")
    }
}
