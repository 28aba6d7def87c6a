package unnamed

import app.torberen.blockadstv.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Work MainActivity starts in its lifecycle scope when it is created. */
class ActivityBlock(
    private val activity: MainActivity,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing yet: the automatic update check (UpdateChecker.checkForUpdate) is out of the build.
    }
}
