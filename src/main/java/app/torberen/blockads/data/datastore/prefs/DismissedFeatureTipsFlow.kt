/*
 * Turns each Preferences snapshot from the upstream flow into the stored set of dismissed tip
 * strings, with one emission per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class DismissedFeatureTipsFlowCollector(
    private val collector: FlowCollector<Set<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields an empty set, so collectors never receive null.
        collector.emit(value[VpnSecurityPreferences.KEY_DISMISSED_FEATURE_TIPS] ?: emptySet())
    }
}

class DismissedFeatureTipsFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Preferences>,
) : kotlinx.coroutines.flow.Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(DismissedFeatureTipsFlowCollector(collector))
    }
}
