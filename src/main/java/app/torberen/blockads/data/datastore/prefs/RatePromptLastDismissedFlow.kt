/*
 * Maps each Preferences snapshot from the upstream flow to the stored last-dismissed Long, with
 * one emission per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class RatePromptLastDismissedFlowCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // With no stored value the collector gets 0L, so callers cannot tell an absent key from a
        // stored zero.
        collector.emit(value[VpnSecurityPreferences.KEY_RATE_PROMPT_LAST_DISMISSED] ?: 0L)
    }
}

class RatePromptLastDismissedFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Preferences>,
) : kotlinx.coroutines.flow.Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(RatePromptLastDismissedFlowCollector(collector))
    }
}
