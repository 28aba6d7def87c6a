/*
 * Stores the protection level as a plain string under its key, as given.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setProtectionLevel(level: String) {
    this[FilterPreferences.KEY_PROTECTION_LEVEL] = level
}
