/*
 * Holds a payload with a label, config, delay and flags, and when invoked as a two-argument
 * function calls ms0.b, ms0.a or a21.a with them, returning xr2.a. The first argument is cast to
 * zk0 and the second must be an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Callback that forwards to one of three calls chosen by kind. The payload type must match kind:
 * zl1 for 0, ss0 for 1, Function0 for anything else. A mismatch throws ClassCastException.
 */
public final class DispatchTask implements Function2 {
    public final int kind;
    public final Object payload;
    public final String label;
    public final mc1 config;
    public final long delayMillis;
    /**
     * Feeds the changed value for kinds 0 and 1; kind 2 forwards it unchanged as its own argument.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int flags = this.flags;
        xr2 unit = xr2.a;
        Object payload = this.payload;
        String label = this.label;
        switch (kind) {
            case 0:
                zl1 icon = (zl1) payload;
                zk0 composer = (zk0) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set before a21.C, e.g. flags 6 gives 7.
                int changed = a21.C(flags | 1);
                ms0.b(icon, label, this.config, this.delayMillis, composer, changed);
                return unit;
            case 1:
                ss0 icon2 = (ss0) payload;
                zk0 composer2 = (zk0) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = a21.C(flags | 1);
                ms0.a(icon2, label, this.config, this.delayMillis, composer2, changed2);
                return unit;
            default:
                Function0 onClick = (Function0) payload;
                zk0 composer3 = (zk0) composerArg;
                ((Integer) changedArg).getClass();
                // This branch passes the constant 391 through a21.C instead of flags, and hands
                // flags to a21.a as a separate argument.
                int changed3 = a21.C(391);
                a21.a(label, this.flags, this.delayMillis, onClick, this.config, composer3, changed3);
                return unit;
        }
    }

    /**
     * Fixes kind at 2, so invoke takes the default branch and needs onClick as the payload.
     */
    public DispatchTask(String label, int flags, long delayMillis, Function0 onClick, mc1 config, int changed) {
        this.kind = 2;
        this.label = label;
        this.flags = flags;
        this.delayMillis = delayMillis;
        this.payload = onClick;
        this.config = config;
    }

    public DispatchTask(Object payload, String label, mc1 config, long delayMillis, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.label = label;
        this.config = config;
        this.delayMillis = delayMillis;
        this.flags = flags;
    }
}
