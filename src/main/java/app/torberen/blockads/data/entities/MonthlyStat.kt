/*
 * Immutable value pairing a month label string with total and blocked counts.
 */
package app.torberen.blockads.data.entities

data class MonthlyStat(
    val month: String,
    val total: Int,
    val blocked: Int
)
