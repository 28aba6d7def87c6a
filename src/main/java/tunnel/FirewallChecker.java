package tunnel;

/**
 * Implemented in Java and installed through Engine.setFirewallChecker.
 */
public interface FirewallChecker {
    boolean shouldBlock(String domain);
}
