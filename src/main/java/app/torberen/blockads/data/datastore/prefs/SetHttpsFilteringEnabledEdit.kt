/*
 * Writes the enabled flag to KEY_HTTPS_FILTERING_ENABLED, replacing any earlier value stored under
 * that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setHttpsFilteringEnabledEdit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_HTTPS_FILTERING_ENABLED] = enabled
}
