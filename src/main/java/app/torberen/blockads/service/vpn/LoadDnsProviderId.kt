/*
 * Reads the DNS provider id once, taking only the flow's first emitted value.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadDnsProviderId(): String {
    return appPrefs.dnsProviderId.first()
}
