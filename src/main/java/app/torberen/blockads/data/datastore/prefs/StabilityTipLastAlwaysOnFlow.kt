/*
 * Exposes the stored stability-tip always-on flag as a Boolean flow by mapping each upstream
 * Preferences snapshot through a private collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class StabilityTipLastAlwaysOnFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_ALWAYS_ON] ?: false)
    }
}

class StabilityTipLastAlwaysOnFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Preferences>,
) : kotlinx.coroutines.flow.Flow<Boolean> {
    /**
     * Each collect starts a fresh collection of upstream, and this class caches nothing between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StabilityTipLastAlwaysOnFlowCollector(collector))
    }
}
