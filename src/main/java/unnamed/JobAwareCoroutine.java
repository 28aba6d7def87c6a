/*
 * Ties a cancellable child handle to the CoroutineJob stored in job. That field must be assigned
 * before getJob, getParent, dispose or toString run, since each goes through getJob and throws
 * while it is unset. The handle reports no completion handler and always reports itself
 * cancellable.
 */
package unnamed;

public abstract class JobAwareCoroutine extends JobSupport implements ChildHandle, ScopeMember {

    public CoroutineJob job;

    public abstract boolean isInitialized();

    public final CoroutineJob getJob() {
        CoroutineJob job = this.job;
        if (job != null) return job;
        else {
            PropertyChecks.throwUninitialized("job");
            // unreachable; the call above throws
            throw null;
        }
    }

    public ParentJob getParent() {
        return getJob();
    }

    @Override
    public final CompletionHandler getCompletionHandler() {
        return null;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    public abstract void onCancelled(Throwable exception);

    /**
     * Removes this handle from its job.
     */
    @Override
    public final void dispose() {
        getJob().removeChild(this);
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '@' + Hashing.toHexString(this) +
                "[job@" + Hashing.toHexString(getJob()) + ']';
    }
}
