package app.torberen.blockads.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snapshot toàn bộ module + rule index.
 */
@Serializable
data class ModulesPackage(
    val version: Long = 0L,
    val updatedAt: Long = 0L,
    val modules: List<WebModule> = emptyList(),
    val domainIndex: Map<String, String> = emptyMap(),
    val globalBlockPaths: List<String> = emptyList(),
    /** Per-domain rules keyed by domain. */
    val domains: Map<String, DomainModuleRules> = emptyMap(),
    /** Path-block rules applied to every domain. */
    @SerialName("global_block_paths")
    val globalPathsSnake: List<String> = emptyList(),
    /** Domains whose CSS hide rules are skipped. */
    @SerialName("global_css_exceptions")
    val globalCssExceptions: List<String> = emptyList(),
    /** CSS injected on every domain. */
    @SerialName("global_inject_css")
    val globalInjectCss: List<String> = emptyList(),
    /** Query parameters stripped globally. */
    @SerialName("global_remove_params")
    val globalRemoveParams: List<String> = emptyList(),
)
