/*
 * Converts SNI proxy rules between their stored JSON form and the JSON array handed to the proxy
 * engine, and holds preset package names and domain lists. fromJsonList and toJsonList read and
 * write the same keys (id, name, targetIp, targetPort, packageNames, domains, enabled), so a saved
 * list parses back, except that blank ids get fresh UUIDs and ports are clamped. toEngineJson
 * instead drops disabled or unusable rules and replaces package names with the UIDs a
 * PackageManager reports. The class holds only static constants and is used through its single
 * INSTANCE.
 */
package app.torberen.blockads.data.model;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Presets and JSON helpers for SNI proxy rules.
 */
public final class SniProxyRuleCodec {

    public static final SniProxyRuleCodec INSTANCE = new SniProxyRuleCodec();

    public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
    public static final String REDDIT_PACKAGE = "com.reddit.frontpage";

    public final List<String> getYOUTUBE_PRESET_DOMAINS() {
        return YOUTUBE_PRESET_DOMAINS;
    }

    public final List<String> getREDDIT_PRESET_DOMAINS() {
        return REDDIT_PRESET_DOMAINS;
    }

    private static final List<String> YOUTUBE_PRESET_DOMAINS = CollectionsKt.listOf(new String[]{"youtubei.googleapis.com", "googlevideo.com", "www.youtube.com", "m.youtube.com", "youtube.com"});
    private static final List<String> REDDIT_PRESET_DOMAINS = CollectionsKt.listOf(new String[]{"www.reddit.com", "gql-fed.reddit.com"});

    private SniProxyRuleCodec() {
    }

    /**
     * All or nothing: any malformed entry makes the whole result the empty list, never a partial list.
     * Blank input also gives the empty list; null throws.
     */
    public final List<SniProxyRule> fromJsonList(String json) {
        json.getClass();
        if (StringsKt.isBlank(json)) {
            return CollectionsKt.emptyList();
        }
        Object defResult;
        try {
            // new JSONArray throws on text that is not a JSON array, and getJSONObject below
            // throws on a non-object element; the catch turns either into the empty list.
            JSONArray arr = new JSONArray(json);
            List<SniProxyRule> out = CollectionsKt.createListBuilder(arr.length());
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                List<String> pkgs = toStringList(o.optJSONArray("packageNames"));
                List<String> domains = toStringList(o.optJSONArray("domains"));
                // optString returns an empty string for a missing id, so missing and blank ids
                // both get a random UUID; parsing the same JSON twice therefore gives such rules
                // different ids each time.
                String id = o.optString("id");
                if (StringsKt.isBlank(id)) {
                    id = UUID.randomUUID().toString();
                }
                id.getClass();
                String name = o.optString("name", "");
                name.getClass();
                String targetIp = o.optString("targetIp", "");
                targetIp.getClass();
                // A missing port defaults to 443 before being passed to coerceIn with bounds 1 and
                // 65535.
                int targetPort = RangesKt.coerceIn(o.optInt("targetPort", 443), 1, 65535);
                boolean enabled = o.optBoolean("enabled", true);
                out.add(new SniProxyRule(id, name, targetIp, targetPort, pkgs, domains, enabled));
            }
            defResult = CollectionsKt.build(out);
        } catch (Throwable e) {
            defResult = new Result.Failure(e);
        }
        return (List<SniProxyRule>) (defResult instanceof Result.Failure ? CollectionsKt.emptyList() : defResult);
    }

    /**
     * A missing array gives the empty list; entries whose processed form is empty are dropped.
     */
    private final List<String> toStringList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return CollectionsKt.emptyList();
        }
        List<String> list = CollectionsKt.createListBuilder(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is trimmed, so " a.com " is stored as "a.com" and a whitespace-only
            // element is dropped.
            String v = jsonArray.optString(i);
            v.getClass();
            String trimmed = StringsKt.trim(v).toString();
            if (trimmed.length() > 0) {
                list.add(trimmed);
            }
        }
        return CollectionsKt.build(list);
    }

    /**
     * Writes every rule, enabled or not, with the keys fromJsonList reads; a null list throws, and
     * a JSONException from put is rethrown unchanged through sneakyThrow.
     */
    public final String toJsonList(List<SniProxyRule> rules) {
        try {
            rules.getClass();
            JSONArray arr = new JSONArray();
            for (SniProxyRule r : rules) {
                JSONObject o = new JSONObject();
                o.put("id", r.getId());
                o.put("name", r.getName());
                o.put("targetIp", r.getTargetIp());
                o.put("targetPort", r.getTargetPort());
                o.put("packageNames", new JSONArray(r.getPackageNames()));
                o.put("domains", new JSONArray(r.getDomains()));
                o.put("enabled", r.getEnabled());
                arr.put(o);
            }
            String jSONArray = arr.toString();
            jSONArray.getClass();
            return jSONArray;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Build JSON array string for the proxy engine.
     * Each entry: targetAddr, uids[], domains[], enabled.
     */
    public final String toEngineJson(List<SniProxyRule> rules, PackageManager pm) {
        try {
            rules.getClass();
            pm.getClass();
            if (rules.isEmpty()) {
                return "[]";
            }
            JSONArray out = new JSONArray();
            for (SniProxyRule r : rules) {
                if (!r.getEnabled() || StringsKt.isBlank(r.getTargetIp())) {
                    continue;
                }
                List<Integer> uids;
                if (r.getPackageNames().isEmpty()) {
                    uids = CollectionsKt.emptyList();
                } else {
                    ArrayList<Integer> list = new ArrayList<>();
                    for (String pkg : r.getPackageNames()) {
                        Object uidResult;
                        try {
                            // getPackageUid throws for a package that is not installed; the
                            // failure is caught per package, so one missing app only drops that
                            // UID.
                            uidResult = pm.getPackageUid(pkg, 0);
                        } catch (Throwable e) {
                            uidResult = new Result.Failure(e);
                        }
                        Integer v = (Integer) (uidResult instanceof Result.Failure ? null : uidResult);
                        if (v != null) {
                            list.add(v);
                        }
                    }
                    uids = list;
                }
                // If packages were listed but none resolved, the rule is skipped, so it is not
                // written with the same empty uids array that a rule without packages gets.
                if (!r.getPackageNames().isEmpty() && uids.isEmpty()) {
                    continue;
                }
                JSONObject o = new JSONObject();
                o.put("targetAddr", r.getTargetAddress());
                o.put("uids", new JSONArray(uids));
                o.put("domains", new JSONArray(r.getDomains()));
                o.put("enabled", r.getEnabled());
                out.put(o);
            }
            String jSONArray = out.toString();
            jSONArray.getClass();
            return jSONArray;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int $stable = 8;
}
