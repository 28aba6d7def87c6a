package app.torberen.blockads.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.torberen.blockadstv.service.RootProxyService
import app.torberen.blockadstv.service.TvVpnService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import unnamed.AppPreferences

/** Starts, stops and restarts the filtering service. */
object ServiceController {
    @JvmStatic
    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, serviceFor()))
    }

    @JvmStatic
    fun stop(context: Context) {
        if (RootProxyService.stateFlow.value != VpnState.STOPPED) command(context, RootProxyService.ACTION_STOP, RootProxyService::class.java)
        if (TvVpnService.vpnState.value != VpnState.STOPPED) command(context, TvVpnService.ACTION_STOP)
    }

    /** Restarts a running VPN so it applies changed settings; does nothing while it is stopped. */
    @JvmStatic
    fun requestRestart(context: Context) {
        if (RootProxyService.isRunning()) command(context, RootProxyService.ACTION_RESTART, RootProxyService::class.java)
        if (TvVpnService.isRunning()) command(context, TvVpnService.ACTION_RESTART)
    }

    private fun command(context: Context, action: String, service: Class<*> = TvVpnService::class.java) {
        context.startService(Intent(context, service).setAction(action))
    }

    /** The proxy mode "root" runs the DNS proxy through the root shell instead of the VPN. */
    private fun serviceFor(): Class<*> {
        val mode = runBlocking { GlobalContext.get().get<AppPreferences>().routingMode.first() }
        return if (mode == "root") RootProxyService::class.java else TvVpnService::class.java
    }
}
