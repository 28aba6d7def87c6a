/*
 * Writes the enabled flag to KEY_DAILY_SUMMARY_ENABLED, replacing any earlier value stored under
 * that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setDailySummaryEnabledEdit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_DAILY_SUMMARY_ENABLED] = enabled
}
