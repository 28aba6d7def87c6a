/*
 * Writes the enabled flag to KEY_FILTER_HTTP3, replacing any earlier value stored under that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFilterHttp3Edit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_FILTER_HTTP3] = enabled
}
