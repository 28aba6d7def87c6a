/*
 * Holds a named rule package that is decoded with kotlinx.serialization: per-domain rules keyed by
 * string, plus global string lists, with snake_case JSON keys mapped through SerialName.
 */
package app.torberen.blockads.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is missing. ruleCount is stored
 * as given and is never computed from the lists.
 */
@Serializable
data class ModuleRulesPackage(
    val name: String = "",
    @SerialName("rule_count") val ruleCount: Int = 0,
    val domains: Map<String, DomainModuleRules> = emptyMap(),
    @SerialName("global_css") val globalCss: List<String> = emptyList(),
    @SerialName("global_css_exceptions") val globalCssExceptions: List<String> = emptyList(),
    @SerialName("global_inject_css") val globalInjectCss: List<String> = emptyList(),
    @SerialName("global_block_paths") val globalBlockPaths: List<String> = emptyList(),
    @SerialName("global_remove_params") val globalRemoveParams: List<String> = emptyList(),
)
