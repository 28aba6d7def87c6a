/*
 * Room entity in element_rules mapping a domain to a CSS selector.
 */
package app.torberen.blockads.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "element_rules")
data class ElementRule(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val domain: String,
    val cssSelector: String,
    val createdAt: Long = System.currentTimeMillis()
)
