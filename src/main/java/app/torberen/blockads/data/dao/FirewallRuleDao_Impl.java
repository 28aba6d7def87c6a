/*
 * Stores, changes, deletes and reads app firewall rules in one SQLite table, each rule holding a
 * package name, Wi-Fi and mobile-data block flags, a schedule start and end time and an enabled
 * flag. Every write method hands a lambda to DBUtil.performSuspending as a writable transaction.
 * That lambda calls a private static helper, which either runs one of the adapters built in the
 * constructor or prepares, binds, steps and closes its own statement. One-shot reads take the same
 * route on a read-only connection without a transaction, while getAll and getEnabledCount return
 * Flows that run their helper again whenever firewall_rules changes. The database handle and the
 * four adapters are set once in the constructor and shared by all calls.
 */
package app.torberen.blockads.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.torberen.blockads.data.entities.FirewallRule;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.reflect.KClass;

/**
 * Room-style implementation of FirewallRuleDao over the firewall_rules table. Each public write
 * runs one of the four adapters or a hand-built statement through DBUtil. Each public read maps rows
 * to FirewallRule by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FirewallRuleDao_Impl implements FirewallRuleDao {
    // Single shared instance through which callers reach getRequiredConverters without creating a
    // DAO.
    public static final Companion Companion = new Companion();

    // Every public method passes this database to DBUtil or FlowUtil, which supplies the
    // connection each private helper below works on.
    private final RoomDatabase __db;

    // Used only by insert: on a key or unique conflict the stored row is replaced by the new one.
    private final EntityInsertAdapter __insertAdapterOfFirewallRule;

    // Used only by insertAll. It differs from the adapter above only in OR IGNORE, so a
    // conflicting row is skipped and the row already stored is kept.
    private final EntityInsertAdapter __insertAdapterOfFirewallRule_1;

    // Used only by delete. It matches on id alone, so the other fields of the passed rule play no
    // part.
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfFirewallRule;

    // Used only by update. It rewrites every column of the row whose id equals the rule's id.
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfFirewallRule;

    // Builds the four adapters once. Their SQL text is fixed, so the same adapter objects serve
    // every write for the life of the DAO.
    public FirewallRuleDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfFirewallRule = new EntityInsertAdapter<FirewallRule>() {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so 0 means the rule has no id yet. Any
                // other id is written as given, and if it collides with a stored row, OR REPLACE
                // swaps that row out.
                return "INSERT OR REPLACE INTO `firewall_rules` (`id`,`packageName`,`blockWifi`,`blockMobileData`,`scheduleEnabled`,`scheduleStartHour`,`scheduleStartMinute`,`scheduleEndHour`,`scheduleEndMinute`,`isEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indices must match the column list in createQuery: ten values, id first
            // and isEnabled last. Booleans are stored as 1 or 0, e.g. blockWifi true and
            // blockMobileData false bind 1 at index 3 and 0 at index 4.
            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final FirewallRule entity) {
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getPackageName());
                final int _tmp = entity.getBlockWifi() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1 = entity.getBlockMobileData() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.getScheduleEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                statement.bindLong(6, entity.getScheduleStartHour());
                statement.bindLong(7, entity.getScheduleStartMinute());
                statement.bindLong(8, entity.getScheduleEndHour());
                statement.bindLong(9, entity.getScheduleEndMinute());
                final int _tmp_3 = entity.isEnabled() ? 1 : 0;
                statement.bindLong(10, _tmp_3);
            }
        };
        this.__insertAdapterOfFirewallRule_1 = new EntityInsertAdapter<FirewallRule>() {
            @Override
            @NonNull
            public String createQuery() {
                // Same columns and the same id rule as the replace adapter, but OR IGNORE makes a
                // conflicting row a silent no-op instead of an error or an overwrite.
                return "INSERT OR IGNORE INTO `firewall_rules` (`id`,`packageName`,`blockWifi`,`blockMobileData`,`scheduleEnabled`,`scheduleStartHour`,`scheduleStartMinute`,`scheduleEndHour`,`scheduleEndMinute`,`isEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final FirewallRule entity) {
                // These binds must stay in step with the replace adapter's bind, since the two
                // adapters differ only in their createQuery text.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getPackageName());
                final int _tmp = entity.getBlockWifi() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1 = entity.getBlockMobileData() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.getScheduleEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                statement.bindLong(6, entity.getScheduleStartHour());
                statement.bindLong(7, entity.getScheduleStartMinute());
                statement.bindLong(8, entity.getScheduleEndHour());
                statement.bindLong(9, entity.getScheduleEndMinute());
                final int _tmp_3 = entity.isEnabled() ? 1 : 0;
                statement.bindLong(10, _tmp_3);
            }
        };
        this.__deleteAdapterOfFirewallRule = new EntityDeleteOrUpdateAdapter<FirewallRule>() {
            @Override
            @NonNull
            public String createQuery() {
                // If no row has this id, nothing is deleted and no error is raised.
                return "DELETE FROM `firewall_rules` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final FirewallRule entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfFirewallRule = new EntityDeleteOrUpdateAdapter<FirewallRule>() {
            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint violation end this statement with an error and undo
                // what it changed; that error then reaches the caller of update.
                return "UPDATE OR ABORT `firewall_rules` SET `id` = ?,`packageName` = ?,`blockWifi` = ?,`blockMobileData` = ?,`scheduleEnabled` = ?,`scheduleStartHour` = ?,`scheduleStartMinute` = ?,`scheduleEndHour` = ?,`scheduleEndMinute` = ?,`isEnabled` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final FirewallRule entity) {
                // Eleven parameters: the first ten are the new column values in createQuery order.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getPackageName());
                final int _tmp = entity.getBlockWifi() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1 = entity.getBlockMobileData() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.getScheduleEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                statement.bindLong(6, entity.getScheduleStartHour());
                statement.bindLong(7, entity.getScheduleStartMinute());
                statement.bindLong(8, entity.getScheduleEndHour());
                statement.bindLong(9, entity.getScheduleEndMinute());
                final int _tmp_3 = entity.isEnabled() ? 1 : 0;
                statement.bindLong(10, _tmp_3);
                // Index 11 fills the WHERE clause with the same id bound at index 1. The row is
                // therefore found by id and the id itself never changes; a rule whose id matches
                // no row changes nothing.
                statement.bindLong(11, entity.getId());
            }
        };
    }

    // The false and true flags ask for a writable connection inside a transaction, and
    // insertRuleInTransaction does the work there.
    @Override
    public Object insert(final FirewallRule rule, final Continuation continuation) {
        final Object _result = DBUtil.performSuspending(this.__db, false, true,
                _connection -> insertRuleInTransaction(this, rule, _connection), continuation);
        // The suspension marker is passed back as is. Any other result is replaced by Unit.INSTANCE, so
        // callers never see the block's own return value.
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    // The whole list goes through one transaction, so a thrown error leaves none of it written.
    // Conflicting rows, by contrast, do not throw; the OR IGNORE adapter just skips them.
    @Override
    public Object insertAll(final List<FirewallRule> rules, final Continuation<? super Unit> continuation) {
        final Object _result = DBUtil.performSuspending(this.__db, false, true,
                _connection -> insertAllRulesInTransaction(this, rules, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    // Same route as insert, with updateRuleInTransaction as the block.
    @Override
    public Object update(final FirewallRule rule, final Continuation continuation) {
        final Object _result = DBUtil.performSuspending(this.__db, false, true,
                _connection -> updateRuleInTransaction(this, rule, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    // Same route as insert, with deleteRuleInTransaction as the block.
    @Override
    public Object delete(final FirewallRule rule, final Continuation continuation) {
        final Object _result = DBUtil.performSuspending(this.__db, false, true,
                _connection -> deleteRuleInTransaction(this, rule, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    // Returns a Flow instead of suspending. FlowUtil runs getAllFromStatement when the Flow is
    // collected and again each time firewall_rules is invalidated, so collectors get a fresh list
    // sorted by packageName after writes through this database.
    @Override
    public Flow getAll() {
        final String _sql = "SELECT * FROM firewall_rules ORDER BY packageName ASC";
        return FlowUtil.createFlow(this.__db, false,
                new String[] {"firewall_rules"}, __connection -> getAllFromStatement(_sql, __connection));
    }

    // One-shot read on a read-only connection without a transaction (true, false). Unlike getAll,
    // the query has no ORDER BY, so callers must not rely on row order. The raw result, either the
    // suspension marker or the list, is returned as is.
    @Override
    public Object getAllSnapshot(final Continuation continuation) {
        final String _sql = "SELECT * FROM firewall_rules";
        return DBUtil.performSuspending(this.__db, true, false,
                _connection -> getAllSnapshotFromStatement(_sql, _connection), continuation);
    }

    // Filters on isEnabled = 1. Writes through this class only store 0 or 1 in that column, so the
    // filter matches the rows the mapper reads as enabled.
    @Override
    public Object getEnabledRules(final Continuation continuation) {
        final String _sql = "SELECT * FROM firewall_rules WHERE isEnabled = 1";
        return DBUtil.performSuspending(this.__db, true, false,
                _connection -> getEnabledRulesFromStatement(_sql, _connection), continuation);
    }

    // Like getAll, this is re-run whenever firewall_rules changes; each emission is the number of
    // rows with isEnabled = 1.
    @Override
    public Flow getEnabledCount() {
        final String _sql = "SELECT COUNT(*) FROM firewall_rules WHERE isEnabled = 1";
        return FlowUtil.createFlow(this.__db, false,
                new String[] {"firewall_rules"}, __connection -> getEnabledCountFromStatement(_sql, __connection));
    }

    // LIMIT 1 caps the result at one row. If several rows share the package name, the query has no
    // ORDER BY, so SQLite picks which one comes back. A missing name yields null.
    @Override
    public Object getByPackageName(final String packageName, final Continuation continuation) {
        final String _sql = "SELECT * FROM firewall_rules WHERE packageName = ? LIMIT 1";
        return DBUtil.performSuspending(this.__db, true, false,
                _connection -> getByPackageNameFromStatement(_sql, packageName, _connection), continuation);
    }

    // Deletes every row with this package name. Zero matches finish normally and still return
    // Unit.
    @Override
    public Object deleteByPackageName(final String packageName, final Continuation continuation) {
        final String _sql = "DELETE FROM firewall_rules WHERE packageName = ?";
        final Object _result = DBUtil.performSuspending(this.__db, false, true,
                _connection -> deleteRuleByPackageNameStatement(_sql, packageName, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteByPackageNames(final List<String> packageNames, final Continuation<? super Unit> continuation) {
        // Builds one placeholder per name: for [a, b, c] the text ends in IN (?,?,?). The count
        // comes from size() here, so the list must not change before the helper binds it, or
        // placeholders and binds no longer line up.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM firewall_rules WHERE packageName IN (");
        final int _inputSize = packageNames.size();
        for (int _i = 0; _i < _inputSize; _i++) {
            _stringBuilder.append("?");
            // Adds a comma after every placeholder except the last.
            if (_i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final Object _result = DBUtil.performSuspending(this.__db, false, true,
                _connection -> deleteRulesByPackageNamesStatement(_sql, packageNames, _connection), continuation);
        if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return _result;
        }
        return Unit.INSTANCE;
    }

    // Each write helper returns Unit so it can serve as the block DBUtil expects; the public
    // caller replaces whatever comes back anyway.
    @NonNull
    private static Unit insertRuleInTransaction(FirewallRuleDao_Impl __dao,
            @NonNull final FirewallRule rule, @NonNull final SQLiteConnection _connection) {
        // The REPLACE adapter overwrites any stored row that conflicts with this rule.
        __dao.__insertAdapterOfFirewallRule.insert(_connection, rule);
        return Unit.INSTANCE;
    }

    @NonNull
    private static Unit insertAllRulesInTransaction(FirewallRuleDao_Impl __dao,
            @NonNull final List<FirewallRule> rules,
            @NonNull final SQLiteConnection _connection) {
        // The IGNORE adapter inserts the list in order. A rule that breaks a key or unique
        // constraint, whether against a stored row or one inserted earlier from the same list, is
        // skipped while the rest still go in.
        __dao.__insertAdapterOfFirewallRule_1.insert(_connection, rules);
        return Unit.INSTANCE;
    }

    @NonNull
    private static Unit deleteRuleInTransaction(FirewallRuleDao_Impl __dao,
            @NonNull final FirewallRule rule, @NonNull final SQLiteConnection _connection) {
        // handle binds the rule's id and runs the DELETE once.
        __dao.__deleteAdapterOfFirewallRule.handle(_connection, rule);
        return Unit.INSTANCE;
    }

    @NonNull
    private static Unit updateRuleInTransaction(FirewallRuleDao_Impl __dao,
            @NonNull final FirewallRule rule, @NonNull final SQLiteConnection _connection) {
        // handle binds all eleven values and runs the UPDATE once.
        __dao.__updateAdapterOfFirewallRule.handle(_connection, rule);
        return Unit.INSTANCE;
    }

    // A single step runs the DELETE. Its boolean result is not needed, because a DELETE returns no
    // rows.
    @NonNull
    private static Unit deleteRuleByPackageNameStatement(@NonNull final String _sql,
            @NonNull final String packageName, @NonNull final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, packageName);
                _stmt.step();
            } finally {
                // Closing in finally releases the statement whether binding or stepping threw.
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable _error) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this
            // branch ends, and the original exception reaches the caller unwrapped.
            throw sneakyThrow(_error);
        }
    }

    @NonNull
    private static Unit deleteRulesByPackageNamesStatement(@NonNull final String _sql,
            @NonNull final List<String> packageNames, @NonNull final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binds names in list order to indices 1 through n, matching the placeholders
                // built in deleteByPackageNames. A name listed twice just binds the same text
                // twice and deletes the same rows once.
                for (String _item : packageNames) {
                    _stmt.bindText(_argIndex, _item);
                    _argIndex++;
                }
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable _error) {
            throw sneakyThrow(_error);
        }
    }

    // Resolves each column's index by name once, before the loop, so the mapping does not depend
    // on the column order of SELECT *. getColumnIndexOrThrow fails if a named column is absent.
    @NonNull
    private static List<FirewallRule> getEnabledRulesFromStatement(@NonNull final String _sql,
            @NonNull final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
                final int _columnIndexOfBlockWifi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockWifi");
                final int _columnIndexOfBlockMobileData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockMobileData");
                final int _columnIndexOfScheduleEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEnabled");
                final int _columnIndexOfScheduleStartHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartHour");
                final int _columnIndexOfScheduleStartMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartMinute");
                final int _columnIndexOfScheduleEndHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndHour");
                final int _columnIndexOfScheduleEndMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndMinute");
                final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
                final List<FirewallRule> _result = new ArrayList<FirewallRule>();
                // step returns true while rows remain. An empty result yields an empty list, never
                // null.
                while (_stmt.step()) {
                    final FirewallRule _item;
                    final int _tmpId;
                    // The (int) cast keeps only the low 32 bits of the stored long, so ids and
                    // schedule values are expected to fit in an int.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpPackageName;
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
                    final boolean _tmpBlockWifi;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfBlockWifi));
                    // Any nonzero value reads as true: 1 or 2 both give true, and only 0 gives
                    // false.
                    _tmpBlockWifi = _tmp != 0;
                    final boolean _tmpBlockMobileData;
                    final int _tmp_1;
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfBlockMobileData));
                    _tmpBlockMobileData = _tmp_1 != 0;
                    final boolean _tmpScheduleEnabled;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfScheduleEnabled));
                    _tmpScheduleEnabled = _tmp_2 != 0;
                    final int _tmpScheduleStartHour;
                    _tmpScheduleStartHour = (int) (_stmt.getLong(_columnIndexOfScheduleStartHour));
                    final int _tmpScheduleStartMinute;
                    _tmpScheduleStartMinute = (int) (_stmt.getLong(_columnIndexOfScheduleStartMinute));
                    final int _tmpScheduleEndHour;
                    _tmpScheduleEndHour = (int) (_stmt.getLong(_columnIndexOfScheduleEndHour));
                    final int _tmpScheduleEndMinute;
                    _tmpScheduleEndMinute = (int) (_stmt.getLong(_columnIndexOfScheduleEndMinute));
                    final boolean _tmpIsEnabled;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
                    _tmpIsEnabled = _tmp_3 != 0;
                    // Constructor arguments follow the same ten-column order as the insert binds.
                    _item = new FirewallRule(_tmpId,_tmpPackageName,_tmpBlockWifi,_tmpBlockMobileData,_tmpScheduleEnabled,_tmpScheduleStartHour,_tmpScheduleStartMinute,_tmpScheduleEndHour,_tmpScheduleEndMinute,_tmpIsEnabled);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable _error) {
            throw sneakyThrow(_error);
        }
    }

    // Same row mapping as getEnabledRulesFromStatement. The sorting comes only from the SQL text
    // getAll passes in.
    @NonNull
    private static List<FirewallRule> getAllFromStatement(@NonNull final String _sql,
            @NonNull final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
                final int _columnIndexOfBlockWifi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockWifi");
                final int _columnIndexOfBlockMobileData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockMobileData");
                final int _columnIndexOfScheduleEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEnabled");
                final int _columnIndexOfScheduleStartHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartHour");
                final int _columnIndexOfScheduleStartMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartMinute");
                final int _columnIndexOfScheduleEndHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndHour");
                final int _columnIndexOfScheduleEndMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndMinute");
                final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
                final List<FirewallRule> _result = new ArrayList<FirewallRule>();
                while (_stmt.step()) {
                    final FirewallRule _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpPackageName;
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
                    final boolean _tmpBlockWifi;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfBlockWifi));
                    _tmpBlockWifi = _tmp != 0;
                    final boolean _tmpBlockMobileData;
                    final int _tmp_1;
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfBlockMobileData));
                    _tmpBlockMobileData = _tmp_1 != 0;
                    final boolean _tmpScheduleEnabled;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfScheduleEnabled));
                    _tmpScheduleEnabled = _tmp_2 != 0;
                    final int _tmpScheduleStartHour;
                    _tmpScheduleStartHour = (int) (_stmt.getLong(_columnIndexOfScheduleStartHour));
                    final int _tmpScheduleStartMinute;
                    _tmpScheduleStartMinute = (int) (_stmt.getLong(_columnIndexOfScheduleStartMinute));
                    final int _tmpScheduleEndHour;
                    _tmpScheduleEndHour = (int) (_stmt.getLong(_columnIndexOfScheduleEndHour));
                    final int _tmpScheduleEndMinute;
                    _tmpScheduleEndMinute = (int) (_stmt.getLong(_columnIndexOfScheduleEndMinute));
                    final boolean _tmpIsEnabled;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
                    _tmpIsEnabled = _tmp_3 != 0;
                    _item = new FirewallRule(_tmpId,_tmpPackageName,_tmpBlockWifi,_tmpBlockMobileData,_tmpScheduleEnabled,_tmpScheduleStartHour,_tmpScheduleStartMinute,_tmpScheduleEndHour,_tmpScheduleEndMinute,_tmpIsEnabled);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable _error) {
            throw sneakyThrow(_error);
        }
    }

    // The mapping is identical again; the three list readers differ only in the SQL their callers
    // pass.
    @NonNull
    private static List<FirewallRule> getAllSnapshotFromStatement(@NonNull final String _sql,
            @NonNull final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
                final int _columnIndexOfBlockWifi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockWifi");
                final int _columnIndexOfBlockMobileData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockMobileData");
                final int _columnIndexOfScheduleEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEnabled");
                final int _columnIndexOfScheduleStartHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartHour");
                final int _columnIndexOfScheduleStartMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartMinute");
                final int _columnIndexOfScheduleEndHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndHour");
                final int _columnIndexOfScheduleEndMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndMinute");
                final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
                final List<FirewallRule> _result = new ArrayList<FirewallRule>();
                while (_stmt.step()) {
                    final FirewallRule _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpPackageName;
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
                    final boolean _tmpBlockWifi;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfBlockWifi));
                    _tmpBlockWifi = _tmp != 0;
                    final boolean _tmpBlockMobileData;
                    final int _tmp_1;
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfBlockMobileData));
                    _tmpBlockMobileData = _tmp_1 != 0;
                    final boolean _tmpScheduleEnabled;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfScheduleEnabled));
                    _tmpScheduleEnabled = _tmp_2 != 0;
                    final int _tmpScheduleStartHour;
                    _tmpScheduleStartHour = (int) (_stmt.getLong(_columnIndexOfScheduleStartHour));
                    final int _tmpScheduleStartMinute;
                    _tmpScheduleStartMinute = (int) (_stmt.getLong(_columnIndexOfScheduleStartMinute));
                    final int _tmpScheduleEndHour;
                    _tmpScheduleEndHour = (int) (_stmt.getLong(_columnIndexOfScheduleEndHour));
                    final int _tmpScheduleEndMinute;
                    _tmpScheduleEndMinute = (int) (_stmt.getLong(_columnIndexOfScheduleEndMinute));
                    final boolean _tmpIsEnabled;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
                    _tmpIsEnabled = _tmp_3 != 0;
                    _item = new FirewallRule(_tmpId,_tmpPackageName,_tmpBlockWifi,_tmpBlockMobileData,_tmpScheduleEnabled,_tmpScheduleStartHour,_tmpScheduleStartMinute,_tmpScheduleEndHour,_tmpScheduleEndMinute,_tmpIsEnabled);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable _error) {
            throw sneakyThrow(_error);
        }
    }

    // Binds the package name before stepping. It steps at most once, since LIMIT 1 allows no more
    // than one row.
    @Nullable
    private static FirewallRule getByPackageNameFromStatement(@NonNull final String _sql,
            @NonNull final String packageName, @NonNull final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, packageName);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
                final int _columnIndexOfBlockWifi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockWifi");
                final int _columnIndexOfBlockMobileData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockMobileData");
                final int _columnIndexOfScheduleEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEnabled");
                final int _columnIndexOfScheduleStartHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartHour");
                final int _columnIndexOfScheduleStartMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleStartMinute");
                final int _columnIndexOfScheduleEndHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndHour");
                final int _columnIndexOfScheduleEndMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleEndMinute");
                final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
                final FirewallRule _result;
                if (_stmt.step()) {
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpPackageName;
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
                    final boolean _tmpBlockWifi;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfBlockWifi));
                    _tmpBlockWifi = _tmp != 0;
                    final boolean _tmpBlockMobileData;
                    final int _tmp_1;
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfBlockMobileData));
                    _tmpBlockMobileData = _tmp_1 != 0;
                    final boolean _tmpScheduleEnabled;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfScheduleEnabled));
                    _tmpScheduleEnabled = _tmp_2 != 0;
                    final int _tmpScheduleStartHour;
                    _tmpScheduleStartHour = (int) (_stmt.getLong(_columnIndexOfScheduleStartHour));
                    final int _tmpScheduleStartMinute;
                    _tmpScheduleStartMinute = (int) (_stmt.getLong(_columnIndexOfScheduleStartMinute));
                    final int _tmpScheduleEndHour;
                    _tmpScheduleEndHour = (int) (_stmt.getLong(_columnIndexOfScheduleEndHour));
                    final int _tmpScheduleEndMinute;
                    _tmpScheduleEndMinute = (int) (_stmt.getLong(_columnIndexOfScheduleEndMinute));
                    final boolean _tmpIsEnabled;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
                    _tmpIsEnabled = _tmp_3 != 0;
                    _result = new FirewallRule(_tmpId,_tmpPackageName,_tmpBlockWifi,_tmpBlockMobileData,_tmpScheduleEnabled,_tmpScheduleStartHour,_tmpScheduleStartMinute,_tmpScheduleEndHour,_tmpScheduleEndMinute,_tmpIsEnabled);
                } else {
                    // No matching package name gives null rather than an exception, which the
                    // @Nullable return states.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable _error) {
            throw sneakyThrow(_error);
        }
    }

    // COUNT(*) always yields exactly one row, so the else branch is only a fallback that reports
    // 0.
    private static int getEnabledCountFromStatement(@NonNull final String _sql,
            @NonNull final SQLiteConnection _connection) {
        try {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _result;
                if (_stmt.step()) {
                    final int _tmp;
                    // Column 0 is the only column the COUNT query returns, so no lookup by name is
                    // needed.
                    _tmp = (int) (_stmt.getLong(0));
                    _result = _tmp;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable _error) {
            throw sneakyThrow(_error);
        }
    }

    // Rethrows a checked exception from the statement API without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException and the
        // exception keeps its original type.
        throw (T) thrown;
    }

    // Holds the one static method callers use to ask which type converters this DAO needs.
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final List<KClass> getRequiredConverters() {
            // Returns an empty list because every column is converted inline in this class, with
            // booleans going to 1 or 0 and back and ints read through long.
            return EmptyList.INSTANCE;
        }
    }
}
