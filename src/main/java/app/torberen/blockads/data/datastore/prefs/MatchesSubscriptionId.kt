/*
 * Tests whether a subscription's id equals the given id exactly.
 */
package app.torberen.blockads.data.datastore.prefs

import app.torberen.blockads.data.entities.ProxySubscription

private fun matchesSubscriptionId(id: String, subscription: ProxySubscription): Boolean =
    subscription.id == id
