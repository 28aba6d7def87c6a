package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

/**
 * A resolver with its IP and optional client subnet.
 */
@Serializable
data class DnsLeakResolverItem(
    val ip: String,
    val clientSubnet: String? = null,
)
