/*
 * Stores the auto-update notification type as a plain string, replacing any earlier value under
 * its key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAutoUpdateNotification(notificationType: String) {
    this[FilterPreferences.KEY_AUTO_UPDATE_NOTIFICATION] = notificationType
}
