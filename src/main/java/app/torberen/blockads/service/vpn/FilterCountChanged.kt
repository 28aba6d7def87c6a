/*
 * Refreshes the tunnel adapter's tries and then its cosmetic rules when the filter count changes.
 */
package app.torberen.blockads.service.vpn

import app.torberen.blockads.service.GoTunnelAdapter

import unnamed.ip4

/**
 * The count only feeds the message text; both updates run whatever its value.
 */
internal suspend fun onFilterCountChanged(count: Int, goTunnelAdapter: GoTunnelAdapter) {
    ip4.a.b("Filter count changed to $count. Dynamically updating Native Go Tries & Cosmetic rules.")
    goTunnelAdapter.updateTries()
    goTunnelAdapter.updateCosmeticRules()
}
