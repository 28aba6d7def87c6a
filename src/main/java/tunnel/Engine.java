package tunnel;

import go.Seq;

import java.util.Arrays;

/**
 * Engine is the gomobile-exported tunnel engine.
 */
public final class Engine implements Seq.Proxy
{
    static { Tunnel.touch(); }
    
    /**
     * Go-side object number for this engine. It is fixed once the constructor runs.
     */
    public final int refnum;
    
    /**
     * Wraps an engine already created on the Go side rather than making a new one.
     */
    public Engine(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new Engine instance.
     */
    public Engine() {
        // The final refnum must be assigned before it is registered, so the native factory runs
        // first.
        this.refnum = __NewEngine();
        // Registers the proxy with Seq, which ties the Go engine's reference to this Java object.
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Native factory that returns the refnum of a newly created Go engine.
     */
    private static native int __NewEngine();
    
    /**
     * Start initializes the engine with a TUN file descriptor.
     */
    public native void start(long tunFd, SocketProtector protector, String lwipStackType);
    
    /**
     * StartStandalone initializes the engine without a TUN file descriptor.
     */
    public native void startStandalone(long dohFd);
    
    /**
     * StartFull starts the engine with a TUN file descriptor and socket protector.
     */
    public native void startFull(long tunFd, SocketProtector protector);
    
    /**
     * SetTailscaleTaildropReceiver registers a callback for received Taildrop files.
     */
    public native void setTailscaleTaildropReceiver(TaildropReceiver receiver);
    
    /**
     * SetTailscaleTaildropDir sets the directory where received Taildrop files are saved.
     */
    public native void setTailscaleTaildropDir(String dir);
    
    /**
     * StartTailscaleAuth starts the Tailscale auth flow.
     */
    public native String startTailscaleAuth(String controlURL);
    
    /**
     * Stop shuts down the engine.
     */
    public native void stop();
    
    /**
     * IsRunning checks if the engine is currently running.
     */
    public native boolean isRunning();
    
    /**
     * IsUsingTcpStack checks if the userspace TCP stack is in use.
     */
    public native boolean isUsingTcpStack();
    
    /**
     * SetDomainChecker sets the domain checking callback.
     */
    public native void setDomainChecker(DomainChecker checker);
    
    /**
     * SetFirewallChecker sets the firewall checking callback.
     */
    public native void setFirewallChecker(FirewallChecker checker);
    
    /**
     * SetFirewallEnabled enables or disables the firewall checker.
     */
    public native void setFirewallEnabled(boolean enabled);
    
    /**
     * SetAppDomainChecker sets the per-app domain decision callback.
     */
    public native void setAppDomainChecker(AppDomainChecker checker);
    
    /**
     * ClearRulesetConfig removes the loaded ruleset configuration.
     */
    public native void clearRulesetConfig();
    
    /**
     * GetRulesetRemoteFiltersJSON returns remote filter subscriptions as JSON.
     */
    public native String getRulesetRemoteFiltersJSON();
    
    /**
     * GetRulesetDNSServersCSV returns DNS servers as comma-separated string.
     */
    public native String getRulesetDNSServersCSV();
    
    /**
     * GetRulesetDNSExclusionListCSV returns the DNS exclusion list as comma-separated string.
     */
    public native String getRulesetDNSExclusionListCSV();
    
    /**
     * SetTries configures the DNS resolvers that are tried in turn.
     */
    public native void setTries(String primary, String fallback, String bootstrap, String doqFallback);
    
    /**
     * SetUseTcpStack enables or disables the userspace TCP stack.
     */
    public native void setUseTcpStack(boolean useStack);
    
    /**
     * GetStats returns engine statistics.
     */
    public native String getStats();
    
    /**
     * IsDomainBlocked checks if a domain would be blocked.
     */
    public native boolean isDomainBlocked(String domain);
    
    /**
     * SetDoHBlocklistFromFd loads the blocklist from a file descriptor.
     */
    public native void setDoHBlocklistFromFd(long fd, long length, long sentinelPtr);
    
    /**
     * SetDoHBlocklist loads or updates the blocklist from a path.
     */
    public native void setDoHBlocklist(String dbPath);
    
    /**
     * IsDoHBlockingEnabled returns whether a blocklist is loaded.
     */
    public native boolean isDoHBlockingEnabled();
    
    /**
     * GetMitmCACert returns the MITM CA certificate for the given scope.
     */
    public native String getMitmCACert(String scope);
    
    /**
     * IsMitmActive returns whether MITM is active.
     */
    public native boolean isMitmActive();
    
    /**
     * SetProxyNodeConfig loads a proxy node configuration.
     */
    public native void setProxyNodeConfig(String name, String config);
    
    /**
     * Returns the protocol of the active proxy.
     */
    public native String getActiveProxyProtocol();
    
    /**
     * Returns the server address of the active proxy.
     */
    public native String getActiveProxyServerAddress();
    
    /**
     * SetMitmLogCallback sets the MITM HTTP event callback.
     */
    public native void setMitmLogCallback(MitmLogCallback callback);
    
    /**
     * SetMitmAllowedUIDs sets the comma-separated UID allowlist for MITM.
     */
    public native void setMitmAllowedUIDs(String uids);
    
    /**
     * SetBlockWebRTC enables or disables WebRTC blocking.
     */
    public native void setBlockWebRTC(boolean enable);
    
    /**
     * IsBlockWebRTC returns whether WebRTC blocking is enabled.
     */
    public native boolean isBlockWebRTC();
    
    /**
     * SetSplitDNSZones configures per-zone DNS resolver routing.
     */
    public native void setSplitDNSZones(String jsonZones);
    
    /**
     * SetODoHRelay configures the Oblivious DoH relay.
     */
    public native void setODoHRelay(String relayURL);
    
    /**
     * SetScriptletsRuntime configures the runtime for scriptlet execution.
     */
    public native void setScriptletsRuntime(String runtime);
    
    /**
     * SetIPBlocklistFromFiles loads IP blocklists from comma-separated file paths.
     */
    public native void setIPBlocklistFromFiles(String filePaths);
    
    /**
     * SetSniProxyRules loads SNI proxy rules from JSON.
     */
    public native void setSniProxyRules(String jsonRules);
    
    /**
     * IsConnLogEnabled returns whether connection logging is enabled.
     */
    public native boolean isConnLogEnabled();
    
    /**
     * SetModulesConfig loads module configuration from JSON.
     */
    public native void setModulesConfig(String modulesJSON);
    
    /**
     * matchQuanX matches a request against the loaded QuanX rules.
     */
    public native String matchQuanX(String inputJSON, String rewriteJSON);
    
    /**
     * setQuanXConfig installs a QuanX configuration.
     * Returns the number of rules.
     */
    public native long setQuanXConfig(String configJSON);
    
    /**
     * clearQuanXConfig removes the QuanX configuration.
     */
    public native void clearQuanXConfig();
    
    /**
     * quanXRuleCount returns the number of rules in the loaded QuanX config.
     */
    public native long quanXRuleCount();
    
    /**
     * testWireGuardDelay measures the delay (ms) to the given endpoint.
     */
    public native long testWireGuardDelay(String endpoint, long timeoutMs);
    
    /**
     * testProxyDelay measures the delay (ms) through a proxy.
     */
    public native long testProxyDelay(String server, String port, long timeoutMs);
    
    /**
     * getShadowsocksConfig returns the Shadowsocks configuration.
     */
    public native String getShadowsocksConfig();
    
    /**
     * setShadowsocksConfig sets the Shadowsocks configuration.
     */
    public native void setShadowsocksConfig(String config);
    
    /**
     * setRuleManifestJSON sets the rule manifest.
     */
    public native void setRuleManifestJSON(String manifestJSON);
    
    /**
     * SetFilterHttp3 sets whether HTTP/3 traffic is filtered.
     */
    public native void setFilterHttp3(boolean filterIt);
    
    /**
     * SetDNS configures DNS servers.
     */
    public native void setDNS(String encryptedProtocol, String hybridProtocol, String googleDoH, String quicFallback);
    
    /**
     * GetGeoIPCountry returns the country code of an IP.
     */
    public native String getGeoIPCountry(String ip);
    
    /**
     * SetGeoIPDatabaseBytes sets the GeoIP database from memory.
     */
    public native void setGeoIPDatabaseBytes(byte[] dbData);
    
    /**
     * SetGeoIPDatabaseFromFd sets the GeoIP database from a file descriptor.
     */
    public native void setGeoIPDatabaseFromFd(long fd, long length, long sentinelPtr);
    
    /**
     * GetRouter returns the router.
     */
    public native Router getRouter();
    
    /**
     * SetRulesetConfig loads a ruleset configuration.
     * Returns the number of rules.
     */
    public native long setRulesetConfig(String configJSON);
    
    /**
     * matchRuleset matches against the loaded ruleset.
     */
    public native String matchRuleset(String host, String requestJSON);
    
    /**
     * rulesetRuleCount returns the number of rules in the loaded ruleset.
     */
    public native long rulesetRuleCount();
    
    /**
     * SetBlockResponseType sets the response type for blocked requests.
     */
    public native void setBlockResponseType(String responseType);
    
    /**
     * SetPreferredIPType specifies preferred IP type for DNS resolution.
     */
    public native void setPreferredIPType(String ipType);
    
    /**
     * SetTailscaleExitNode sets the exit node peer ID.
     */
    public native void setTailscaleExitNode(long peerID);
    
    /**
     * SetTailscaleAdvertiseExitNode controls whether the node advertises as exit.
     */
    public native void setTailscaleAdvertiseExitNode(boolean advertise);
    
    /**
     * PingTailscalePeer pings a peer.
     */
    public native String pingTailscalePeer(String ip);
    
    /**
     * SendTailscaleFile sends a file to a peer via Taildrop.
     */
    public native void sendTailscaleFile(String peerIP, String filePath, String filename);
    
    /**
     * SetTailscaleAdBlockEnabled enables or disables Tailscale ad blocking.
     */
    public native void setTailscaleAdBlockEnabled(boolean enable);
    
    /**
     * SetCosmeticCSS sets the cosmetic CSS content.
     */
    public native void setCosmeticCSS(String rules);
    
    /**
     * SetCosmeticCSSFromFile sets the cosmetic CSS from a file path.
     */
    public native void setCosmeticCSSFromFile(String filePath);
    
    /**
     * GetTailscaleStatus returns Tailscale connection status.
     */
    public native String getTailscaleStatus();
    
    /**
     * IsTailscaleActive checks if Tailscale is active.
     */
    public native boolean isTailscaleActive();
    
    /**
     * StartTailscaleSession starts a Tailscale session.
     */
    public native void startTailscaleSession(String requestJSON);
    
    /**
     * ConfigureTailscale configures Tailscale.
     */
    public native String configureTailscale(String hostname, String authKey, String exitNode);
    
    /**
     * GetTailscaleState returns Tailscale connection state.
     */
    public native String getTailscaleState();
    
    /**
     * StopTailscale stops Tailscale session.
     */
    public native void stopTailscale();
    
    /**
     * SetLogCallback sets the callback for receiving log messages.
     */
    public native void setLogCallback(LogCallback callback);
    
    /**
     * SetUIDResolver sets the callback used to map a flow to its owning UID.
     */
    public native void setUIDResolver(UIDResolver resolver);
    
    /**
     * SetConnLogEnabled enables or disables connection logging.
     */
    public native void setConnLogEnabled(boolean enabled);
    
    /**
     * SetAppResolver sets the app resolver used for log entries.
     */
    public native void setAppResolver(AppResolver resolver);
    
    /**
     * SetAppUidResolver sets the app UID resolver.
     */
    public native void setAppUidResolver(AppUidResolver resolver);
    
    /**
     * SetOutboundAdapter sets the outbound adapter.
     */
    public native void setOutboundAdapter(OutboundAdapter adapter);
    
    /**
     * SetSafeSearch enables or disables forced SafeSearch.
     */
    public native void setSafeSearch(boolean enable);
    
    /**
     * SetYouTubeRestricted enables or disables forcing YouTube Restricted Mode.
     */
    public native void setYouTubeRestricted(boolean enable);
    
    /**
     * SetExtraPassthroughSuffixesFromFd loads extra passthrough suffixes from a file descriptor.
     */
    public native void setExtraPassthroughSuffixesFromFd(long fd, long length, long sentinelPtr);
    
    /**
     * SetExtraPassthroughSuffixes loads extra passthrough suffixes
     * from a comma-separated string.
     */
    public native void setExtraPassthroughSuffixes(String csvSuffixes);
    
    /**
     * AppendRemoteFilterRules appends remote filter rules.
     */
    public native long appendRemoteFilterRules(String type, String rulesJSON);
    
    /**
     * SetScriptletRules sets the scriptlet rules.
     */
    public native void setScriptletRules(String rules);
    
    /**
     * SetScriptletRulesFromFile loads scriptlet rules from a file path.
     */
    public native void setScriptletRulesFromFile(String filePath);
    
    /**
     * SetAdPathPatterns sets the ad path patterns.
     */
    public native void setAdPathPatterns(String patterns);
    
    /**
     * StartStackMitm starts MITM for the given scope.
     */
    public native String startStackMitm(String scope);
    
    /**
     * StopStackMitm stops MITM.
     */
    public native void stopStackMitm();
    
    /**
     * No field is compared, so any two Engine proxies are equal, even ones with different refnums.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Engine)) {
            return false;
        }
        return true;
    }
    
    /**
     * Hashes an empty array, so every Engine gets the same constant. This stays consistent with
     * equals.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    /**
     * Exposes no state, so every engine prints the same text no matter whether it is running or
     * how it is configured.
     */
    @Override public String toString() {
        return "Engine{}";
    }
    
    /**
     * Adds a Go-side reference before the refnum is handed over, so the engine stays referenced
     * while it is in use across the boundary.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
}
