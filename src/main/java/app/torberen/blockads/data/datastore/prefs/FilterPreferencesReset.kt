/*
 * Lets code holding MutablePreferences call reset directly, passing the receiver on to
 * FilterPreferences.reset.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.reset() = FilterPreferences.reset(this)
