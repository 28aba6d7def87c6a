package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterPreferencesMap4(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Same one-to-one mapping as FilterPreferencesMap2; only the key and default differ.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilterPreferencesMap4Collector<Preferences>(collector))
    }
}
