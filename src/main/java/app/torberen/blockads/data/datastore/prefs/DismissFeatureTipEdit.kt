/*
 * Adds one tip id to the stored dismissed-tips set within a preferences edit; an absent set counts
 * as empty, and a repeated id changes nothing.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences

internal class DismissFeatureTipEdit(private val tipId: String) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[VpnSecurityPreferences.KEY_DISMISSED_FEATURE_TIPS] =
            (prefs[VpnSecurityPreferences.KEY_DISMISSED_FEATURE_TIPS] ?: emptySet()) + tipId
    }
}
