/*
 * Sets DEFAULT_INDEX to 0 and builds a MapSnapshot over EmptyMap when the class initializes.
 */
package unnamed;

public abstract class AppDefaults {
    public static final int DEFAULT_INDEX;
    static {
        DEFAULT_INDEX = 0;
        new MapSnapshot(false, EmptyMap.INSTANCE);
    }
}
