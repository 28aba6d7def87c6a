/*
 * A ProvidableLocal whose behavior depends on which constructor built it. The Function1 form wraps
 * the callback in a ComputedValueHolder, which getSharedFlow also returns. The Function0 form
 * hands the factory to the parent and keeps ValuePolicy.DEFAULT.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * mode is fixed by the constructor used: 0 for an Function1, 1 for a Function0. delegate's
 * type depends on mode.
 */
public final class ModeSwitchingFlow extends ProvidableLocal {
    public final int mode;
    public final Object delegate;

    public ModeSwitchingFlow(Function1 callback) {
        super(new DefaultValueProvider(6));
        this.mode = 0;
        this.delegate = new ComputedValueHolder(callback);
    }

    @Override
    public ResultMapper getSharedFlow() {
        switch (this.mode) {
            case 0:
                return (ComputedValueHolder) this.delegate;
            default:
                return super.getSharedFlow();
        }
    }

    @Override
    public final BoundValue wrap(Object obj) {
        // In mode 1 the stored delegate goes into BoundValue's policy slot, and in mode 0 that
        // slot is null. In both modes the third argument is true only when obj is null.
        switch (this.mode) {
            case 0:
                return new BoundValue(this, obj, obj == null, null, null, true);
            default:
                return new BoundValue(this, obj, obj == null, (ValuePolicy) this.delegate, null, true);
        }
    }

    public ModeSwitchingFlow(Function0 factory) {
        super(factory);
        this.mode = 1;
        this.delegate = ValuePolicy.DEFAULT;
    }
}
