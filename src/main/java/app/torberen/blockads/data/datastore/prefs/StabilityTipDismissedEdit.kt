/*
 * Sets the stability-tip dismissal flag in the given mutable preferences and always overwrites its
 * paired timestamp too, so both keys change together in one call.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_STABILITY_TIP_DISMISSED
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_STABILITY_TIP_DISMISSED_AT

// Dismissing stamps the current time; un-dismissing resets the timestamp to 0.
internal fun applyStabilityTipDismissed(prefs: MutablePreferences, value: Boolean) {
    prefs[KEY_STABILITY_TIP_DISMISSED] = value
    if (value)
        // Epoch milliseconds from the wall clock.
        prefs[KEY_STABILITY_TIP_DISMISSED_AT] = System.currentTimeMillis()
    else
        prefs[KEY_STABILITY_TIP_DISMISSED_AT] = 0L
}
