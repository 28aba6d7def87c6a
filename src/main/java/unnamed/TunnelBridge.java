/*
 * Answers the tunnel's callbacks through the TunnelManager it holds. DNS query reports are
 * launched as DnsQueryTask jobs on the manager's scope. Uid and connection lookups go to the
 * Android package manager and the manager's AppIdentityCache, and block decisions read its
 * FirewallState. Each lookup method catches exceptions and answers with an empty string or false
 * rather than throwing back into the tunnel.
 */
package unnamed;

import android.content.Context;

import tunnel.AppResolver;
import tunnel.AppUidResolver;
import tunnel.FirewallChecker;
import tunnel.LogCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects the callbacks of the Go tunnel to the Android app.
 */
public final class TunnelBridge
    implements AppUidResolver, AppResolver, LogCallback, FirewallChecker {
    public final TunnelManager tunnel;

    public TunnelBridge(TunnelManager tunnel) {
        this.tunnel = tunnel;
    }

    // tunnel.LogCallback: the query is handled on the tunnel scope so the call returns at once
    @Override
    public void onDNSQuery(String domain, boolean blocked, long uid, long latencyMs, String appName, String resolvedIP, String category) {
        BuildersKt.launch(this.tunnel.scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new DnsQueryTask(appName, this.tunnel, domain, uid, resolvedIP, category, blocked, latencyMs, null));
    }

    // tunnel.AppUidResolver: uids of other users fall back to the uid modulo 100000
    @Override
    public String packageForUid(long uid) {
        Context context = this.tunnel.service;
        // The long uid is narrowed to int because getPackagesForUid takes an int.
        int appUid = (int) uid;
        try {
            String[] packages = context.getPackageManager().getPackagesForUid(appUid);
            String fallback = null;
            if (packages != null) {
                String first;
                if (packages.length == 0) {
                    first = null;
                } else {
                    first = packages[0];
                }
                if (first != null) {
                    return first;
                }
            }
            // Example: uid 1010123 finds no packages, so uid 10123 is tried and its first package
            // is returned.
            if (appUid >= 100000) {
                String[] basePackages = context.getPackageManager().getPackagesForUid(appUid % 100000);
                if (basePackages != null && basePackages.length != 0) {
                    fallback = basePackages[0];
                }
            }
            if (fallback != null) {
                return fallback;
            }
        } catch (Exception e) {
        }
        return "";
    }

    // tunnel.AppResolver
    @Override
    public String resolveApp(long srcPort, byte[] destIP, byte[] destPort, long uid) {
        try {
            AppIdentityCache cache = this.tunnel.cache;
            // A null result from lookupApp, or a null package name, lands in the catch and yields
            // the empty string.
            String packageName = cache.lookupApp((int) srcPort, destIP, destPort, (int) uid).packageName;
            if (packageName.length() != 0) {
                return packageName;
            }
        } catch (Exception e) {
        }
        return "";
    }

    // tunnel.FirewallChecker
    @Override
    public boolean shouldBlock(String domain) {
        try {
            // An empty domain is never blocked.
            if (domain.length() != 0) {
                FirewallState store = this.tunnel.stateStore;
                if (domain.length() != 0) {
                    // A package with no rule is handed to the firewall prompt, which decides.
                    if (!store.blockedDomains.containsKey(domain) && store.undecided != null) {
                        return store.undecided.onUndecidedRequest(domain);
                    }
                    // A domain with a rule is blocked only when it maps to TRUE; an unknown domain
                    // with no undecided handler is let through.
                    return Intrinsics.areEqual(store.blockedDomains.get(domain), Boolean.TRUE);
                }
            }
            return false;
        } catch (Exception e) {
            // Failures are logged with no arguments and treated as allow.
            Object[] args = new Object[0];
            Logger.error(args);

            return false;
        }
    }
}
