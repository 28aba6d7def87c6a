package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * The flag is fixed when the block is built, before the preferences are opened.
 */
internal class VpnSecurityPreferencesSetMilestoneNotificationsEnabled(
    private val enabled: Boolean,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        p1: MutablePreferences,
        p2: Continuation<Unit>
    ): Any {
        p1[VpnSecurityPreferences.KEY_MILESTONE_NOTIFICATIONS_ENABLED] = enabled
        return Unit
    }
}
