/*
 * Maps each preferences snapshot to the paused-by-trusted flag for the downstream collector,
 * treating an unset key as false.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PausedByTrustedCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[VpnSecurityPreferences.KEY_PAUSED_BY_TRUSTED] ?: false)
    }
}
