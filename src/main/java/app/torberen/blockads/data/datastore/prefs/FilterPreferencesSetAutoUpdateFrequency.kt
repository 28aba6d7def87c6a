/*
 * Stores the auto-update frequency as a plain string under its key, exactly as given.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAutoUpdateFrequency(frequency: String) {
    this[FilterPreferences.KEY_AUTO_UPDATE_FREQUENCY] = frequency
}
