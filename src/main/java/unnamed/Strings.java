package unnamed;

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
}
