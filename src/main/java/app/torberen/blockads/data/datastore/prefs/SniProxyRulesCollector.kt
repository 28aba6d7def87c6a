/*
 * Passes the stored SNI proxy rules string from every Preferences snapshot to the wrapped
 * collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SniProxyRulesCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits an empty string, so downstream never sees null.
        collector.emit(value[VpnSecurityPreferences.KEY_SNI_PROXY_RULES] ?: "")
    }
}
