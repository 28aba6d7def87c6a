/*
 * Parses release tags into timestamps and comparable versions, and picks the APK asset that best
 * fits a device's ABIs. parseTimestamp returns 0 and parseVersion returns null when the tag does
 * not parse. selectApk filters assets by name before ranking them by ABI preference.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

public abstract class ReleaseUtils {

    public static long parseTimestamp(String tag) {
        if (StringsKt.isBlank(tag)) {
            return 0L;
        }
        List<String> patterns = CollectionUtils.asList(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        );
        // Patterns are tried in order and the first that parses wins. A tag with fractional
        // seconds fails the first pattern at the dot and is taken by the second, read as UTC. Any
        // failure is swallowed, and 0 comes back when no pattern fits.
        for (String pattern : patterns) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = formatter.parse(tag);
                return (date != null) ? date.getTime() : 0L;
            } catch (Throwable ignore) {
            }
        }
        return 0L;
    }

    public static final VersionPattern VERSION_PATTERN = new VersionPattern();
    public static final VersionPattern DATE_PATTERN = new VersionPattern("(\\d{8})");
    public static final List<String> PREFIXES = CollectionUtils.asList("tunnel-", "geoip-");

    public static ReleaseVersion parseVersion(final String tag) {
        String cleaned = StringsKt.trim(tag).toString();
        // The pre-release prefix is detected case-insensitively before stripping. The removePrefix
        // calls below are case-sensitive, and the flag is still needed once the prefix is gone.
        boolean isPreTag = StringUtilsKt.startsWith(cleaned, "beta-", true) ||
            StringUtilsKt.startsWith(cleaned, "pre-", true);
        cleaned = StringsKt.removePrefix(cleaned, "v");
        cleaned = StringsKt.removePrefix(cleaned, "V");
        cleaned = StringsKt.removePrefix(cleaned, "beta-");
        cleaned = StringsKt.removePrefix(cleaned, "pre-");
        final SharedCache match = VersionPattern.find(VERSION_PATTERN, cleaned);
        if (match == null) return null;

        Integer major = StringUtilsKt.toIntOrNull((String) match.getGroups().get(1));
        if (major == null) return null;

        Integer minorValue = StringUtilsKt.toIntOrNull((String) match.getGroups().get(2));
        int minor = minorValue != null ? minorValue : 0;
        Integer patchValue = StringUtilsKt.toIntOrNull((String) match.getGroups().get(3));
        int patch = patchValue != null ? patchValue : 0;
        String stage = ((String) match.getGroups().get(4)).toLowerCase(Locale.ROOT);
        Integer preValue = StringUtilsKt.toIntOrNull((String) match.getGroups().get(5));
        if (preValue == null) {
            preValue = StringUtilsKt.toIntOrNull((String) match.getGroups().get(6));
        }
        int preNumber = preValue != null ? preValue : 0;

        // Ranks stages so that later ones compare higher: alpha 1, beta or pre 2, rc 3 and a plain
        // release 4. An unrecognized stage on a tag that began with beta- or pre- ranks 2 instead
        // of 4.
        int stageRank = switch (stage) {
            case "alpha" -> 1;
            case "beta", "pre" -> 2;
            case "rc" -> 3;
            default -> isPreTag ? 2 : 4;
        };

        ReleaseVersion result = new ReleaseVersion(major, minor, patch, stageRank, preNumber);
        return result;
    }

    public static ReleaseAsset selectApk(List<ReleaseAsset> assets, final String[] abis) {
        List<ReleaseAsset> apks = new ArrayList<>();
        for (final ReleaseAsset a : assets) {
            String n = a.name.toLowerCase(Locale.ROOT);
            if (!n.endsWith(".apk")) continue;
            // Only APKs carrying the fixed app prefix survive, and names containing -debug or
            // -unsigned are dropped.
            if (!StringUtilsKt.startsWith(n, "blockadstv-".toLowerCase(Locale.ROOT), false)) continue;
            if (StringsKt.contains(n, "-debug", false)) continue;
            if (StringsKt.contains(n, "-unsigned", false)) continue;
            apks.add(a);
        }
        if (apks.isEmpty()) return null;
        // ABIs form the outer loop, so the caller's order decides: with arm64-v8a listed first, an
        // asset containing -arm64-v8a. beats an earlier asset containing armeabi-v7a. A match
        // needs a hyphen before the ABI and a hyphen or dot after it.
        for (String abi : abis) {
            for (final ReleaseAsset a : apks) {
                if (StringsKt.contains(a.name, "-" + abi + "-", true)) return a;
                if (StringsKt.contains(a.name, "-" + abi + ".", true)) return a;
            }
        }
        // Without an ABI match, a universal build is preferred, then the first surviving asset.
        for (final ReleaseAsset a : apks) if (StringsKt.contains(a.name, "universal", true)) return a;
        return ListUtils.first(apks);
    }
}
