package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * The block has the shape of a suspend (MutablePreferences) -> Unit call. p2 is never used,
 * because the body returns Unit without suspending.
 */
internal class VpnSecurityPreferencesSetLastMilestoneBlocked(
    private val count: Long,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        p1: MutablePreferences,
        p2: Continuation<Unit>
    ): Any {
        p1[VpnSecurityPreferences.KEY_LAST_MILESTONE_BLOCKED] = count
        return Unit
    }
}
