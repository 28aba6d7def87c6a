/*
 * Each collect call subscribes to the upstream Preferences flow and routes every snapshot through
 * FilterUrlCollector, producing one filter URL per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterUrlFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FilterUrlCollector(collector))
    }
}
