/*
 * Emits the stored last-milestone-blocked Long for each Preferences snapshot, or 0 when the key is
 * absent, so it is never null.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class LastMilestoneBlockedCollector(
  private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    collector.emit(value[VpnSecurityPreferences.KEY_LAST_MILESTONE_BLOCKED] ?: 0L)
  }
}
