/*
 * Exposes pinned peer IDs as a flow by wrapping a preferences flow and decoding every snapshot it
 * emits.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Set of pinned peer IDs (empty by default). */
class PinnedPeersFlow(private val unsafeTransform: Flow<Preferences>) : Flow<Set<Long>> {
    /**
     * Each collection starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Set<Long>>) {
        unsafeTransform.collect(PinnedPeersCollector(collector))
    }
}
