/*
 * Dialog state that carries one non-null mode string. Equality, hash code and text form all come
 * from that string alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SelectRoutingMode implements ImportDialogState {
    public final String mode;

    public SelectRoutingMode(String mode) {
        // Calling getClass dereferences mode, so a null argument throws NullPointerException here
        // rather than later.
        mode.getClass();
        this.mode = mode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectRoutingMode)) {
            return false;
        }
        SelectRoutingMode selectRoutingMode = (SelectRoutingMode) other;
        if (!Intrinsics.areEqual(this.mode, selectRoutingMode.mode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.mode.hashCode();
    }

    public final String toString() {
        return "SelectRoutingMode(mode=" + this.mode + ")";
    }
}
