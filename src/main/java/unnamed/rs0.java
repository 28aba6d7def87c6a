package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** ImageVector.Builder */
public final class rs0 {
    public final ImageVector.Builder v;

    /** The builder's constructor with its defaults mask, as compiled. */
    public rs0(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int defaults) {
        v = ComposeApi.vectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror, defaults);
    }

    /** Adds a path of the given nodes, filled with the brush. */
    public static void a(rs0 builder, java.util.List nodes, na2 fill) {
        ComposeApi.addPath(builder.v, nodes, fill.v);
    }

    public ss0 b() {
        return new ss0(v.build());
    }
}
