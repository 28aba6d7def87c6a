package unnamed;

/** Colors as packed longs. */
public final class xr {
    private xr() {
    }

    public static final long b = ComposeApi.black;

    /** The color with another alpha. */
    public static long b(float alpha, long color) {
        return ComposeApi.withAlpha(alpha, color);
    }
}
