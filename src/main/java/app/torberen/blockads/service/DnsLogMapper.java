package app.torberen.blockads.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.torberen.blockads.R;

import unnamed.AppIdentityResolver;
import unnamed.FailureResult;
import unnamed.TextChecks;
import unnamed.TextHelpers;
import unnamed.ValuePair;

/**
 * Helper functions translating raw DNS log data into human-readable labels.
 *
 * Sentinel app names ("RootProxy", "uid:0", "uid:-1", "unknown" and the empty
 * string) are rendered as the localized "Unknown app" placeholder.
 */
public final class DnsLogMapper {

    /**
     * Stateless singleton; the private constructor makes this the only instance.
     */
    public static final DnsLogMapper INSTANCE = new DnsLogMapper();

    private DnsLogMapper() {
    }

    /**
     * Convert a DNS query type (as the raw 16-bit value seen on the wire)
     * to its short textual label.
     */
    public String dnsQueryTypeToString(int queryType) {
        // Only A, AAAA, CNAME and HTTPS get labels; any other type, e.g. 15, yields "OTHER".
        switch (queryType) {
            case 1:  return "A";
            case 28: return "AAAA";
            case 5:  return "CNAME";
            case 65: return "HTTPS";
            default: return "OTHER";
        }
    }

    /**
     * Resolve a (label, package id) pair from a raw appName field.
     *
     * Rules:
     * 1. The empty string and the literal strings "RootProxy", "uid:0", "uid:-1",
     *    "unknown" are all rendered as the unknown-app label.
     * 2. `uid:NNNN` — the supplied [iconResolver] recovers the package id + label;
     *    an unparsable uid or an unresolved label gives the unknown-app label.
     * 3. Dotted strings (looks like a package id) — we ask [PackageManager]
     *    for the human-readable label, falling back to the id itself.
     * 4. Anything else — pass through verbatim.
     */
    public ValuePair resolveAppIdentity(String appName, Context context,
            AppIdentityResolver iconResolver) {
        // Sentinel values that mean "we don't know who made this request".
        if (appName.length() == 0
                || appName.equals("RootProxy")
                || appName.equals("uid:0")
                || appName.equals("uid:-1")
                || appName.equalsIgnoreCase("unknown")) {
            // appName must not be null. Only "unknown" is matched ignoring case; the other
            // sentinels must match exactly.
            return new ValuePair(context.getString(R.string.log_unknown_app), "");
        }

        // The sentinel check above runs first, so "uid:0" and "uid:-1" never reach this branch.
        if (TextChecks.startsWithText(appName, "uid:", false)) {
            String uidStr = TextHelpers.stripPrefix(appName, "uid:");
            Integer uidParsed = TextChecks.parseIntOrNull(uidStr);
            // A non-numeric suffix such as "uid:abc" gives the unknown label with an empty package
            // id.
            if (uidParsed == null) {
                return new ValuePair(context.getString(R.string.log_unknown_app), "");
            }
            String packageName = iconResolver.packageNameForUid(uidParsed);
            String resolvedName = iconResolver.labelForUid(uidParsed);

            String displayName;
            // A label that merely echoes "uid:N" counts as unresolved.
            if (resolvedName.length() > 0 && !resolvedName.equals("uid:" + uidParsed)) {
                displayName = resolvedName;
            } else {
                displayName = context.getString(R.string.log_unknown_app);
            }
            // The package id is kept even when the label falls back to unknown.
            return new ValuePair(displayName, packageName);
        }

        if (TextHelpers.containsText(appName, ".", false)) {
            Object lookup;
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(appName, 0);
                lookup = pm.getApplicationLabel(info).toString();
            } catch (Throwable th) {
                lookup = new FailureResult(th);
            }
            // Any failure, including a package that is not installed, uses the raw dotted string
            // as the label.
            String label = (String) (lookup instanceof FailureResult ? appName : lookup);
            return new ValuePair(label, appName);
        }

        return new ValuePair(appName, "");
    }
}
