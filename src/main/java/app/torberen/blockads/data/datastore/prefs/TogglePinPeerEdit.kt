/*
 * Flips one peer between pinned and unpinned inside a preferences edit, keeping IDs as decimal
 * strings.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/** Toggle a peer in the pinned set. */
class TogglePinPeerEdit(private val peerId: Long) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // toMutableSet copies, so the stored set is replaced on write, never changed in place.
        val current = preferences[TailscalePreferences.KEY_TAILSCALE_PINNED_PEERS]?.toMutableSet() ?: mutableSetOf()
        val id = peerId.toString()
        // With {"3","7"} and peerId 7 the set becomes {"3"}, and a second call restores {"3","7"}.
        if (current.contains(id)) current.remove(id) else current.add(id)
        preferences[TailscalePreferences.KEY_TAILSCALE_PINNED_PEERS] = current
    }
}
