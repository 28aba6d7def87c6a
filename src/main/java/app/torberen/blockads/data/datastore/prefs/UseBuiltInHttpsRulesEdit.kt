/*
 * Stores whether the built-in HTTPS rules are enabled, overwriting any earlier value in the given
 * mutable preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_USE_BUILTIN_HTTPS_RULES

internal fun applyUseBuiltInHttpsRules(prefs: MutablePreferences, enabled: Boolean) {
    prefs[KEY_USE_BUILTIN_HTTPS_RULES] = enabled
}
