package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun toggleStarredFilterEdit(bv: MutablePreferences, url: String) {
    // A null result counts as an empty set, so the first toggle adds the url.
    val current = bv[FilterPreferences.KEY_STARRED_FILTER_URLS] ?: emptySet()
    // Removes the url when already starred, adds it otherwise
    bv[FilterPreferences.KEY_STARRED_FILTER_URLS] =
        if (url in current) current - url else current + url
}
