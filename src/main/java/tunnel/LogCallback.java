package tunnel;

/**
 * Implemented in Java and installed through Engine.setLogCallback; called for each DNS query.
 */
public interface LogCallback {
    void onDNSQuery(String domain, boolean blocked, long uid, long latencyMs, String appName,
                    String resolvedIP, String category);
}
