/*
 * Immutable value pairing a domain string with an integer count.
 */
package app.torberen.blockads.data.entities

data class TopBlockedDomain(
    val domain: String,
    val count: Int
)
