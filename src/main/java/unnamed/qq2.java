package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** The theme's typography local. */
public final class qq2 {
    private qq2() {
    }

    public static final ub2 a = new ub2(TypographyKt.getLocalTypography(), value -> new pq2((Typography) value));
}
