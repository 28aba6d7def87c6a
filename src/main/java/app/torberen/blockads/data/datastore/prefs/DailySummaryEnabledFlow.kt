/*
 * Boolean flow that collects upstream and hands each Preferences snapshot to
 * DailySummaryEnabledCollector, which emits into the caller's collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DailySummaryEnabledFlow(
  private val upstream: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(DailySummaryEnabledCollector(collector))
  }
}
