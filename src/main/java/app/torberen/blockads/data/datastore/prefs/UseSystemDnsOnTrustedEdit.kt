/*
 * Stores the flag for using system DNS on trusted networks, overwriting any earlier value in the
 * given mutable preferences.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.datastore.prefs.VpnSecurityPreferences.Companion.KEY_USE_SYSTEM_DNS_ON_TRUSTED

internal fun applyUseSystemDnsOnTrustedEnabled(prefs: MutablePreferences, enabled: Boolean) {
    prefs[KEY_USE_SYSTEM_DNS_ON_TRUSTED] = enabled
}
