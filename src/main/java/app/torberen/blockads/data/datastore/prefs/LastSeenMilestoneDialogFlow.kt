/*
 * Cold Long flow of the last-seen milestone dialog value. It collects upstream through a new
 * LastSeenMilestoneDialogCollector for every subscriber.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LastSeenMilestoneDialogFlow(
  private val upstream: Flow<Preferences>
) : Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(LastSeenMilestoneDialogCollector(collector))
  }
}
