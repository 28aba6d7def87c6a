package tunnel;

/**
 * Implemented in Java and installed through Engine.setDomainChecker to decide a queried domain
 * for every app.
 */
public interface DomainChecker {
    /**
     * Gets the queried domain and returns 0 to allow it, 1 to block it or -1 for no decision.
     */
    long checkDomain(String domain);
}
