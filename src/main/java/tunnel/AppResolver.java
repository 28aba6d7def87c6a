package tunnel;

/**
 * Implemented in Java and installed through Engine.setAppResolver: the package of a connection,
 * or "".
 */
public interface AppResolver {
    String resolveApp(long uid, byte[] source, byte[] remote, long localPort);
}
