package unnamed;

import androidx.compose.material3.ColorSchemeKt;

/** The theme's color scheme local, handing out ColorScheme. */
public final class ColorSchemeLocals {
    private ColorSchemeLocals() {
    }

    public static final ub2 LOCAL_COLOR_SCHEME =
            new ub2(ColorSchemeKt.getLocalColorScheme(), value -> new ColorScheme((androidx.compose.material3.ColorScheme) value));
}
