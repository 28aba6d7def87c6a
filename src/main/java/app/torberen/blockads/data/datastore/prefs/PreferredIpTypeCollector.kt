/*
 * Reads the preferred IP type from each Preferences snapshot it receives and passes it to the
 * wrapped collector, one value per snapshot, even when the value has not changed.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferredIpTypeCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits "auto", never null.
        collector.emit(value[VpnSecurityPreferences.KEY_PREFERRED_IP_TYPE] ?: "auto")
    }
}
