package app.torberen.blockads.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Wrapper for serializing a list of [ShadowsocksProfile] instances to JSON.
 */
@Serializable
data class ShadowsocksProfileList(
    val profiles: List<ShadowsocksProfile> = emptyList(),
) {
    fun toJson(): String = jsonInstance.encodeToString(this)

    companion object {
        private val jsonInstance = Json {
            ignoreUnknownKeys = true
        }

        /** Safely deserialize from JSON; returns an empty list on malformed input. */
        fun fromJson(json: String): ShadowsocksProfileList =
            try {
                // A single malformed profile fails the whole decode.
                jsonInstance.decodeFromString(json)
            } catch (_: Exception) {
                // Any exception yields an empty list, so stored profiles are dropped rather than
                // reported.
                ShadowsocksProfileList()
            }
    }
}
