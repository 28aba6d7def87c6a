/*
 * Maps each preferences snapshot to the stored trusted SSID set for the downstream collector,
 * yielding an empty set when none is stored.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TrustedSsidsCollector(private val downstream: FlowCollector<Set<String>>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[VpnSecurityPreferences.KEY_TRUSTED_SSIDS] ?: emptySet())
    }
}
