package unnamed;

/** kotlin's Pair as CustomRuleMatcher uses it: e the first value, f the second. */
public final class g73 {
    public final Object e;
    public final Object f;

    public g73(Object first, Object second) {
        this.e = first;
        this.f = second;
    }
}
