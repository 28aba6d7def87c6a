/*
 * Reads the ODoH relay URL once, taking the flow's first emitted value only.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadOdohRelayUrl(): String {
    return appPrefs.odohRelayUrl.first()
}
