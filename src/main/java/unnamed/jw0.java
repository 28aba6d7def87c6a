package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** The rectangle shape and Room's observed queries. */
public final class jw0 {
    private jw0() {
    }

    public static final bp0 l = new bp0(RectangleShapeKt.getRectangleShape());
}
