package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class HomeTipsEnabledCollector<T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Unlike the other boolean flags here, an absent key defaults to true.
    collector.emit((value as Preferences)[VpnSecurityPreferences.KEY_HOME_TIPS_ENABLED] ?: true)
  }
}
