package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class LastSeenMilestoneDialogCollector<T>(
  private val collector: FlowCollector<Long>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // An absent key reads as 0L, the same default as the last-milestone-blocked value.
    collector.emit((value as Preferences)[VpnSecurityPreferences.KEY_LAST_SEEN_MILESTONE_DIALOG] ?: 0L)
  }
}
