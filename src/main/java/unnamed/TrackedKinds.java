/*
 * A fixed set of the four Kind values FIRST to FOURTH, built once.
 */
package unnamed;

import java.util.Set;

public abstract class TrackedKinds {
    public static final Set trackedKinds;

    static {
        trackedKinds = ArrayUtils.setOf(new Kind[]{Kind.FIRST, Kind.SECOND, Kind.THIRD, Kind.FOURTH});
    }
}
