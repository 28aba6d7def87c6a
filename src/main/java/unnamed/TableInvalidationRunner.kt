/*
 * Runs a block inside a database transaction and keeps the invalidation tracker in step with it.
 * Without the check flag, the block runs directly on the snapshot's connection. In immediate mode,
 * the tracker is synced first, the block runs, and one refresh is scheduled once no transaction
 * remains open. Deferred mode only runs the transaction and returns its result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch

class TableInvalidationRunner(
    private val requiresCheck: Boolean,
    private val deferred: Boolean,
    private val roomDatabase: DatabaseProvider,
    private val fallback: (Any?) -> Any?
) {
    suspend operator fun invoke(tracker: TrackerState): Any? {
        if (!requiresCheck) {
            return fallback.invoke((tracker as TrackerSnapshot).connection())
        }
        val mode = if (deferred) InvalidationStartMode.DEFERRED else InvalidationStartMode.IMMEDIATE
        // Outside a running transaction the tracker is synced before writing
        if (!deferred && !tracker.inTransaction()) {
            val invalidationTracker = roomDatabase.invalidationTracker()
            TrackerChecks.check(invalidationTracker.database)
            invalidationTracker.implementation.sync()
        }
        val result = tracker.withTransaction(mode, TransactionBlock(null, fallback))
        if (deferred) return result
        // After the outermost write a single refresh is scheduled unless the database is closed
        if (!tracker.inTransaction()) {
            val invalidationTracker = roomDatabase.invalidationTracker()
            // The closed flag is read as an AtomicBoolean, and a closed database gets no refresh.
            if (!(invalidationTracker.database.closeState.closed as AtomicBoolean).get()) {
                val implementation = invalidationTracker.implementation
                val onRefreshed = invalidationTracker.onRefreshCompleted
                // The compareAndSet keeps at most one refresh queued: while refreshPending is
                // already true, later writes launch nothing.
                if (implementation.refreshPending.compareAndSet(false, true)) {
                    implementation.database.coroutineScope.launch(CoroutineName("Room Invalidation Tracker Refresh")) {
                        implementation.refresh(onRefreshed)
                    }
                }
            }
        }
        return result
    }
}
