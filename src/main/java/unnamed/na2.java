package unnamed;

import androidx.compose.ui.graphics.SolidColor;

/** SolidColor */
public final class na2 {
    public final SolidColor v;

    public na2(long color) {
        v = ComposeApi.solid(color);
    }
}
