/*
 * Stores whether GeoIP auto-update is on, overwriting any earlier value in these preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setGeoIpAutoUpdate(enabled: Boolean) {
    this[FilterPreferences.KEY_GEOIP_AUTO_UPDATE] = enabled
}
