/*
 * Wraps each collected flow value with the fixed delay, sends it, then yields.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DelayedInvoker(
    private val action: ActionRunner,
    private val delayMillis: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action.send(DelayedValue(delayMillis, value))
        Updater.yieldTurn()
    }
}
