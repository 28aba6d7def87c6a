/*
 * Each collect call subscribes to the upstream Preferences flow and routes every snapshot through
 * StarredFilterUrlsCollector, emitting one URL set per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StarredFilterUrlsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(StarredFilterUrlsCollector(collector))
    }
}
