/*
 * Callback interface mapping an app package and domain to a long result.
 */
package tunnel;

public interface AppDomainChecker {
    long checkAppRule(String appPackage, String domain);
}
