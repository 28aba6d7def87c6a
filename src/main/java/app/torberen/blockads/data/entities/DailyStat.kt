/*
 * Holds total and blocked counts for one day, keyed by a Long.
 */
package app.torberen.blockads.data.entities

data class DailyStat(
    val day: Long,
    val total: Int,
    val blocked: Int
)
