/*
 * Cold Long flow over upstream Preferences. Each collect call wraps the collector in
 * LastMilestoneBlockedCollector, so absent values arrive as 0.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LastMilestoneBlockedFlow(
  private val upstream: Flow<Preferences>
) : Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(LastMilestoneBlockedCollector(collector))
  }
}
