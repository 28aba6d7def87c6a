/*
 * Passes the given message, with the coordinator's context, on to p92.R.
 */
package app.torberen.blockads.service.vpn

import unnamed.p92

internal suspend fun notifyFilterUpdate(coordinator: VpnEngineCoordinator, message: String) {
    p92.R(coordinator.context, message)
}
