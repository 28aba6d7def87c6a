package unnamed;

import androidx.compose.foundation.FocusableKt;

/** focusable */
public final class jw2 {
    private jw2() {
    }

    /** focusable(), enabled, with its own interaction source. */
    public static mc1 w(mc1 modifier, Object interactionSource, int defaults) {
        return new mc1(FocusableKt.focusable(modifier.v, true, null));
    }
}
