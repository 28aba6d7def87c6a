package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.jvm.functions.Function0;

/** The rectangle shape and clickable. */
public final class jw0 {
    private jw0() {
    }

    public static final bp0 l = new bp0(RectangleShapeKt.getRectangleShape());

    /** clickable, enabled, with the default label and role (the mask flags them). */
    public static mc1 g(int defaults, Function0 onClick, mc1 modifier, Object role, boolean b) {
        return new mc1(SettingsApi.clickable(modifier.v, onClick));
    }
}
