/*
 * Reads the paused trusted SSID key from every Preferences snapshot and passes the string to the
 * wrapped collector, without skipping repeated values.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TrustedSsidCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits an empty string.
        collector.emit(value[VpnSecurityPreferences.KEY_PAUSED_TRUSTED_SSID] ?: "")
    }
}
