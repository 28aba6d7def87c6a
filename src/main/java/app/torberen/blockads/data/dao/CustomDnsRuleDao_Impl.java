/*
 * Maps CustomDnsRule objects to rows of the custom_dns_rules table and back. Each public method
 * passes a lambda to DBUtil.performSuspending or FlowUtil.createFlow, and that lambda calls one
 * private static helper that prepares the SQL, binds arguments, steps and reads columns. Reads ask
 * for a read-only connection with no transaction, and writes ask for a writable one inside a
 * transaction. RuleType is stored as the text of its constant name, so __RuleType_enumToString,
 * __RuleType_stringToEnum and the quoted 'BLOCK', 'ALLOW' and 'COMMENT' literals in the queries
 * must all agree.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.CustomDnsRule;
import app.torberen.blockads.data.entities.RuleType;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.sqlite.SQLiteStatement;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.reflect.KClass;

/**
 * Room-style data access for the custom_dns_rules table. Every query runs through DBUtil or FlowUtil on
 * the shared RoomDatabase handle, and each statement opened here is closed in a finally block, even when a
 * step or bind throws.
 */
public final class CustomDnsRuleDao_Impl implements CustomDnsRuleDao {
    /**
     * Single shared instance; its only method reports that this DAO uses no type converter
     * classes.
     */
    public static final Companion Companion = new Companion();
    /**
     * Database handle that every query, write and flow in this class runs against; it is set once
     * by the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Binds the seven columns in the order of the INSERT column list; ruleType is written as its
     * constant name and isEnabled as 1 or 0.
     */
    private final EntityInsertAdapter<CustomDnsRule> __insertAdapterOfCustomDnsRule = new EntityInsertAdapter<CustomDnsRule>() {
        @Override
        public void bind(SQLiteStatement statement, CustomDnsRule customDnsRule) {
            statement.bindLong(1, customDnsRule.getId());
            statement.bindText(2, customDnsRule.getRule());
            statement.bindText(3, CustomDnsRuleDao_Impl.this.__RuleType_enumToString(customDnsRule.getRuleType()));
            statement.bindText(4, customDnsRule.getDomain());
            statement.bindText(5, customDnsRule.getPackageName());
            statement.bindLong(6, customDnsRule.isEnabled() ? 1L : 0L);
            statement.bindLong(7, customDnsRule.getAddedTimestamp());
        }

        @Override
        public String createQuery() {
            // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid; for example, id
            // 0 creates a new row, while id 5 under INSERT OR REPLACE overwrites any existing row
            // 5.
            return "INSERT OR REPLACE INTO `custom_dns_rules` (`id`,`rule`,`ruleType`,`domain`,`packageName`,`isEnabled`,`addedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    };
    /**
     * Only the id is bound, so a rule is deleted by its id alone and its other fields are ignored.
     */
    private final EntityDeleteOrUpdateAdapter<CustomDnsRule> __deleteAdapterOfCustomDnsRule = new EntityDeleteOrUpdateAdapter<CustomDnsRule>() {
        @Override
        public void bind(SQLiteStatement statement, CustomDnsRule customDnsRule) {
            statement.bindLong(1, customDnsRule.getId());
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `custom_dns_rules` WHERE `id` = ?";
        }
    };
    /**
     * Binds all seven columns for SET and then the id again for the WHERE clause; a constraint
     * violation aborts just this statement.
     */
    private final EntityDeleteOrUpdateAdapter<CustomDnsRule> __updateAdapterOfCustomDnsRule = new EntityDeleteOrUpdateAdapter<CustomDnsRule>() {
        @Override
        public void bind(SQLiteStatement statement, CustomDnsRule customDnsRule) {
            statement.bindLong(1, customDnsRule.getId());
            statement.bindText(2, customDnsRule.getRule());
            statement.bindText(3, CustomDnsRuleDao_Impl.this.__RuleType_enumToString(customDnsRule.getRuleType()));
            statement.bindText(4, customDnsRule.getDomain());
            statement.bindText(5, customDnsRule.getPackageName());
            statement.bindLong(6, customDnsRule.isEnabled() ? 1L : 0L);
            statement.bindLong(7, customDnsRule.getAddedTimestamp());
            // Position 8 selects the row to change; it comes from the same getId as position 1, so
            // an update never moves a row to another id.
            statement.bindLong(8, customDnsRule.getId());
        }

        @Override
        public String createQuery() {
            return "UPDATE OR ABORT `custom_dns_rules` SET `id` = ?,`rule` = ?,`ruleType` = ?,`domain` = ?,`packageName` = ?,`isEnabled` = ?,`addedTimestamp` = ? WHERE `id` = ?";
        }
    };

    public CustomDnsRuleDao_Impl(RoomDatabase db) {
        __db = db;
    }

    /**
     * Produces the exact text that the queries compare against, for example BLOCK becomes "BLOCK",
     * which is what getBlockDomains filters on.
     */
    private final String __RuleType_enumToString(RuleType ruleType) {
        switch (ruleType) {
            case BLOCK:
                return "BLOCK";
            case ALLOW:
                return "ALLOW";
            case COMMENT:
                return "COMMENT";
            // Only reached by a RuleType constant without a case above, which then throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Tests the hash code first and then confirms with equals, because different strings can share
     * a hash; only an exact, case-sensitive name maps back to a constant.
     */
    private final RuleType __RuleType_stringToEnum(String str) {
        int hashCode = str.hashCode();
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
        // Any other text, such as a lower-case name, throws IllegalArgumentException.
        Intrinsics.throwIllegalArgument("Can't convert value to enum, unknown value: ".concat(str));
        // Java still requires a return statement after a call it does not know always throws; this
        // line is not reached when that call throws.
        return null;
    }

    /**
     * handle binds the id and runs the DELETE; if no row has that id, nothing changes and no error
     * is raised.
     */
    private static Unit deleteRule(CustomDnsRuleDao_Impl impl, CustomDnsRule rule, SQLiteConnection connection) {
        impl.__deleteAdapterOfCustomDnsRule.handle(connection, rule);
        return Unit.INSTANCE;
    }

    /**
     * A single step executes the unconditional DELETE; the finally block closes the statement
     * before the Unit result is returned.
     */
    private static Unit deleteAllRules(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as the same object rather than wrapped,
            // so callers see the original exception type.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Binds the domain to the single placeholder; the query removes every BLOCK row with that
     * domain, whatever its packageName.
     */
    private static Unit deleteBlockRuleQuery(String sql, String domain, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, domain);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * COUNT(*) always yields one row, so step returns true and column 0 holds the count; the 0
     * fallback applies only if no row comes back.
     */
    private static int countByRule(String sql, String rule, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, rule);
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same single-row count as countByRule, here over global BLOCK rows with the given domain.
     */
    private static int countBlockDomain(String sql, String domain, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, domain);
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Binds domain, ruleType and packageName in placeholder order; ruleType is raw text, so
     * "block" in lower case matches no stored row and the count is 0.
     */
    private static int countForApp(String sql, String domain, String ruleType, String packageName, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindText(1, domain);
                statement.bindText(2, ruleType);
                statement.bindText(3, packageName);
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Column indexes are looked up by name once before the loop, and getColumnIndexOrThrow throws
     * if a column is absent. Each row becomes one CustomDnsRule. If a ruleType value is unknown,
     * the exception escapes, the statement is still closed and no list is returned.
     */
    private static List<CustomDnsRule> readAllRules(String sql, CustomDnsRuleDao_Impl impl, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int ruleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rule");
                int ruleTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ruleType");
                int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                int isEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnabled");
                int addedTimestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.step()) {
                    // The stored long is narrowed to int to match the CustomDnsRule constructor.
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.getText(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.getText(ruleTypeColumn));
                    String domain = statement.getText(domainColumn);
                    String packageName = statement.getText(packageNameColumn);
                    // Any nonzero stored value reads as enabled: 1 gives true, 0 gives false.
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
     * Same row mapping as readAllRules; getAllFlow uses it, and FlowUtil runs it again whenever
     * custom_dns_rules is reported changed.
     */
    private static List<CustomDnsRule> readAllRulesFlow(String sql, CustomDnsRuleDao_Impl impl, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int ruleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rule");
                int ruleTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ruleType");
                int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                int isEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnabled");
                int addedTimestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.step()) {
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.getText(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.getText(ruleTypeColumn));
                    String domain = statement.getText(domainColumn);
                    String packageName = statement.getText(packageNameColumn);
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
     * Reads only column 0, the selected domain; no matching rows yields an empty list, not null.
     */
    private static List<String> readAllowDomains(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList<String> list;
            try {
                list = new ArrayList<>();
                while (statement.step()) {
                    list.add(statement.getText(0));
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
     * Same single-column read as readAllowDomains, for the BLOCK query.
     */
    private static List<String> readBlockDomains(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList<String> list;
            try {
                list = new ArrayList<>();
                while (statement.step()) {
                    list.add(statement.getText(0));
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
     * All filtering happens in the SQL passed in; this helper only maps the returned rows as
     * readAllRules does.
     */
    private static List<CustomDnsRule> readEnabledRules(String sql, CustomDnsRuleDao_Impl impl, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int ruleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rule");
                int ruleTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ruleType");
                int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                int isEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnabled");
                int addedTimestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.step()) {
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.getText(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.getText(ruleTypeColumn));
                    String domain = statement.getText(domainColumn);
                    String packageName = statement.getText(packageNameColumn);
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
     * Same mapping again, applied to the per-app query from getPerAppRules.
     */
    private static List<CustomDnsRule> readPerAppRules(String sql, CustomDnsRuleDao_Impl impl, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            ArrayList<CustomDnsRule> list;
            try {
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int ruleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rule");
                int ruleTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ruleType");
                int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                int isEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnabled");
                int addedTimestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedTimestamp");
                list = new ArrayList<>();
                while (statement.step()) {
                    int id = (int) statement.getLong(idColumn);
                    String rule = statement.getText(ruleColumn);
                    RuleType ruleType = impl.__RuleType_stringToEnum(statement.getText(ruleTypeColumn));
                    String domain = statement.getText(domainColumn);
                    String packageName = statement.getText(packageNameColumn);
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
     * Returns the one count value; the query it is given leaves out COMMENT rows, so comment lines
     * are not counted.
     */
    private static int readRuleCount(String sql, SQLiteConnection connection) {
        try {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the rowid of the written row; for a rule with id 0 this is the id SQLite just
     * assigned.
     */
    private static long insertRule(CustomDnsRuleDao_Impl impl, CustomDnsRule rule, SQLiteConnection connection) {
        return impl.__insertAdapterOfCustomDnsRule.insertAndReturnId(connection, rule);
    }

    /**
     * Writes every list element through the same insert adapter inside the transaction that
     * insertAll requests; an empty list writes nothing.
     */
    private static Unit insertRulesInTransaction(CustomDnsRuleDao_Impl impl, List<CustomDnsRule> list, SQLiteConnection connection) {
        impl.__insertAdapterOfCustomDnsRule.insert(connection, list);
        return Unit.INSTANCE;
    }

    /**
     * handle runs the UPDATE keyed by id; if no row has that id, nothing changes.
     */
    private static Unit updateRule(CustomDnsRuleDao_Impl impl, CustomDnsRule rule, SQLiteConnection connection) {
        impl.__updateAdapterOfCustomDnsRule.handle(connection, rule);
        return Unit.INSTANCE;
    }

    @Override
    public Flow getAllFlow() {
        // Emits every rule, newest addedTimestamp first, and emits again whenever custom_dns_rules
        // changes; the false flag runs the read outside a transaction.
        return FlowUtil.createFlow(__db, false, new String[]{"custom_dns_rules"},
                connection -> readAllRulesFlow("SELECT * FROM custom_dns_rules ORDER BY addedTimestamp DESC", this, connection));
    }

    @Override
    public Object getEnabledRules(Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> readEnabledRules("SELECT * FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType != 'COMMENT' ORDER BY addedTimestamp DESC", this, connection), continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> readAllRules("SELECT * FROM custom_dns_rules ORDER BY addedTimestamp DESC", this, connection), continuation);
    }

    @Override
    public Object getBlockDomains(Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> readBlockDomains("SELECT domain FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType = 'BLOCK' AND packageName = ''", connection), continuation);
    }

    @Override
    public Object getAllowDomains(Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> readAllowDomains("SELECT domain FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType = 'ALLOW' AND packageName = ''", connection), continuation);
    }

    @Override
    public Object getPerAppRules(Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> readPerAppRules("SELECT * FROM custom_dns_rules WHERE isEnabled = 1 AND ruleType != 'COMMENT' AND packageName != ''", this, connection), continuation);
    }

    @Override
    public Object getRuleCount(Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> readRuleCount("SELECT COUNT(*) FROM custom_dns_rules WHERE ruleType != 'COMMENT'", connection), continuation);
    }

    @Override
    public Object exists(String rule, Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> countByRule("SELECT COUNT(*) FROM custom_dns_rules WHERE rule = ?", rule, connection), continuation);
    }

    @Override
    public Object insert(CustomDnsRule customDnsRule, Continuation continuation) {
        return DBUtil.performSuspending(__db, false, true, connection -> insertRule(this, customDnsRule, connection), continuation);
    }

    @Override
    public Object insertAll(List<CustomDnsRule> list, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(__db, false, true, connection -> insertRulesInTransaction(this, list, connection), continuation);
        // The suspension marker is passed through unchanged. Any completed result is replaced by
        // Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        Object result = DBUtil.performSuspending(__db, false, true,
                connection -> deleteAllRules("DELETE FROM custom_dns_rules", connection), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object delete(CustomDnsRule customDnsRule, Continuation continuation) {
        Object result = DBUtil.performSuspending(__db, false, true, connection -> deleteRule(this, customDnsRule, connection), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteBlockRuleByDomain(String domain, Continuation continuation) {
        Object result = DBUtil.performSuspending(__db, false, true,
                connection -> deleteBlockRuleQuery("DELETE FROM custom_dns_rules WHERE domain = ? AND ruleType = 'BLOCK'", domain, connection), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object update(CustomDnsRule customDnsRule, Continuation continuation) {
        Object result = DBUtil.performSuspending(__db, false, true, connection -> updateRule(this, customDnsRule, connection), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public Object existsBlockDomain(String domain, Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> countBlockDomain("SELECT COUNT(*) FROM custom_dns_rules WHERE domain = ? AND ruleType = 'BLOCK' AND packageName = ''", domain, connection), continuation);
    }

    @Override
    public Object existsForApp(String domain, String ruleType, String packageName, Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false,
                connection -> countForApp("SELECT COUNT(*) FROM custom_dns_rules WHERE domain = ? AND ruleType = ? AND packageName = ?", domain, ruleType, packageName, connection), continuation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T has no runtime effect, so the original Throwable is thrown as is; the
        // declared RuntimeException return lets callers write throw rethrowUnchecked(...) to end a
        // path.
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Returns Kotlin's shared empty list: no converter classes are listed for this DAO.
         */
        public final List<KClass> getRequiredConverters() {
            return EmptyList.INSTANCE;
        }

        /**
         * Private, so the static Companion field holds the only instance.
         */
        private Companion() {
        }
    }
}
