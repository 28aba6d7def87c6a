/*
 * Adapts a Preferences flow into a flow of the paused trusted SSID, and each collect subscribes
 * upstream anew through TrustedSsidCollector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrustedSsidFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(TrustedSsidCollector(collector))
}
