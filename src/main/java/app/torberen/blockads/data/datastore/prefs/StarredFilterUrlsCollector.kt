/*
 * Maps each Preferences snapshot to the set of starred filter URLs and emits it downstream.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class StarredFilterUrlsCollector(
    private val collector: FlowCollector<Set<String>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields an empty set, so collectors never have to handle null.
        val urls = value[FilterPreferences.KEY_STARRED_FILTER_URLS] ?: emptySet()
        collector.emit(urls)
    }
}
