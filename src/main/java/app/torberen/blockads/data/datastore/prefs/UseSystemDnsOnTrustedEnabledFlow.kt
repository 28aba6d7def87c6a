/*
 * Exposes the use-system-DNS-on-trusted flag as a flow; collecting it subscribes to the upstream
 * preferences via a new UseSystemDnsOnTrustedEnabledCollector per collection.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UseSystemDnsOnTrustedEnabledFlow(private val upstream: Flow<Preferences>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UseSystemDnsOnTrustedEnabledCollector(collector))
    }
}
