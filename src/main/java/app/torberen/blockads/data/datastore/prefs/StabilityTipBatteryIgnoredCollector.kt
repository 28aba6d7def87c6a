/*
 * Emits the stored stability tip battery-ignored flag for each Preferences snapshot, so downstream
 * gets one Boolean per upstream emission, repeated values included.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StabilityTipBatteryIgnoredCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset flag emits false.
        collector.emit(value[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_BATTERY_IGNORED] ?: false)
    }
}
