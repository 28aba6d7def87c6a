package unnamed

import android.content.Context
import app.torberen.blockads.service.ServiceController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies launched from Java. Kind 3: the process start-up task, which loads the filter
 * repository held in the captured Lazy. Kind 16: the VPN start after boot, for the captured context.
 */
class SuspendBlock(
    private val captured: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> ((captured as Lazy<*>).value as FilterRepository).load()
            else -> ServiceController.start(captured as Context)
        }
    }
}
