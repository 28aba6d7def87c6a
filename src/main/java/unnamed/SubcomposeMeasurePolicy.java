/*
 * Measures by copying the incoming scope's layout direction and two float values into the state's
 * first scope, then running the stored block against one of two scopes the state holds. The
 * block's result is wrapped together with the state and an index read back from the state after
 * the block returns.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SubcomposeMeasurePolicy extends h11 {
    public final z11 b;
    public final Function2 c;

    public SubcomposeMeasurePolicy(z11 state, Function2 measureBlock, String message) {
        super(message);
        this.b = state;
        this.c = measureBlock;
    }

    @Override
    public final xa1 g(ya1 scope, List measurables, long constraints) {
        z11 state = this.b;
        t11 measureScope = state.m;
        measureScope.f = scope.getLayoutDirection();
        measureScope.g = scope.b();
        measureScope.h = scope.l();
        boolean inLookahead = scope.r();
        Function2 measureBlock = this.c;
        if (inLookahead || state.f.m == null) {
            // The index is zeroed before the block runs and read after it, so the wrapper sees
            // only this pass's value. The lookahead or null branch uses field i with flag 1, and
            // the other branch uses field j with flag 0.
            state.i = 0;
            xa1 result = (xa1) measureBlock.g(measureScope, new ww(constraints));
            int index = state.i;
            return new u11(result, state, index, result, 1);
        }
        state.j = 0;
        xa1 result = (xa1) measureBlock.g(state.n, new ww(constraints));
        int index = state.j;
        return new u11(result, state, index, result, 0);
    }
}
