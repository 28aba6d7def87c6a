package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Shapes: the circle, and rounded corners of a radius. */
public final class q02 {
    private q02() {
    }

    public static final p02 a = new p02(RoundedCornerShapeKt.getCircleShape());

    public static p02 a(float radius) {
        return new p02(ComposeApi.rounded(radius));
    }
}
