package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PausedByTrustedCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for non-Preferences values; an absent key emits
        // false.
        val pref = value as Preferences
        collector.emit(pref[VpnSecurityPreferences.KEY_PAUSED_BY_TRUSTED] ?: false)
    }
}
