/*
 * Flow of saved proxy profiles. Collecting it collects upstream and decodes every snapshot through
 * ProxyProfilesCollector, using the ShadowsocksPreferences instance given here.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.entities.ProxyProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProxyProfilesFlow(private val upstream: Flow<Preferences>, private val preferences: ShadowsocksPreferences) : Flow<List<ProxyProfile>> {
   override suspend fun collect(collector: FlowCollector<List<ProxyProfile>>) {
      this.upstream.collect(ProxyProfilesCollector(collector, this.preferences));
   }
}
