package app.torberen.blockads.service.vpn

/**
 * One tunnel route; by default its matching traffic is routed through the tunnel.
 */
internal data class TunnelRoute(
    val cidr: Cidr,
    /** `true` → matching traffic is excluded from the tunnel. */
    val excluded: Boolean = false,
)
