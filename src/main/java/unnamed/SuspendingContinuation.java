/*
 * Resumption frame for owner.run: invokeSuspend saves the incoming value, sets the sign bit of
 * label, and calls run again with a null first argument and this frame.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public final SuspendFunction owner;
    public int label;
    public ContinuationState state;
    public Object result;
    public boolean started;

    public SuspendingContinuation(SuspendFunction function, BaseContinuation completion) {
        super(completion);
        owner = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
