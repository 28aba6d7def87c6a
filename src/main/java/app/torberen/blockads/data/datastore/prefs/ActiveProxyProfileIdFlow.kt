/*
 * Gives the active proxy profile id as a cold flow. Each upstream Preferences snapshot goes
 * through ActiveProxyProfileIdCollector, which also receives the ShadowsocksPreferences it uses to
 * read saved profiles.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveProxyProfileIdFlow(private val upstream: Flow<Preferences>, private val preferences: ShadowsocksPreferences) : Flow<String?> {
   override suspend fun collect(collector: FlowCollector<String?>) {
      this.upstream.collect(ActiveProxyProfileIdCollector(collector, this.preferences));
   }
}
