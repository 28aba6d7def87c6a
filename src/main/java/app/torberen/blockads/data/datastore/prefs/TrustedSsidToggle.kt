/*
 * Preferences edit that flips one SSID in the trusted set: it is removed if present and added if
 * absent, so applying it twice restores the set.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal class TrustedSsidToggle(private val ssid: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A missing key counts as an empty set, so the first toggle creates a one-element set.
        val current = preferences[VpnSecurityPreferences.KEY_TRUSTED_SSIDS] ?: emptySet()
        preferences[VpnSecurityPreferences.KEY_TRUSTED_SSIDS] =
            if (current.contains(ssid)) current - ssid else current + ssid
    }
}
