/*
 * Implements the whitelist DAO over Room's connection API. Each DAO method hands a static
 * per-connection task to DBUtil or FlowUtil. That task either prepares a SQL statement and reads
 * or binds its columns, or passes the entity to one of three adapters built in the constructor.
 * Writes run in a transaction, reads run read-only without one, and getAll returns a Flow that
 * re-queries when the whitelist_domains table changes. The database handle and the adapters are
 * the shared state, set once at construction.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.WhitelistDomain;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import androidx.sqlite.SQLiteConnection;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "this-escape"})
public final class WhitelistDomainDao_Impl implements WhitelistDomainDao {
  // Single static instance that holds getRequiredConverters.
  public static final Companion Companion = new Companion();

  // Database handle that every task below runs against.
  private final RoomDatabase db;

  // Shared by insert and insertAll; its statement uses INSERT OR REPLACE, so inserting an entity
  // that clashes on a key overwrites the existing row.
  private final EntityInsertAdapter<WhitelistDomain> insertAdapter;

  // Matches rows by id only, so the other fields of the passed entity are ignored.
  private final EntityDeleteOrUpdateAdapter<WhitelistDomain> deleteAdapter;

  // Rewrites the row whose id equals the entity's id.
  private final EntityDeleteOrUpdateAdapter<WhitelistDomain> updateAdapter;

  public WhitelistDomainDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    // The adapters are made once per DAO and reused by every call; the static tasks reach them
    // through the impl argument.
    this.insertAdapter = new WhitelistDomainInsertAdapter();
    this.deleteAdapter = new WhitelistDomainDeleteAdapter();
    this.updateAdapter = new WhitelistDomainUpdateAdapter();
  }

  // Entry points the DAO methods run on a connection.
  public static Unit deleteByDomainTask(final String domain, final SQLiteConnection _connection)
      {
    // The SQL text is passed in, so the helper only prepares, binds and steps it; no count of
    // deleted rows is reported.
    return deleteByDomainOnConnection("DELETE FROM whitelist_domains WHERE domain = ?", domain,
        _connection);
  }

  public static List<WhitelistDomain> getAllTask(final SQLiteConnection _connection) {
    // Newest first: the row with the largest addedTimestamp comes first.
    return getAllOnConnection("SELECT * FROM whitelist_domains ORDER BY addedTimestamp DESC",
        _connection);
  }

  // Tasks that need an adapter take the DAO instance, because the adapters are instance fields
  // while these methods are static so they can be passed as lambdas.
  public static Unit insertTask(final WhitelistDomainDao_Impl impl,
      final WhitelistDomain domain, final SQLiteConnection _connection) {
    return insertOnConnection(impl, domain, _connection);
  }

  public static Unit deleteTask(final WhitelistDomainDao_Impl impl,
      final WhitelistDomain domain, final SQLiteConnection _connection) {
    return deleteOnConnection(impl, domain, _connection);
  }

  public static Unit insertAllTask(final WhitelistDomainDao_Impl impl,
      final List<WhitelistDomain> domains, final SQLiteConnection _connection) {
    return insertAllOnConnection(impl, domains, _connection);
  }

  public static List<String> getEnabledDomainsTask(final SQLiteConnection _connection)
      {
    // isEnabled = 1 matches the 1 that the adapters bind for true, so rows stored with 0 are left
    // out.
    return getEnabledDomainsOnConnection("SELECT domain FROM whitelist_domains WHERE isEnabled = 1",
        _connection);
  }

  public static int existsTask(final String domain, final SQLiteConnection _connection)
      {
    // COUNT(*) yields the number of matching rows, so the result is a count: 0 when absent, 1 or
    // more when present.
    return existsOnConnection("SELECT COUNT(*) FROM whitelist_domains WHERE domain = ?", domain,
        _connection);
  }

  public static Unit updateTask(final WhitelistDomainDao_Impl impl,
      final WhitelistDomain domain, final SQLiteConnection _connection) {
    return updateOnConnection(impl, domain, _connection);
  }

  public static List<String> getAllDomainsTask(final SQLiteConnection _connection) {
    return getAllDomainsOnConnection("SELECT domain FROM whitelist_domains", _connection);
  }

  @Override
  public Object insert(final WhitelistDomain domain,
      final Continuation<? super Unit> $completion) {
    // Read-only is false and in-transaction is true, so the insert runs inside a write
    // transaction.
    final Object _result = DBUtil.performSuspending(this.db, false, true,
        _connection -> insertTask(this, domain, _connection), $completion);
    // When the work cannot finish at once, the suspension marker is passed up unchanged so the
    // caller's coroutine suspends; otherwise the call completed and Unit is the result.
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object insertAll(final List<WhitelistDomain> domains,
      final Continuation<? super Unit> $completion) {
    // All elements are inserted in one transaction, so an exception partway leaves none of the
    // list stored.
    final Object _result = DBUtil.performSuspending(this.db, false, true,
        _connection -> insertAllTask(this, domains, _connection), $completion);
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object delete(final WhitelistDomain domain,
      final Continuation<? super Unit> $completion) {
    final Object _result = DBUtil.performSuspending(this.db, false, true,
        _connection -> deleteTask(this, domain, _connection), $completion);
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteByDomain(final String domain,
      final Continuation<? super Unit> $completion) {
    final Object _result = DBUtil.performSuspending(this.db, false, true,
        _connection -> deleteByDomainTask(domain, _connection), $completion);
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Flow getAll() {
    // The table-name array is what the flow watches: a write to whitelist_domains invalidates it,
    // getAllTask runs again and a fresh list is emitted.
    return FlowUtil.createFlow(this.db, false, new String[] {"whitelist_domains"},
        WhitelistDomainDao_Impl::getAllTask);
  }

  @Override
  public Object getAllDomains(final Continuation<? super List<String>> $completion) {
    // Read-only and without a transaction; the result is returned as is, because it is either the
    // list or the suspension marker.
    return DBUtil.performSuspending(this.db, true, false,
        WhitelistDomainDao_Impl::getAllDomainsTask, $completion);
  }

  @Override
  public Object getEnabledDomains(final Continuation<? super List<String>> $completion) {
    return DBUtil.performSuspending(this.db, true, false,
        WhitelistDomainDao_Impl::getEnabledDomainsTask, $completion);
  }

  @Override
  public Object exists(final String domain,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(this.db, true, false,
        _connection -> existsTask(domain, _connection), $completion);
  }

  @Override
  public Object update(final WhitelistDomain domain,
      final Continuation<? super Unit> $completion) {
    final Object _result = DBUtil.performSuspending(this.db, false, true,
        _connection -> updateTask(this, domain, _connection), $completion);
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  private static Unit insertOnConnection(final WhitelistDomainDao_Impl dao,
      final WhitelistDomain domain, final SQLiteConnection _connection) {
    dao.insertAdapter.insert(_connection, domain);
    return Unit.INSTANCE;
  }

  private static Unit insertAllOnConnection(final WhitelistDomainDao_Impl dao,
      final List<WhitelistDomain> domains, final SQLiteConnection _connection) {
    // The list overload binds and executes the insert statement once for each element.
    dao.insertAdapter.insert(_connection, domains);
    return Unit.INSTANCE;
  }

  private static Unit deleteOnConnection(final WhitelistDomainDao_Impl dao,
      final WhitelistDomain domain, final SQLiteConnection _connection) {
    dao.deleteAdapter.handle(_connection, domain);
    return Unit.INSTANCE;
  }

  private static Unit deleteByDomainOnConnection(final String query, final String domain,
      final SQLiteConnection _connection) {
    // Closing in the finally block releases the statement even when binding or stepping throws.
    final SQLiteStatement _stmt = _connection.prepare(query);
    try {
      int _argIndex = 1;
      // Bind indexes start at 1, matching the single ? in the query.
      _stmt.bindText(_argIndex, domain);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  private static int existsOnConnection(final String query, final String domain,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(query);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, domain);
      final int _result;
      // COUNT(*) yields one row, so the 0 branch only covers a statement that returns no row.
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static Unit updateOnConnection(final WhitelistDomainDao_Impl dao,
      final WhitelistDomain domain, final SQLiteConnection _connection) {
    dao.updateAdapter.handle(_connection, domain);
    return Unit.INSTANCE;
  }

  private static List<WhitelistDomain> getAllOnConnection(final String sql,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(sql);
    try {
      // Columns are found by name, and getColumnIndexOrThrow throws when one is missing, so a
      // result without any of the four columns fails before a row is read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfDomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "domain");
      final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
      final int _columnIndexOfAddedTimestamp =
          SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedTimestamp");
      final List<WhitelistDomain> _result = new ArrayList<WhitelistDomain>();
      while (_stmt.step()) {
        final WhitelistDomain _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpDomain;
        _tmpDomain = _stmt.getText(_columnIndexOfDomain);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
        // isEnabled is stored as an integer: 1 becomes true, 0 false, and any other nonzero value
        // also true.
        _tmpIsEnabled = _tmp != 0;
        final long _tmpAddedTimestamp;
        _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp);
        _item = new WhitelistDomain(_tmpId,_tmpDomain,_tmpIsEnabled,_tmpAddedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<String> getAllDomainsOnConnection(final String sql,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(sql);
    try {
      final List<String> _result = new ArrayList<String>();
      while (_stmt.step()) {
        final String _item;
        // Column 0 is the only selected column, domain.
        _item = _stmt.getText(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<String> getEnabledDomainsOnConnection(final String sql,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(sql);
    try {
      final List<String> _result = new ArrayList<String>();
      while (_stmt.step()) {
        final String _item;
        _item = _stmt.getText(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public final List<KClass> getRequiredConverters() {
      // No type converters are needed, since every column maps directly to an int, String, boolean
      // or long.
      return EmptyList.INSTANCE;
    }
  }
}
