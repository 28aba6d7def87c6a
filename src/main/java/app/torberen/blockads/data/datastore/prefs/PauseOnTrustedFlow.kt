/*
 * Turns each upstream preferences snapshot into the pause-on-trusted Boolean, repeating equal
 * values since nothing filters duplicates.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PauseOnTrustedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key yields false, leaving pausing off.
        upstream.collect { prefs -> collector.emit(prefs[VpnSecurityPreferences.KEY_PAUSE_ON_TRUSTED] ?: false) }
    }
}
