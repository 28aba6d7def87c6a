/*
 * Passes the raw last-subscription-updated value from each Preferences snapshot downstream as
 * Any?. There is no default, so an unset key emits null.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastSubscriptionUpdatedCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
   override suspend fun emit(value: Preferences) {
      this.collector.emit(value[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_UPDATED]);
   }
}
