package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

/** Static helpers merged under one name. */
public final class Strings {
    private Strings() {
    }

    /** Null-safe equality, as Kotlin's ==. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static LayoutState width(mc1 modifier, float width) {
        return new LayoutState(kw0.W(modifier, width).v);
    }

    public static LayoutState height(mc1 modifier, float height) {
        return new LayoutState(kw0.G(modifier, height).v);
    }

    public static LayoutState size(mc1 modifier, float size) {
        return new LayoutState(kw0.O(modifier, size).v);
    }

    public static LayoutState fillMaxWidth(mc1 modifier, float fraction) {
        return new LayoutState(kw0.y(modifier, fraction).v);
    }

    public static Modifier width(Modifier modifier, float width) {
        return kw0.W(new mc1(modifier), width).v;
    }

    public static Modifier height(Modifier modifier, float height) {
        return kw0.G(new mc1(modifier), height).v;
    }

    public static Modifier size(Modifier modifier, float size) {
        return kw0.O(new mc1(modifier), size).v;
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return kw0.y(new mc1(modifier), fraction).v;
    }
}
