package unnamed;

import androidx.compose.ui.Modifier;

/** Sizes. */
public final class kw0 {
    private kw0() {
    }

    /** fillMaxSize, as a modifier to chain on. */
    public static final mc1 x = new mc1(ComposeApi.fillMaxSize(Modifier.Companion, 1.0F));

    public static mc1 O(mc1 modifier, float size) {
        return new mc1(ComposeApi.size(modifier.v, size));
    }

    public static mc1 W(mc1 modifier, float width) {
        return new mc1(ComposeApi.width(modifier.v, width));
    }

    public static mc1 G(mc1 modifier, float height) {
        return new mc1(ComposeApi.height(modifier.v, height));
    }

    public static mc1 y(mc1 modifier, float fraction) {
        return new mc1(ComposeApi.fillMaxWidth(modifier.v, fraction));
    }
}
