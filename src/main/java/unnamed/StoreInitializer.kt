/*
 * Builds a DataSnapshot by loading a starting value from owner, running and then clearing any
 * actions queued on holder with a Collector that shares the mutex, done flag and result holder,
 * then setting done under the lock and pairing the final value's hash with the tracker's current
 * version.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StoreInitializer(
    private val owner: Loader,
    private val source: Source?,
    private val holder: Holder
) : suspend () -> DataSnapshot {

    override suspend fun invoke(): DataSnapshot {
        val mutex = Mutex()
        val done = Ref.BooleanRef()
        val result = Ref.ObjectRef<Any?>()
        result.element = owner.load(true, source).value
        val collector = Collector(mutex, done, result, owner)
        // pending actions run once, then are dropped
        @Suppress("UNCHECKED_CAST")
        val items = holder.pendingActions as List<suspend (Collector) -> Unit>?
        if (items != null) {
            for (action in items) {
                action(collector)
            }
        }
        holder.pendingActions = null
        // Done is set while holding the same mutex the collector was given.
        mutex.withLock {
            done.element = true
        }
        val value = result.element
        // A null value hashes to 0.
        val hashCode = value?.hashCode() ?: 0
        val version = owner.versionTracker().currentVersion()
        return DataSnapshot(hashCode, version, value)
    }
}
