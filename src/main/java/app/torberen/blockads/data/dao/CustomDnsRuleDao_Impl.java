package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.CustomDnsRule;
import app.torberen.blockads.data.entities.RuleType;

import java.util.ArrayList;
import java.util.List;

import unnamed.du;
import unnamed.ep;
import unnamed.es3;
import unnamed.if1;
import unnamed.nj0;
import unnamed.nm1;
import unnamed.ou;
import unnamed.q92;
import unnamed.s31;
import unnamed.t31;
import unnamed.tt3;
import unnamed.v21;
import unnamed.vk0;
import unnamed.vt3;
import unnamed.vx4;
import unnamed.z62;

/**
 * Room-style data access for the custom_dns_rules table. Every query runs through du.N or ou.z on
 * the shared es3 handle, and each statement opened here is closed in a finally block, even when a
 * step or bind throws.
 */
public final class CustomDnsRuleDao_Impl implements CustomDnsRuleDao {
    public static final Companion Companion = new Companion();
    private final es3 __db;
    /**
     * Bind indices 1 to 7 follow the column list in createQuery, so reordering either side without
     * the other writes values into the wrong columns.
     */
    private final t31<CustomDnsRule> __insertAdapterOfCustomDnsRule = new t31<CustomDnsRule>() {
        @Override
        public void bind(vt3 statement, CustomDnsRule customDnsRule) {
            statement.f(1, customDnsRule.getId());
            statement.N(2, customDnsRule.getRule());
            statement.N(3, CustomDnsRuleDao_Impl.this.__RuleType_enumToString(customDnsRule.getRuleType()));
            statement.N(4, customDnsRule.getDomain());
            statement.N(5, customDnsRule.getPackageName());
            // isEnabled is stored as 1 or 0. The readers treat any non-zero value as true.
            statement.f(6, customDnsRule.isEnabled() ? 1L : 0L);
            statement.f(7, customDnsRule.getAddedTimestamp());
        }

        @Override
        public String createQuery() {
            // nullif(?, 0) binds an id of 0 as NULL rather than 0. OR REPLACE overwrites an
            // existing row when the insert hits a key or uniqueness conflict, instead of failing.
            return "INSERT OR REPLACE INTO `custom_dns_rules` (`id`,`rule`,`ruleType`,`domain`,`packageName`,`isEnabled`,`addedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    };
    /**
     * Only the id is bound, so a rule is deleted by id alone and its other fields are ignored.
     */
    private final s31<CustomDnsRule> __deleteAdapterOfCustomDnsRule = new s31<CustomDnsRule>() {
        @Override
        public void bind(vt3 statement, CustomDnsRule customDnsRule) {
            statement.f(1, customDnsRule.getId());
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `custom_dns_rules` WHERE `id` = ?";
        }
    };
    private final s31<CustomDnsRule> __updateAdapterOfCustomDnsRule = new s31<CustomDnsRule>() {
        @Override
        public void bind(vt3 statement, CustomDnsRule customDnsRule) {
            // The id is bound twice: index 1 feeds SET id and index 8 feeds WHERE id. Because both
            // come from the same getter, the row keeps its id.
            statement.f(1, customDnsRule.getId());
            statement.N(2, customDnsRule.getRule());
            statement.N(3, CustomDnsRuleDao_Impl.this.__RuleType_enumToString(customDnsRule.getRuleType()));
            statement.N(4, customDnsRule.getDomain());
            statement.N(5, customDnsRule.getPackageName());
            statement.f(6, customDnsRule.isEnabled() ? 1L : 0L);
            statement.f(7, customDnsRule.getAddedTimestamp());
            statement.f(8, customDnsRule.getId());
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a conflicting update fail the statement instead of replacing another
            // row.
            return "UPDATE OR ABORT `custom_dns_rules` SET `id` = ?,`rule` = ?,`ruleType` = ?,`domain` = ?,`packageName` = ?,`isEnabled` = ?,`addedTimestamp` = ? WHERE `id` = ?";
        }
    };

    public CustomDnsRuleDao_Impl(es3 db) {
        __db = db;
    }

    /**
     * The stored text is the constant name. The SQL in this class compares against the literals
     * 'BLOCK', 'ALLOW' and 'COMMENT', so changing these strings breaks those filters.
     */
    private final String __RuleType_enumToString(RuleType ruleType) {
        switch (ruleType) {
            case BLOCK:
                return "BLOCK";
            case ALLOW:
                return "ALLOW";
            case COMMENT:
                return "COMMENT";
            // Only reached by a RuleType constant without a case above, which then yields null.
            default:
                ep.n();
                return null;
        }
    }

    /**
     * Inverse of __RuleType_enumToString. It accepts exactly "ALLOW", "BLOCK" and "COMMENT",
     * case-sensitive.
     */
    private final RuleType __RuleType_stringToEnum(String str) {
        // str must not be null, because hashCode is called before any check.
        int hashCode = str.hashCode();
        // Each hash constant is paired with an equals on its literal, so a colliding string still
        // falls through to the unknown-value path.
        if (hashCode != 62368553) {
            if (hashCode != 63294573) {
                if (hashCode == 1668381247 && str.equals("COMMENT")) {
                    return RuleType.COMMENT;
                }
            } else if (str.equals("BLOCK")) {
                return RuleType.BLOCK;
            }
        } else if (str.equals("ALLOW")) {
            return RuleType.ALLOW;
        }
        // Any other text, such as a lower-case name, reaches nm1.g and then returns null.
        nm1.g("Can't convert value to enum, unknown value: ".concat(str));
        return null;
    }

    private static vx4 deleteRule(CustomDnsRuleDao_Impl impl, CustomDnsRule rule, tt3 connection) {
        impl.__deleteAdapterOfCustomDnsRule.handle(connection, rule);
        return vx4.a;
    }

    private static vx4 deleteAllRules(String sql, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            try {
                statement.D0();
            } finally {
                statement.close();
            }
            return vx4.a;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static vx4 deleteBlockRuleQuery(String sql, String domain, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            try {
                statement.N(1, domain);
                statement.D0();
            } finally {
                statement.close();
            }
            return vx4.a;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static int countByRule(String sql, String rule, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            try {
                statement.N(1, rule);
                // A missing row yields 0. COUNT(*) values are narrowed to int.
                return statement.D0() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static int countBlockDomain(String sql, String domain, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            try {
                statement.N(1, domain);
                return statement.D0() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static int countForApp(String sql, String domain, String ruleType, String packageName, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            try {
                statement.N(1, domain);
                statement.N(2, ruleType);
                statement.N(3, packageName);
                return statement.D0() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Column indices are looked up by name once, before the loop, so the column order that SELECT
     * * returns does not matter.
     */
    private static List<CustomDnsRule> readAllRules(String sql, CustomDnsRuleDao_Impl impl, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = q92.z(statement, "id");
                int ruleColumn = q92.z(statement, "rule");
                int ruleTypeColumn = q92.z(statement, "ruleType");
                int domainColumn = q92.z(statement, "domain");
                int packageNameColumn = q92.z(statement, "packageName");
                int isEnabledColumn = q92.z(statement, "isEnabled");
                int addedTimestampColumn = q92.z(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.D0()) {
                    // The stored id is a long narrowed to int. Values above Integer.MAX_VALUE
                    // wrap.
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.f0(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.f0(ruleTypeColumn));
                    String domain = statement.f0(domainColumn);
                    String packageName = statement.f0(packageNameColumn);
                    // The value is cast to int before the zero test, so only its low 32 bits
                    // count. For example, 4294967296 becomes 0 and reads as disabled.
                    boolean isEnabled = (int) statement.getLong(isEnabledColumn) != 0;
                    long addedTimestamp = statement.getLong(addedTimestampColumn);
                    list.add(new CustomDnsRule(id, rule, ruleType, domain, packageName, isEnabled, addedTimestamp));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same row mapping as readAllRules, readEnabledRules and readPerAppRules. A change to the
     * entity's columns must be made in all four.
     */
    private static List<CustomDnsRule> readAllRulesFlow(String sql, CustomDnsRuleDao_Impl impl, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = q92.z(statement, "id");
                int ruleColumn = q92.z(statement, "rule");
                int ruleTypeColumn = q92.z(statement, "ruleType");
                int domainColumn = q92.z(statement, "domain");
                int packageNameColumn = q92.z(statement, "packageName");
                int isEnabledColumn = q92.z(statement, "isEnabled");
                int addedTimestampColumn = q92.z(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.D0()) {
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.f0(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.f0(ruleTypeColumn));
                    String domain = statement.f0(domainColumn);
                    String packageName = statement.f0(packageNameColumn);
                    boolean isEnabled = (int) statement.getLong(isEnabledColumn) != 0;
                    long addedTimestamp = statement.getLong(addedTimestampColumn);
                    list.add(new CustomDnsRule(id, rule, ruleType, domain, packageName, isEnabled, addedTimestamp));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static List<String> readAllowDomains(String sql, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            ArrayList<String> list;
            try {
                list = new ArrayList<>();
                while (statement.D0()) {
                    // Column 0 is domain, the only selected column.
                    list.add(statement.f0(0));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static List<String> readBlockDomains(String sql, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            ArrayList<String> list;
            try {
                list = new ArrayList<>();
                while (statement.D0()) {
                    list.add(statement.f0(0));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static List<CustomDnsRule> readEnabledRules(String sql, CustomDnsRuleDao_Impl impl, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = q92.z(statement, "id");
                int ruleColumn = q92.z(statement, "rule");
                int ruleTypeColumn = q92.z(statement, "ruleType");
                int domainColumn = q92.z(statement, "domain");
                int packageNameColumn = q92.z(statement, "packageName");
                int isEnabledColumn = q92.z(statement, "isEnabled");
                int addedTimestampColumn = q92.z(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.D0()) {
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.f0(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.f0(ruleTypeColumn));
                    String domain = statement.f0(domainColumn);
                    String packageName = statement.f0(packageNameColumn);
                    boolean isEnabled = (int) statement.getLong(isEnabledColumn) != 0;
                    long addedTimestamp = statement.getLong(addedTimestampColumn);
                    list.add(new CustomDnsRule(id, rule, ruleType, domain, packageName, isEnabled, addedTimestamp));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static List<CustomDnsRule> readPerAppRules(String sql, CustomDnsRuleDao_Impl impl, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = q92.z(statement, "id");
                int ruleColumn = q92.z(statement, "rule");
                int ruleTypeColumn = q92.z(statement, "ruleType");
                int domainColumn = q92.z(statement, "domain");
                int packageNameColumn = q92.z(statement, "packageName");
                int isEnabledColumn = q92.z(statement, "isEnabled");
                int addedTimestampColumn = q92.z(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.D0()) {
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.f0(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.f0(ruleTypeColumn));
                    String domain = statement.f0(domainColumn);
                    String packageName = statement.f0(packageNameColumn);
                    boolean isEnabled = (int) statement.getLong(isEnabledColumn) != 0;
                    long addedTimestamp = statement.getLong(addedTimestampColumn);
                    list.add(new CustomDnsRule(id, rule, ruleType, domain, packageName, isEnabled, addedTimestamp));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns 0 if the statement yields no row.
     */
    private static int readRuleCount(String sql, tt3 connection) {
        try {
            vt3 statement = connection.G0(sql);
            try {
                return statement.D0() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns what insertAndReturnId yields for the single row.
     */
    private static long insertRule(CustomDnsRuleDao_Impl impl, CustomDnsRule rule, tt3 connection) {
        return impl.__insertAdapterOfCustomDnsRule.insertAndReturnId(connection, rule);
    }

    private static vx4 insertRulesInTransaction(CustomDnsRuleDao_Impl impl, List<CustomDnsRule> list, tt3 connection) {
        impl.__insertAdapterOfCustomDnsRule.insert(connection, list);
        return vx4.a;
    }

    private static vx4 updateRule(CustomDnsRuleDao_Impl impl, CustomDnsRule rule, tt3 connection) {
        impl.__updateAdapterOfCustomDnsRule.handle(connection, rule);
        return vx4.a;
    }

    @Override
    public if1 getAllFlow() {
        return ou.z(__db, new String[]{"custom_dns_rules"},
                connection -> readAllRulesFlow("SELECT * FROM custom_dns_rules ORDER BY addedTimestamp DESC", this, connection));
    }

    @Override
    public Object getEnabledRules(nj0 continuation) {
        return du.N(continuation, __db, true, false,
                connection -> readEnabledRules("SELECT * FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType != 'COMMENT' ORDER BY addedTimestamp DESC", this, connection));
    }

    @Override
    public Object getAll(nj0 continuation) {
        return du.N(continuation, __db, true, false,
                connection -> readAllRules("SELECT * FROM custom_dns_rules ORDER BY addedTimestamp DESC", this, connection));
    }

    @Override
    public Object getBlockDomains(nj0 continuation) {
        // Only rows with an empty packageName are returned. Rows with a non-empty packageName
        // belong to getPerAppRules.
        return du.N(continuation, __db, true, false,
                connection -> readBlockDomains("SELECT domain FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType = 'BLOCK' AND packageName = ''", connection));
    }

    @Override
    public Object getAllowDomains(nj0 continuation) {
        return du.N(continuation, __db, true, false,
                connection -> readAllowDomains("SELECT domain FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType = 'ALLOW' AND packageName = ''", connection));
    }

    @Override
    public Object getPerAppRules(nj0 continuation) {
        // In SQL, a NULL packageName matches neither = '' nor != '', so such a row appears in none
        // of these filtered lists.
        return du.N(continuation, __db, true, false,
                connection -> readPerAppRules("SELECT * FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType != 'COMMENT' AND packageName != ''", this, connection));
    }

    @Override
    public Object getRuleCount(nj0 continuation) {
        // Disabled rules are counted too. Only COMMENT rows are excluded.
        return du.N(continuation, __db, true, false,
                connection -> readRuleCount("SELECT COUNT(*) FROM custom_dns_rules WHERE ruleType != 'COMMENT'", connection));
    }

    @Override
    public Object exists(String rule, nj0 continuation) {
        // Exact match on the full rule text, whatever its type or enabled state.
        return du.N(continuation, __db, true, false,
                connection -> countByRule("SELECT COUNT(*) FROM custom_dns_rules WHERE rule = ?", rule, connection));
    }

    @Override
    public Object insert(CustomDnsRule customDnsRule, nj0 continuation) {
        return du.N(continuation, __db, false, true, connection -> insertRule(this, customDnsRule, connection));
    }

    @Override
    public Object insertAll(List<CustomDnsRule> list, nj0 continuation) {
        Object result = du.N(continuation, __db, false, true, connection -> insertRulesInTransaction(this, list, connection));
        // The suspension marker is passed through unchanged. Any completed result is replaced by
        // vx4.a.
        return result == vk0.COROUTINE_SUSPENDED ? result : vx4.a;
    }

    @Override
    public Object deleteAll(nj0 continuation) {
        Object result = du.N(continuation, __db, false, true,
                connection -> deleteAllRules("DELETE FROM custom_dns_rules", connection));
        return result == vk0.COROUTINE_SUSPENDED ? result : vx4.a;
    }

    @Override
    public Object delete(CustomDnsRule customDnsRule, nj0 continuation) {
        Object result = du.N(continuation, __db, false, true, connection -> deleteRule(this, customDnsRule, connection));
        return result == vk0.COROUTINE_SUSPENDED ? result : vx4.a;
    }

    @Override
    public Object deleteBlockRuleByDomain(String domain, nj0 continuation) {
        // Removes BLOCK rows for this domain under every packageName, not only those with an empty
        // packageName as existsBlockDomain checks.
        Object result = du.N(continuation, __db, false, true,
                connection -> deleteBlockRuleQuery("DELETE FROM custom_dns_rules WHERE domain = ? AND ruleType = 'BLOCK'", domain, connection));
        return result == vk0.COROUTINE_SUSPENDED ? result : vx4.a;
    }

    @Override
    public Object update(CustomDnsRule customDnsRule, nj0 continuation) {
        Object result = du.N(continuation, __db, false, true, connection -> updateRule(this, customDnsRule, connection));
        return result == vk0.COROUTINE_SUSPENDED ? result : vx4.a;
    }

    @Override
    public Object existsBlockDomain(String domain, nj0 continuation) {
        return du.N(continuation, __db, true, false,
                connection -> countBlockDomain("SELECT COUNT(*) FROM custom_dns_rules WHERE domain = ? AND ruleType = 'BLOCK' AND packageName = ''", domain, connection));
    }

    @Override
    public Object existsForApp(String domain, String ruleType, String packageName, nj0 continuation) {
        // ruleType is bound as raw text without conversion, so it must match the stored constant
        // name exactly.
        return du.N(continuation, __db, true, false,
                connection -> countForApp("SELECT COUNT(*) FROM custom_dns_rules WHERE domain = ? AND ruleType = ? AND packageName = ?", domain, ruleType, packageName, connection));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally. The throw at each call site only lets those methods compile
        // without a return value.
        throw (T) thrown;
    }

    public static final class Companion {
        public final List<z62> getRequiredConverters() {
            return v21.e;
        }

        private Companion() {
        }
    }
}
