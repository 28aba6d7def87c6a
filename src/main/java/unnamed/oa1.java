package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

/** border and Image. */
public final class oa1 {
    private oa1() {
    }

    public static mc1 o(mc1 modifier, float width, long color, bp0 shape) {
        return new mc1(ComposeApi.border(modifier.v, width, color, shape.v));
    }

    /** Image of a painter, its $changed and $default as compiled. */
    public static void d(zl1 painter, String description, mc1 modifier, Alignment alignment, ContentScale contentScale, float alpha,
            ColorFilter colorFilter, zk0 composer, int changed, int defaults) {
        ImageKt.Image(painter.v, description, modifier.v, alignment, contentScale, alpha, colorFilter, composer.c, changed, defaults);
    }
}
