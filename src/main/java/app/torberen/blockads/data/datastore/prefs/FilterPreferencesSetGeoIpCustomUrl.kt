/*
 * Stores the custom GeoIP URL string under its key, replacing the previous one.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setGeoIpCustomUrl(url: String) {
    this[FilterPreferences.KEY_GEOIP_CUSTOM_URL] = url
}
