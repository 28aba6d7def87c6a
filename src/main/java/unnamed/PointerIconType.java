/*
 * A Compose pointer icon identified only by an int type. Equality, hash and text all come from
 * that single value.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

public final class PointerIconType implements PointerIcon {
    public final int type;

    public PointerIconType(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        // Requires exactly this class, so null or any other type is unequal.
        if (!PointerIconType.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        return this.type == ((PointerIconType) obj).type;
    }

    @Override
    public final int hashCode() {
        // The hash is the type itself, so equal icons hash alike.
        return this.type;
    }

    @Override
    public final String toString() {
        return "AndroidPointerIcon(type=" + this.type + ")";
    }
}
