package unnamed;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Parses proxy rules JSON and converts to AppRule objects.
 *
 * Each rule object has the keys "id", "name", "targetIp", "targetPort",
 * "packageNames", "domains" and "enabled".
 */
public final class ProxyRulesParser {

    public static final ProxyRulesParser INSTANCE = new ProxyRulesParser();

    public static final List<String> defaultDomains = CollectionsKt.listOf(new String[]{
            "youtubei.googleapis.com",
            "googlevideo.com",
            "youtube.com"
    });

    /**
     * Blank input or any parse failure returns lb0.f instead of throwing, so one malformed element
     * discards every rule.
     */
    public static List<AppRule> parseRules(String jsonString) {
        if (StringsKt.isBlank(jsonString)) {
            return lb0.f;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            c71 rules = new c71(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String id = jsonObject.optString("id");
                // A missing or blank id gets a random UUID, so parsing the same JSON twice gives
                // such rules different ids.
                if (StringsKt.isBlank(id)) {
                    id = UUID.randomUUID().toString();
                }
                String name = jsonObject.optString("name", "");
                String targetIp = jsonObject.optString("targetIp", "");
                int targetPort = jsonObject.optInt("targetPort", 443);
                // The port defaults to 443 and is bounded by e11.k to 1..65535.
                targetPort = e11.k(targetPort, 1, 65535);
                List<String> packageNames = parseStringList(jsonObject.optJSONArray("packageNames"));
                List<String> domains = parseStringList(jsonObject.optJSONArray("domains"));
                // A rule without "enabled" counts as enabled.
                boolean enabled = jsonObject.optBoolean("enabled", true);
                rules.add(new AppRule(
                        id,
                        name,
                        targetIp,
                        targetPort,
                        packageNames,
                        domains,
                        enabled
                ));
            }
            return CollectionsKt.build(rules);
        } catch (Throwable e) {
            return lb0.f;
        }
    }

    /**
     * Converts rules to JSON, using uids instead of packageNames.
     * Filters out disabled and invalid rules.
     *
     * @param packageManager Used to resolve package names to UIDs
     */
    public static String serializeRules(List<AppRule> rules, PackageManager packageManager) {
        try {
            // Empty input returns "[]" at once; a list whose rules are all skipped also ends up as
            // "[]".
            if (rules.isEmpty()) {
                return "[]";
            }

            JSONArray jsonArray = new JSONArray();
            for (AppRule rule : rules) {
                // Skip disabled rules and invalid rules
                if (!rule.enabled || StringsKt.isBlank(rule.targetIp)) {
                    continue;
                }

                // Resolve package names to UIDs
                List uids;
                // An empty package list is written as an empty uids array. If packages are listed
                // but none resolve, the rule is dropped further down.
                if (rule.packageNames.isEmpty()) {
                    uids = lb0.f;
                } else {
                    ArrayList<Integer> resolved = new ArrayList<>();
                    uids = resolved;
                    for (String pkg : (List<String>) rule.packageNames) {
                        Integer uid;
                        try {
                            // A package that cannot be resolved is left out on its own; the other
                            // packages still count.
                            uid = packageManager.getPackageUid(pkg, 0);
                        } catch (Throwable e) {
                            uid = null;
                        }
                        if (uid != null) {
                            resolved.add(uid);
                        }
                    }
                }

                // Skip if package names couldn't be resolved to UIDs
                if (!rule.packageNames.isEmpty() && uids.isEmpty()) {
                    continue;
                }

                // The output keys differ from the input: targetAddr replaces targetIp and
                // targetPort, uids replace packageNames, and id and name are not written.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("targetAddr", rule.targetAddr());
                jsonObject.put("uids", new JSONArray(uids));
                jsonObject.put("domains", new JSONArray(rule.domains));
                jsonObject.put("enabled", rule.enabled);  // Should always be true here
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        } catch (Throwable thrown) {
            // Any failure, including a JSONException, reaches the caller unchecked, unlike in
            // parseRules.
            throw sneakyThrow(thrown);
        }
    }

    public static List<String> parseStringList(JSONArray jsonArray) {
        // A null array gives lb0.f. Entries that are empty after trimming are dropped.
        if (jsonArray == null) return lb0.f;
        c71 list = new c71(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            String value = jsonArray.optString(i);
            String trimmed = StringsKt.trim(value).toString();
            if (trimmed.length() > 0) {
                list.add(trimmed);
            }
        }
        return CollectionsKt.build(list);
    }

    // Rethrows a checked exception (such as JSONException) without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is, and the method never
        // returns.
        throw (T) thrown;
    }
}
