// Stand-in for the Go tunnel engine's native library (libgojni.so, which gomobile builds from the
// engine's Go code; it is not here). A Robolectric shadow of tunnel.Engine, registered in
// src/test/resources/robolectric.properties: it answers the native methods the app calls by keeping
// what it is given and answering from it (running after a start, the DNS settings, filter data and
// rules it holds, the callbacks the app registered). It filters no packets. To show the callback
// path, reportDnsQuery hands a DNS query that a test gives it to the app's LogCallback.
package tunnel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Engine.class)
public class ShadowEngine {
    private static int lastRefnum;

    public boolean running;
    /** What the last start was given: the TUN descriptor (-1 for none) and the mode. */
    public long tunFd = -1;
    public boolean fullMode;
    public SocketProtector protector;
    /** setDNS's four values, in order, and the ODoH relay. */
    public String[] dns;
    public String odohRelay;
    /** setTries's four values, in order. */
    public String[] tries;
    public String sniProxyRules;
    public String blockResponseType;
    public String proxyNodeName;
    public String proxyNodeConfig;

    public LogCallback logCallback;
    public UIDResolver uidResolver;
    public AppUidResolver appUidResolver;
    public AppResolver appResolver;
    public DomainChecker domainChecker;
    public AppDomainChecker appDomainChecker;
    public FirewallChecker firewallChecker;

    @Implementation
    protected static int __NewEngine() {
        return ++lastRefnum;
    }

    @Implementation
    protected void start(long tunFd, SocketProtector protector, String lwipStackType) {
        this.tunFd = tunFd;
        this.protector = protector;
        fullMode = false;
        running = true;
    }

    @Implementation
    protected void startFull(long tunFd, SocketProtector protector) {
        start(tunFd, protector, "");
        fullMode = true;
    }

    @Implementation
    protected void startStandalone(long dohFd) {
        start(-1, null, "");
    }

    @Implementation
    protected void stop() {
        running = false;
    }

    @Implementation
    protected boolean isRunning() {
        return running;
    }

    @Implementation
    protected void setDNS(String encryptedProtocol, String hybridProtocol, String googleDoH, String quicFallback) {
        dns = new String[] {encryptedProtocol, hybridProtocol, googleDoH, quicFallback};
    }

    @Implementation
    protected void setODoHRelay(String relayURL) {
        odohRelay = relayURL;
    }

    @Implementation
    protected void setTries(String primary, String fallback, String bootstrap, String doqFallback) {
        tries = new String[] {primary, fallback, bootstrap, doqFallback};
    }

    @Implementation
    protected void setSniProxyRules(String jsonRules) {
        sniProxyRules = jsonRules;
    }

    @Implementation
    protected void setBlockResponseType(String responseType) {
        blockResponseType = responseType;
    }

    @Implementation
    protected void setProxyNodeConfig(String name, String config) {
        proxyNodeName = name;
        proxyNodeConfig = config;
    }

    @Implementation
    protected void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    @Implementation
    protected void setUIDResolver(UIDResolver resolver) {
        uidResolver = resolver;
    }

    @Implementation
    protected void setAppUidResolver(AppUidResolver resolver) {
        appUidResolver = resolver;
    }

    @Implementation
    protected void setAppResolver(AppResolver resolver) {
        appResolver = resolver;
    }

    @Implementation
    protected void setDomainChecker(DomainChecker checker) {
        domainChecker = checker;
    }

    @Implementation
    protected void setAppDomainChecker(AppDomainChecker checker) {
        appDomainChecker = checker;
    }

    @Implementation
    protected void setFirewallChecker(FirewallChecker checker) {
        firewallChecker = checker;
    }

    /** Reports a DNS query to the app's LogCallback as the engine would; false if none is set. */
    public boolean reportDnsQuery(String domain, boolean blocked, long uid, long latencyMs,
                                  String appName, String resolvedIP, String category) {
        if (logCallback == null) {
            return false;
        }
        logCallback.onDNSQuery(domain, blocked, uid, latencyMs, appName, resolvedIP, category);
        return true;
    }
}
