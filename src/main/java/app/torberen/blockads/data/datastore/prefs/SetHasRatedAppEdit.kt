/*
 * Writes the rated flag to KEY_HAS_RATED_APP, replacing any earlier value stored under that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setHasRatedAppEdit(rated: Boolean) {
    this[VpnSecurityPreferences.KEY_HAS_RATED_APP] = rated
}
