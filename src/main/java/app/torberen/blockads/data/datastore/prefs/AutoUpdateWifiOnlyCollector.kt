/*
 * Emits the stored auto-update Wi-Fi-only flag for each Preferences snapshot. A missing key counts
 * as true, the same default as the auto-update enabled flag.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateWifiOnlyCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val primitive = value[FilterPreferences.KEY_AUTO_UPDATE_WIFI_ONLY] ?: true
        downstream.emit(primitive)
    }
}
