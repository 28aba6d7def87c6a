/*
 * Maps each preference snapshot to its whitelisted app set and forwards it downstream, emitting an
 * empty set when the key is absent, so collectors never see null.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_WHITELISTED_APPS
import kotlinx.coroutines.flow.FlowCollector

class WhitelistedAppsFlowCollector(
    private val downstream: FlowCollector<Set<String>>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[KEY_WHITELISTED_APPS] ?: emptySet()
        )
    }
}
