package unnamed;

/** One locale of the current locale list. */
public final class u71 {
    public final java.util.Locale a;

    public u71(java.util.Locale locale) {
        this.a = locale;
    }
}
