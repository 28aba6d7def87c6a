package unnamed;

import androidx.compose.material3.TypographyKt;

/** The theme's typography local, handing out Typography. */
public final class TypographyLocals {
    private TypographyLocals() {
    }

    public static final TypographyLocal LOCAL_TYPOGRAPHY =
            new TypographyLocal(TypographyKt.getLocalTypography(), value -> new Typography((androidx.compose.material3.Typography) value));
}
