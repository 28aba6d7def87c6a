/*
 * Writes the enabled flag to KEY_HOME_TIPS_ENABLED, replacing any earlier value stored under that
 * key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setHomeTipsEnabledEdit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_HOME_TIPS_ENABLED] = enabled
}
