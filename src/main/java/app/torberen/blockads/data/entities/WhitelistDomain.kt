/*
 * Room entity: each row holds one domain, an enable flag and an added time.
 */
package app.torberen.blockads.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 lets Room assign the key on insert; addedTimestamp defaults to construction time in epoch
 * milliseconds.
 */
@Entity(tableName = "whitelist_domains")
data class WhitelistDomain(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val domain: String,

    val isEnabled: Boolean = true,

    val addedTimestamp: Long = System.currentTimeMillis()
)
