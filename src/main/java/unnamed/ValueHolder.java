/*
 * Looks up keys in a volatile map that starts empty; against that empty map, get returns null for
 * any key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ValueHolder {
    private volatile Object current = kotlin.collections.MapsKt.emptyMap();

    static {
        AtomicReferenceFieldUpdater.newUpdater(ValueHolder.class, Object.class, "current");
    }

    public final Object get(Object emptyMarker) {
        emptyMarker.getClass();
        return ((Map) this.current).get(emptyMarker);
    }
}
