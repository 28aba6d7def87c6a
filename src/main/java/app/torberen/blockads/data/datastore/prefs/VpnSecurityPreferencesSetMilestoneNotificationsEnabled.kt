/*
 * Sets the milestone notifications flag in MutablePreferences from the constructor value, in the
 * shape of a suspending preferences transform.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetMilestoneNotificationsEnabled(
    private val enabled: Boolean,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        preferences[VpnSecurityPreferences.KEY_MILESTONE_NOTIFICATIONS_ENABLED] = enabled
        // Returning Unit means the call finished without suspending.
        return Unit
    }
}
