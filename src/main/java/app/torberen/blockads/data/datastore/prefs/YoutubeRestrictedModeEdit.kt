/*
 * Sets the YouTube restricted-mode key on the given MutablePreferences, overwriting any value
 * already stored there.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun applyYoutubeRestrictedMode(prefs: MutablePreferences, enabled: Boolean) {
    prefs[FilterPreferences.KEY_YOUTUBE_RESTRICTED_MODE] = enabled
}
