/*
 * Runs steps of a RootProxyService as separate suspend functions: restarting the proxy, posting
 * the status notification, stopping the tunnel, and four collectors that forward the newest
 * non-null value of a filter or preference flow to the matching service handler. The collectors
 * use collectLatest, so a handler still running when a new value arrives is cancelled. Each
 * collector returns only when its flow completes or the caller is cancelled.
 */
package unnamed

import android.app.NotificationManager
import app.torberen.blockads.R
import app.torberen.blockadstv.service.RootProxyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class RootProxyStartTask(
    private val service: RootProxyService,
    private var ruleCount: Int
) {
    @JvmName("runStartDelayed")
    public final suspend fun runStartDelayed() {
        // The previous tunnel is stopped before startProxy. The 300 ms
        // pause keeps the stop and the new start apart.
        service.goTunnelAdapter.stopTunnel()
        delay(300L)
        service.startProxy()
    }

    @JvmName("runNotify")
    public final suspend fun runNotify() {
        // Notification id 20 is fixed, so each call replaces the earlier one. The text uses
        // ruleCount from construction, and !! throws if NotificationManager is unavailable.
        service.getSystemService(NotificationManager::class.java)!!.notify(20, service.buildNotification(
            service.getString(R.string.app_name) + " Root Proxy Active",
            ruleCount.toString() + " filter rules loaded"
        ))
    }

    @JvmName("runLoadFilters")
    public final suspend fun runLoadFilters() {
        service.filterRepo.enabledFilters.filterNotNull().collectLatest { filters ->
            service.onFiltersChanged(filters)
        }
    }

    @JvmName("runLoadTvPrefs")
    public final suspend fun runLoadTvPrefs() {
        service.tvPrefs.appRules.filterNotNull().collectLatest { settings ->
            service.onFilterSettingsChanged(settings)
        }
    }

    @JvmName("runLoadTvPrefsGroup")
    public final suspend fun runLoadTvPrefsGroup() {
        val prefs = service.tvPrefs
        // combine waits until all five flows have emitted, then sends a fresh list on any change.
        // The list order is standardDns, customDns, protocol, dohUrl, odohRelayUrl, whatever the
        // lambda parameters are called.
        combine(
            prefs.standardDns,
            prefs.customDns,
            prefs.protocol,
            prefs.dohUrl,
            prefs.odohRelayUrl
        ) { upstream, fallback, protocol, doh, dot ->
            listOf(upstream, fallback, protocol, doh, dot)
        }.filterNotNull().collectLatest { dnsSettings ->
            service.onDnsSettingsChanged(dnsSettings)
        }
    }

    @JvmName("runLoadTvPrefsItem")
    public final suspend fun runLoadTvPrefsItem() {
        service.tvPrefs.excludedApps.filterNotNull().collectLatest { apps ->
            service.onWhitelistChanged(apps)
        }
    }

    @JvmName("runStopOnMain")
    public final suspend fun runStopOnMain() {
        service.goTunnelAdapter.stopTunnel()
        // The stop runs on the caller's dispatcher. Only onProxyStopped is moved to the
        // main thread.
        withContext(Dispatchers.Main) {
            service.onProxyStopped()
        }
    }
}
