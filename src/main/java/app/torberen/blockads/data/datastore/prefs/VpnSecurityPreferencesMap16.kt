package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VpnSecurityPreferencesMap16(
  private val `$this_map`: Flow<Preferences>
) : Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    // Every upstream snapshot yields one emission, even if the profile id is unchanged.
    `$this_map`.collect(VpnSecurityPreferencesMap16Collector(collector))
  }
}
