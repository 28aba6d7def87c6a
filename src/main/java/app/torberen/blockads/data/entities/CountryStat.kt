/*
 * Holds an integer count keyed by a country code string.
 */
package app.torberen.blockads.data.entities

data class CountryStat(
    val countryCode: String,
    val count: Int
)
