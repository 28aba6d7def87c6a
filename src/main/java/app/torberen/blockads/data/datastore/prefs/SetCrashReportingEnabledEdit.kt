/*
 * Writes the enabled flag to KEY_CRASH_REPORTING_ENABLED, replacing any earlier value stored under
 * that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setCrashReportingEnabledEdit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_CRASH_REPORTING_ENABLED] = enabled
}
