/*
 * Writes the enabled flag to KEY_FIREWALL_PROMPT_ENABLED, replacing any earlier value stored under
 * that key.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFirewallPromptEnabledEdit(enabled: Boolean) {
    this[VpnSecurityPreferences.KEY_FIREWALL_PROMPT_ENABLED] = enabled
}
