package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class VpnActiveProfileIdCollector<T>(
  private val collector: FlowCollector<Long>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // When no profile id is stored, -1L is emitted instead of null.
    collector.emit((value as Preferences)[VpnSecurityPreferences.KEY_ACTIVE_PROFILE_ID] ?: -1L)
  }
}
