package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin's SuspendLambda, the base of a compiled suspend lambda, with create's arguments in the
 * order the app's lambdas declare them.
 */
public abstract class CoroutineBase extends SuspendLambda {
    protected CoroutineBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
