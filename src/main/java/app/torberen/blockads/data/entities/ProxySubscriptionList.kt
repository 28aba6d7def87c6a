package app.torberen.blockads.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A simple wrapper used to serialise / deserialise a full list of
 * [ProxySubscription] entities to / from a single JSON string.
 */
@Serializable
data class ProxySubscriptionList(
    val subscriptions: List<ProxySubscription> = emptyList(),
) {
    fun toJson(): String = jsonInstance.encodeToString(this)

    companion object {
        private val jsonInstance = Json {
            // Stored JSON with fields this class lacks still decodes instead of throwing.
            ignoreUnknownKeys = true
        }

        fun fromJson(json: String): ProxySubscriptionList =
            try {
                jsonInstance.decodeFromString<ProxySubscriptionList>(json)
            } catch (e: Exception) {
                // Malformed or empty input yields an empty list rather than an exception.
                ProxySubscriptionList()
            }
    }
}
