package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

/** A relative cubic curve of a path. */
public final class rn1 {
    public final PathNode.RelativeCurveTo v;

    public rn1(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        v = new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }
}
