/*
 * Turns each preferences snapshot into the set of pinned peer IDs and sends it to the wrapped
 * collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PinnedPeersCollector(private val downstream: FlowCollector<Set<Long>>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Entries that don't parse as Long are dropped and a missing key gives an empty set, e.g.
        // {"5","x"} becomes {5}.
        downstream.emit(
            value[TailscalePreferences.KEY_TAILSCALE_PINNED_PEERS]
                ?.mapNotNull { it.toLongOrNull() }
                ?.toSet()
                ?: emptySet()
        )
    }
}
