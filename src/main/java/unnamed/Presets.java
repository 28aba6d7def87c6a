/*
 * Static holder whose defaultTransition is an ef built with 15 when the class initializes.
 */
package unnamed;

public abstract class Presets {
    public static final ef defaultTransition;

    static {
        new zz(0.4f, 0.2f);
        new zz(0.0f, 0.2f);
        new zz(0.4f, 1.0f);
        defaultTransition = new ef(15);
    }
}
