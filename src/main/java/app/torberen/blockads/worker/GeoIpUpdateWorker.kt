package app.torberen.blockads.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.torberen.blockads.data.datastore.AppPreferences
import app.torberen.blockads.data.geoip.GeoIpManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppLog
import unnamed.firstValue

class GeoIpUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val geoIpManager: GeoIpManager by inject()
    private val appPreferences: AppPreferences by inject()

    override suspend fun doWork(): Result {
        return try {
            AppLog.tree.debug("Starting background GeoIP database update work")

            // Check if auto-update is enabled
            val geoIpAutoUpdate = appPreferences.geoIpAutoUpdate.firstValue()
            // A disabled setting returns success so the skipped run is not reported as failed.
            if (!geoIpAutoUpdate) {
                AppLog.tree.debug("GeoIP auto-update is disabled by user, skipping")
                return Result.success()
            }

            // A blank or whitespace-only URL (e.g. "  ") becomes null, so no empty URL is passed
            // on.
            val customUrl = appPreferences.geoIpCustomUrl.firstValue().trim().takeIf { it.isNotEmpty() }
            val updateResult = geoIpManager.checkAndUpdate(customUrl, false)

            // The work result follows the update result; any thrown exception also becomes
            // failure.
            if (updateResult.isFailure) {
                Result.failure()
            } else {
                Result.success()
            }
        } catch (e: Exception) {
            AppLog.tree.e(e, "GeoIP update worker failed")
            Result.failure()
        }
    }
}
