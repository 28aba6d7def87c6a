/*
 * Turns a Preferences flow into a Boolean flow of the stability tip battery-ignored flag by
 * collecting upstream through StabilityTipBatteryIgnoredCollector on each collect.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StabilityTipBatteryIgnoredFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(StabilityTipBatteryIgnoredCollector(collector))
}
