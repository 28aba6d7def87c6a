/*
 * Holds two integer counts, blocked and total, as one immutable value.
 */
package app.torberen.blockads.data.entities

/**
 * Equal counts compare equal, since data classes use value equality.
 */
data class WidgetStats(val blocked: Int, val total: Int)
