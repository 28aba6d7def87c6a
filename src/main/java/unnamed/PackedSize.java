/*
 * Immutable size held in one long made of two float bit patterns. Static helpers work on the raw
 * long, so callers can avoid allocating an object. One reserved constant stands for an unspecified
 * size.
 */
package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

// Width is stored as float bits in the high 32 bits, height in the low 32 bits.
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedSize) {
            long other = ((PackedSize) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return packedToString(this.packedValue);
    }

    public static String packedToString(long packed) {
        // Any value other than the reserved constant prints both halves to one decimal place. For
        // example, width 12.34 and height 5 give Size(12.3, 5.0).
        if (packed != 9205357640488583168L) {
            return "Size(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) (packed >> 32)), 1) + ", "
                    + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) (packed & 0xffffffffL)), 1) + ")";
        }
        return "Size.Unspecified";
    }

    public static final boolean equalsPacked(long first, long second) {
        // Compares raw bits, so widths of 0.0 and -0.0 differ, while identical NaN patterns match.
        return first == second;
    }

    public static final float minDimension(long packed) {
        // The 0x7fffffff mask clears each half's sign bit, so dimensions are compared by
        // magnitude. For example, width -3 and height 5 give 3.
        return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (packed & 0x7fffffffL)));
    }

    public static final boolean isEmpty(long packed) {
        // The non-short-circuit | evaluates all three tests. The result is true for the reserved
        // constant or when either half is zero or negative. A NaN half compares false and does not
        // count as empty.
        return packed == 9205357640488583168L | Float.intBitsToFloat((int) (packed >> 32)) <= 0.0F
                | Float.intBitsToFloat((int) (packed & 0xffffffffL)) <= 0.0F;
    }
}
