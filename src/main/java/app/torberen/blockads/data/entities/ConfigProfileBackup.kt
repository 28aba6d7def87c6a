/*
 * Serializable backup record for a profile; fields with defaults may be omitted when decoding.
 */
package app.torberen.blockads.data.entities

import kotlinx.serialization.Serializable

/**
 * Only name and content are required; absent optional fields fall back to null or false.
 */
@Serializable
data class ConfigProfileBackup(
    val name: String,
    val content: String,
    val remoteUrl: String? = null,
    val autoUpdate: Boolean = false,
    val isActive: Boolean = false,
    val isBuiltIn: Boolean = false,
    val icon: String? = null
)
