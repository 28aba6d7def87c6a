/*
 * Gives the VPN engine a single object for its settings. Three preference groups are built from
 * the context's dataStore, and the top-level properties only forward to those groups. Each
 * forwarding property uses a getter, so it reads the group's property on every access instead of
 * storing a value.
 */
package app.torberen.blockads.data.datastore

import android.content.Context
import app.torberen.blockads.data.datastore.prefs.DnsPreferences
import app.torberen.blockads.data.datastore.prefs.FilterPreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences
import app.torberen.blockads.data.entities.DnsProtocol
import kotlinx.coroutines.flow.Flow
import unnamed.dataStore

/** The engine-side settings (VPN, filters, DNS) over the app's one settings file. */
class AppPreferences(val context: Context) {
    val vpnSecurity = VpnSecurityPreferences(context.dataStore)
    val filters = FilterPreferences(context.dataStore)
    val dns = DnsPreferences(context.dataStore)

    val geoIpAutoUpdate: Flow<Boolean> get() = filters.geoIpAutoUpdate
    val geoIpCustomUrl: Flow<String> get() = filters.geoIpCustomUrl
    val safeSearchEnabled: Flow<Boolean> get() = filters.safeSearchEnabled
    val youtubeRestrictedMode: Flow<Boolean> get() = filters.youtubeRestrictedMode

    val logRetentionDays: Flow<Int> get() = vpnSecurity.logRetentionDays
    val firewallEnabled: Flow<Boolean> get() = vpnSecurity.firewallEnabled
    /**
     * Suspends and returns one set as of the call rather than a Flow, so the caller does not see
     * later changes.
     */
    suspend fun getWhitelistedAppsSnapshot(): Set<String> = vpnSecurity.getWhitelistedAppsSnapshot()

    val upstreamDns: Flow<String> get() = dns.upstreamDns
    val fallbackDns: Flow<String> get() = dns.fallbackDns
    val dnsProtocol: Flow<DnsProtocol> get() = dns.dnsProtocol
    val dohUrl: Flow<String> get() = dns.dohUrl
    val odohRelayUrl: Flow<String> get() = dns.odohRelayUrl
    val dnsProviderId: Flow<String> get() = dns.dnsProviderId
    val dnsResponseType: Flow<String> get() = dns.dnsResponseType
}
