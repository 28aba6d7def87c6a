/*
 * Wraps a Preferences flow as a flow of restricted mode flags.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class YoutubeRestrictedModeFlow(private val upstream: Flow<Preferences>) :
    Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // Emits one flag per upstream snapshot, repeats included, until upstream completes.
        upstream.collect(YoutubeRestrictedModeCollector(collector))
    }
}
