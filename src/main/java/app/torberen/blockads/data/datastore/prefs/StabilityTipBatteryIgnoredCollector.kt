package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StabilityTipBatteryIgnoredCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Input must be Preferences or the cast throws; an unset flag emits false.
        val pref = value as Preferences
        collector.emit(pref[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_BATTERY_IGNORED] ?: false)
    }
}
