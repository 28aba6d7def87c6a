/*
 * Holds one serializable module: a named, switchable set of domains with mock-path rules, blocked
 * paths, CSS strings, scriptlets and scripts.
 */
package app.torberen.blockads.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input that omits a key still decodes to an empty string or
 * list, or to enabled true.
 */
@Serializable
data class WebModule(
    val id: String = "",
    val name: String = "",
    val enabled: Boolean = true,
    val domains: List<String> = emptyList(),
    @SerialName("mock_paths") val mockPaths: List<MockPathRule> = emptyList(),
    @SerialName("block_paths") val blockPaths: List<String> = emptyList(),
    @SerialName("cosmetic_css") val cosmeticCss: List<String> = emptyList(),
    val scriptlets: List<String> = emptyList(),
    val scripts: List<String> = emptyList()
)
