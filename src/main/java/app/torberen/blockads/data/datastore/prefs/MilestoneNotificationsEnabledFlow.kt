/*
 * Cold Boolean flow of the milestone-notifications flag. It maps every upstream Preferences
 * snapshot through MilestoneNotificationsEnabledCollector, giving false for an unset key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MilestoneNotificationsEnabledFlow(
  private val upstream: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(MilestoneNotificationsEnabledCollector(collector))
  }
}
