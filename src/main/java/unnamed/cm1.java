package unnamed;

/** A pair: f first, g second. */
public final class cm1 {
    public final Object f;
    public final Object g;

    public cm1(Object first, Object second) {
        this.f = first;
        this.g = second;
    }
}
