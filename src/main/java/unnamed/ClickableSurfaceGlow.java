/*
 * Holds three GlowBrush values, one for the surface at rest, one when focused and one when
 * pressed, as an immutable value with field-by-field equality, hashing and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableSurfaceGlow {
    public final GlowBrush glow;
    public final GlowBrush focusedGlow;
    public final GlowBrush pressedGlow;

    public ClickableSurfaceGlow(GlowBrush glow, GlowBrush focusedGlow, GlowBrush pressedGlow) {
        this.glow = glow;
        this.focusedGlow = focusedGlow;
        this.pressedGlow = pressedGlow;
    }

    @Override
    public String toString() {
        return "ClickableSurfaceGlow(glow=" + this.glow + ", focusedGlow=" + this.focusedGlow + ", pressedGlow=" + this.pressedGlow + ')';
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((glow * 31) + focusedGlow) * 31 + pressedGlow; it calls hashCode
        // on each brush directly, so hashing needs all three non-null, while equals compares
        // through Intrinsics.areEqual and accepts nulls.
        int hash = this.glow.hashCode();
        hash = hash * 31 + this.focusedGlow.hashCode();
        hash = hash * 31 + this.pressedGlow.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ClickableSurfaceGlow.class == other.getClass()) {
            ClickableSurfaceGlow otherGlow = (ClickableSurfaceGlow) other;
            if (!Intrinsics.areEqual(this.glow, otherGlow.glow)) {
                return false;
            } else if (!Intrinsics.areEqual(this.focusedGlow, otherGlow.focusedGlow)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pressedGlow, otherGlow.pressedGlow)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
