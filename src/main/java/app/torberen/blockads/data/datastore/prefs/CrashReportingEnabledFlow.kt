package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Defaults to `false`, so crash reporting stays off until it is enabled.
 */
internal class CrashReportingEnabledFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits on every preferences change, even when this key's value did not change.
        upstream.collect { prefs -> collector.emit(prefs[VpnSecurityPreferences.KEY_CRASH_REPORTING_ENABLED] ?: false) }
    }
}
