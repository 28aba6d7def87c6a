package app.torberen.blockads.service.vpn

import android.os.ParcelFileDescriptor

/**
 * Outcome of establishing the VPN tunnel: a revoked VPN permission, an invalid
 * WireGuard profile, a generic failure, or a successfully established tunnel.
 */
internal sealed interface TunnelResult {
    /** The VPN permission is no longer granted. */
    data object PermissionRevoked : TunnelResult

    /** The WireGuard profile failed validation; [issue] describes the problem. */
    data class InvalidWireGuardConfig(val issue: String) : TunnelResult

    /** Any other failure. */
    data object Failure : TunnelResult

    /**
     * Tunnel is up. [vpnInterface] is the established tunnel's file descriptor and
     * [resolvedWgConfigJson] is the WireGuard profile JSON to use with it.
     */
    data class Success(
        val vpnInterface: ParcelFileDescriptor,
        val resolvedWgConfigJson: String,
    ) : TunnelResult
}
