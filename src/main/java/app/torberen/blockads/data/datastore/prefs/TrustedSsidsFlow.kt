/*
 * Presents the trusted SSID set as a cold flow; every collect wraps the caller's collector in a
 * TrustedSsidsCollector and collects upstream.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrustedSsidsFlow(private val upstream: Flow<Preferences>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(TrustedSsidsCollector(collector))
    }
}
