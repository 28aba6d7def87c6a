/*
 * Reads the upstream DNS setting once by collecting only its first flow value.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadUpstreamDns(): String {
    return appPrefs.upstreamDns.first()
}
