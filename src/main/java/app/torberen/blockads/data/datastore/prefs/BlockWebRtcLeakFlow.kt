/*
 * Each collect wraps the caller in a new BlockWebRtcLeakCollector and collects the preferences
 * source through it.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether the user turned WebRTC-leak blocking on. Default `false`.
 */
internal class BlockWebRtcLeakFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Returns when the source flow ends.
        source.collect(BlockWebRtcLeakCollector(collector))
    }
}
