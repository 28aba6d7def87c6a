/*
 * Saves the preferred IP type string into MutablePreferences, using a function with a coroutine
 * continuation parameter that it never reads.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetPreferredIPType(
    private val type: String,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // The string is stored unvalidated.
        preferences[VpnSecurityPreferences.KEY_PREFERRED_IP_TYPE] = type
        return Unit
    }
}
