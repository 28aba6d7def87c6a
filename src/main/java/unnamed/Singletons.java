/*
 * Static holder of one Singletons instance and one shared ll.
 */
package unnamed;

public final class Singletons {

    public static final Singletons instance = new Singletons();

    public static final ll helper = new ll();

}
