/*
 * Nullable flow over upstream Preferences. Collecting it maps each snapshot through
 * LastSubscriptionUpdatedCollector, so collectors must handle null and cast the value.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastSubscriptionUpdatedFlow(private val upstream: Flow<Preferences>) : Flow<Any?> {
   override suspend fun collect(collector: FlowCollector<Any?>) {
      this.upstream.collect(LastSubscriptionUpdatedCollector(collector));
   }
}
