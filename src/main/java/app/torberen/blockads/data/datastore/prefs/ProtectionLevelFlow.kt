/*
 * Cold flow of the protection level. Each collect subscribes to upstream and converts every
 * snapshot with ProtectionLevelCollector, one string per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtectionLevelFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ProtectionLevelCollector(collector))
    }
}
