/*
 * Maps each preferences snapshot to the use-system-DNS-on-trusted flag and emits it downstream,
 * with false standing in for an unset key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UseSystemDnsOnTrustedEnabledCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[VpnSecurityPreferences.KEY_USE_SYSTEM_DNS_ON_TRUSTED] ?: false)
    }
}
