package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream] mapped to the value KeySelectingCollector picks with [selector]. */
class KeySelectingFlow<T>(private val upstream: Flow<*>, private val selector: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(KeySelectingCollector(collector as FlowCollector<Any?>, selector))
    }
}
