/*
 * Exposes a Preferences flow as a flow of the preferred IP type, and each collect starts a fresh
 * upstream collection through PreferredIpTypeCollector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferredIpTypeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(PreferredIpTypeCollector(collector))
}
