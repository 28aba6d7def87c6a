/*
 * Maps each Preferences snapshot to the GeoIP auto-update flag and emits it downstream.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class GeoIpAutoUpdateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key counts as enabled, so this defaults to true.
        val enabled = value[FilterPreferences.KEY_GEOIP_AUTO_UPDATE] ?: true
        collector.emit(enabled)
    }
}
