/*
 * Holds an ipv4 and an ipv6 string; each decodes to null when its key is absent.
 */
package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

@Serializable
data class DualStackEndpoints(
    val ipv4: String? = null,
    val ipv6: String? = null,
)
