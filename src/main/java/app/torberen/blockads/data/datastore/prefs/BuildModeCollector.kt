package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class BuildModeCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as Preferences
        // A null result is emitted as "online", so downstream never receives null.
        downstream.emit(prefs[FilterPreferences.KEY_FILTER_BUILD_MODE] ?: "online")
    }
}
