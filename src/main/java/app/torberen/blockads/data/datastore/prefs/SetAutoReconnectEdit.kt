/*
 * Writes the enabled flag to KEY_AUTO_RECONNECT, replacing any earlier value for that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAutoReconnectEdit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_AUTO_RECONNECT] = enabled
}
