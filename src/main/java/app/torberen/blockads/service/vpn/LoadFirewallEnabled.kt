/*
 * Reads the firewall flag once as a Boolean from its flow's first emission.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadFirewallEnabled(): Boolean {
    return appPrefs.firewallEnabled.first()
}
