/*
 * Inserts or replaces one subscription in the JSON subscription list kept in preferences, then
 * records its URL and last-updated time as the latest subscription.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.entities.ProxySubscription
import app.torberen.blockads.data.entities.ProxySubscriptionList

private suspend fun MutablePreferences.addOrUpdateSubscription(subscription: ProxySubscription) {
    val subscriptions = this[ShadowsocksPreferences.KEY_SUBSCRIPTIONS_JSON]
        ?.let { ProxySubscriptionList.fromJson(it).subscriptions }
        ?.toMutableList()
        ?: mutableListOf()

    // The same id, or the same URL ignoring case, counts as the same subscription, and only the
    // first match is replaced.
    val existingIndex = subscriptions.indexOfFirst {
        it.id == subscription.id || it.url.equals(subscription.url, ignoreCase = true)
    }
    val updatedSubscription = if (existingIndex >= 0) {
        // A replacement keeps the stored id, so profiles linked by that id stay linked.
        subscription.copy(id = subscriptions[existingIndex].id)
    } else {
        subscription
    }

    if (existingIndex >= 0) {
        subscriptions[existingIndex] = updatedSubscription
    } else {
        // New subscriptions go to the front of the list.
        subscriptions.add(0, updatedSubscription)
    }

    this[ShadowsocksPreferences.KEY_SUBSCRIPTIONS_JSON] = ProxySubscriptionList(subscriptions).toJson()
    this[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_URL] = updatedSubscription.url
    this[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_UPDATED] = updatedSubscription.lastUpdated.toString()
}
