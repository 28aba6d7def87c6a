/*
 * Saves a Taildrop folder's URI and display name as two keys within the same preferences edit.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setTaildropDirectory(uri: String, name: String) {
    this[TailscalePreferences.KEY_TAILSCALE_TAILDROP_DIR_URI] = uri
    this[TailscalePreferences.KEY_TAILSCALE_TAILDROP_DIR_NAME] = name
}
