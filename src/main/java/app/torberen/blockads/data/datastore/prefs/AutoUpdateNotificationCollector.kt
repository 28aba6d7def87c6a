/*
 * Emits the auto-update notification setting for each Preferences snapshot. An unset key yields
 * "silent", so collectors never see null.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateNotificationCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val primitive = value[FilterPreferences.KEY_AUTO_UPDATE_NOTIFICATION] ?: "silent"
        downstream.emit(primitive)
    }
}
