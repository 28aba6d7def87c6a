/*
 * Declares typed DataStore keys for the TV settings. Each key pairs a stored name with a value
 * type, and a read or write through it must use that type. Every reader and writer shares these
 * same instances.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Keys of the TV settings that KeySelectingCollector reads. A setting that the engine stores under
 * another name (DnsPreferences, VpnSecurityPreferences, ShadowsocksPreferences) shares its key.
 */
object PreferenceKeys {
    val CONNECTED_AT = longPreferencesKey("connected_at")
    val LAST_STATUS = stringPreferencesKey("last_status")
    val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
    val THEME_STYLE = stringPreferencesKey("theme_style")
    val THEME_MODE = stringPreferencesKey("theme_mode")
    /**
     * The stored name differs from the property's name. DataStore persists only the string, so
     * renaming the string leaves values saved under the old name unread.
     */
    val EXCLUDED_APPS = stringSetPreferencesKey("whitelisted_apps")
    val AUTO_CONNECT = booleanPreferencesKey("auto_connect")
    val ROUTING_MODE = stringPreferencesKey("routing_mode")
    val PROFILES = stringPreferencesKey("proxy_profiles_json")
    val ACTIVE_PROFILE_ID = stringPreferencesKey("proxy_active_profile_id")
    val SAVED_ITEMS = stringPreferencesKey("saved_items")
    /**
     * DNS_PRIMARY, DNS_SECONDARY and DNS_MODE are stored as upstream_dns, fallback_dns and
     * dns_protocol. Those strings must match what the engine writes for the shared settings to
     * line up.
     */
    val DNS_PRIMARY = stringPreferencesKey("upstream_dns")
    val CUSTOM_CONFIG = stringPreferencesKey("custom_config")
    val PREFERRED_SERVER = stringPreferencesKey("preferred_server")
    val DNS_SECONDARY = stringPreferencesKey("fallback_dns")
    val DNS_MODE = stringPreferencesKey("dns_protocol")
    val DOH_URL = stringPreferencesKey("doh_url")
    val CUSTOM_DNS_ADDRESS = stringPreferencesKey("custom_dns_address")
    val CUSTOM_DNS_ENABLED = booleanPreferencesKey("custom_dns_enabled")
    val CUSTOM_DNS_HOST = stringPreferencesKey("custom_dns_host")
    val CUSTOM_DNS_TYPE = stringPreferencesKey("custom_dns_type")
}
