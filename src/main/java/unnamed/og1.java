package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** listOf */
public final class og1 {
    private og1() {
    }

    public static List S(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
