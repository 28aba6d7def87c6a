package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SniProxyRulesCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset key emits "" rather than null, so downstream never receives null.
        val pref = value as Preferences
        collector.emit(pref[VpnSecurityPreferences.KEY_SNI_PROXY_RULES] ?: "")
    }
}
