/*
 * Turns each Preferences snapshot into the active proxy type string and emits it once downstream.
 * Every upstream snapshot reaches the collector, even one whose type has not changed.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ActiveProxyTypeCollector(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
   override suspend fun emit(value: Preferences) {
      val stored = value[ShadowsocksPreferences.KEY_ACTIVE_PROXY_TYPE] as String?;
      // Falls back to WireGuard when no proxy type has been saved
      val proxyType: String;
      if (stored == null) {
         proxyType = "wireguard";
      } else {
         proxyType = stored;
      }

      this.collector.emit(proxyType);
   }
}
