package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

/** A resolver the server found behind the client's queries. */
@Serializable
data class DnsLeakDetectedResolver(
    val ip: String = "",
)
