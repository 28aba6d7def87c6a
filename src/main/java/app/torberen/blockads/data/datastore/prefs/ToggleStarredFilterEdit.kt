package app.torberen.blockads.data.datastore.prefs

import unnamed.bv2

internal suspend fun toggleStarredFilterEdit(bv: bv2, url: String) {
    // A null result counts as an empty set, so the first toggle adds the url.
    val current = bv.b(FilterPreferences.KEY_STARRED_FILTER_URLS) ?: emptySet()
    // Removes the url when already starred, adds it otherwise
    bv.e(
        FilterPreferences.KEY_STARRED_FILTER_URLS,
        if (url in current) current - url else current + url
    )
}
