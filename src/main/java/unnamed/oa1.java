package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;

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

    /** A Boolean state's value. */
    public static boolean c(cf1 state) {
        return (Boolean) state.getValue();
    }

    /** A choice chip. */
    public static void e(String label, boolean selected, Function0 onClick, zk0 composer, int changed) {
        SettingsViews.chip(label, selected, onClick, composer.c, 0);
    }

    /** A quick template chip. */
    public static void h(String label, Function0 onClick, zk0 composer, int changed) {
        SettingsViews.templateChip(label, onClick, composer.c, 0);
    }

    /** A dialog button; bit 2 of the mask leaves enabled at its default (true). */
    public static void i(String label, boolean primary, boolean enabled, Function0 onClick, zk0 composer, int changed, int defaults) {
        SettingsViews.button(label, primary, (defaults & 4) != 0 || enabled, onClick, composer.c, 0);
    }
}
