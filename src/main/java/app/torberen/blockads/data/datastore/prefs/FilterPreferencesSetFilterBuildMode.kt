/*
 * Stores the filter build mode as a plain string under its key, as given.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFilterBuildMode(mode: String) {
    this[FilterPreferences.KEY_FILTER_BUILD_MODE] = mode
}
