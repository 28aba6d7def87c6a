/*
 * Removes one tag from the stored custom filter tags, starting from the default tags when the key
 * is still unset.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.removeCustomFilterTag(tag: String) {
    val current = this[FilterPreferences.KEY_CUSTOM_FILTER_TAGS] ?: FilterPreferences.DEFAULT_CUSTOM_TAGS
    this[FilterPreferences.KEY_CUSTOM_FILTER_TAGS] = current - tag
}
