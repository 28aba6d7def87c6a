package app.torberen.blockads.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.torberen.blockadstv.service.TvVpnService

/** Starts, stops and restarts the filtering service. */
object ServiceController {
    @JvmStatic
    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, TvVpnService::class.java))
    }

    @JvmStatic
    fun stop(context: Context) {
        if (TvVpnService.vpnState.value != VpnState.STOPPED) command(context, TvVpnService.ACTION_STOP)
    }

    /** Restarts a running VPN so it applies changed settings; does nothing while it is stopped. */
    @JvmStatic
    fun requestRestart(context: Context) {
        if (TvVpnService.isRunning()) command(context, TvVpnService.ACTION_RESTART)
    }

    private fun command(context: Context, action: String) {
        context.startService(Intent(context, TvVpnService::class.java).setAction(action))
    }
}
