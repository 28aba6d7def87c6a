/*
 * Holds the state of a suspended call into StringResources.execute: its result, a resume label,
 * and scanner, snapshot, config and cursor kept across suspension.
 */
package unnamed;

import java.io.IOException;

public final class SuspendInvocation extends ContinuationImpl {

    public Object result;

    public int label;

    public TextScanner scanner;

    public Snapshot snapshot;

    public Config config;

    public Cursor cursor;

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Setting the sign bit marks this object as resumed while the lower bits keep the state
        // number.
        this.label |= Integer.MIN_VALUE;
        return StringResources.execute(null, null, null, this);
    }

    public SuspendInvocation(Continuation completion) {
        super(completion);
    }
}
