/*
 * Serializable payload pairing an optional client ASN with resolver items for analysis.
 */
package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

@Serializable
data class DnsLeakAnalyzeRequest(
    val clientAsn: Long?,
    val resolvers: List<DnsLeakResolverItem>
)
