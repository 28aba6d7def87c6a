/*
 * Emits the home-tips flag from each Preferences snapshot, falling back to true when the key has
 * never been stored.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class HomeTipsEnabledCollector(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[VpnSecurityPreferences.KEY_HOME_TIPS_ENABLED] ?: true)
  }
}
