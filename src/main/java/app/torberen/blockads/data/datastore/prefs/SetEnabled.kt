package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the flag that TailscaleEnabledCollector reads back, defaulting to false.
 */
suspend fun MutablePreferences.setEnabled(enabled: Boolean) {
    this[TailscalePreferences.KEY_TAILSCALE_ENABLED] = enabled
}
