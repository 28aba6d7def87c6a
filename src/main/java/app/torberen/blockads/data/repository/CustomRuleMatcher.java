package app.torberen.blockads.data.repository;

import app.torberen.blockads.data.entities.CustomDnsRule;
import app.torberen.blockads.data.entities.RuleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Compiled snapshot of [CustomDnsRule] entries optimized for fast per-host matching.
 *
 * Rules are bucketed so the hot path only touches a small per-host subset:
 *
 * - **Exact** — O(1) hash lookup on the lowercase host.
 * - **Domain-suffix** — walk the host label-by-label (O(depth)), each
 *   step a hash lookup. Handles both `*.domain.com` and plain `domain.com`.
 * - **Substring (keyword)** — linear over the configured keywords.
 * - **Wildcard (`HOST-WILDCARD` / `DOMAIN-WILDCARD`)** and
 *   **Regex** — compiled [Regex] patterns, evaluated only for the
 *   patterns configured by the user.
 *
 * App-scoped rules are bucketed by package name so lookups hit
 * `perApp[packageName]` instead of scanning every rule. Rules without a
 * package name apply to all apps.
 *
 * Instances are immutable. Build a fresh matcher whenever the underlying
 * rules change.
 */
public final class CustomRuleMatcher {

    public static final Companion Companion = new Companion();

    public static final int $stable = 8;

    /**
     * Shared instance built from an empty bucket, so every match call on it returns MATCH_NONE.
     */
    private static final CustomRuleMatcher EMPTY = new CustomRuleMatcher(
        new MutableBucket().freeze(),
        MapsKt.emptyMap()
    );

    // Globals are always checked. App-scoped buckets are looked up by
    // exact package name; a rule may list several comma-separated
    // packages and is registered in each of their buckets.
    private final RuleBucket global;
    private final Map<String, RuleBucket> perApp;

    private CustomRuleMatcher(RuleBucket global, Map<String, RuleBucket> perApp) {
        this.global = global;
        this.perApp = perApp;
    }

    public final int getAppRuleSetCount() {
        return perApp.size();
    }

    public final int getGlobalAllowCount() {
        // Wildcard rules are stored with regexes, so they count here; patterns that failed to
        // compile were never stored and are not counted.
        return global.getExactAllow().size() + global.getSuffixAllow().size()
            + global.getKeywordAllow().size() + global.getRegexAllow().size();
    }

    /**
     * Exact and suffix entries sit in sets, so duplicate rules are counted once.
     */
    public final int getGlobalBlockCount() {
        return global.getExactBlock().size() + global.getSuffixBlock().size()
            + global.getKeywordBlock().size() + global.getRegexBlock().size();
    }

    /**
     * Outcome of a matcher query — [MATCH_ALLOW] / [MATCH_BLOCK] when a
     * rule fired, [MATCH_NONE] if no rule matched. Caller decides the
     * fall-through behaviour.
     */
    public static final int MATCH_ALLOW = 0;
    /**
     * Callers compare against these values: allow 0, block 1, no match -1.
     */
    public static final int MATCH_BLOCK = 1;
    public static final int MATCH_NONE = -1;

    /**
     * Look up `host` inside `packageName`'s rule bucket only. Use this
     * when the caller already knows the source app of the request.
     *
     * [packageName] may be the empty string, in which case this method
     * never matches — global rules are handled by [matchGlobal].
     */
    public final int matchApp(String host, String packageName) {
        // A null host or package name throws here instead of returning MATCH_NONE.
        host.getClass();
        packageName.getClass();
        // Cheap checks run first, so an unknown or empty package returns before the host is
        // normalized.
        if (packageName.length() == 0) return MATCH_NONE;
        RuleBucket bucket = perApp.get(packageName);
        if (bucket == null) return MATCH_NONE;
        String normalized = StringsKt.trim(host).toString().toLowerCase(Locale.ROOT);
        // A host that is empty after normalization never matches any rule.
        if (normalized.length() == 0) return MATCH_NONE;
        return bucket.match(normalized);
    }

    /**
     * Look up `host` in the global rule bucket only. Use this when the
     * caller has no package context.
     */
    public final int matchGlobal(String host) {
        String normalized = StringsKt.trim((CharSequence) host).toString().toLowerCase(Locale.ROOT);
        // Only global rules are consulted here; app-scoped buckets are never reached from this
        // path.
        if (normalized.length() == 0) return MATCH_NONE;
        return global.match(normalized);
    }

    public enum MatchKind {
        EXACT,
        SUFFIX,
        KEYWORD,
        WILDCARD,
        REGEX;

        private static final EnumEntries<MatchKind> entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<MatchKind> getEntries() {
            return entries;
        }
    }

    public static final class MutableBucket {
        private final HashSet<String> exactAllow = new HashSet<>();
        private final HashSet<String> suffixAllow = new HashSet<>();
        private final ArrayList<String> keywordAllow = new ArrayList<>();
        private final ArrayList<Regex> regexAllow = new ArrayList<>();
        private final HashSet<String> exactBlock = new HashSet<>();
        private final HashSet<String> suffixBlock = new HashSet<>();
        private final ArrayList<String> keywordBlock = new ArrayList<>();
        private final ArrayList<Regex> regexBlock = new ArrayList<>();

        public final void add(MatchKind kind, String pattern, boolean isAllow) {
            kind.getClass();
            pattern.getClass();
            switch (kind) {
                case EXACT: {
                    if (isAllow) exactAllow.add(pattern);
                    else exactBlock.add(pattern);
                    break;
                }
                case SUFFIX: {
                    if (isAllow) suffixAllow.add(pattern);
                    else suffixBlock.add(pattern);
                    break;
                }
                case KEYWORD: {
                    if (isAllow) keywordAllow.add(pattern);
                    else keywordBlock.add(pattern);
                    break;
                }
                // Wildcards and regexes share the regex lists, so at match time they are
                // indistinguishable.
                case WILDCARD:
                case REGEX: {
                    Regex regex = kind == MatchKind.REGEX
                        ? CustomRuleMatcher.Companion.compileRegex(pattern)
                        : CustomRuleMatcher.Companion.compileWildcard(pattern);
                    // A pattern that fails to compile is silently dropped, and the rule has no
                    // effect.
                    if (regex == null) return;
                    if (isAllow) regexAllow.add(regex);
                    else regexBlock.add(regex);
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final RuleBucket freeze() {
            return new RuleBucket(
                exactAllow,
                suffixAllow,
                keywordAllow,
                regexAllow,
                exactBlock,
                suffixBlock,
                keywordBlock,
                regexBlock
            );
        }

        public final HashSet<String> getExactAllow() {
            return exactAllow;
        }

        public final HashSet<String> getExactBlock() {
            return exactBlock;
        }

        public final ArrayList<String> getKeywordAllow() {
            return keywordAllow;
        }

        public final ArrayList<String> getKeywordBlock() {
            return keywordBlock;
        }

        public final ArrayList<Regex> getRegexAllow() {
            return regexAllow;
        }

        public final ArrayList<Regex> getRegexBlock() {
            return regexBlock;
        }

        public final HashSet<String> getSuffixAllow() {
            return suffixAllow;
        }

        public final HashSet<String> getSuffixBlock() {
            return suffixBlock;
        }
    }

    public static final class RuleBucket {
        private final Set<String> exactAllow;
        private final Set<String> suffixAllow;
        private final List<String> keywordAllow;
        private final List<Regex> regexAllow;
        private final Set<String> exactBlock;
        private final Set<String> suffixBlock;
        private final List<String> keywordBlock;
        private final List<Regex> regexBlock;

        public RuleBucket(
            Set<String> exactAllow,
            Set<String> suffixAllow,
            List<String> keywordAllow,
            List<Regex> regexAllow,
            Set<String> exactBlock,
            Set<String> suffixBlock,
            List<String> keywordBlock,
            List<Regex> regexBlock
        ) {
            exactAllow.getClass();
            suffixAllow.getClass();
            keywordAllow.getClass();
            regexAllow.getClass();
            exactBlock.getClass();
            suffixBlock.getClass();
            keywordBlock.getClass();
            regexBlock.getClass();
            this.exactAllow = exactAllow;
            this.suffixAllow = suffixAllow;
            this.keywordAllow = keywordAllow;
            this.regexAllow = regexAllow;
            this.exactBlock = exactBlock;
            this.suffixBlock = suffixBlock;
            this.keywordBlock = keywordBlock;
            this.regexBlock = regexBlock;
        }

        private final boolean matchesAny(String host, Set<String> exact, Set<String> suffix, List<String> keywords, List<Regex> regexes) {
            if (exact.contains(host)) return true;
            // Skipping an empty suffix set avoids walking the host's labels for nothing.
            if (!suffix.isEmpty() && matchesDomainOrParent(host, suffix)) return true;
            // Keywords and regexes are scanned linearly, so their cost grows with the number of
            // configured entries.
            for (String keyword : keywords) {
                if (StringsKt.contains(host, keyword, false)) return true;
            }
            for (Regex regex : regexes) {
                regex.getClass();
                host.getClass();
                // find() is unanchored, so a regex fires on any substring; only wildcards add ^
                // and $.
                if (regex.containsMatchIn(host)) return true;
            }
            return false;
        }

        private final boolean matchesDomainOrParent(String host, Set<String> suffixes) {
            // The host itself is checked only without the "*." prefix, so "*.x" fires on strict
            // subdomains of x and never on x alone.
            if (suffixes.contains(host)) return true;
            String candidate = host;
            while (StringsKt.contains(candidate, '.', false)) {
                String parent = StringsKt.substringAfter(candidate, '.', candidate);
                // Pop one label so we walk the host hierarchy — e.g.
                //   ads.google.com → google.com → com
                if (suffixes.contains(parent)) return true;
                if (suffixes.contains("*." + parent)) return true;
                candidate = parent;
            }
            return false;
        }

        public final Set<String> getExactAllow() { return exactAllow; }
        public final Set<String> getExactBlock() { return exactBlock; }
        public final List<String> getKeywordAllow() { return keywordAllow; }
        public final List<String> getKeywordBlock() { return keywordBlock; }
        public final List<Regex> getRegexAllow() { return regexAllow; }
        public final List<Regex> getRegexBlock() { return regexBlock; }
        public final Set<String> getSuffixAllow() { return suffixAllow; }
        public final Set<String> getSuffixBlock() { return suffixBlock; }

        public final int match(String host) {
            // Allow is tested before block, so a host matching both kinds of rule is allowed.
            if (matchesAny(host, exactAllow, suffixAllow, keywordAllow, regexAllow)) {
                return CustomRuleMatcher.MATCH_ALLOW;
            }
            if (matchesAny(host, exactBlock, suffixBlock, keywordBlock, regexBlock)) {
                return CustomRuleMatcher.MATCH_BLOCK;
            }
            return CustomRuleMatcher.MATCH_NONE;
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Classifies a single [CustomDnsRule] into a [MatchKind] plus a
         * normalized pattern.
         *
         * Rules of the form `OPERATOR,value,action` (stored in
         * [CustomDnsRule.rule]) map directly:
         * - `HOST` / `DOMAIN` → exact
         * - `HOST-SUFFIX` / `DOMAIN-SUFFIX` → suffix
         * - `HOST-KEYWORD` / `DOMAIN-KEYWORD` → substring
         * - `HOST-WILDCARD` / `DOMAIN-WILDCARD` → wildcard (`*` / `?`)
         * - `HOST-REGEX` / `DOMAIN-REGEX` → regex
         *
         * Other rules fall back to the `domain` field: wildcard if it
         * contains `*` or `?`, suffix otherwise.
         */
        private final Pair extractMatchSpec(CustomDnsRule rule) {
            Iterable<String> split = StringsKt.split(StringsKt.trim(rule.getRule()).toString(), new String[]{","}, false, 0);

            // The value may itself contain commas (e.g. regex
            // alternations), so everything between the operator and the
            // last part is joined back together.
            ArrayList<String> parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(split, 10));
            for (String item : split) {
                parts.add(StringsKt.trim((CharSequence) item).toString());
            }

            if (parts.size() >= 3) {
                String operator = parts.get(0).toUpperCase(Locale.ROOT);
                // Everything between the operator and the action is the value, e.g.
                // "HOST-REGEX,a{1,3}\.com,REJECT" splits into 4 parts and yields "a{1,3}\.com".
                String value = StringsKt.trim(String.join(",", parts.subList(1, parts.size() - 1))).toString();
                // A rule with an empty value is dropped and never falls back to the domain field.
                if (value.length() == 0) {
                    return null;
                }
                switch (operator) {
                    case "HOST":
                    case "DOMAIN": {
                        // Matches the host literally (no subdomain matching).
                        return new Pair(MatchKind.EXACT, value.toLowerCase(Locale.ROOT));
                    }
                    case "HOST-SUFFIX":
                    case "DOMAIN-SUFFIX": {
                        return new Pair(MatchKind.SUFFIX, StringsKt.removePrefix(value.toLowerCase(Locale.ROOT), "*."));
                    }
                    case "HOST-KEYWORD":
                    case "DOMAIN-KEYWORD": {
                        return new Pair(MatchKind.KEYWORD, value.toLowerCase(Locale.ROOT));
                    }
                    case "HOST-WILDCARD":
                    case "DOMAIN-WILDCARD": {
                        return new Pair(MatchKind.WILDCARD, value.toLowerCase(Locale.ROOT));
                    }
                    case "HOST-REGEX":
                    case "DOMAIN-REGEX": {
                        // The regex keeps its case even though hosts are lowercased before
                        // matching, so uppercase literals in it never match.
                        return new Pair(MatchKind.REGEX, value);
                    }
                    // An unknown operator with three or more parts returns null; it does not fall
                    // back to the domain field.
                    default:
                        return null;
                }
            }

            // Rules with fewer than three parts are classified by their domain field alone.
            String domain = StringsKt.trim(rule.getDomain()).toString().toLowerCase(Locale.ROOT);
            if (domain.length() == 0) return null;

            // "*" or "?" anywhere makes the domain a wildcard; otherwise it matches itself and
            // every subdomain.
            if (StringsKt.contains(domain, '*', false) || StringsKt.contains(domain, '?', false)) {
                return new Pair(MatchKind.WILDCARD, domain);
            }
            return new Pair(MatchKind.SUFFIX, domain);
        }

        /**
         * Converts a glob pattern into a [Regex] anchored at both ends.
         * Only `*` and `?` are treated as wildcards; everything else is
         * a literal (escaped for regex). Returns null for blank or
         * invalid patterns.
         */
        public final Regex compileWildcard(String pattern) {
            pattern.getClass();
            // Blank patterns return null, so add() drops them.
            if (StringsKt.isBlank(pattern)) return null;
            StringBuilder sb = new StringBuilder("^");
            // Example: "*.ads?.com" becomes "^.*\.ads.\.com$".
            for (int index = 0; index < pattern.length(); index++) {
                char ch = pattern.charAt(index);
                if (ch == '*') {
                    sb.append(".*");
                } else if (ch == '?') {
                    sb.append('.');
                } else if (ch == '.' || ch == '+' || ch == '(' || ch == ')' || ch == '[' || ch == ']' || ch == '{' || ch == '}' || ch == '^' || ch == '$' || ch == '|' || ch == '\\') {
                    sb.append('\\').append(ch);
                } else {
                    sb.append(ch);
                }
            }
            sb.append('$');
            // A pattern that still fails to compile returns null instead of throwing, and the rule
            // is skipped.
            try {
                return new Regex(sb.toString());
            } catch (Throwable e) {
                return null;
            }
        }

        /**
         * Returns a matcher that never matches anything.
         */
        public final CustomRuleMatcher getEMPTY() {
            return CustomRuleMatcher.EMPTY;
        }

        public final Regex compileRegex(String pattern) {
            pattern.getClass();
            if (StringsKt.isBlank(pattern)) return null;
            try {
                // User regexes are compiled unchanged, so a syntax error drops the rule rather
                // than failing the whole compile.
                return new Regex(pattern);
            } catch (Throwable e) {
                return null;
            }
        }

        public final CustomRuleMatcher compile(List<CustomDnsRule> rules) {
            rules.getClass();
            MutableBucket global = new MutableBucket();
            HashMap<String, MutableBucket> perApp = new HashMap<>();

            for (CustomDnsRule rule : rules) {
                // Disabled rules and comments never affect filtering.
                if (!rule.isEnabled()) continue;
                if (rule.getRuleType() == RuleType.COMMENT) continue;
                // Every enabled, non-comment type other than ALLOW is treated as a block rule.
                boolean isAllow = rule.getRuleType() == RuleType.ALLOW;
                Pair classified = extractMatchSpec(rule);
                // Rules that cannot be classified are skipped without any error.
                if (classified == null) continue;

                MatchKind kind = (MatchKind) classified.getFirst();
                String pattern = (String) classified.getSecond();
                // Only a blank package name makes a rule global; any other value scopes it to the
                // listed packages.
                if (StringsKt.isBlank(rule.getPackageName())) {
                    // No app scope → global bucket.
                    global.add(kind, pattern, isAllow);
                    continue;
                }

                // App-scoped rule. Register the pattern against every
                // package id listed in the rule's comma-separated
                // `packageName` field. At runtime only the querying
                // app's bucket is checked, keyed by its exact package name.
                Iterable<String> parts = StringsKt.split(rule.getPackageName(), new char[]{','}, false, 0);
                ArrayList<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : parts) {
                    trimmed.add(StringsKt.trim((CharSequence) part).toString());
                }
                ArrayList<String> packages = new ArrayList<>();
                // Zero-length entries are dropped, e.g. "com.a,,com.b" registers the rule in two
                // buckets.
                for (Object entry : (List<String>) trimmed) {
                    if (((String) entry).length() > 0) packages.add((String) entry);
                }
                // A package listed twice adds the pattern twice; the set-based kinds collapse the
                // duplicate, but keywords keep both.
                for (String packageName : packages) {
                    MutableBucket bucket = perApp.get(packageName);
                    if (bucket == null) {
                        bucket = new MutableBucket();
                        perApp.put(packageName, bucket);
                    }
                    bucket.add(kind, pattern, isAllow);
                }
            }

            // Buckets are frozen into a new map, so the matcher never holds the HashMap that was
            // filled during the build.
            Map<String, RuleBucket> frozenPerApp = new LinkedHashMap<>(MapsKt.mapCapacity(perApp.size()));
            for (Map.Entry<String, MutableBucket> entry : perApp.entrySet()) {
                frozenPerApp.put(entry.getKey(), entry.getValue().freeze());
            }
            return new CustomRuleMatcher(global.freeze(), frozenPerApp);
        }
    }
}
