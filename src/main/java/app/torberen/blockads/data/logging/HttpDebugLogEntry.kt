package app.torberen.blockads.data.logging

import kotlinx.serialization.Serializable

/**
 * Serializable; every field with a default may be omitted from decoded input.
 */
@Serializable
data class HttpDebugLogEntry(
    val id: Long,
    val timestamp: Long,
    val source: String = "",
    val action: HttpLogAction,
    val rule: String = "",
    val method: String,
    val resourceType: String = "",
    val initiator: String = "",
    val url: String,
    val detail: String? = null,
    val requestHeaders: String = "",
    val requestBody: String = "",
    val responseHeaders: String = "",
    val responseBody: String = "",
    val error: String? = null,
)
