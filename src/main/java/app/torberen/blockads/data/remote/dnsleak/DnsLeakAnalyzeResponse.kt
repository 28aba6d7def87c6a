/*
 * Serializable DNS leak analysis result holding verdict, leak flags, message, client info and
 * detected resolvers.
 */
package app.torberen.blockads.data.remote.dnsleak

import kotlinx.serialization.Serializable

/**
 * Only status must be present when decoding; missing fields take their defaults.
 */
@Serializable
data class DnsLeakAnalyzeResponse(
    val status: String,
    val verdict: String = "secure",

    val isLeak: Boolean = false,
    val hasEcsLeak: Boolean = false,
    val message: String = "",

    val client: DnsLeakClientInfo? = null,
    val resolvers: List<DnsLeakDetectedResolver> = emptyList(),

    val detectedResolverCount: Int = 0,
    val testedAt: String? = null
)
