/*
 * Stores a milestone number under the last-seen milestone dialog key, as a function over
 * MutablePreferences shaped like a suspend block.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetLastSeenMilestoneDialog(
    private val milestone: Long,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // Overwrites any earlier value for this key.
        preferences[VpnSecurityPreferences.KEY_LAST_SEEN_MILESTONE_DIALOG] = milestone
        return Unit
    }
}
