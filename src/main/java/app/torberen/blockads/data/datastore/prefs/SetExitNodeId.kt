/*
 * Stores the exit node id in a preferences edit, replacing any earlier value.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setExitNodeId(id: Long) {
    this[TailscalePreferences.KEY_TAILSCALE_EXIT_NODE_ID] = id
}
