package app.torberen.blockads.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A Shadowsocks server profile stored locally.
 * Serialized to JSON via kotlinx.serialization.
 */
@Serializable
data class ShadowsocksProfile(
    val id: String = java.util.UUID.randomUUID().toString(),
    val name: String = "",
    val method: String,
    val password: String,
    val server: String,
    val port: Int,
    val tag: String = "",
    val rawUri: String = "",
) {
    /**
     * Falls back from name to tag to "server:port", so an unnamed, untagged profile still shows
     * its endpoint.
     */
    val displayName: String
        get() = name.ifEmpty { tag.ifEmpty { "$server:$port" } }

    fun toJson(): String = jsonInstance.encodeToString(this)

    companion object {
        private val jsonInstance = Json {
            // Unknown keys in stored JSON are skipped instead of failing the decode.
            ignoreUnknownKeys = true
        }

        // Throws on malformed JSON. A missing id gets a fresh random UUID on each decode.
        fun fromJson(json: String): ShadowsocksProfile = jsonInstance.decodeFromString<ShadowsocksProfile>(json)
    }
}

/** A legacy Shadowsocks profile as a proxy profile, keeping its id; security "none" as the ss:// parser sets it. */
fun ShadowsocksProfile.toProxyProfile(): ProxyProfile = ProxyProfile(
    id = id,
    name = name,
    protocol = ProxyProtocol.SHADOWSOCKS,
    server = server,
    port = port,
    method = method,
    password = password,
    security = "none",
    tag = tag,
    rawUri = rawUri,
)
