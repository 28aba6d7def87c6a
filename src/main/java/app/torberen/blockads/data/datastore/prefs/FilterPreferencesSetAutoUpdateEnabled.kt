/*
 * Stores whether filter auto-update is on, overwriting any earlier value in these preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAutoUpdateEnabled(enabled: Boolean) {
    this[FilterPreferences.KEY_AUTO_UPDATE_ENABLED] = enabled
}
