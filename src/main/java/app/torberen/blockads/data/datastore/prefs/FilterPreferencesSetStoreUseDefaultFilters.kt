/*
 * Stores the boolean under the store-use-default-filters key, replacing any earlier value in these
 * preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setStoreUseDefaultFilters(enabled: Boolean) {
    this[FilterPreferences.KEY_STORE_USE_DEFAULT_FILTERS] = enabled
}
