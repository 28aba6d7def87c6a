package app.torberen.blockadstv.service

import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import app.torberen.blockads.R
import app.torberen.blockads.service.FirewallManager
import app.torberen.blockads.service.ServiceController
import app.torberen.blockads.service.VpnState
import app.torberen.blockads.service.vpn.PrivateDnsMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import unnamed.AppPreferences
import unnamed.FilterRepository
import unnamed.PlatformApi
import unnamed.AppIdentityCache
import unnamed.TunnelManager
import unnamed.TunnelStartJob
import unnamed.VpnServiceCoroutine
import unnamed.VpnStateFlow

/**
 * The VPN service: establishes the interface, hands it with the DNS and rule settings to the
 * tunnel engine (TunnelStartJob), publishes its [VpnState] and stops in the stages of
 * VpnServiceCoroutine. Commands: start (no action), [ACTION_STOP], [ACTION_RESTART].
 */
class TvVpnService : VpnService() {
    lateinit var tvPrefs: AppPreferences
    lateinit var filterRepo: FilterRepository
    lateinit var firewallManager: FirewallManager

    /** The engine adapter; VpnServiceCoroutine reads the field. */
    @JvmField
    var tunnelManager: TunnelManager? = null

    val goTunnelAdapter: TunnelManager
        get() = tunnelManager ?: throw UninitializedPropertyAccessException("goTunnelAdapter")

    var vpnInterface: ParcelFileDescriptor? = null

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The running start and the background jobs it launched. */
    private var session: Job? = null

    override fun onCreate() {
        super.onCreate()
        tvPrefs = get()
        filterRepo = get()
        firewallManager = get()
        tunnelManager = TunnelManager(this, filterRepo, get(), serviceScope, AppIdentityCache(this), get())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_STOP -> stopTunnel()
            ACTION_RESTART -> restart()
            else -> start()
        }
        return START_STICKY
    }

    private fun start() {
        if (isRunning() || vpnState.value == VpnState.STARTING) return
        vpnState.value = VpnState.STARTING
        startForeground(NOTIFICATION_ID, buildNotification(getString(R.string.app_name)))
        session = serviceScope.launch { TunnelStartJob(this@TvVpnService).run(this) }
    }

    /** Stops the engine and the interface and starts again with the current settings. */
    private fun restart() {
        if (!isRunning()) return
        vpnState.value = VpnState.RESTARTING
        val previous = session
        session = serviceScope.launch {
            previous?.cancelAndJoin()
            goTunnelAdapter.stopTunnel()
            closeInterface()
            TunnelStartJob(this@TvVpnService).run(this)
        }
    }

    /** Establishes the interface; [excludeMode] (the VPN layer) keeps [allowedApps] out of it. */
    fun establishVpn(allowedApps: Collection<String>, excludeMode: Boolean): Boolean {
        val builder = Builder()
            .setSession(getString(R.string.app_name))
            .addAddress(VPN_ADDRESS, 32)
            .addDnsServer(VPN_DNS)
        // Without the VPN layer only DNS is routed into the interface.
        if (excludeMode) builder.addRoute("0.0.0.0", 0) else builder.addRoute(VPN_DNS, 32)
        for (app in allowedApps) {
            try {
                if (excludeMode) builder.addDisallowedApplication(app) else builder.addAllowedApplication(app)
            } catch (e: Exception) {
                // An app that is not installed is skipped.
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) PlatformApi.setUnmetered(builder)
        vpnInterface = builder.establish()
        return vpnInterface != null
    }

    fun stopTunnel() {
        if (vpnState.value == VpnState.STOPPING || vpnState.value == VpnState.STOPPED) return
        vpnState.value = VpnState.STOPPING
        session?.cancel()
        session = null
        serviceScope.launch {
            stage(1)(this)
            closeInterface()
            stage(3)(this)
        }
    }

    /** Another VPN took over: the engine stops and the service ends. */
    override fun onRevoke() {
        vpnState.value = VpnState.STOPPING
        session?.cancel()
        session = null
        serviceScope.launch {
            stage(4)(this)
            stage(0)(this)
        }
    }

    fun stopVpn() {
        closeInterface()
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun closeInterface() {
        vpnInterface?.close()
        vpnInterface = null
        startTime = 0L
    }

    override fun onDestroy() {
        serviceScope.cancel()
        if (tunnelManager?.started == true) goTunnelAdapter.stopTunnel()
        closeInterface()
        vpnState.value = VpnState.STOPPED
        super.onDestroy()
    }

    fun showRunningNotification(useProxyVpn: Boolean, blockedCount: Int) {
        val text = getString(if (useProxyVpn) R.string.vpn_notification_text_proxy else R.string.vpn_notification_text, blockedCount)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, buildNotification(text))
    }

    private fun buildNotification(text: String) =
        statusNotification(getString(R.string.vpn_notification_title, getString(R.string.app_name)), text)

    /**
     * Has nothing to do: the engine reports each DNS query straight to the query log
     * (TunnelBridge).
     */
    suspend fun collectDnsLogs() {
    }

    /** Reloads the engine's filter data (VpnServiceCoroutine stage 2) when the filter count changes. */
    suspend fun collectStats() {
        filterRepo.filterCount.drop(1).collect { count ->
            filterRepo.buildBlocklist(rebuild = true)
            @Suppress("UNCHECKED_CAST")
            (VpnServiceCoroutine(this, null, 2) as suspend (Int) -> Unit)(count)
        }
    }

    /** Restarts the VPN when Private DNS is switched from a host to off or automatic. */
    suspend fun watchNetworkChanges() {
        val monitor = PrivateDnsMonitor(this, get(), { isRunning() }, { ServiceController.requestRestart(this) })
        monitor.start()
        try {
            awaitCancellation()
        } finally {
            monitor.stop()
        }
    }

    /**
     * Has nothing to do: the proxy settings reach the engine when it starts
     * (TunnelManager.startTunnel).
     */
    suspend fun startProxyDispatch(needsVpnLayer: Boolean, useProxyVpn: Boolean) {
    }

    @Suppress("UNCHECKED_CAST")
    private fun stage(stage: Int) = VpnServiceCoroutine(this, null, stage) as suspend (CoroutineScope) -> Unit

    companion object {
        const val ACTION_STOP = "app.torberen.blockadstv.service.STOP"
        const val ACTION_RESTART = "app.torberen.blockadstv.service.RESTART"
        private const val NOTIFICATION_ID = 1
        private const val VPN_ADDRESS = "10.111.222.1"
        private const val VPN_DNS = "10.111.222.2"

        /** The VPN's state; [vpnState] is the same flow. */
        @JvmField
        val state = VpnStateFlow(MutableStateFlow(VpnState.STOPPED))

        val vpnState: VpnStateFlow get() = state

        /** When the VPN reached RUNNING, or 0; [startedAt] reads the same value. */
        @Volatile
        @JvmStatic
        var startTime = 0L

        val startedAt: Long get() = startTime

        @JvmStatic
        fun isRunning(): Boolean = state.value == VpnState.RUNNING
    }
}
