package app.torberen.blockads.data.remote.models

import kotlinx.serialization.Serializable

/**
 * Defaults of zero let JSON that lacks a count still decode.
 */
@Serializable
data class FilterStats(
    val domains: Int = 0,
    val ips: Int = 0,
    val cosmetic: Int = 0,
    val cosmeticExceptions: Int = 0,
    val injectCss: Int = 0,
    val scriptlets: Int = 0,
    val scriptletExceptions: Int = 0,
    val blockPaths: Int = 0,
    val removeParams: Int = 0
)
