package app.torberen.blockads.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One answered DNS query. An id of 0 lets Room assign the key. The screens read the fields
 * directly, so each one is a plain field.
 */
@Entity(tableName = "dns_logs")
data class DnsLogEntry(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long = 0,
    @JvmField val domain: String,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "isBlocked")
    @JvmField val blocked: Boolean,
    @JvmField val queryType: String = "",
    @JvmField val responseTimeMs: Long = 0,
    @JvmField val appName: String = "",
    @JvmField val packageName: String = "",
    @JvmField val resolvedIp: String = "",
    @JvmField val blockedBy: String = ""
)
