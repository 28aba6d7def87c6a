/*
 * Stores the filter URL string under its key, replacing the previous one.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFilterUrl(url: String) {
    this[FilterPreferences.KEY_FILTER_URL] = url
}
