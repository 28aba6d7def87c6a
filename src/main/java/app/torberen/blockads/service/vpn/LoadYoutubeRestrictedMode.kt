/*
 * Reads the YouTube restricted mode flag once from its flow's first emission.
 */
package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.first

private suspend fun VpnEngineCoordinator.loadYoutubeRestrictedMode(): Boolean {
    return appPrefs.youtubeRestrictedMode.first()
}
