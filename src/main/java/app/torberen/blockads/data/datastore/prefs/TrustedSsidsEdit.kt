/*
 * Replaces the whole trusted SSID set with the given one; an empty set is stored, not removed.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_TRUSTED_SSIDS

internal fun applyTrustedSsids(prefs: MutablePreferences, ssids: Set<String>) {
    prefs[KEY_TRUSTED_SSIDS] = ssids
}
