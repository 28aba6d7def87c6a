/*
 * Each collect call subscribes to the upstream Preferences flow and routes every snapshot through
 * GeoIpAutoUpdateCollector, yielding one Boolean per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GeoIpAutoUpdateFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(GeoIpAutoUpdateCollector(collector))
    }
}
