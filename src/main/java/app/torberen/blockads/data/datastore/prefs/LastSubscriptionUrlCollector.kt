/*
 * Emits the stored last subscription URL from each Preferences snapshot, untyped as Any?, or null
 * when none is saved.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastSubscriptionUrlCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
   override suspend fun emit(value: Preferences) {
      this.collector.emit(value[ShadowsocksPreferences.KEY_LAST_SUBSCRIPTION_URL]);
   }
}
