/*
 * Resets the preferences being edited by passing this whole receiver to
 * VpnSecurityPreferences.reset.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.resetEdit() {
    VpnSecurityPreferences.reset(this)
}
