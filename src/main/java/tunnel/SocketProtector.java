package tunnel;

/**
 * Implemented in Java and handed to Engine.start / startFull: the engine calls it for each socket
 * it opens, so the socket bypasses the VPN.
 */
public interface SocketProtector {
    boolean protect(long fd);
}
