/*
 * Deletes a subscription by id from the stored JSON list. When asked, it also drops the proxy
 * profiles tied to that subscription and repairs the active profile ids.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.entities.ProxyProfileList
import app.torberen.blockads.data.entities.ProxySubscriptionList

private suspend fun MutablePreferences.removeSubscription(
    deleteNodes: Boolean,
    preferences: ShadowsocksPreferences,
    id: String
) {
    val subscriptions = this[ShadowsocksPreferences.KEY_SUBSCRIPTIONS_JSON]
        ?.let { ProxySubscriptionList.fromJson(it).subscriptions }
        ?.toMutableList()
        ?: mutableListOf()
    // The subscription is captured before removal so its URL can still match linked profiles. If
    // no subscription has this id, the list is written back unchanged and no profiles are touched.
    val removed = subscriptions.firstOrNull { it.id == id }
    subscriptions.removeAll { it.id == id }
    this[ShadowsocksPreferences.KEY_SUBSCRIPTIONS_JSON] = ProxySubscriptionList(subscriptions).toJson()

    if (deleteNodes && removed != null) {
        // Drop profiles linked to the subscription by id or by a non-empty matching URL
        val remaining = preferences.readProxyProfiles(this).filterNot {
            it.subscriptionId == id ||
                (it.subscriptionUrl.isNotEmpty() && it.subscriptionUrl.equals(removed.url, ignoreCase = true))
        }
        this[ShadowsocksPreferences.KEY_PROXY_PROFILES_JSON] = ProxyProfileList(remaining).toJson()
        // If the active profile was deleted, both active-id keys move to the first remaining
        // profile, or are cleared when none remain. An absent active id is left alone.
        if (this[ShadowsocksPreferences.KEY_PROXY_ACTIVE_PROFILE_ID] != null &&
            this[ShadowsocksPreferences.KEY_PROXY_ACTIVE_PROFILE_ID] !in remaining.map { it.id }
        ) {
            val fallbackProfileId = remaining.firstOrNull()?.id
            if (fallbackProfileId != null) {
                this[ShadowsocksPreferences.KEY_PROXY_ACTIVE_PROFILE_ID] = fallbackProfileId
                this[ShadowsocksPreferences.KEY_SS_ACTIVE_PROFILE_ID] = fallbackProfileId
            } else {
                remove(ShadowsocksPreferences.KEY_PROXY_ACTIVE_PROFILE_ID)
                remove(ShadowsocksPreferences.KEY_SS_ACTIVE_PROFILE_ID)
            }
        }
    }
}
