package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** PathBuilder; f is its node list. */
public final class xz0 {
    private final PathBuilder builder = new PathBuilder();
    public final Object f = builder.getNodes();

    public xz0(int kind) {
    }

    public void o(float x, float y) {
        builder.moveTo(x, y);
    }

    public void l(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    public void w(float dy) {
        builder.verticalLineToRelative(dy);
    }

    public void f() {
        builder.close();
    }

    public void m(float x, float y) {
        builder.lineTo(x, y);
    }

    public void n(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }
}
