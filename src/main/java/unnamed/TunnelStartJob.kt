/*
 * Runs the TV VPN service's startup sequence as a suspend call. It prepares filter data, builds
 * the blocklist, reads the tunnel settings from tvPrefs, establishes the VPN interface, then
 * configures and starts the Go tunnel. All shared state lives on the given TvVpnService and its
 * companion; this class holds only the service reference. The order matters: the state becomes
 * RUNNING only once the interface exists, and engine settings are applied before startTunnel.
 * Background jobs are launched in the caller's scope. A thrown exception or a failed interface
 * setup ends in stopTunnel.
 */
package unnamed

import app.torberen.blockads.data.entities.ProxyProfile
import app.torberen.blockads.data.model.SniProxyRuleCodec
import app.torberen.blockads.service.VpnState
import app.torberen.blockadstv.service.TvVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asynchronous tunnel start work of [TvVpnService].
 * [TvVpnService] still owns the tunnel lifecycle; this holds the start job only.
 */
internal class TunnelStartJob(private val vpnService: TvVpnService) {
    /** Loads the filters, reads the tunnel settings, establishes the VPN interface and starts the tunnel. */
    suspend fun run(scope: CoroutineScope) {
        // Every step below is wrapped so that any exception tears the tunnel down through
        // stopTunnel instead of leaving it half started.
        try {
            // first() takes a single snapshot of each preference flow, so later changes don't
            // affect this run.
            val vpnEnabled = vpnService.tvPrefs.vpnEnabled.first()

            // Update filter stats
            if (!vpnEnabled) {
                // The not-yet-activated path only loads stats and marks the app activated, so the
                // full filter update runs only from the second start onward.
                Logger.i(LogCategory.VPN, "Not activated, loading filter statistics.")
                vpnService.filterRepo.loadStats()
                vpnService.tvPrefs.markActivated()
            }
            else {
                Logger.i(LogCategory.VPN, "Activated, start updating filter list.")
                vpnService.filterRepo.updateFilters()
            }
            // Build blocklist
            Logger.i(LogCategory.VPN, "Building blocklist.")
            // A failed build yields 0 instead of throwing, so startup continues with whatever
            // blocklist is already in place.
            val blockedCount = vpnService.filterRepo.buildBlocklist(rebuild = false).getOrDefault(0)
            Logger.i(LogCategory.VPN, "Blocklist built with $blockedCount domains.")
            Logger.i(LogCategory.VPN, "Blocked domains: ${vpnService.filterRepo.blockedDomainCount}")
            Logger.i(LogCategory.VPN, "Allowed domains: ${vpnService.filterRepo.allowedDomainCount}")
            Logger.i(LogCategory.VPN, "Custom rules: ${vpnService.filterRepo.customRuleCount}")
            Logger.i(LogCategory.VPN, "Filter lists: ${vpnService.filterRepo.filterListCount}")
            Logger.i(LogCategory.VPN, "Starting firewall.")

            vpnService.firewallManager.initialize()

            val standardDns = vpnService.tvPrefs.standardDns.first()
            val customDns = vpnService.tvPrefs.customDns.first()
            val protocol = vpnService.tvPrefs.protocol.first()
            val dohUrl = vpnService.tvPrefs.dohUrl.first()
            val odohRelayUrl = vpnService.tvPrefs.odohRelayUrl.first()
            val blockResponseType = vpnService.tvPrefs.blockResponseType.first()
            val allowedApps = vpnService.tvPrefs.excludedApps.first()
            val proxyType = vpnService.tvPrefs.routingMode.first()
            // Any routing mode other than the exact string "proxy_vpn" is treated as direct.
            val useProxyVpn = proxyType == "proxy_vpn"
            // The active profile is read only in proxy mode; otherwise the profile, address and
            // JSON all stay null or empty.
            val proxyProfile: ProxyProfile? = if (useProxyVpn) { vpnService.tvPrefs.activeProfile.first() } else null
            val proxyAddress = proxyProfile?.protocol?.value ?: ""
            val proxyJson = proxyProfile?.let { profile ->
                profile.toEngineJson()
            } ?: ""
            val appRulesJson = vpnService.tvPrefs.appRules.first()
            val appRules = SniProxyRuleCodec.INSTANCE.fromJsonList(appRulesJson)
            // A rule counts only when it is enabled and has a non-blank target IP. For example,
            // one disabled rule with an IP gives false.
            val needsProxyPassthrough = appRules.any { it.enabled && it.targetIp.isNotBlank() }

            // The VPN layer is needed when the proxy routes traffic or any enabled rule names a proxy.
            val needsVpnLayer = useProxyVpn || needsProxyPassthrough
            // The app list becomes an exclude list only when the VPN layer is needed; otherwise it
            // is passed with excludeMode false.
            val shouldExcludeApps = needsVpnLayer

            Logger.i(LogCategory.VPN, "Vpn starting with DNS: $standardDns, Protocol: $protocol")
            Logger.i(LogCategory.VPN, "Proxy profile: ${proxyProfile?.displayName}, address: $proxyAddress")
            Logger.i(LogCategory.VPN, "Proxy VPN mode: $useProxyVpn")
            Logger.i(LogCategory.VPN, "Per-domain PROXY rules active: $needsProxyPassthrough")

            val vpnEstablished = vpnService.establishVpn(
                allowedApps = allowedApps,
                excludeMode = shouldExcludeApps
            )
            // On failure the method returns before setting RUNNING, so observers never see a
            // running state without an interface.
            if (!vpnEstablished) {
                Logger.w(LogCategory.VPN, "Failed to establish VPN interface — TUN is NULL")
                vpnService.stopTunnel()
                return
            }
            TvVpnService.vpnState.value = VpnState.RUNNING
            vpnService.tvPrefs.setVpnRunning(true)

            // The start time is recorded before the notification is shown.
            TvVpnService.startTime = System.currentTimeMillis()
            // The notification is built on the IO dispatcher, and the run waits for it to finish
            // before configuring the engine.
            withContext(Dispatchers.IO) {
                vpnService.showRunningNotification(useProxyVpn, blockedCount)
            }

            // DNS, block response and SNI rules are pushed to the engine before startTunnel, so
            // the tunnel starts with them already in place.
            vpnService.goTunnelAdapter.applyDnsConfig(protocol.name, standardDns, customDns, dohUrl, odohRelayUrl)
            vpnService.goTunnelAdapter.engine.setBlockResponseType(blockResponseType)
            vpnService.goTunnelAdapter.applySniProxyRules(SniProxyRuleCodec.INSTANCE.toEngineJson(appRules, vpnService.packageManager))
            Logger.i(LogCategory.VPN, "Starting background jobs.")
            // These four jobs run in the caller's scope, outlive this method and end only when
            // that scope is cancelled.
            scope.launch { vpnService.collectDnsLogs() }
            scope.launch { vpnService.collectStats() }
            scope.launch { vpnService.watchNetworkChanges() }
            scope.launch { vpnService.startProxyDispatch(needsVpnLayer, useProxyVpn) }
            // The interface is read again from the service, and startTunnel runs only when it is
            // non-null.
            val vpnInterface = vpnService.vpnInterface
            if (vpnInterface != null) {
                // Hands the TUN descriptor to the Go tunnel; its sockets are protected from the VPN.
                vpnService.goTunnelAdapter.startTunnel(
                    vpnInterface,
                    { fd -> vpnService.protect(fd) },
                    proxyAddress,
                    proxyJson,
                    needsVpnLayer
                )
            }
        } catch (e: Exception) {
            Logger.e(LogCategory.VPN, "Error startTunnel: ${e.message}")
            vpnService.stopTunnel()
        }
    }
}
