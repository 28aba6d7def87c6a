/*
 * Exposes the DNS engine settings kept in one Preferences DataStore. Each setting pairs a read
 * flow built over dataStore.data with a suspend setter that runs one dataStore.edit transaction.
 * Each read flow maps every snapshot to a non-null value and uses a fixed default when the key is
 * absent. Because every flow comes from the same data stream, an edit to any key makes all of them
 * emit again, even flows whose own key did not change.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.torberen.blockads.data.entities.DnsProtocol
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * DNS settings for the engine. Upstream, fallback, protocol and DoH URL share their keys with the
 * TV DNS screen's primary, secondary, mode and DoH URL (PreferenceKeys), so both read one value.
 */
class DnsPreferences(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * DataStore stores values under these name strings. Renaming one orphans the stored value, and
     * that setting then reads its default again.
     */
    companion object {
        val KEY_UPSTREAM_DNS = stringPreferencesKey("upstream_dns")
        val KEY_FALLBACK_DNS = stringPreferencesKey("fallback_dns")
        val KEY_DNS_PROTOCOL = stringPreferencesKey("dns_protocol")
        val KEY_DOH_URL = stringPreferencesKey("doh_url")
        val KEY_ODOH_RELAY_URL = stringPreferencesKey("odoh_relay_url")
        val KEY_DNS_PROVIDER_ID = stringPreferencesKey("dns_provider_id")
        val KEY_DNS_RESPONSE_TYPE = stringPreferencesKey("dns_response_type")
        val KEY_SPLIT_DNS_ZONES = stringPreferencesKey("split_dns_zones")
        val KEY_BLOCK_WEBRTC_LEAK = booleanPreferencesKey("block_webrtc_leak")
    }

    val upstreamDns: Flow<String> = UpstreamDnsFlow(dataStore.data)
    suspend fun setUpstreamDns(dns: String) {
        dataStore.edit { it.setUpstreamDnsEdit(dns) }
    }

    /**
     * The literal is used only while the key is absent. Any stored string takes its place, and
     * this flow does not validate it.
     */
    val fallbackDns: Flow<String> = dataStore.data.map { it[KEY_FALLBACK_DNS] ?: "94.140.14.14" }
    suspend fun setFallbackDns(dns: String) {
        dataStore.edit { it.setFallbackDnsEdit(dns) }
    }

    /** A stored name that is no DnsProtocol reads as PLAIN. */
    val dnsProtocol: Flow<DnsProtocol> = dataStore.data.map { prefs ->
        DnsProtocol.values().find { it.name == prefs[KEY_DNS_PROTOCOL] } ?: DnsProtocol.PLAIN
    }
    /**
     * Before any write, the flow above yields PLAIN: find compares each constant's name with the
     * absent value, which is null, and matches none.
     */
    suspend fun setDnsProtocol(protocol: DnsProtocol) {
        dataStore.edit { it.setDnsProtocolEdit(protocol) }
    }

    val dohUrl: Flow<String> =
        dataStore.data.map { it[KEY_DOH_URL] ?: "https://dns.quad9.net/dns-query" }
    suspend fun setDohUrl(url: String) {
        dataStore.edit { it.setDohUrlEdit(url) }
    }

    /**
     * An absent key reads as an empty string, so from this flow alone a caller cannot tell an
     * unset relay from a stored empty one.
     */
    val odohRelayUrl: Flow<String> = dataStore.data.map { it[KEY_ODOH_RELAY_URL] ?: "" }
    suspend fun setOdohRelayUrl(url: String) {
        dataStore.edit { it.setOdohRelayUrlEdit(url) }
    }

    val dnsProviderId: Flow<String> = dataStore.data.map { it[KEY_DNS_PROVIDER_ID] ?: "" }
    /** null removes the stored provider. */
    suspend fun setDnsProviderId(providerId: String?) {
        dataStore.edit { it.setDnsProviderIdEdit(providerId) }
    }

    val dnsResponseType: Flow<String> = dataStore.data.map { it[KEY_DNS_RESPONSE_TYPE] ?: "" }
    suspend fun setDnsResponseType(responseType: String) {
        dataStore.edit { it.setDnsResponseTypeEdit(responseType) }
    }

    /**
     * The zones are kept and emitted as one unparsed string; nothing in this class splits or
     * checks them.
     */
    val splitDnsZones: Flow<String> = dataStore.data.map { it[KEY_SPLIT_DNS_ZONES] ?: "" }
    suspend fun setSplitDnsZones(zones: String) {
        dataStore.edit { it.setSplitDnsZonesEdit(zones) }
    }

    val blockWebRtcLeak: Flow<Boolean> = BlockWebRtcLeakFlow(dataStore.data)
    suspend fun setBlockWebRtcLeak(enabled: Boolean) {
        dataStore.edit { it.setBlockWebRtcLeakEdit(enabled) }
    }
}
