/*
 * Runs as a WorkManager coroutine job that deletes DNS log entries older than the user's retention
 * period. It reads the retention setting once, turns it into a cutoff timestamp and hands that
 * timestamp to DnsLogDao.deleteLogsOlderThan.
 */
package app.torberen.blockads.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.data.datastore.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.first as firstValue
import timber.log.Timber

class LogCleanupWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val dnsLogDao: DnsLogDao by inject()
    private val appPreferences: AppPreferences by inject()

    override suspend fun doWork(): Result {
        return try {
            val retentionDays = appPreferences.logRetentionDays.firstValue()
            // A retention of zero or fewer days disables pruning, and the run still reports
            // success.
            if (retentionDays <= 0) return Result.success()

            // One day in milliseconds
            val cutoffTime = System.currentTimeMillis() - retentionDays * 86_400_000L

            // The cutoff is now minus retentionDays × 86,400,000 ms. For example, 7 days subtracts
            // 604,800,000 ms. The returned count is used only for logging.
            val deleted = dnsLogDao.deleteLogsOlderThan(cutoffTime)
            if (deleted > 0) {
                Timber.d("LogCleanupWorker: pruned $deleted logs older than $retentionDays days")
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "LogCleanupWorker failed")
            Result.failure()
        }
    }

    companion object
}
