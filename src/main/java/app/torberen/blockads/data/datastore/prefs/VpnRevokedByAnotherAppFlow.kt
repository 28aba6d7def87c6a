/*
 * Emits the stored revoked-by-another-app flag for every Preferences snapshot the upstream flow
 * produces.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class VpnRevokedByAnotherAppFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key becomes false, so the flow only emits non-null Booleans.
        collector.emit(value[VpnSecurityPreferences.KEY_VPN_REVOKED_BY_ANOTHER_APP] ?: false)
    }
}

class VpnRevokedByAnotherAppFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Preferences>,
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream exceptions propagate to the caller, because nothing here catches them.
        upstream.collect(VpnRevokedByAnotherAppFlowCollector(collector))
    }
}
