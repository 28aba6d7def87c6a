/*
 * Holds one DNS query record that kotlinx.serialization decodes.
 */
package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input decode to null, or to false for
 * isEdns0.
 */
@Serializable
data class DnsLeakWsEvent(
    val time: Long? = null,
    val proto: String? = null,
    val remoteIp: String? = null,
    val remotePort: Int? = null,
    val qname: String? = null,
    val qtype: String? = null,
    val isEdns0: Boolean = false,
    val udpSize: Int? = null,
    val clientSubnet: String? = null,
)
