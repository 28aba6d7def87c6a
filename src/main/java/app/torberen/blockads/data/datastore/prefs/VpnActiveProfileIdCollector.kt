/*
 * Emits the active VPN profile id for each Preferences snapshot, substituting -1 when no id is
 * stored.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class VpnActiveProfileIdCollector(
  private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[VpnSecurityPreferences.KEY_ACTIVE_PROFILE_ID] ?: -1L)
  }
}
