/*
 * Stores the log retention day count in MutablePreferences, taking the continuation argument of a
 * suspend block shape without using it.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetLogRetentionDays(
    private val days: Int,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // Zero or negative days are stored unchecked.
        preferences[VpnSecurityPreferences.KEY_LOG_RETENTION_DAYS] = days
        return Unit
    }
}
