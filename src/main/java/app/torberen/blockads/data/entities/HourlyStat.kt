/*
 * Immutable value pairing a numeric hour key with total and blocked counts.
 */
package app.torberen.blockads.data.entities

data class HourlyStat(
    val hour: Long,
    val total: Int,
    val blocked: Int
)
