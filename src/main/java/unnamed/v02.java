package unnamed;

public final class v02 {
    public static final v02 a = new v02();

    public static mc1 a(float f) {
        // Also rejects NaN.
        if (!(f > 0.0)) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
        }
        // Positive infinity is clamped to Float.MAX_VALUE.
        return new b21(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true);
    }
}
