/*
 * Runs as a WorkManager coroutine job that refreshes browser filtering rules. It fetches network
 * rules first, then arbitrary rules. If either update reports a new download, it asks the VPN
 * service's active tunnel adapter to reload cosmetic rules, but only when that adapter's engine is
 * running. The job result depends only on the network update or on a thrown exception.
 */
package app.torberen.blockads.ui.browser.rules

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.torberen.blockads.service.AdBlockVpnService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppLog
import unnamed.BrowserRuleUpdater

class BrowserRuleUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val ruleUpdater: BrowserRuleUpdater by inject()

    override suspend fun doWork(): Result {
        return try {
            AppLog.tree.debug("Starting background browser rule update work")
            // Check for updates
            val networkUpdateResult = ruleUpdater.updateNetworkRules()
            val arbitraryUpdateResult = ruleUpdater.updateArbitraryRules()

            // Inject runtime rules into engine if engines are running and rules updated successfully
            val networkUpdatesDownloaded = networkUpdateResult.getOrDefault(false)
            // A failed update counts as no new download, so a failure in one list still lets a
            // download in the other trigger the reload.
            val arbitraryUpdatesDownloaded = arbitraryUpdateResult.getOrDefault(false)

            if (networkUpdatesDownloaded || arbitraryUpdatesDownloaded) {
                val adapter = AdBlockVpnService.activeTunnelAdapter
                // The adapter comes from a static field on the service and can be null when no
                // tunnel is active, in which case the new rules are not pushed during this run.
                if (adapter != null && adapter.isEngineRunning()) {
                    adapter.updateCosmeticRules()
                }
            }

            // A failed arbitrary rule update never fails the job; only the network result picks
            // between failure and success.
            if (networkUpdateResult.isFailure) {
                Result.failure()
            } else {
                Result.success()
            }
        } catch (e: Exception) {
            AppLog.tree.e(e, "Browser rule update worker failed")
            Result.failure()
        }
    }
}
