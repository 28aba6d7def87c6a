/*
 * Cold Long flow of the active VPN profile id. Collecting it maps upstream snapshots through
 * VpnActiveProfileIdCollector, with -1 meaning none is stored.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VpnActiveProfileIdFlow(
  private val upstream: Flow<Preferences>
) : Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(VpnActiveProfileIdCollector(collector))
  }
}
