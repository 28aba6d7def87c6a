/*
 * Re-reads the whole proxy profile list from each Preferences snapshot through
 * ShadowsocksPreferences.readProxyProfiles and emits it. Any preference change therefore yields a
 * freshly decoded list.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.entities.ProxyProfile
import kotlinx.coroutines.flow.FlowCollector

class ProxyProfilesCollector(private val collector: FlowCollector<List<ProxyProfile>>, private val preferences: ShadowsocksPreferences) : FlowCollector<Preferences> {
   override suspend fun emit(value: Preferences) {
      this.collector.emit(this.preferences.readProxyProfiles(value));
   }
}
