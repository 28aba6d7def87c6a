/*
 * Resumption frame for KeySelectingCollector.emit: on resume it stores the value in input, raises
 * the top bit of state and re-enters emit with a null value and this frame, returning emit's
 * result.
 */
package unnamed;

public final class CollectorContinuation extends ResumableFrame {
    public Object input;
    public int state;
    public final KeySelectingCollector owner;

    public CollectorContinuation(KeySelectingCollector owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
