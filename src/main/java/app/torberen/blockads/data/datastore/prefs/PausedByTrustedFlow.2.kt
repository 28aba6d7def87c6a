package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PausedByTrustedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Maps every upstream Preferences emission to one Boolean; repeated values are not filtered
     * out.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(PausedByTrustedCollector(collector))
}
