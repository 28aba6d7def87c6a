/*
 * Cold flow of the auto-update notification setting. Each collect call collects upstream through a
 * new AutoUpdateNotificationCollector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateNotificationFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AutoUpdateNotificationCollector(collector))
    }
}
