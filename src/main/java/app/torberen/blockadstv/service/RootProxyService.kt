package app.torberen.blockadstv.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.torberen.blockads.R
import app.torberen.blockads.data.entities.DnsProtocol
import app.torberen.blockads.data.entities.FilterList
import app.torberen.blockads.data.model.SniProxyRuleCodec
import app.torberen.blockads.service.VpnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import unnamed.AppPreferences
import unnamed.FilterRepository
import unnamed.RootShell
import unnamed.RootProxyStartTask
import unnamed.AppIdentityCache
import unnamed.TunnelManager
import unnamed.TunnelStartupCoroutine

/**
 * Root mode (proxy mode "root"): the filter engine runs without a VPN as a DNS proxy on port 15353,
 * and the root shell redirects the other apps' DNS to it (RootShell). TunnelStartupCoroutine
 * holds the start; RootProxyStartTask the restart, the stop, the notification and the settings
 * observers. Stopping, or a start that fails, removes the redirect. Commands: start (no action),
 * [ACTION_STOP], [ACTION_RESTART].
 */
class RootProxyService : Service() {
    lateinit var tvPrefs: AppPreferences
    lateinit var filterRepo: FilterRepository
    lateinit var goTunnelAdapter: TunnelManager

    /** Uids of the apps left out of the filtering: their DNS is not redirected. */
    var filteredUids: List<Int> = emptyList()

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The running start, with the observers it launched. */
    private var session: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        tvPrefs = get()
        filterRepo = get()
        goTunnelAdapter = TunnelManager(this, filterRepo, get(), serviceScope, AppIdentityCache(this), get())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_STOP -> stopProxy()
            ACTION_RESTART -> restart()
            else -> if (stateFlow.value == VpnState.STOPPED) {
                startForeground(NOTIFICATION_ID, buildNotification(getString(R.string.app_name), ""))
                startProxy()
            }
        }
        return START_STICKY
    }

    fun startProxy() {
        stateFlow.value = VpnState.STARTING
        session = serviceScope.launch {
            TunnelStartupCoroutine(this@RootProxyService)(this)
            if (isRunning()) RootProxyStartTask(this@RootProxyService, filterRepo.blockedDomainCount).runNotify()
        }
    }

    private fun restart() {
        if (!isRunning()) return
        stateFlow.value = VpnState.RESTARTING
        session?.cancel()
        session = serviceScope.launch { RootProxyStartTask(this@RootProxyService, 0).runStartDelayed() }
    }

    /** Stops the engine and removes the redirect; the service ends in [onProxyStopped]. */
    fun stopProxy() {
        if (stateFlow.value == VpnState.STOPPING || stateFlow.value == VpnState.STOPPED) return
        stateFlow.value = VpnState.STOPPING
        session?.cancel()
        session = serviceScope.launch {
            RootShell.clearDnsRules()
            RootProxyStartTask(this@RootProxyService, 0).runStopOnMain()
        }
    }

    fun onProxyStopped() {
        stateFlow.value = VpnState.STOPPED
        startTime = 0L
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        serviceScope.cancel()
        // Ended without the stop: the redirect must not outlive the proxy.
        if (stateFlow.value != VpnState.STOPPED) {
            goTunnelAdapter.stopTunnel()
            RootShell.clearDnsRules()
            stateFlow.value = VpnState.STOPPED
            startTime = 0L
        }
        super.onDestroy()
    }

    fun buildNotification(title: String, text: String): Notification = statusNotification(title, text)

    // The four observers the start launches; their bodies are RootProxyStartTask's collectors.
    suspend fun observeHostsDownloadStatus() = RootProxyStartTask(this, 0).runLoadFilters()

    suspend fun observeQueryLogEnabled() = RootProxyStartTask(this, 0).runLoadTvPrefs()

    suspend fun observeStatsUpdates() = RootProxyStartTask(this, 0).runLoadTvPrefsGroup()

    suspend fun observeCaptureState() = RootProxyStartTask(this, 0).runLoadTvPrefsItem()

    /** The enabled filter lists changed: the engine reloads its filter data. */
    suspend fun onFiltersChanged(filters: List<FilterList>) {
        filterRepo.buildBlocklist(rebuild = true)
        goTunnelAdapter.applyRetryPolicy()
    }

    /** The SNI proxy rules changed. */
    fun onFilterSettingsChanged(settings: String) {
        val codec = SniProxyRuleCodec.INSTANCE
        goTunnelAdapter.applySniProxyRules(codec.toEngineJson(codec.fromJsonList(settings), packageManager))
    }

    /** Upstream, fallback, protocol, DoH URL and relay, in that order. */
    fun onDnsSettingsChanged(settings: List<Any>) {
        goTunnelAdapter.applyDnsConfig(
            (settings[2] as DnsProtocol).name, settings[0] as String, settings[1] as String,
            settings[3] as String, settings[4] as String
        )
    }

    /** The apps left out changed: the redirect is installed again without them. */
    fun onWhitelistChanged(apps: Set<String>) {
        val uids = apps.mapNotNull {
            try {
                packageManager.getApplicationInfo(it, 0).uid
            } catch (_: Exception) { null }
        }.distinct()
        if (uids == filteredUids) return
        filteredUids = uids
        RootShell.applyDnsBlock(this, filteredUids)
    }

    companion object {
        const val ACTION_STOP = "app.torberen.blockadstv.service.ROOT_STOP"
        const val ACTION_RESTART = "app.torberen.blockadstv.service.ROOT_RESTART"
        /** RootProxyStartTask.runNotify posts under the same id. */
        private const val NOTIFICATION_ID = 20

        val stateFlow = MutableStateFlow(VpnState.STOPPED)

        /** When the proxy reached RUNNING, or 0; [startedAt] reads the same value. */
        @Volatile
        @JvmStatic
        var startTime = 0L

        val startedAt: Long get() = startTime

        @JvmStatic
        fun isRunning(): Boolean = stateFlow.value == VpnState.RUNNING
    }
}
