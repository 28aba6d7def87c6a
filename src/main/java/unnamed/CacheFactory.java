/*
 * Shares two static instances made at class load and builds a fresh one on each call.
 */
package unnamed;

public final class CacheFactory {
    public static final bp1 pool = new bp1(10);
    public static final zp1 cache = new zp1(10);

    public static jb2 createTimeout() {
        return new jb2(5000L, Long.MAX_VALUE);
    }
}
