/*
 * Adapts a callback to a no-argument Kotlin function, where the stored kind code picks which
 * callback method runs on invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final ri2 callback;

    public CallbackAction(ri2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        xr2 unit = xr2.a;
        ri2 callback = this.callback;
        // Kind 0 calls a(). Every other value calls onCancel, not just 1. Both paths return the
        // shared xr2.a result.
        switch (kind) {
            case 0:
                callback.a();
                return unit;
            default:
                callback.onCancel();
                return unit;
        }
    }
}
