/*
 * Starts the root DNS tunnel: it checks root access, loads filter rules, pushes DNS,
 * block-response and app-rule preferences into the adapter, resolves excluded packages to UIDs,
 * then restarts the adapter and applies root DNS blocking for those UIDs. RUNNING is published and
 * observers launched only if both succeed, and every failure path calls stopProxy().
 */
package unnamed

import android.content.Intent
import app.torberen.blockads.data.model.SniProxyRuleCodec
import app.torberen.blockads.service.VpnState
import app.torberen.blockadstv.service.RootProxyService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TunnelStartupCoroutine(private val service: RootProxyService) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Pre-flight: ensure root is still available
            if (!RootShell.hasRootAccess() || !RootShell.isRootUid()) {
                Logger.info()
                service.stopProxy()
                return
            }
            
            // Load filter rules, then count them (0 if counting failed)
            service.filterRepo.load()
            // countRules returns a Result, so a failure yields 0, and the count is used only in
            // the running log message.
            val ruleCount = service.filterRepo.countRules(false).getOrDefault(0)

            // Each first() suspends for the current preference value, and all DNS values are read
            // before applyDnsConfig so they are applied together.
            val mode = service.tvPrefs.protocol.first().name
            val dns = service.tvPrefs.standardDns.first()
            val fallback = service.tvPrefs.customDns.first()
            val dohUrl = service.tvPrefs.dohUrl.first()
            val relay = service.tvPrefs.odohRelayUrl.first()
            val respType = service.tvPrefs.blockResponseType.first()

            service.goTunnelAdapter.applyDnsConfig(mode, dns, fallback, dohUrl, relay)
            service.goTunnelAdapter.engine.setBlockResponseType(respType)

            val rulesStr = service.tvPrefs.appRules.first()
            // Rules are decoded from the stored JSON and then re-encoded with packageManager into
            // the engine's format.
            val rules = SniProxyRuleCodec.INSTANCE.fromJsonList(rulesStr)
            service.goTunnelAdapter.applySniProxyRules(
                SniProxyRuleCodec.INSTANCE.toEngineJson(rules, service.packageManager)
            )

            // Resolve app UIDs for UID-based filtering; unknown packages are skipped
            val pkgs = service.tvPrefs.excludedApps.first()
            // filteredUids must be set before the restart because applyDnsBlock reads it, and
            // distinct() drops repeated UIDs from packages that share one.
            service.filteredUids = pkgs.mapNotNull {
                try {
                    service.packageManager.getApplicationInfo(it, 0).uid
                } catch (_: Exception) { null }
            }.distinct()

            if (service.goTunnelAdapter.restartWithDelay(15353)) {
                // A successful restart alone is not enough: if root DNS blocking fails, the proxy
                // is stopped and RUNNING is never set.
                if (!RootShell.applyDnsBlock(service, service.filteredUids)) {
                    Logger.info()
                    service.stopProxy()
                    return
                }
                RootProxyService.stateFlow.value = VpnState.RUNNING
                RootProxyService.startTime = System.currentTimeMillis()
                withContext(Dispatchers.Main) {
                    Logger.info("DNS Tunnel RUNNING via adapter ($ruleCount rules, ${service.filteredUids.size} apps filtered)")
                }
                // Launch observers
                scope.launch { service.observeHostsDownloadStatus() }
                // The observers run in the caller's scope, so they outlive this call and stop only
                // when that scope is cancelled.
                scope.launch { service.observeQueryLogEnabled() }
                scope.launch { service.observeStatsUpdates() }
                scope.launch { service.observeCaptureState() }
            } else {
                Logger.info()
                service.stopProxy()
            }
        } catch (e: Exception) {
            // Any Exception from the steps above stops the proxy, including a failed preference
            // read and CancellationException, which extends Exception.
            Logger.error()
            service.stopProxy()
        }
    }
}
