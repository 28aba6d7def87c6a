/*
 * Records whether the VPN was revoked by another app, overwriting the previous flag in the given
 * mutable preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_VPN_REVOKED_BY_ANOTHER_APP

internal fun applyVpnRevokedByAnotherApp(
    prefs: MutablePreferences,
    value: Boolean,
) {
    prefs[KEY_VPN_REVOKED_BY_ANOTHER_APP] = value
}
