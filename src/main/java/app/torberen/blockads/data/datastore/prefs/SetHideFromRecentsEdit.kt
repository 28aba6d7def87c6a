/*
 * Writes the enabled flag to KEY_HIDE_FROM_RECENTS, replacing any earlier value stored under that
 * key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setHideFromRecentsEdit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_HIDE_FROM_RECENTS] = enabled
}
