/*
 * Maps each Preferences snapshot to the filter URL string and emits it downstream, once per
 * snapshot received.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class FilterUrlCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the key is unset, a fixed default hosts-file URL is emitted instead of null.
        val url = value[FilterPreferences.KEY_FILTER_URL]
            ?: "https://raw.githubusercontent.com/StevenBlack/hosts/master/hosts"
        collector.emit(url)
    }
}
