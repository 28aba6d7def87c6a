/*
 * Cold Boolean flow over upstream Preferences. Every collect call maps snapshots through a new
 * TailscaleEnabledCollector, one emission per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TailscaleEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TailscaleEnabledCollector(collector))
    }
}
