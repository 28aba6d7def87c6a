package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An unset key yields an empty set, so no SSID is listed until one is stored.
 */
internal class TrustedSsidsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect { prefs -> collector.emit(prefs[VpnSecurityPreferences.KEY_TRUSTED_SSIDS] ?: emptySet()) }
    }
}
