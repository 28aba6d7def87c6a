/*
 * Each collect call subscribes to the upstream Preferences flow and passes every snapshot through
 * CustomFilterTagsCollector, so each snapshot yields exactly one tag set.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CustomFilterTagsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(CustomFilterTagsCollector(collector))
    }
}
