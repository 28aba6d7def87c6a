/*
 * Adapts a Boolean collector so it can receive Preferences snapshots: each snapshot is reduced to
 * the daily-summary flag and passed straight to the wrapped collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class DailySummaryEnabledCollector(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing key reads as false.
    collector.emit(value[VpnSecurityPreferences.KEY_DAILY_SUMMARY_ENABLED] ?: false)
  }
}
