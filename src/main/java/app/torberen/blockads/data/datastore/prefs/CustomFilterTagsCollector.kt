/*
 * Maps each DataStore Preferences snapshot to the set of custom filter tags and emits that set
 * downstream, once per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CustomFilterTagsCollector(
    private val collector: FlowCollector<Set<String>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to DEFAULT_CUSTOM_TAGS, so collectors never see null.
        val tags = value[FilterPreferences.KEY_CUSTOM_FILTER_TAGS]
            ?: FilterPreferences.DEFAULT_CUSTOM_TAGS
        collector.emit(tags)
    }
}
