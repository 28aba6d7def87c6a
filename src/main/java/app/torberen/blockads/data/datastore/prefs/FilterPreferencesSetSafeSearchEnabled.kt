/*
 * Stores the safe search flag, overwriting any earlier value in these preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setSafeSearchEnabled(enabled: Boolean) {
    this[FilterPreferences.KEY_SAFE_SEARCH_ENABLED] = enabled
}
