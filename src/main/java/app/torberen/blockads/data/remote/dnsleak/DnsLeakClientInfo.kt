package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

/** The client as the leak-test server sees it; its ASN goes back in the analyze request. */
@Serializable
data class DnsLeakClientInfo(
    val asn: Long? = null,
)
