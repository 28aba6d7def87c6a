package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Mutate preferences to persist [enabled] as the WebRTC-leak blocking flag. */
internal fun MutablePreferences.setBlockWebRtcLeakEdit(enabled: Boolean) {
    // Written on every call and read back by BlockWebRtcLeakCollector, where a missing key means
    // false.
    this[DnsPreferences.KEY_BLOCK_WEBRTC_LEAK] = enabled
}
