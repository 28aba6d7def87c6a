/*
 * Exposes the app's settings, all kept in the one DataStore Preferences file named settings, as
 * read-only Flows for the TV screens. Each TV setting is a KeySelectingFlow over that file's data
 * stream, chosen by a selector number. The VPN and DNS settings instead pass through to the
 * engine's own AppPreferences over the same file. That object also provides the only writes here,
 * which set the vpn-enabled flag.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.torberen.blockads.data.entities.DnsProtocol
import app.torberen.blockads.data.entities.ProxyProfile
import kotlinx.coroutines.flow.Flow

/** The app's one settings file; every store and settings holder reads and edits it. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The TV settings that MainActivity injects: one Flow per KeySelectingCollector selector. */
class AppPreferences(@JvmField val context: Context) {
    // The file's data stream is read once and shared by every selector flow below.
    private val data = context.dataStore.data

    // The number picks which key KeySelectingCollector reads for this flow. Numbers 3 to 24 each
    // appear once here, so a new setting needs both a free number and a matching selector.
    @JvmField val connectedAt: Flow<Long> = KeySelectingFlow(data, 3)
    @JvmField val lastStatus: Flow<String> = KeySelectingFlow(data, 4)
    @JvmField val notificationsEnabled: Flow<Boolean> = KeySelectingFlow(data, 5)
    @JvmField val themeStyle: Flow<String> = KeySelectingFlow(data, 6)
    @JvmField val themeMode: Flow<String> = KeySelectingFlow(data, 7)
    @JvmField val excludedApps: Flow<Set<String>> = KeySelectingFlow(data, 8)
    @JvmField val autoConnect: Flow<Boolean> = KeySelectingFlow(data, 9)
    @JvmField val routingMode: Flow<String> = KeySelectingFlow(data, 10)
    @JvmField val profiles: Flow<List<ProxyProfile>> = KeySelectingFlow(data, 11)
    @JvmField val activeProfileId: Flow<String?> = KeySelectingFlow(data, 12)
    @JvmField val activeProfile: Flow<ProxyProfile?> = KeySelectingFlow(data, 13)
    @JvmField val savedItems: Flow<List<String>> = KeySelectingFlow(data, 14)
    @JvmField val standardDns: Flow<String> = KeySelectingFlow(data, 15)
    @JvmField val customConfig: Flow<String> = KeySelectingFlow(data, 16)
    @JvmField val preferredServer: Flow<String?> = KeySelectingFlow(data, 17)
    @JvmField val customDns: Flow<String> = KeySelectingFlow(data, 18)
    @JvmField val protocol: Flow<DnsProtocol> = KeySelectingFlow(data, 19)
    @JvmField val dohUrl: Flow<String> = KeySelectingFlow(data, 20)
    @JvmField val customValue: Flow<String> = KeySelectingFlow(data, 21)
    @JvmField val customEnabled: Flow<Boolean> = KeySelectingFlow(data, 22)
    @JvmField val customValue2: Flow<String> = KeySelectingFlow(data, 23)
    @JvmField val customDnsType: Flow<String> = KeySelectingFlow(data, 24)

    // The engine settings the VPN start reads (TunnelStartJob); VpnSecurityPreferences and
    // DnsPreferences keep them in the same file.
    private val engine = app.torberen.blockads.data.datastore.AppPreferences(context)
    // These getters read through to the engine's flows on every access instead of holding their
    // own copies.
    val vpnEnabled: Flow<Boolean> get() = engine.vpnSecurity.vpnEnabled
    // markActivated and setVpnRunning(true) write the same flag, so both turn vpnEnabled to true,
    // and setVpnRunning(false) clears it.
    suspend fun markActivated() = engine.vpnSecurity.setVpnEnabled(true)
    suspend fun setVpnRunning(running: Boolean) = engine.vpnSecurity.setVpnEnabled(running)
    val blockResponseType: Flow<String> get() = engine.dnsResponseType
    val odohRelayUrl: Flow<String> get() = engine.odohRelayUrl
    // appRules is the engine's sniProxyRules setting under another name.
    val appRules: Flow<String> get() = engine.vpnSecurity.sniProxyRules
}
