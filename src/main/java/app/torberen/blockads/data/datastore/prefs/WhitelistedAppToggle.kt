/*
 * Preferences edit that flips one package name in the whitelisted-apps set: it is added if absent
 * and removed if present.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal class WhitelistedAppToggle(
    private val packageName: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A missing key counts as empty. Plus and minus build a new set, which is written back
        // under the same key.
        val current = preferences[VpnSecurityPreferences.KEY_WHITELISTED_APPS] ?: emptySet()
        preferences[VpnSecurityPreferences.KEY_WHITELISTED_APPS] =
            if (current.contains(packageName)) current - packageName else current + packageName
    }
}
