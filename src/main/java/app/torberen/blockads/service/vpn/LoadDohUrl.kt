/*
 * Reads the DoH URL once, so later changes to the setting are not seen here.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadDohUrl(): String {
    return appPrefs.dohUrl.first()
}
