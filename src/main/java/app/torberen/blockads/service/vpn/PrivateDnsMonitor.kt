/*
 * Tracks whether the system Private DNS is in strict hostname mode and publishes the result to
 * status.privateDnsStrict. start registers one content observer on both Private DNS settings keys,
 * and each settings change calls refresh. refresh can also be called directly with link
 * properties. It compares the stored flag with a freshly resolved one and calls
 * onPrivateDnsCleared only on a strict-to-not-strict change while the VPN is running. stop undoes
 * start, and the registered flag keeps the two calls paired.
 */
package app.torberen.blockads.service.vpn

import android.content.Context
import android.database.ContentObserver
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import java.util.Locale

import timber.log.Timber

class PrivateDnsMonitor(
    private val context: Context,
    private val status: VpnStatusStore,
    private val isVpnRunning: () -> Boolean,
    private val onPrivateDnsCleared: () -> Unit,
) {

    /**
     * Set only after both registrations succeed, so a failed start can be retried and stop skips
     * unregistering when nothing is registered.
     */
    private var registered = false

    /**
     * The main-looper handler delivers settings changes, and so the refresh calls they trigger, on
     * the main thread.
     */
    private val settingsObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            refresh()
        }
    }

    fun start() {
        if (registered || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        runCatching {
            val resolver = context.contentResolver
            resolver.registerContentObserver(
                Settings.Global.getUriFor(PRIVATE_DNS_MODE),
                false,
                settingsObserver,
            )
            resolver.registerContentObserver(
                Settings.Global.getUriFor(PRIVATE_DNS_SPECIFIER),
                false,
                settingsObserver,
            )
            registered = true
            // The first refresh sets a baseline value, so later changes have something to compare
            // against.
            refresh()
        }.onFailure { Timber.w(it, "Failed to register Private DNS ContentObserver") }
    }

    fun stop() {
        if (!registered) return
        // One unregister call detaches the observer from both URIs. A failure is ignored, and the
        // flag is still cleared.
        runCatching { context.contentResolver.unregisterContentObserver(settingsObserver) }
        registered = false
    }

    fun refresh(properties: LinkProperties? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            status.privateDnsStrict.value = false
            return
        }

        // The previous value must be read before it is overwritten. For example, true followed by
        // a resolved false while running fires the callback, while false followed by false does
        // nothing.
        val wasStrict = status.privateDnsStrict.value
        val nowStrict = resolveIsPrivateDnsStrict(properties)
        status.privateDnsStrict.value = nowStrict

        if (wasStrict && !nowStrict && isVpnRunning()) {
            Timber.i("System Private DNS changed from Custom to Off/Auto — restarting VPN to reclaim DNS")
            onPrivateDnsCleared()
        }
    }

    private fun resolveIsPrivateDnsStrict(properties: LinkProperties?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false

        val mode = runCatching {
            Settings.Global.getString(context.contentResolver, PRIVATE_DNS_MODE)
        }.getOrNull()?.trim()?.lowercase(Locale.ROOT)

        // A recognised mode value decides the result at once. A null or unknown value falls
        // through to the link-property checks.
        when (mode) {
            MODE_HOSTNAME -> return true
            MODE_OPPORTUNISTIC, MODE_OFF -> return false
        }

        // Link properties passed by the caller take precedence over querying ConnectivityManager.
        if (properties != null) return properties.privateDnsServerName != null

        return runCatching {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return@runCatching false

            // Prefer a non-VPN network with internet access; fall back to the active network.
            val network = manager.allNetworks.firstOrNull { candidate ->
                manager.getNetworkCapabilities(candidate)?.let {
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN) &&
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } == true
            }

            // If no non-VPN internet network is found, the active network's properties are used
            // instead.
            val linkProperties = network?.let { manager.getLinkProperties(it) }
                ?: manager.activeNetwork?.let { manager.getLinkProperties(it) }

            // A non-null server name counts as strict. Any exception in this block yields false.
            linkProperties?.privateDnsServerName != null
        }.getOrDefault(false)
    }

    /**
     * Settings values are compared after trimming and lowercasing with the root locale.
     */
    companion object {
        private const val PRIVATE_DNS_MODE = "private_dns_mode"
        private const val PRIVATE_DNS_SPECIFIER = "private_dns_specifier"
        private const val MODE_HOSTNAME = "hostname"
        private const val MODE_OPPORTUNISTIC = "opportunistic"
        private const val MODE_OFF = "off"
    }
}
