/*
 * Passes the use-system-DNS-on-trusted flag from each Preferences snapshot to the wrapped Boolean
 * collector, once per snapshot even when the flag has not changed.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UseSystemDnsOnTrustedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A never-written key reads as false.
        collector.emit(value[VpnSecurityPreferences.KEY_USE_SYSTEM_DNS_ON_TRUSTED] ?: false)
    }
}
