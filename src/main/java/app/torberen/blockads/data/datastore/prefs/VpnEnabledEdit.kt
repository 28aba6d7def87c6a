/*
 * Stores the VPN enabled flag in the given mutable preferences, replacing whatever value was
 * there.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_VPN_ENABLED

internal fun applyVpnEnabled(prefs: MutablePreferences, enabled: Boolean) {
    prefs[KEY_VPN_ENABLED] = enabled
}
