/*
 * Exposes the stored subscription list as a flow that is re-parsed on each preferences emission,
 * including emissions where other keys changed. An absent key yields an empty list.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.entities.ProxySubscription
import app.torberen.blockads.data.entities.ProxySubscriptionList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Flow of parsed subscriptions.
 */
private fun subscriptions(data: Flow<Preferences>): Flow<List<ProxySubscription>> = data
    .map { prefs ->
        val json = prefs[ShadowsocksPreferences.KEY_SUBSCRIPTIONS_JSON] ?: return@map emptyList()
        ProxySubscriptionList.fromJson(json).subscriptions
    }
