/*
 * Each collect call subscribes to the upstream Preferences flow and routes every snapshot through
 * GeoIpCustomUrlCollector, yielding one URL string per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GeoIpCustomUrlFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(GeoIpCustomUrlCollector(collector))
    }
}
