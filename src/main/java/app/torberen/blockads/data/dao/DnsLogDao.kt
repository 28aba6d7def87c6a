package app.torberen.blockads.data.dao

import androidx.room.RoomDatabase
import app.torberen.blockads.data.entities.DnsLogEntry
import app.torberen.blockads.data.entities.TopBlockedDomain
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for the DNS query log (table dns_logs). Lists are newest first.
 */
interface DnsLogDao {
    /** The database the log lives in; the log screen watches its dns_logs table directly. */
    val database: RoomDatabase

    suspend fun insert(entry: DnsLogEntry)

    fun getRecentLogs(limit: Int = 200): Flow<List<DnsLogEntry>>

    fun getBlockedLogs(limit: Int = 200): Flow<List<DnsLogEntry>>

    fun getAllowedLogs(limit: Int = 200): Flow<List<DnsLogEntry>>

    /** Most-blocked domains, highest count first. */
    fun getTopBlockedDomains(limit: Int = 5): Flow<List<TopBlockedDomain>>

    fun getTotalCount(): Flow<Int>

    fun getBlockedCount(): Flow<Int>

    suspend fun clearAll()

    /** Deletes entries stamped before the cutoff and returns how many went. */
    suspend fun deleteLogsOlderThan(cutoff: Long): Int
}
