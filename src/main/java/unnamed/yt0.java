package unnamed;

/** A failed precondition. */
public final class yt0 {
    private yt0() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
