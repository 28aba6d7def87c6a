/*
 * Replaces the stored set of selected browser package names in MutablePreferences with the set
 * given to the constructor.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetSelectedBrowsers(
    private val packages: Set<String>,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // Replaces, not merges; an empty set empties the entry.
        preferences[VpnSecurityPreferences.KEY_SELECTED_BROWSERS] = packages
        return Unit
    }
}
