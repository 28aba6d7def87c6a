/*
 * Cold flow of the home-tips flag. Every collect starts a new upstream collection mapped through
 * HomeTipsEnabledCollector, one value per snapshot.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HomeTipsEnabledFlow(
  private val upstream: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(HomeTipsEnabledCollector(collector))
  }
}
