package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferredIpTypeCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws for non-Preferences input; an unset key emits "auto", never null.
        val pref = value as Preferences
        collector.emit(pref[VpnSecurityPreferences.KEY_PREFERRED_IP_TYPE] ?: "auto")
    }
}
