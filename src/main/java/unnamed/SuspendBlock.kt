package unnamed

import android.content.Context
import app.torberen.blockads.service.ServiceController
import app.torberen.blockads.worker.WorkSchedules
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/**
 * Suspend bodies launched from Java. Kind 3: the process start-up task, which enqueues the periodic
 * work (WorkSchedules) and loads the filter repository held in the captured Lazy. Kind 16: the VPN
 * start after boot, for the captured context.
 */
class SuspendBlock(
    private val captured: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                WorkSchedules.enqueue(GlobalContext.get().get())
                ((captured as Lazy<*>).value as FilterRepository).load()
            }
            else -> ServiceController.start(captured as Context)
        }
    }
}
