/*
 * Reads the DNS protocol setting once: first() suspends until the flow emits, then stops
 * collecting.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadDnsProtocol(): String {
    return appPrefs.dnsProtocol.first()
}
