/*
 * Exposes the paused-by-trusted flag as a cold flow: collecting it collects the upstream
 * preferences through a new PausedByTrustedCollector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PausedByTrustedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PausedByTrustedCollector(collector))
    }
}
