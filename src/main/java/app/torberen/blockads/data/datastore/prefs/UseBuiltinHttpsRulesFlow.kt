/*
 * Turns each upstream preferences snapshot into the built-in HTTPS rules Boolean, starting a fresh
 * upstream collection per collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UseBuiltinHttpsRulesFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key yields true, so built-in rules apply by default.
        upstream.collect { prefs -> collector.emit(prefs[VpnSecurityPreferences.KEY_USE_BUILTIN_HTTPS_RULES] ?: true) }
    }
}
