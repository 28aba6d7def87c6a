/*
 * Wraps a Preferences flow as a flow of build mode strings.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BuildModeFlow(private val upstream: Flow<Preferences>) :
    Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        // Suspends until upstream completes, emitting one mapped value per snapshot.
        upstream.collect(BuildModeCollector(collector))
    }
}
