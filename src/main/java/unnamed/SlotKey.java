/*
 * Declares nine static Lambda constants, each built with arity 10. The class adds no members
 * beyond its constructor, so the constants are told apart only by identity.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SlotKey extends Lambda {
    public SlotKey(int arity) {
        super(arity);
    }

    public static final SlotKey slot1 = new SlotKey(10);
    public static final SlotKey slot2 = new SlotKey(10);
    public static final SlotKey slot3 = new SlotKey(10);
    public static final SlotKey slot4 = new SlotKey(10);
    public static final SlotKey slot5 = new SlotKey(10);
    public static final SlotKey slot6 = new SlotKey(10);
    public static final SlotKey slot7 = new SlotKey(10);
    public static final SlotKey slot8 = new SlotKey(10);
    public static final SlotKey slot9 = new SlotKey(10);
}
