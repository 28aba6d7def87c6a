/*
 * Reads the safe search flag once, suspending until the flow yields a value.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadSafeSearchEnabled(): Boolean {
    return appPrefs.safeSearchEnabled.first()
}
