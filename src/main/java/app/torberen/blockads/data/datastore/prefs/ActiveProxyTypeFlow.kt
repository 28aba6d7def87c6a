/*
 * Maps a Preferences flow to the active proxy type. Each collect call collects upstream through a
 * fresh ActiveProxyTypeCollector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveProxyTypeFlow(private val upstream: Flow<Preferences>) : Flow<String> {
   override suspend fun collect(collector: FlowCollector<String>) {
      this.upstream.collect(ActiveProxyTypeCollector(collector));
   }
}
