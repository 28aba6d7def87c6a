package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.WhitelistDomain;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassReference;
import unnamed.CollectionConstants;
import unnamed.Connection;
import unnamed.ConnectionTask;
import unnamed.DataFlow;
import unnamed.Database;
import unnamed.DatabaseUtil;
import unnamed.DeleteOrUpdateAdapter;
import unnamed.EntityConnectionTask;
import unnamed.FlowUtil;
import unnamed.InsertAdapter;
import unnamed.ListConnectionTask;
import unnamed.Statement;
import unnamed.StatementUtil;
import unnamed.StringArgConnectionTask;
import unnamed.SuspendContinuation;
import unnamed.SuspendState;
import unnamed.UnitValue;

@SuppressWarnings({"unchecked", "this-escape"})
public final class WhitelistDomainDao_Impl implements WhitelistDomainDao {
  public static final Companion Companion = new Companion();

  private final Database db;

  private final InsertAdapter<WhitelistDomain> insertAdapter;

  private final DeleteOrUpdateAdapter<WhitelistDomain> deleteAdapter;

  private final DeleteOrUpdateAdapter<WhitelistDomain> updateAdapter;

  public WhitelistDomainDao_Impl(final Database __db) {
    this.db = __db;
    this.insertAdapter = new WhitelistDomainDao_Impl$1();
    this.deleteAdapter = new WhitelistDomainDao_Impl$2();
    this.updateAdapter = new WhitelistDomainDao_Impl$3();
  }

  // Entry points invoked by the connection task classes.
  public static UnitValue deleteByDomainTask(final String domain, final Connection _connection)
      throws Exception {
    // Removes every row whose domain equals the argument exactly. If no row matches, nothing
    // changes.
    return deleteByDomain$lambda$0("DELETE FROM whitelist_domains WHERE domain = ?", domain,
        _connection);
  }

  public static List<WhitelistDomain> getAllTask(final Connection _connection) throws Exception {
    // Newest first. Rows with equal timestamps come back in no fixed order.
    return getAll$lambda$0("SELECT * FROM whitelist_domains ORDER BY addedTimestamp DESC",
        _connection);
  }

  public static UnitValue insertTask(final WhitelistDomainDao_Impl impl,
      final WhitelistDomain domain, final Connection _connection) {
    return insert$lambda$0(impl, domain, _connection);
  }

  public static UnitValue deleteTask(final WhitelistDomainDao_Impl impl,
      final WhitelistDomain domain, final Connection _connection) {
    return delete$lambda$0(impl, domain, _connection);
  }

  public static UnitValue insertAllTask(final WhitelistDomainDao_Impl impl,
      final List<WhitelistDomain> domains, final Connection _connection) {
    return insertAll$lambda$0(impl, domains, _connection);
  }

  public static List<String> getEnabledDomainsTask(final Connection _connection)
      throws Exception {
    // Matches only the stored value 1, which is what the adapters write for true.
    return getEnabledDomains$lambda$0("SELECT domain FROM whitelist_domains WHERE isEnabled = 1",
        _connection);
  }

  public static int existsTask(final String domain, final Connection _connection)
      throws Exception {
    // Callers get a count, not a boolean, so anything above zero means present.
    return exists$lambda$0("SELECT COUNT(*) FROM whitelist_domains WHERE domain = ?", domain,
        _connection);
  }

  public static UnitValue updateTask(final WhitelistDomainDao_Impl impl,
      final WhitelistDomain domain, final Connection _connection) {
    return update$lambda$0(impl, domain, _connection);
  }

  public static List<String> getAllDomainsTask(final Connection _connection) throws Exception {
    // There is no ORDER BY, so callers must not rely on the order of the results.
    return getAllDomains$lambda$0("SELECT domain FROM whitelist_domains", _connection);
  }

  @Override
  public Object insert(final WhitelistDomain domain,
      final SuspendContinuation<? super UnitValue> $completion) {
    // Writes pass false, true to performSuspending and the reads below pass true, false. Keep that
    // split when adding a method of either kind.
    final Object _result = DatabaseUtil.performSuspending($completion, this.db, false, true,
        new EntityConnectionTask(this, domain, 1));
    // A suspended call hands the marker back so the caller resumes later. Otherwise the write has
    // finished and Unit is returned.
    if (_result == SuspendState.COROUTINE_SUSPENDED) {
      return _result;
    }
    return UnitValue.INSTANCE;
  }

  @Override
  public Object insertAll(final List<WhitelistDomain> domains,
      final SuspendContinuation<? super UnitValue> $completion) {
    final Object _result = DatabaseUtil.performSuspending($completion, this.db, false, true,
        new ListConnectionTask(5, this, domains));
    if (_result == SuspendState.COROUTINE_SUSPENDED) {
      return _result;
    }
    return UnitValue.INSTANCE;
  }

  @Override
  public Object delete(final WhitelistDomain domain,
      final SuspendContinuation<? super UnitValue> $completion) {
    final Object _result = DatabaseUtil.performSuspending($completion, this.db, false, true,
        new EntityConnectionTask(this, domain, 2));
    if (_result == SuspendState.COROUTINE_SUSPENDED) {
      return _result;
    }
    return UnitValue.INSTANCE;
  }

  @Override
  public Object deleteByDomain(final String domain,
      final SuspendContinuation<? super UnitValue> $completion) {
    final Object _result = DatabaseUtil.performSuspending($completion, this.db, false, true,
        new StringArgConnectionTask(domain, 5));
    if (_result == SuspendState.COROUTINE_SUSPENDED) {
      return _result;
    }
    return UnitValue.INSTANCE;
  }

  @Override
  public DataFlow getAll() {
    // The flow is tied to whitelist_domains only. A query that reads another table would need that
    // table named here as well.
    return FlowUtil.createFlow(this.db, new String[] {"whitelist_domains"},
        new ConnectionTask(13));
  }

  @Override
  public Object getAllDomains(final SuspendContinuation<? super List<String>> $completion) {
    return DatabaseUtil.performSuspending($completion, this.db, true, false,
        new ConnectionTask(12));
  }

  @Override
  public Object getEnabledDomains(final SuspendContinuation<? super List<String>> $completion) {
    return DatabaseUtil.performSuspending($completion, this.db, true, false,
        new ConnectionTask(14));
  }

  @Override
  public Object exists(final String domain,
      final SuspendContinuation<? super Integer> $completion) {
    return DatabaseUtil.performSuspending($completion, this.db, true, false,
        new StringArgConnectionTask(domain, 6));
  }

  @Override
  public Object update(final WhitelistDomain domain,
      final SuspendContinuation<? super UnitValue> $completion) {
    final Object _result = DatabaseUtil.performSuspending($completion, this.db, false, true,
        new EntityConnectionTask(this, domain, 0));
    if (_result == SuspendState.COROUTINE_SUSPENDED) {
      return _result;
    }
    return UnitValue.INSTANCE;
  }

  private static UnitValue insert$lambda$0(final WhitelistDomainDao_Impl this$0,
      final WhitelistDomain $domain, final Connection _connection) {
    this$0.insertAdapter.insert(_connection, $domain);
    return UnitValue.INSTANCE;
  }

  private static UnitValue insertAll$lambda$0(final WhitelistDomainDao_Impl this$0,
      final List<WhitelistDomain> $domains, final Connection _connection) {
    this$0.insertAdapter.insert(_connection, $domains);
    return UnitValue.INSTANCE;
  }

  private static UnitValue delete$lambda$0(final WhitelistDomainDao_Impl this$0,
      final WhitelistDomain $domain, final Connection _connection) {
    this$0.deleteAdapter.handle(_connection, $domain);
    return UnitValue.INSTANCE;
  }

  // The statement is closed in finally even when binding or stepping throws.
  private static UnitValue deleteByDomain$lambda$0(final String $query, final String $domain,
      final Connection _connection) throws Exception {
    final Statement _stmt = _connection.prepare($query);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, $domain);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return UnitValue.INSTANCE;
  }

  private static int exists$lambda$0(final String $query, final String $domain,
      final Connection _connection) throws Exception {
    final Statement _stmt = _connection.prepare($query);
    try {
      int _argIndex = 1;
      _stmt.bindText(_argIndex, $domain);
      final int _result;
      // COUNT(*) always yields one row, so 0 is only a fallback. The long count is narrowed to
      // int.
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

  private static UnitValue update$lambda$0(final WhitelistDomainDao_Impl this$0,
      final WhitelistDomain $domain, final Connection _connection) {
    this$0.updateAdapter.handle(_connection, $domain);
    return UnitValue.INSTANCE;
  }

  private static List<WhitelistDomain> getAll$lambda$0(final String $sql,
      final Connection _connection) throws Exception {
    final Statement _stmt = _connection.prepare($sql);
    try {
      // Columns are looked up by name once before the loop, so the column order of SELECT * does
      // not matter. A renamed or missing column throws here before any row is read.
      final int _columnIndexOfId = StatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfDomain = StatementUtil.getColumnIndexOrThrow(_stmt, "domain");
      final int _columnIndexOfIsEnabled = StatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
      final int _columnIndexOfAddedTimestamp =
          StatementUtil.getColumnIndexOrThrow(_stmt, "addedTimestamp");
      final List<WhitelistDomain> _result = new ArrayList<WhitelistDomain>();
      while (_stmt.step()) {
        final WhitelistDomain _item;
        final int _tmpId;
        // Ids are narrowed from long to int to fit the entity.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpDomain;
        _tmpDomain = _stmt.getText(_columnIndexOfDomain);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
        // Any nonzero value reads as enabled. A stored 2 gives true here but is missed by the
        // enabled-domains query.
        _tmpIsEnabled = _tmp != 0;
        final long _tmpAddedTimestamp;
        _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp);
        _item = new WhitelistDomain(_tmpId,_tmpDomain,_tmpIsEnabled,_tmpAddedTimestamp);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private static List<String> getAllDomains$lambda$0(final String $sql,
      final Connection _connection) throws Exception {
    final Statement _stmt = _connection.prepare($sql);
    try {
      final List<String> _result = new ArrayList<String>();
      // Each row carries the single selected column, so index 0 is the domain.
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

  private static List<String> getEnabledDomains$lambda$0(final String $sql,
      final Connection _connection) throws Exception {
    final Statement _stmt = _connection.prepare($sql);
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

    /**
     * All entity fields are primitives or String, so no converters are declared.
     */
    public final List<ClassReference> getRequiredConverters() {
      return CollectionConstants.EMPTY_LIST;
    }
  }
}
