/*
 * Reads the DNS response type once by suspending for the flow's first value.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadDnsResponseType(): String {
    return appPrefs.dnsResponseType.first()
}
