/*
 * Flow operator that hands each collector straight to its upstream and uses that upstream as its
 * context. It can copy itself onto a new execution context, index and hint.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendLambdaImpl extends FlowOperator {
    @Override
    public final Object runSuspend(ValueCollector collector, Resumable continuation) {
        Object result = this.upstream.collect(collector, continuation);
        // The suspension marker goes up unchanged; any finished result is reported as Unit.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ContextHolder getContext() {
        return this.upstream;
    }

    @Override
    public final FlowOperator copy(ExecutionContext destination, int index, Hint source) {
        return new SuspendLambdaImpl(this.upstream, destination, index, source);
    }

    public SuspendLambdaImpl(ContextHolder upstream, ExecutionContext context, int capacity, Hint hint) {
        super(upstream, context, capacity, hint);
    }
}
