package tunnel;

/**
 * Implemented in Java and installed through Engine.setAppUidResolver: the package of a uid, or "".
 */
public interface AppUidResolver {
    String packageForUid(long uid);
}
