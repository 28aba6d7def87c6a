/*
 * Preferences edit that records the current battery-optimization and always-on states, and shows
 * the stability tip again if either was turned off since the last recording.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal class StabilityTipHardwareStateUpdate(
    private val batteryIgnored: Boolean,
    private val alwaysOn: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Read the previous values before they are overwritten below; null means nothing has been
        // recorded yet.
        val previousBattery = preferences[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_BATTERY_IGNORED]
        val previousAlwaysOn = preferences[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_ALWAYS_ON]

        // A setting that was previously enabled has been turned off: show the tip again
        val regressed =
            (previousBattery == true && !batteryIgnored) ||
                (previousAlwaysOn == true && !alwaysOn)
        // Only a change from true to false counts. A null or false previous value never resets,
        // but a previous battery true with batteryIgnored now false clears the dismissal.
        if (regressed) {
            preferences[VpnSecurityPreferences.KEY_STABILITY_TIP_DISMISSED_AT] = 0L
            preferences[VpnSecurityPreferences.KEY_STABILITY_TIP_DISMISSED] = false
        }

        // Written on every call, so the next call compares against these values.
        preferences[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_BATTERY_IGNORED] = batteryIgnored
        preferences[VpnSecurityPreferences.KEY_STABILITY_TIP_LAST_ALWAYS_ON] = alwaysOn
    }
}
