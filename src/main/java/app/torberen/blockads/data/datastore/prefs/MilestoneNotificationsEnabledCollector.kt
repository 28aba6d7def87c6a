package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class MilestoneNotificationsEnabledCollector<T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // An absent milestone-notifications key yields false until a value is written.
    collector.emit((value as Preferences)[VpnSecurityPreferences.KEY_MILESTONE_NOTIFICATIONS_ENABLED] ?: false)
  }
}
