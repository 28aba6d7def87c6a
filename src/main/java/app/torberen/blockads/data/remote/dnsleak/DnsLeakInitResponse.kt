package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

/**
 * Everything the client needs to start a probe test.
 */
@Serializable
data class DnsLeakInitResponse(
    val status: String,
    val sessionId: String,
    /** WebSocket URL to connect to. */
    val wsUrl: String,
    /** Public URL for the user to watch their results. */
    val watchWebUrl: String? = null,
    /** Probe domains to resolve. */
    val probeDomains: List<String> = emptyList(),
    /** Client info as seen by the server. */
    val client: DnsLeakClientInfo? = null,
    /** Dual-stack (IPv4/IPv6) endpoints. */
    val dualStackEndpoints: DualStackEndpoints? = null,

    /** STUN servers. */
    val stunServers: List<String> = emptyList(),
)
