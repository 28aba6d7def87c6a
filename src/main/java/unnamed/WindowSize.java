package unnamed;

public final class WindowSize {
    public final long a;
    public final long b;

    public WindowSize(long a, long b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WindowSize) {
            WindowSize other = (WindowSize) obj;
            // Equal only when both a values and both b values match exactly.
            if (this.a == other.a) {
                return this.b == other.b;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a = 0 and b = 1 give 31 * 0 + 1 = 1.
        return Long.hashCode(this.b) + (Long.hashCode(this.a) * 31);
    }
}
