package unnamed

import tunnel.SocketProtector

/** Protects a socket of the engine from the VPN; the service's VpnService.protect. */
fun interface TunnelCallback {
    fun protect(fd: Int): Boolean
}

/** Hands the engine's socket protection to a [TunnelCallback]. */
class TunnelCallbackAdapter(private val callback: TunnelCallback) : SocketProtector {
    override fun protect(fd: Long): Boolean = callback.protect(fd.toInt())
}
