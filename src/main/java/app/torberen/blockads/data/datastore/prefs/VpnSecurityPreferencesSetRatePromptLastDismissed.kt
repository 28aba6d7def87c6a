/*
 * Stores the rate prompt's last-dismissed timestamp as a Long in MutablePreferences, via a
 * suspend-shaped function.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetRatePromptLastDismissed(
    private val timestamp: Long,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // No clock is read here; the caller supplies the time.
        preferences[VpnSecurityPreferences.KEY_RATE_PROMPT_LAST_DISMISSED] = timestamp
        return Unit
    }
}
