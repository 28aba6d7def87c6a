package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TrustedSsidCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Preferences input throws ClassCastException; an unset key emits an empty string.
        val pref = value as Preferences
        collector.emit(pref[VpnSecurityPreferences.KEY_PAUSED_TRUSTED_SSID] ?: "")
    }
}
