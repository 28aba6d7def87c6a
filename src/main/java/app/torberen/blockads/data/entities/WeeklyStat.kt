/*
 * Immutable holder: a week label with total and blocked integer counts.
 */
package app.torberen.blockads.data.entities

data class WeeklyStat(val week: String, val total: Int, val blocked: Int)
