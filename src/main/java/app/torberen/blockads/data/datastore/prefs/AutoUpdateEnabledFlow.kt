/*
 * Cold Boolean flow of the auto-update switch. Each collect call wraps the caller's collector in a
 * new AutoUpdateEnabledCollector over upstream.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AutoUpdateEnabledCollector(collector))
    }
}
