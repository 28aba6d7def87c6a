/*
 * Exposes a preferences flow as a flow of arbitrary values by passing each upstream emission to a
 * collector wrapper holding the ShadowsocksPreferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShadowsocksPreferencesSpecialMap10(private val upstream: Flow<Preferences>, private val preferences: ShadowsocksPreferences) : Flow<Any?> {
   override suspend fun collect(collector: FlowCollector<Any?>) {
      // Every collect call starts a fresh upstream collection with a new wrapper around the
      // downstream collector.
      this.upstream.collect(ShadowsocksPreferencesSpecialMap10Collector(collector, this.preferences));
   }
}
