/*
 * Resumption frame for SuspendingProcessor.process: on resume it stores the value in input, raises
 * the top bit of state and calls process again with its owner, two nulls and itself.
 */
package unnamed;

public final class ProcessorContinuation extends ResumableFrame {
    public Object input;
    public int state;
    public final SuspendingProcessor owner;

    public ProcessorContinuation(SuspendingProcessor owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return SuspendingProcessor.process(this.owner, null, null, this);
    }
}
