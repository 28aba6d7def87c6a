/*
 * Turns a stream of preference snapshots into a stream of the stability-tip dismissal flag by
 * wrapping each downstream collector in a mapping collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StabilityTipDismissedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(
            StabilityTipDismissedFlowCollector(collector)
        )
    }
}
