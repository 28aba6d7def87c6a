/*
 * Makes a profile active by writing its id to both active-id keys and setting the proxy type to
 * shadowsocks.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun MutablePreferences.setActiveProxyProfileId(id: String) {
    this[ShadowsocksPreferences.KEY_PROXY_ACTIVE_PROFILE_ID] = id
    this[ShadowsocksPreferences.KEY_SS_ACTIVE_PROFILE_ID] = id
    this[ShadowsocksPreferences.KEY_ACTIVE_PROXY_TYPE] = "shadowsocks"
}
