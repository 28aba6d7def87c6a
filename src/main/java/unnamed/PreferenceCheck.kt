package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * BootReceiver's check, run with runBlocking: the stored auto-connect setting. The continuation and
 * kind arguments of the Java call are not used.
 */
class PreferenceCheck(
    private val preferences: AppPreferences,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = preferences.autoConnect.first()
}
