package unnamed

import android.net.ConnectivityManager
import app.torberen.blockads.service.GoTunnelResolvers
import tunnel.UIDResolver

/**
 * The engine's connection-owner callback: the system's answer (or /proc/net below API 29), else
 * the tunnel's /proc/net lookup of the local port.
 */
class ConnectivityUidResolver(
    private val manager: ConnectivityManager?,
    private val tunnel: TunnelManager
) : UIDResolver {
    override fun findConnectionOwnerUid(protocol: Long, sourceIp: String, sourcePort: Long, destIp: String, destPort: Long): Long {
        val uid = GoTunnelResolvers.resolveConnectionOwnerUid(manager, protocol, sourceIp, sourcePort, destIp, destPort)
        return if (uid >= 0) uid else tunnel.findUidByPort(protocol.toInt(), sourcePort.toInt()).toLong()
    }
}
