/*
 * Read-only snapshot with a reference-counted lifetime. The count starts at one for the snapshot
 * itself, each nested snapshot opened adds one, each one closed subtracts one, and reaching zero
 * closes the snapshot. Writes throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MutableStateRecord extends SnapshotBase {
    public final Function1 readObserver;
    public int refCount;

    public MutableStateRecord(long j, IdSet idSet, Function1 actionCallback) {
        super(j, idSet);
        this.readObserver = actionCallback;
        this.refCount = 1;
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void onStateModified(TrackedState state) {
        SnapshotRef current = SnapshotState.current;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final SnapshotBase nestedSnapshot(Function1 actionCallback) {
        SnapshotState.ensureOpen(this);
        // The child takes this snapshot's id and invalid set and combines the caller's read
        // observer with this one's.
        return new NestedSnapshot(snapshotId, invalid, SnapshotState.mergeObservers(actionCallback, this.readObserver, true), this);
    }

    @Override
    public final void onObjectsInitialized() {
    }

    @Override
    public final void onNestedOpened() {
        this.refCount++;
    }

    @Override
    public final void onNestedClosed() {
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            closeSnapshot();
        }
    }

    @Override
    public final void release() {
        // The disposed flag turns a second release into a no-op, so this snapshot's own count is
        // dropped only once. The pin is then released while holding the global lock.
        if (disposed) {
            return;
        }
        onNestedClosed();
        disposed = true;
        synchronized (SnapshotState.lock) {
            releasePin();
        }
    }
}
