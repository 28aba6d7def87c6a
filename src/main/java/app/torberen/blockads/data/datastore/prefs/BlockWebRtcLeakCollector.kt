/*
 * Maps each Preferences snapshot to the WebRTC-leak flag and passes it to a Boolean downstream
 * collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BlockWebRtcLeakCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields false instead of null.
        downstream.emit(value[DnsPreferences.KEY_BLOCK_WEBRTC_LEAK] ?: false)
    }
}
