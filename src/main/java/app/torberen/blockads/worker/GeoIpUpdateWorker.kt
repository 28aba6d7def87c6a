/*
 * Runs as a WorkManager coroutine job that updates the GeoIP database when the user's auto-update
 * preference allows it. It reads the current value of each of two preference flows once, with no
 * ongoing collection. It then passes an optional custom download URL to
 * GeoIpManager.checkAndUpdate and maps that call's Result onto the job's Result.
 */
package app.torberen.blockads.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.torberen.blockads.data.datastore.AppPreferences
import app.torberen.blockads.data.geoip.GeoIpManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.first as firstValue
import timber.log.Timber

class GeoIpUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val geoIpManager: GeoIpManager by inject()
    private val appPreferences: AppPreferences by inject()

    override suspend fun doWork(): Result {
        return try {
            Timber.d("Starting background GeoIP database update work")

            // Check if auto-update is enabled
            val geoIpAutoUpdate = appPreferences.geoIpAutoUpdate.firstValue()
            // Turning auto-update off returns success, so a skipped run is reported as completed
            // rather than failed.
            if (!geoIpAutoUpdate) {
                Timber.d("GeoIP auto-update is disabled by user, skipping")
                return Result.success()
            }

            // A blank or whitespace-only URL becomes null, so "  " trims to "" and checkAndUpdate
            // receives null instead of an empty string.
            val customUrl = appPreferences.geoIpCustomUrl.firstValue().trim().takeIf { it.isNotEmpty() }
            val updateResult = geoIpManager.checkAndUpdate(customUrl, false)

            if (updateResult.isFailure) {
                Result.failure()
            } else {
                Result.success()
            }
        } catch (e: Exception) {
            // Any exception from the preference reads or the update is logged and mapped to
            // failure, just like a failed Result.
            Timber.e(e, "GeoIP update worker failed")
            Result.failure()
        }
    }
}
