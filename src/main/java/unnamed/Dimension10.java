/*
 * Lambda subclass whose shared DEFAULT instance is built with arity 10.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class Dimension10 extends Lambda {
    public static final Dimension10 DEFAULT = new Dimension10(10);

    public Dimension10(int i) {
        super(i);
    }
}
