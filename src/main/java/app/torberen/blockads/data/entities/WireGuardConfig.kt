package app.torberen.blockads.data.entities

import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class WireGuardConfig(
    val interfaceConfig: WireGuardInterface,
    val peers: List<WireGuardPeer>
) {
    val isAmnezia: Boolean get() = interfaceConfig.isAmnezia

    /**
     * Resolves the host of every peer endpoint to an IP address and replaces
     * the endpoint with `IP:port`, or `[IP]:port` for an IPv6 address.
     * Peers whose endpoint has no port or whose host cannot be resolved are kept unchanged.
     */
    suspend fun resolveEndpoints(): WireGuardConfig {
        val resolvedPeers = peers.map { peer ->
            val ep = peer.endpoint
            if (ep.isNullOrBlank()) {
                peer
            } else {
                // The last colon separates the port, so colons inside a bracketed IPv6 host stay
                // in the host. An index of -1 (no colon) or 0 (empty host) keeps the peer.
                val idx = ep.lastIndexOf(':')
                if (idx <= 0) {
                    peer
                } else {
                    val host = ep.substring(0, idx).trim()
                        .removeSurrounding("[", "]")
                    val portStr = ep.substring(idx + 1).trim()
                    // A name lookup can block on the network, so it runs on the IO dispatcher.
                    val ip = withContext(Dispatchers.IO) {
                        runCatching { InetAddress.getByName(host).hostAddress }.getOrNull()
                    }
                    if (ip != null) peer.copy(endpoint = if (':' in ip) "[$ip]:$portStr" else "$ip:$portStr") else peer
                }
            }
        }
        return copy(peers = resolvedPeers)
    }

    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json {
            // Keys this class doesn't declare are skipped instead of failing decoding.
            ignoreUnknownKeys = true
        }

        fun fromJson(s: String): WireGuardConfig = json.decodeFromString(serializer(), s)
    }
}
