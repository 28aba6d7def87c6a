package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class DailySummaryEnabledCollector<T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast assumes upstream emits Preferences. A missing key reads as false.
    collector.emit((value as Preferences)[VpnSecurityPreferences.KEY_DAILY_SUMMARY_ENABLED] ?: false)
  }
}
