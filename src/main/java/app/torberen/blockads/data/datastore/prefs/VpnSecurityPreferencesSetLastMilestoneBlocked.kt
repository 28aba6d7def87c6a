package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * The block has the shape of a suspend (MutablePreferences) -> Unit call. continuation is never
 * used, because the body returns Unit without suspending.
 */
internal class VpnSecurityPreferencesSetLastMilestoneBlocked(
    private val count: Long,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        preferences[VpnSecurityPreferences.KEY_LAST_MILESTONE_BLOCKED] = count
        return Unit
    }
}
