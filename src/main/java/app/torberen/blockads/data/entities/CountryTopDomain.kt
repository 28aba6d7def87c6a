/*
 * Holds a domain's count and a blocked count that defaults to zero.
 */
package app.torberen.blockads.data.entities

data class CountryTopDomain(
    val domain: String,
    val count: Int,
    val blockedCount: Int = 0
)
