package app.torberen.blockads.worker

import android.content.Context
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/** The periodic background work, enqueued by the process start-up task (SuspendBlock kind 3). */
object WorkSchedules {
    const val GEOIP_UPDATE = "geoip_update"
    const val LOG_CLEANUP = "log_cleanup"

    fun enqueue(context: Context) {
        // On Android the manifest's androidx.startup provider has initialized WorkManager before
        // the Application starts; a host that runs no providers (Robolectric) gets the same default
        // configuration here.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val workManager = WorkManager.getInstance(context)
        // GeoIpManager itself skips a default-source download younger than 7 days.
        workManager.enqueueUniquePeriodicWork(
            GEOIP_UPDATE,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<GeoIpUpdateWorker>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        )
        workManager.enqueueUniquePeriodicWork(
            LOG_CLEANUP,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<LogCleanupWorker>(1, TimeUnit.DAYS).build()
        )
    }
}
