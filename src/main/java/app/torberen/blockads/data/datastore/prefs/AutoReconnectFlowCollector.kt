/*
 * Reads the auto-reconnect key from each Preferences snapshot and passes the Boolean downstream.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AutoReconnectFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key counts as true, so auto-reconnect stays on until false is stored.
        val autoReconnect = value[VpnSecurityPreferences.KEY_AUTO_RECONNECT] ?: true
        downstream.emit(autoReconnect)
    }
}
