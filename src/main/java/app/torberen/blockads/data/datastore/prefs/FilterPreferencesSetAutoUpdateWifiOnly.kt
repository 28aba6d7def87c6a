/*
 * Stores the Wi-Fi-only flag for auto-update, overwriting any earlier value in these preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAutoUpdateWifiOnly(wifiOnly: Boolean) {
    this[FilterPreferences.KEY_AUTO_UPDATE_WIFI_ONLY] = wifiOnly
}
