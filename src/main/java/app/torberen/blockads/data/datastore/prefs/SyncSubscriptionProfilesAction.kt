/*
 * Applies a subscription refresh inside one MutablePreferences edit. invoke drops the stored
 * profiles that belong to the subscription and merges in the new ones, tagged with the
 * subscription URL and ID. It writes the deduplicated profile list back as JSON, then inserts or
 * updates the subscription entry with a new timestamp and node count, and records it as the last
 * updated subscription. matchesSubscription decides which stored profiles belong to the
 * subscription.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.entities.ProxyProfile
import app.torberen.blockads.data.entities.ProxyProfileList
import app.torberen.blockads.data.entities.ProxySubscription
import app.torberen.blockads.data.entities.ProxySubscriptionList

/**
 * Replaces the stored profiles of [subscription] with [newProfiles] and records the subscription update.
 */
class SyncSubscriptionProfilesAction(
    private val preferences: ShadowsocksPreferences,
    private val newProfiles: List<ProxyProfile>,
    private val subscription: ProxySubscription,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        val profiles = preferences.readProxyProfiles(prefs).toMutableList()
        // The tags let matchesSubscription find these profiles on the next sync, and nodeCount
        // later counts this deduplicated list.
        val subProfiles = preferences.deduplicateProfiles(newProfiles).map { p ->
            p.copy(subscriptionUrl = subscription.url, subscriptionId = subscription.id)
        }

        // Drop the profiles previously imported from this subscription
        profiles.removeAll { matchesSubscription(subscription, it) }

        // A new node that isSameNode-matches a remaining profile replaces it but keeps that
        // profile's ID, so an active profile stored by ID still resolves; otherwise the node is
        // appended.
        subProfiles.forEach { newProf ->
            val existing = profiles.find { it.isSameNode(newProf) }
            if (existing != null) {
                profiles[profiles.indexOf(existing)] = newProf.copy(id = existing.id)
            } else {
                profiles.add(newProf)
            }
        }

        val deduped = preferences.deduplicateProfiles(profiles)
        prefs[ShadowsocksPreferences.KEY_PROXY_PROFILES_JSON] = ProxyProfileList(deduped).toJson()

        val oldSubsJson = prefs[ShadowsocksPreferences.KEY_SUBSCRIPTIONS_JSON]
        val subsList = (
            oldSubsJson?.let {
                ProxySubscriptionList.fromJson(it).subscriptions
            } ?: emptyList()
            ).toMutableList()
        val updatedSub = subscription.copy(
            lastUpdated = System.currentTimeMillis(),
            nodeCount = subProfiles.size,
        )
        // A subscription is matched by ID or by case-insensitive URL, and a subscription that is
        // not found is inserted at the front.
        val existingIndex = subsList.indexOfFirst {
            it.id == subscription.id ||
                it.url.equals(subscription.url, ignoreCase = true)
        }
        if (existingIndex >= 0) {
            subsList[existingIndex] = updatedSub
        } else {
            subsList.add(0, updatedSub)
        }
        prefs[ShadowsocksPreferences.KEY_SUBSCRIPTIONS_JSON] = ProxySubscriptionList(subsList).toJson()
        prefs[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_URL] = updatedSub.url
        prefs[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_UPDATED] = updatedSub.lastUpdated.toString()
    }

    companion object {
        /**
         * A profile with an empty subscription URL can match only by ID.
         */
        fun matchesSubscription(subscription: ProxySubscription, profile: ProxyProfile): Boolean =
            profile.subscriptionId == subscription.id ||
                (profile.subscriptionUrl.isNotEmpty() && profile.subscriptionUrl.equals(subscription.url, ignoreCase = true))
    }
}
