/*
 * Replaces the whole whitelisted app set; nothing is merged, so callers must pass the complete
 * set.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_WHITELISTED_APPS

internal fun applyWhitelistedApps(prefs: MutablePreferences, apps: Set<String>) {
    prefs[KEY_WHITELISTED_APPS] = apps
}
