/*
 * Groups five string lists of rules for one domain, each empty by default so missing keys decode
 * as empty; four properties map to snake_case keys such as "css_exceptions".
 */
package app.torberen.blockads.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DomainModuleRules(
    val css: List<String> = emptyList(),
    @SerialName("css_exceptions") val cssExceptions: List<String> = emptyList(),
    @SerialName("inject_css") val injectCss: List<String> = emptyList(),
    @SerialName("block_paths") val blockPaths: List<String> = emptyList(),
    @SerialName("remove_params") val removeParams: List<String> = emptyList(),
)
