/*
 * Stores the state JSON string as given, overwriting whatever that key held before.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setStateJson(json: String) {
    this[TailscalePreferences.KEY_TAILSCALE_STATE_JSON] = json
}
