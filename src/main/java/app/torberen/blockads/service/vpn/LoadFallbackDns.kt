/*
 * Reads the fallback DNS setting once, suspending until the flow first emits.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadFallbackDns(): String {
    return appPrefs.fallbackDns.first()
}
