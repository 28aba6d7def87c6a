/*
 * Records whether pausing on trusted networks is enabled, writing the constructor flag into
 * MutablePreferences through a suspend-shaped two-argument function.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetPauseOnTrustedEnabled(
    private val enabled: Boolean,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // Other keys in the map are left untouched.
        preferences[VpnSecurityPreferences.KEY_PAUSE_ON_TRUSTED] = enabled
        return Unit
    }
}
