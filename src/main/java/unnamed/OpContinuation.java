/*
 * Resumption frame that, on resume, records the value in input, raises the top bit of state and
 * re-enters OpRunner.run with null arguments and this frame.
 */
package unnamed;

import kotlin.Unit;

public final class OpContinuation extends ResumableFrame {
    public Object input;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        // Whatever run returns is dropped; resuming always reports Unit.
        OpRunner.run(null, null, null, this);
        return Unit.INSTANCE;
    }

    public OpContinuation(Resumable completion) {
        super(completion);
    }
}
