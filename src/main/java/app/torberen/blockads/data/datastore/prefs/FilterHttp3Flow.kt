/*
 * Turns each upstream preferences snapshot into the HTTP/3 filter Boolean.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterHttp3Flow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key yields true, so filtering is on by default.
        upstream.collect { prefs -> collector.emit(prefs[VpnSecurityPreferences.KEY_FILTER_HTTP3] ?: true) }
    }
}
