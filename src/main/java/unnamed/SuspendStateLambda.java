/*
 * Packs three suspend callbacks into one class, selected by mode. Each invoke builds a fresh
 * instance bound to the first argument and the continuation through s, runs its body at once
 * through u, and returns the unit value. Mode 0 hands the long to a method on an object reached
 * from its argument. Mode 1 passes the boxed long with a fixed constant to its argument. Mode 2
 * replaces the value of the state given at construction with a new object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendStateLambda extends xe2 implements Function2 {
    public final int mode;
    public final long $value;
    public Object L$0;

    public SuspendStateLambda(cf1 state, long value, cy continuation) {
        super(2, continuation);
        // This constructor always yields mode 2, whose state comes from the constructor and not
        // from the invoke argument.
        this.mode = 2;
        this.L$0 = state;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        xr2 unit = xr2.a;
        switch (mode) {
            case 0: {
                b42 scope = (b42) obj;
                ((SuspendStateLambda) s((cy) obj2, scope)).u(unit);
                return unit;
            }
            case 1: {
                se1 preferences = (se1) obj;
                ((SuspendStateLambda) s((cy) obj2, preferences)).u(unit);
                return unit;
            }
            default: {
                mz scope = (mz) obj;
                ((SuspendStateLambda) s((cy) obj2, scope)).u(unit);
                return unit;
            }
        }
    }

    @Override
    public final cy s(cy continuation, Object obj) {
        switch (this.mode) {
            case 0: {
                SuspendStateLambda lambda = new SuspendStateLambda(this.$value, continuation, 0);
                lambda.L$0 = obj;
                return lambda;
            }
            case 1: {
                SuspendStateLambda lambda = new SuspendStateLambda(this.$value, continuation, 1);
                lambda.L$0 = obj;
                return lambda;
            }
            default:
                // Mode 2 carries over this instance's state and ignores obj, whereas modes 0 and 1
                // bind obj as L$0.
                return new SuspendStateLambda((cf1) this.L$0, this.$value, continuation);
        }
    }

    @Override
    public final Object u(Object obj) {
        int mode = this.mode;
        long value = this.$value;
        xr2 unit = xr2.a;
        switch (mode) {
            case 0: {
                v01.B(obj);
                d42 target = ((b42) this.L$0).a;
                target.d(target.k, value, 1);
                return unit;
            }
            case 1: {
                se1 preferences = (se1) this.L$0;
                v01.B(obj);
                Long boxedValue = new Long(value);
                preferences.d(yo2.P, boxedValue);
                return unit;
            }
            default: {
                cf1 state = (cf1) this.L$0;
                v01.B(obj);
                // Clears the previous value first so observers see a fresh instance.
                if (((gt1) state.getValue()) != null) {
                    state.setValue(null);
                }
                state.setValue(new gt1());
                return unit;
            }
        }
    }

    public SuspendStateLambda(long value, cy continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.$value = value;
    }
}
