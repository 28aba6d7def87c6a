package app.torberen.blockads.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Wrapper class to serialize/deserialize the list of profiles.
 */
@Serializable
data class ProxyProfileList(
    val profiles: List<ProxyProfile> = emptyList()
) {
    companion object {
        private val jsonInstance = Json {
            // Lets JSON carrying extra fields still decode rather than fail.
            ignoreUnknownKeys = true
        }

        /**
         * Deserialize from JSON string.
         */
        fun fromJson(jsonString: String): ProxyProfileList {
            return try {
                jsonInstance.decodeFromString(jsonString)
            } catch (e: Exception) {
                // Any decode failure, including malformed JSON, yields an empty list instead of
                // throwing.
                ProxyProfileList()
            }
        }
    }

    /**
     * Serialize to JSON string.
     */
    fun toJson(): String {
        return jsonInstance.encodeToString(this)
    }
}
