/*
 * Reads the stability-tip dismissal flag from each preference snapshot and passes it on, emitting
 * false when the key has never been written.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_STABILITY_TIP_DISMISSED
import kotlinx.coroutines.flow.FlowCollector

class StabilityTipDismissedFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[KEY_STABILITY_TIP_DISMISSED] ?: false)
    }
}
