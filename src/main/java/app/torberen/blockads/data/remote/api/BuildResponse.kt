/*
 * Carries a build result as a download URL, rule count and file size.
 */
package app.torberen.blockads.data.remote.api

data class BuildResponse(
    val downloadUrl: String,
    val ruleCount: Int,
    val fileSize: Long,
)
