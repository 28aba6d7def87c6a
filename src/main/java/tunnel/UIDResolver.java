package tunnel;

/**
 * Implemented in Java and installed through Engine.setUIDResolver: the uid that owns a
 * connection, or -1.
 */
public interface UIDResolver {
    long findConnectionOwnerUid(long protocol, String sourceIp, long sourcePort, String destIp,
                                long destPort);
}
