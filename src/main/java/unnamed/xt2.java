package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

/** Vector path defaults. */
public final class xt2 {
    private xt2() {
    }

    public static final int a = VectorKt.getDefaultFillType();
}
