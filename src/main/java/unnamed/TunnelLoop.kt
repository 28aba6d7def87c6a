package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * Runs the engine standalone, without a VPN interface, for the DNS proxy on [port], and reports
 * through [signal] whether it came up.
 */
internal fun TunnelManager.tunnelLoop(port: Int, signal: CompletableDeferred<Boolean>) {
    try {
        engine.startStandalone(port.toLong())
        signal.complete(engine.isRunning)
    } catch (e: Exception) {
        signal.completeExceptionally(e)
    }
}
