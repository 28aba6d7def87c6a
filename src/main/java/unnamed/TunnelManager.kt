/*
 * Owns one native tunnel engine and connects it to the app: DNS and SNI proxy settings, UID, app,
 * domain and firewall lookup callbacks, logging and filter data files. startTunnel registers those
 * callbacks and starts the engine on the VPN descriptor, guarded by the started flag. stopTunnel
 * clears the flag and stops the engine. restartWithDelay stops a running engine, registers the
 * same callbacks again and runs the tunnel loop on IO, waiting briefly for its report.
 * findUidByPort maps a local port to its owning UID by reading the kernel's socket tables.
 */
package unnamed

import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.os.ParcelFileDescriptor
import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.service.tailscale.TailscaleTaildropManager
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext
import tunnel.Engine
import tunnel.Tunnel

class TunnelManager(
    @JvmField val service: Service,
    val settings: FilterRepository,
    val dnsLogDao: DnsLogDao,
    @JvmField val scope: CoroutineScope,
    @JvmField val cache: AppIdentityCache,
    @JvmField val stateStore: FirewallState
) {
    val engine: Engine = Tunnel.newEngine()
    private val whitespaceSplitter = Regex("\\s+")

    /**
     * Volatile so that a change made by stopTunnel or restartWithDelay on one thread is seen by
     * startTunnel on another.
     */
    @Volatile
    var started = false

    fun applyDnsConfig(upstream: String, bootstrap: String, fallback: String, transport: String, odohRelay: String) {
        engine.setDNS(upstream, bootstrap, fallback, transport)
        // The relay is only passed on when one is set or ODoH is selected
        if (!upstream.equals("ODOH", ignoreCase = true) && odohRelay.isBlank()) return
        // For example, a DoH upstream with a blank relay skips this call, while upstream "odoh"
        // with a blank relay still passes the blank value.
        engine.setODoHRelay(odohRelay)
    }

    fun findUidByPort(ipProto: Int, srcPort: Int): Int {
        // Non-positive ports can't match a socket entry, so -1 is returned at once; -1 also means
        // not found.
        if (srcPort <= 0) return -1

        // The kernel tables list ports as four hex digits, so port 443 becomes "01BB"; the
        // comparison below also ignores case.
        val portHex = String.format(Locale.US, "%04X", srcPort)
        val files =
            when (ipProto) {
                6 -> arrayOf("/proc/net/tcp", "/proc/net/tcp6")
                17 -> arrayOf("/proc/net/udp", "/proc/net/udp6")
                else -> return -1
            }

        for (path in files) {
            val file = File(path)
            // Tables are tried in order, IPv4 before IPv6, and a missing file is skipped.
            if (!file.exists()) continue
            val uid = try {
                file.useLines { lines ->
                    var found: Int? = null
                    // The first line is the column header; in each row the second field is the
                    // local address:port and the eighth is the owning UID, and rows with fewer
                    // than eight fields are skipped.
                    for (line in lines.drop(1)) {
                        val parts = line.trim().split(whitespaceSplitter)
                        if (parts.size < 8) continue
                        val local = parts[1]
                        val colonIdx = local.lastIndexOf(':')
                        if (colonIdx < 0) continue
                        // Splitting at the last colon isolates the port whatever the address
                        // length, so the longer IPv6 addresses work too.
                        if (local.substring(colonIdx + 1).equals(portHex, ignoreCase = true)) {
                            // A non-numeric UID field lets the search continue; the first numeric
                            // match ends it.
                            val parsed = parts[7].toIntOrNull()
                            if (parsed != null) {
                                found = parsed
                                break
                            }
                        }
                    }
                    found
                }
            } catch (_: Exception) {
                // Any read or parse error in one file counts as not found there, and the next file
                // is tried.
                null
            }
            if (uid != null && uid >= 0) return uid
        }

        return -1
    }

    fun applySniProxyRules(raw: String) {
        try {
            // Errors from the engine are logged and not rethrown.
            engine.setSniProxyRules(raw)
        } catch (e: Exception) { Logger.error() }
    }

    fun startTunnel(
        vpnFd: ParcelFileDescriptor,
        listener: TunnelCallback,
        odohToken: String,
        odohKey: String,
        torEnabled: Boolean,
    ) {
        // The flag is set before any setup, so repeated calls return at once until stopTunnel
        // clears it.
        if (started) return
        started = true

        // Proxy node config is sent only when both token and key are non-empty; an error there is
        // logged and startup continues.
        if (odohToken.isNotEmpty() && odohKey.isNotEmpty()) {
            try {
                engine.setProxyNodeConfig(odohToken, odohKey)
            } catch (e: Exception) { Logger.error() }
        }

        // The safe cast gives null if the service returns something else, and the resolver is then
        // built with null.
        val connectivityManager = service.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // All callbacks and the filter files are registered before the engine starts;
        // restartWithDelay repeats this same sequence.
        engine.setUIDResolver(ConnectivityUidResolver(connectivityManager, this))
        engine.setAppUidResolver(TunnelBridge(this))
        engine.setAppResolver(TunnelBridge(this))
        engine.setDomainChecker(EventSinkBase(28, this))
        engine.setAppDomainChecker(EventSinkBase(28, this))
        engine.setFirewallChecker(TunnelBridge(this))
        engine.setLogCallback(TunnelBridge(this))
        GlobalContext.get().get<TailscaleTaildropManager>().attachTo(engine)
        applyRetryPolicy()

        // Only the integer descriptor is passed to the engine, not the ParcelFileDescriptor
        // object.
        val fd = vpnFd.fd.toLong()
        val hasProxy = torEnabled || odohKey.isNotEmpty()

        Logger.info()
        val adapter = TunnelCallbackAdapter(listener)
        // With torEnabled or a non-empty ODoH key the full start is used; otherwise the plain
        // start gets an empty string as its third argument.
        if (hasProxy) engine.startFull(fd, adapter) else engine.start(fd, adapter, "")
    }

    /**
     * Reconfigures the engine and waits up to two seconds for the tunnel loop to report back.
     *
     * @return the reported result, or false when waiting failed or timed out.
     */
    suspend fun restartWithDelay(delayMs: Int): Boolean {
        // A running engine is stopped and given 300 ms before it is reconfigured.
        if (started) {
            stopTunnel()
            delay(300)
        }
        val connectivityManager = service.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        engine.setUIDResolver(ConnectivityUidResolver(connectivityManager, this))
        engine.setAppUidResolver(TunnelBridge(this))
        engine.setAppResolver(TunnelBridge(this))
        engine.setDomainChecker(EventSinkBase(28, this))
        engine.setAppDomainChecker(EventSinkBase(28, this))
        engine.setFirewallChecker(TunnelBridge(this))
        engine.setLogCallback(TunnelBridge(this))
        GlobalContext.get().get<TailscaleTaildropManager>().attachTo(engine)
        applyRetryPolicy()
        Logger.info()

        // The signal is handed to tunnelLoop, which reports through it; the wait below is capped
        // at 2000 ms.
        val signal = CompletableDeferred<Boolean>()
        scope.launch(Dispatchers.IO) { tunnelLoop(delayMs, signal) }
        return try {
            // On timeout withTimeoutOrNull gives null, the cast to Boolean then throws, and the
            // catch turns that into false and clears started.
            withTimeoutOrNull(2000) { signal.await() } as Boolean
        } catch (e: Exception) {
            Logger.error()
            started = false
            false
        }
    }

    fun stopTunnel() {
        // Clearing started lets the next startTunnel call go ahead.
        started = false
        engine.stop()
        Logger.info()
    }

    /**
     * Pushes the filter data files into the engine; called before every start.
     */
    fun applyRetryPolicy() {
        // The four path sets are read from settings at call time, so each start picks up the
        // current filter files.
        engine.setTries(settings.triePaths, settings.bloomPaths, settings.cssPaths, settings.scriptletPaths)
    }
}
