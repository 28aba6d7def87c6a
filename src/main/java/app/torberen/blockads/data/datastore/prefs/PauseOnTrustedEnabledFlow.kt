/*
 * Turns a preferences flow into a pause-on-trusted flag flow; each collect subscribes upstream
 * through a new collector, so nothing runs before collection.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PauseOnTrustedEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PauseOnTrustedEnabledCollector(collector))
    }
}
