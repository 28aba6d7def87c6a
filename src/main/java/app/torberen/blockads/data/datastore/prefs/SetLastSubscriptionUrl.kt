/*
 * Records a subscription URL as the latest one, stamped with the current wall-clock time in
 * milliseconds as text.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun MutablePreferences.setLastSubscriptionUrl(url: String) {
    this[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_URL] = url
    this[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_UPDATED] = System.currentTimeMillis().toString()
}
