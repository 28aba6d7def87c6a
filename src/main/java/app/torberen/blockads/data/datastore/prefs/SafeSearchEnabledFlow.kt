/*
 * Cold Boolean flow of the safe-search flag. Each collect call wraps the caller's collector in a
 * SafeSearchEnabledCollector over the upstream snapshots.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeSearchEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SafeSearchEnabledCollector(collector))
    }
}
