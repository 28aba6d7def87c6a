package app.torberen.blockads.data.entities

import java.net.URI
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Represents a Proxy Subscription entry.
 *
 * @property id           Unique identifier (UUID string).
 * @property name         Custom display name for the subscription.
 *                        [displayName] falls back to the host extracted from [url] when left blank.
 * @property url          The subscription URL.
 * @property lastUpdated  Epoch millis of the last update; defaults to the creation time.
 * @property nodeCount    Number of proxy nodes imported from the last fetch.
 * @property autoUpdate   Whether this subscription should be checked for updates automatically.
 */
@Serializable
data class ProxySubscription(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val url: String = "",
    val lastUpdated: Long = System.currentTimeMillis(),
    val nodeCount: Int = 0,
    val autoUpdate: Boolean = false,
) {
    /**
     * Returns the display name for this subscription.
     * If [name] is empty, falls back to the host extracted from [url], or the raw URL
     * if host extraction fails or yields nothing.
     */
    val displayName: String
        get() = name.ifEmpty {
            // URI throws on malformed input, which runCatching turns into null; relative or opaque
            // URIs give a null host. Both cases, and an empty host, fall back to the raw url, so
            // the result is never empty unless url is.
            runCatching { URI(url).host?.ifEmpty { url } }.getOrNull() ?: url
        }
}
