/*
 * Immutable path segment to the point (x, y) that passes kind 3 to PathSegment and has value
 * equality on both coordinates.
 */
package unnamed;

public final class LineTo extends PathSegment {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "LineTo(x=" + this.x + ", y=" + this.y + ')';
    }

    @Override
    public int hashCode() {
        // The hash is hash(x) * 31 + hash(y).
        int hash = Float.hashCode(this.x);
        hash = hash * 31 + Float.hashCode(this.y);
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LineTo)) {
            return false;
        } else {
            LineTo line = (LineTo) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches the Float.hashCode used above.
            if (Float.compare(this.x, line.x) != 0) {
                return false;
            } else if (Float.compare(this.y, line.y) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }
}
