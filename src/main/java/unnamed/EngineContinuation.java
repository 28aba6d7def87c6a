/*
 * Resumption frame for Engine.run: on resume it keeps the value in input, raises the top bit of
 * state and calls run again with this frame, returning run's result.
 */
package unnamed;

public final class EngineContinuation extends ResumableFrame {
    public SharedCache engine;
    public Object input;
    public int state;
    public final Engine owner;

    public EngineContinuation(Engine owner, ResumableFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
