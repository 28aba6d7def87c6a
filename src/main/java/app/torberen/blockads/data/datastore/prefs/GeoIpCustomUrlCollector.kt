/*
 * Maps each Preferences snapshot to the custom GeoIP URL and emits it downstream.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class GeoIpCustomUrlCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits an empty string rather than null, so the stream type stays
        // non-nullable.
        val url = value[FilterPreferences.KEY_GEOIP_CUSTOM_URL] ?: ""
        collector.emit(url)
    }
}
