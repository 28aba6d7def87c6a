package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VpnSecurityPreferencesMap12(
  private val `$this_map`: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call starts a new upstream collection, so every collector sees every
    // preferences snapshot.
    `$this_map`.collect(VpnSecurityPreferencesMap12Collector(collector))
  }
}
