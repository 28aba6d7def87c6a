/*
 * Records a stability tip dismissal in one preferences edit: the current wall-clock milliseconds,
 * the battery-ignored and always-on values passed in, and the dismissed flag set to true.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal class RecordStabilityTipDismissedEdit(
    private val batteryIgnored: Boolean,
    private val alwaysOn: Boolean,
) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[VpnSecurityPreferences.KEY_STABILITY_TIP_DISMISSED_AT] = System.currentTimeMillis()
        prefs[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_BATTERY_IGNORED] = batteryIgnored
        prefs[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_ALWAYS_ON] = alwaysOn
        prefs[VpnSecurityPreferences.KEY_STABILITY_TIP_DISMISSED] = true
    }
}
