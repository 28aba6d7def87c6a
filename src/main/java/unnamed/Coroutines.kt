package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** runBlocking for Java callers, without the checked InterruptedException it declares to Java. */
object Coroutines {
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.runBlocking(context, block)
}
