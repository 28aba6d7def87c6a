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
}
