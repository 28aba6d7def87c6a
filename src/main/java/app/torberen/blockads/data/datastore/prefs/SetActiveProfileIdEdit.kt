/*
 * Writes the given id to KEY_ACTIVE_PROFILE_ID, overwriting any value already held for that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setActiveProfileIdEdit(id: Long) {
    this[VpnSecurityPreferences.KEY_ACTIVE_PROFILE_ID] = id
}
