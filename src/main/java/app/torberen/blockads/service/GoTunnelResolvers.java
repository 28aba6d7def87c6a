/*
 * Installs three callbacks on the tunnel Engine: one for app identity, one that maps a UID to a
 * package, and one that finds the UID owning a connection. The public static resolve methods hand
 * their work to private lookups. On API 29+ the connection owner comes from
 * ConnectivityManager.getConnectionOwnerUid. Below 29 it is found by scanning /proc/net/tcp and
 * tcp6, or udp and udp6, for a row with a matching local port. In these lookups a failure becomes
 * "", -1 or null rather than an exception reaching the caller. The only shared state is the
 * immutable whitespace Regex.
 */
package app.torberen.blockads.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import tunnel.Engine;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import timber.log.Timber;

import unnamed.AppIdentityResolver;
import unnamed.IndexedCallback;
import unnamed.PackageForUidCallback;
import unnamed.ResolvedApp;

/**
 * Installs the app and UID resolver callbacks on the tunnel [Engine].
 * Connection owners are looked up through ConnectivityManager on API 29+
 * and by parsing /proc/net on older versions.
 */
public final class GoTunnelResolvers {

    public static final GoTunnelResolvers INSTANCE = new GoTunnelResolvers();
    /**
     * Splits a /proc/net row on runs of whitespace. Rows are trimmed first, so the leading padding
     * does not produce an empty first field.
     */
    private static final Regex WHITESPACE_REGEX = new Regex("\\s+");

    private GoTunnelResolvers() {
    }

    /**
     * Installs the callback that resolves a connection to an app identifier.
     *
     * @param resolver the resolver used to identify the app.
     */
    public final void setupAppResolver(Engine engine, final AppIdentityResolver resolver) {
        // getClass on each argument throws NullPointerException before any callback is installed.
        engine.getClass();
        resolver.getClass();
        engine.setAppResolver(new IndexedCallback(4, resolver));
    }

    /**
     * Installs the callback that maps a UID to a package name.
     *
     * @param context the Android Context.
     * @param engine the tunnel engine.
     */
    public final void setupAppUidResolver(Context context, Engine engine) {
        context.getClass();
        engine.getClass();
        engine.setAppUidResolver(new PackageForUidCallback(context));
    }

    /**
     * Installs the callback that resolves the owner UID of a (protocol, localAddress,
     * localPort, remoteAddress, remotePort) tuple.
     *
     * @param context the Android Context.
     * @param engine the tunnel engine.
     */
    public final void setupUidResolver(Context context, Engine engine) {
        ConnectivityManager manager;
        context.getClass();
        engine.getClass();
        // If the service is missing or is not a ConnectivityManager, manager stays null.
        // lookupConnectionOwnerUid then skips the API 29+ query and, on 29+, returns -1.
        Object systemService = context.getSystemService("connectivity");
        if (systemService instanceof ConnectivityManager) {
            manager = (ConnectivityManager) systemService;
        } else {
            manager = null;
        }
        engine.setUIDResolver(new IndexedCallback(5, manager));
    }

    /**
     * Entry points take longs; the lookups narrow them to int, so values beyond int range wrap.
     */
    public static final String resolveAppNameForUid(Context context, long uid) {
        return lookupAppNameForUid(context, uid);
    }

    public static final String resolveAppPackage(AppIdentityResolver resolver, long uid, byte[] source, byte[] remote, long localPort) {
        return lookupAppPackage(resolver, uid, source, remote, localPort);
    }

    public static final long resolveConnectionOwnerUid(ConnectivityManager manager, long protocol, String host, long sourcePort, String remoteHost, long remotePort) {
        return lookupConnectionOwnerUid(manager, protocol, host, sourcePort, remoteHost, remotePort);
    }

    /** Prefers the resolved package name, then the process name, else "". */
    private static final String lookupAppPackage(AppIdentityResolver resolver, long uid, byte[] source, byte[] remote, long localPort) {
        try {
            ResolvedApp appInfo = resolver.resolve((int) uid, source, remote, (int) localPort);
            String processName = appInfo.processName;
            // The package name wins over the process name. If both are empty, or resolve throws,
            // the result is "".
            if (appInfo.packageName.length() > 0) {
                return appInfo.packageName;
            }
            if (processName.length() > 0) {
                return processName;
            }
        } catch (Exception e) {
            Timber.e(e, "App resolve failed");
        }
        return "";
    }

    /** First package of the UID, retrying with the per-user app id for secondary users. */
    private static final String lookupAppNameForUid(Context context, long uid) {
        try {
            PackageManager packageManager = context.getPackageManager();
            int i = (int) uid;
            String[] packagesForUid = packageManager.getPackagesForUid(i);
            String packageName = packagesForUid != null ? (String) ArraysKt.firstOrNull(packagesForUid) : null;
            if (packageName == null) {
                // A secondary user's UID is userId * 100000 + appId. For example, uid 1010123
                // yields no package, so it is retried as appId 10123.
                if (i >= 100000) {
                    PackageManager packageManager2 = context.getPackageManager();
                    String[] appIdPackages = packageManager2.getPackagesForUid(i % 100000);
                    if (appIdPackages != null) {
                        String appIdPackage = (String) ArraysKt.firstOrNull(appIdPackages);
                        packageName = appIdPackage;
                    } else {
                        packageName = null;
                    }
                }
                if (packageName == null) {
                    return "";
                }
            }
            return packageName;
        } catch (Exception e) {
            return "";
        }
    }

    private static final long lookupConnectionOwnerUid(ConnectivityManager manager, long protocol, String host, long sourcePort, String remoteHost, long remotePort) {
        int resolvedProto;
        int localPort = (int) sourcePort;
        // The protocol number is 6 for TCP and 17 for UDP. Any other protocol gives -1 on API 29+.
        int protocolNumber = (int) protocol;
        try {
            // The /proc fallback runs only below Q. So on Q+ a null manager or a negative owner
            // UID ends in -1 with no further search.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && manager != null) {
                if (protocolNumber == 6) {
                    resolvedProto = OsConstants.IPPROTO_TCP;
                } else if (protocolNumber == 17) {
                    resolvedProto = OsConstants.IPPROTO_UDP;
                } else {
                    return -1;
                }
                // A numeric address literal is parsed without a DNS query. Any parse or lookup
                // failure goes to the catch and yields -1.
                InetAddress localAddr = InetAddress.getByName(host);
                InetSocketAddress local = new InetSocketAddress(localAddr, localPort);
                InetAddress remoteAddr = InetAddress.getByName(remoteHost);
                InetSocketAddress remote = new InetSocketAddress(remoteAddr, (int) remotePort);
                // A negative result means the platform found no owner; it falls through to the
                // final -1.
                int uid = manager.getConnectionOwnerUid(resolvedProto, local, remote);
                if (uid >= 0) {
                    return uid;
                }
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return INSTANCE.findUidInProcNet(protocolNumber, localPort);
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Scans a /proc/net table (header line skipped) for an entry whose local
     * port matches [portHex] and returns its UID column.
     */
    public final Integer findUidInProcFile(File procFile, String portHex) {
        // A missing table returns null at once, and findUidInProcNet moves on to the next file.
        if (procFile.exists()) {
            try {
                InputStreamReader fileReader = new InputStreamReader(new FileInputStream(procFile), Charsets.UTF_8);
                BufferedReader reader = new BufferedReader(fileReader, 8192);
                try {
                    // The first line is the column header; an empty file gives null.
                    if (reader.readLine() == null) {
                        reader.close();
                        return null;
                    }
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            reader.close();
                            return null;
                        }
                        String line2 = StringsKt.trim((CharSequence) line).toString();
                        if (line2.length() > 0) {
                            List<String> parts = WHITESPACE_REGEX.split(line2, 0);
                            // Rows need at least 8 fields. Field 1 is local_address as
                            // HEXIP:HEXPORT and field 7 is the uid column.
                            if (parts.size() >= 8) {
                                String localAddress = parts.get(1);
                                int colonIndex = localAddress.indexOf(':');
                                if (colonIndex >= 0) {
                                    int i = colonIndex + 1;
                                    String portPart = localAddress.substring(i);
                                    // Ports are compared as hex text, ignoring case. For example,
                                    // port 443 arrives as "01BB" and matches a local_address
                                    // ending ":01BB".
                                    if (portPart.equalsIgnoreCase(portHex)) {
                                        String str = parts.get(7);
                                        // A non-numeric uid field does not end the scan; the loop
                                        // moves on to the next row.
                                        Integer intOrNull = StringsKt.toIntOrNull(str);
                                        Integer num = intOrNull;
                                        if (intOrNull != null) {
                                            reader.close();
                                            return num;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // closeFinally closes the reader and rethrows. The outer catch turns that
                    // exception into a null result.
                    try {
                        CloseableKt.closeFinally(reader, th);
                        throw th;
                    } catch (Exception e) {
                        return null;
                    }
                }
            } catch (Exception e2) {
                return null;
            }
        }
        return null;
    }

    public final int findUidInProcNet(int proto, int localPort) {
        String[] start;
        // A zero or negative port cannot match any row, so no file is read.
        if (localPort <= 0) {
            return -1;
        }
        // Pads to at least four uppercase hex digits, matching the kernel's format. For example,
        // 8080 gives "1F90" and 53 gives "0035".
        String portHex = String.format(Locale.US, "%04X", Arrays.copyOf(new Object[]{Integer.valueOf(localPort)}, 1));
        if (proto == 6) {
            start = new String[]{"/proc/net/tcp", "/proc/net/tcp6"};
        } else if (proto != 17) {
            return -1;
        } else {
            start = new String[]{"/proc/net/udp", "/proc/net/udp6"};
        }
        // The IPv4 table is scanned before the IPv6 one. Only the local port is matched, so the
        // first row with that port wins, whatever its addresses.
        for (String name : start) {
            File file = new File(name);
            Integer num = findUidInProcFile(file, portHex);
            if (num != null && num.intValue() >= 0) {
                return num.intValue();
            }
        }
        return -1;
    }
}
