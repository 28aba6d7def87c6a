package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The Android composition locals. */
public final class p6 {
    private p6() {
    }

    public static final ub2 a = new ub2(AndroidCompositionLocals_androidKt.getLocalConfiguration(), value -> value);
    public static final ub2 b = new ub2(AndroidCompositionLocals_androidKt.getLocalContext(), value -> value);
}
