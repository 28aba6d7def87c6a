package unnamed;

/** A window size, packed in pixels and in dp (width in the high half, height in the low half). */
public final class WindowSize {
    public final long sizePx;
    public final long sizeDp;

    public WindowSize(long sizePx, long sizeDp) {
        this.sizePx = sizePx;
        this.sizeDp = sizeDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WindowSize) {
            WindowSize other = (WindowSize) obj;
            // Equal only when both sizes match exactly.
            if (this.sizePx == other.sizePx) {
                return this.sizeDp == other.sizeDp;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: sizePx = 0 and sizeDp = 1 give 31 * 0 + 1 = 1.
        return Long.hashCode(this.sizeDp) + (Long.hashCode(this.sizePx) * 31);
    }
}
