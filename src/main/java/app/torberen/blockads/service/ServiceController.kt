package app.torberen.blockads.service

import android.content.Context

/** Starts, stops and restarts the filtering service. */
object ServiceController {
    // TODO(issue 6): the VPN service.
    @JvmStatic
    fun start(context: Context) {
    }

    @JvmStatic
    fun stop(context: Context) {
    }
}
