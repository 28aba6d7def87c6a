/*
 * Reads the VPN-enabled flag from each Preferences snapshot of the upstream flow and emits it as a
 * Boolean.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class VpnEnabledFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits false, and repeated equal values pass through without filtering.
        collector.emit(value[VpnSecurityPreferences.KEY_VPN_ENABLED] ?: false)
    }
}

class VpnEnabledFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Preferences>,
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VpnEnabledFlowCollector(collector))
    }
}
