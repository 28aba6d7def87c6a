/*
 * Writes the onboarding-completed flag into MutablePreferences; the unused continuation parameter
 * only gives the class the shape of a suspend block.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetOnboardingCompleted(
    private val completed: Boolean,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // Passing false resets the flag.
        preferences[VpnSecurityPreferences.KEY_ONBOARDING_COMPLETED] = completed
        return Unit
    }
}
