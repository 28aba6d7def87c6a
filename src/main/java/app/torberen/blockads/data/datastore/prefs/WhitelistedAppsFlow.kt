/*
 * Exposes the whitelisted app set as a flow by collecting preference snapshots through a collector
 * that maps each one to that set.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WhitelistedAppsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        return upstream.collect(
            WhitelistedAppsFlowCollector(collector)
        )
    }
}
