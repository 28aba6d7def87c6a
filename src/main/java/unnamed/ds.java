package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

/** The theme's color scheme local. */
public final class ds {
    private ds() {
    }

    public static final ub2 a = new ub2(ColorSchemeKt.getLocalColorScheme(), value -> new cs((ColorScheme) value));
}
