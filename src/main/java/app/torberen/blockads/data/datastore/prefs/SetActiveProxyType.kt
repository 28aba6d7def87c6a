/*
 * Stores the given active proxy type string as is, without checking it.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun MutablePreferences.setActiveProxyType(type: String) {
    this[ShadowsocksPreferences.KEY_ACTIVE_PROXY_TYPE] = type
}
