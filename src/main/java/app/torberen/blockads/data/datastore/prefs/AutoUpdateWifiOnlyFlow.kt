package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoUpdateWifiOnlyFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Same one-to-one mapping as AutoUpdateEnabledFlow; only the key and default differ.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AutoUpdateWifiOnlyCollector(collector))
    }
}
