/*
 * Cold flow of the auto-update frequency. Collecting it subscribes to upstream and maps each
 * snapshot through AutoUpdateFrequencyCollector, one emission per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateFrequencyFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AutoUpdateFrequencyCollector(collector))
    }
}
