/*
 * Serializable canned response for a path pattern; status defaults to 200, content type and body
 * to null.
 */
package app.torberen.blockads.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MockPathRule(
    val pattern: String = "",
    val status: Int = 200,
    val contentType: String? = null,
    val body: String? = null,
)
