/*
 * Emits the stored last-seen milestone dialog value as a Long for each Preferences snapshot,
 * reading 0 when nothing has been saved.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class LastSeenMilestoneDialogCollector(
  private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[VpnSecurityPreferences.KEY_LAST_SEEN_MILESTONE_DIALOG] ?: 0L)
  }
}
