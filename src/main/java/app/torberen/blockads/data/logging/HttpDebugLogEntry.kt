package app.torberen.blockads.data.logging

import kotlinx.serialization.Serializable

/**
 * Serializable; detail defaults to null, so decoded input may omit it.
 */
@Serializable
data class HttpDebugLogEntry(
    val id: Long,
    val timestamp: Long,
    val source: String,
    val action: HttpLogAction,
    val rule: String,
    val method: String,
    val resourceType: String,
    val initiator: String,
    val url: String,
    val detail: String? = null,
)
