/*
 * Emits the milestone-notifications flag for each Preferences snapshot. Unlike the home-tips flag,
 * a missing key defaults to false.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class MilestoneNotificationsEnabledCollector(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[VpnSecurityPreferences.KEY_MILESTONE_NOTIFICATIONS_ENABLED] ?: false)
  }
}
