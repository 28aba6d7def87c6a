package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VpnSecurityPreferencesMap11(
  private val `$this_map`: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call starts a fresh collection of the upstream preferences, and nothing is
    // cached between collectors.
    `$this_map`.collect(VpnSecurityPreferencesMap11Collector(collector))
  }
}
