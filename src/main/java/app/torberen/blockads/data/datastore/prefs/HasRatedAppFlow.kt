/*
 * Maps each Preferences snapshot from the upstream flow to the stored rated-app flag, emitting
 * once per snapshot even when the flag is unchanged.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class HasRatedAppFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key is reported as false.
        collector.emit(value[VpnSecurityPreferences.KEY_HAS_RATED_APP] ?: false)
    }
}

class HasRatedAppFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Preferences>,
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasRatedAppFlowCollector(collector))
    }
}
