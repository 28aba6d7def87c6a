/*
 * Reads and writes the DNS query log through one RoomDatabase. The writes (insert, clearAll,
 * deleteLogsOlderThan) go through DBUtil.performSuspending as write transactions, and every read
 * is a Flow built by FlowUtil.createFlow. The three list flows share readLogs, which binds the row
 * limit and maps each row to a DnsLogEntry, and the two count flows share readCount. The insert
 * adapter is made once in the constructor and reused for every insert.
 */
package app.torberen.blockads.data.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.torberen.blockads.data.entities.DnsLogEntry;
import app.torberen.blockads.data.entities.TopBlockedDomain;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style implementation of the query log DAO over the dns_logs table. Every flow is tied to
 * dns_logs, so each write re-runs them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DnsLogDao_Impl implements DnsLogDao {
  // The one database that all queries and writes use; getDatabase returns this same instance.
  private final RoomDatabase __db;

  // Its query and its bind must agree, because bind fills indexes 1 to 10 in the column order of
  // the INSERT.
  private final EntityInsertAdapter<DnsLogEntry> __insertAdapterOfDnsLogEntry;

  public DnsLogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDnsLogEntry = new EntityInsertAdapter<DnsLogEntry>() {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so the table assigns the next id.
        return "INSERT OR ABORT INTO `dns_logs` (`id`,`domain`,`timestamp`,`isBlocked`,`queryType`,`responseTimeMs`,`appName`,`packageName`,`resolvedIp`,`blockedBy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, DnsLogEntry entity) {
        // A non-zero id is inserted as given; if it conflicts with an existing row, OR ABORT fails
        // the insert instead of overwriting it.
        statement.bindLong(1, entity.id);
        statement.bindText(2, entity.domain);
        statement.bindLong(3, entity.timestamp);
        // Stored as 1 or 0, which is what the isBlocked = 1 and isBlocked = 0 filters below match.
        statement.bindLong(4, entity.blocked ? 1L : 0L);
        statement.bindText(5, entity.queryType);
        statement.bindLong(6, entity.responseTimeMs);
        statement.bindText(7, entity.appName);
        statement.bindText(8, entity.packageName);
        statement.bindText(9, entity.resolvedIp);
        statement.bindText(10, entity.blockedBy);
      }
    };
  }

  @Override
  public RoomDatabase getDatabase() {
    return __db;
  }

  @Override
  public Object insert(final DnsLogEntry entry, final Continuation<? super Unit> $completion) {
    // Runs as a write inside a transaction on a connection from __db; the lambda returns Unit
    // because the interface method returns nothing.
    final Object _result = DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfDnsLogEntry.insert(_connection, entry);
      return Unit.INSTANCE;
    }, $completion);
    // If the coroutine suspended, the marker is passed up unchanged so the caller resumes later;
    // otherwise the call has finished and Unit is the result.
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Flow<List<DnsLogEntry>> getRecentLogs(final int limit) {
    // Newest first by timestamp, cut to limit rows (200 by default); entries with equal timestamps
    // come in no set order.
    return FlowUtil.createFlow(__db, false, new String[] {"dns_logs"},
        _connection -> readLogs("SELECT * FROM dns_logs ORDER BY timestamp DESC LIMIT ?", limit, _connection));
  }

  @Override
  public Flow<List<DnsLogEntry>> getBlockedLogs(final int limit) {
    // Only rows with isBlocked = 1 are counted toward the limit, so blocked entries are not
    // crowded out by allowed ones.
    return FlowUtil.createFlow(__db, false, new String[] {"dns_logs"},
        _connection -> readLogs("SELECT * FROM dns_logs WHERE isBlocked = 1 ORDER BY timestamp DESC LIMIT ?", limit, _connection));
  }

  @Override
  public Flow<List<DnsLogEntry>> getAllowedLogs(final int limit) {
    return FlowUtil.createFlow(__db, false, new String[] {"dns_logs"},
        _connection -> readLogs("SELECT * FROM dns_logs WHERE isBlocked = 0 ORDER BY timestamp DESC LIMIT ?", limit, _connection));
  }

  @Override
  public Flow<List<TopBlockedDomain>> getTopBlockedDomains(final int limit) {
    // Counts blocked rows per domain and keeps the limit highest; for example blocked rows for a,
    // a and b with limit 1 give [(a, 2)]. Domains with equal counts come in no set order.
    final String _sql = "\n        SELECT domain, COUNT(*) AS count\n        FROM dns_logs\n        WHERE isBlocked = 1\n        GROUP BY domain\n        ORDER BY count DESC\n        LIMIT ?\n    ";
    return FlowUtil.createFlow(__db, false, new String[] {"dns_logs"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, limit);
        final List<TopBlockedDomain> _result = new ArrayList<TopBlockedDomain>();
        // Column 0 is domain and column 1 the count alias, as in the SELECT list.
        while (_stmt.step()) {
          // The count is read as a long and narrowed to int.
          _result.add(new TopBlockedDomain(_stmt.getText(0), (int) _stmt.getLong(1)));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<Integer> getTotalCount() {
    return FlowUtil.createFlow(__db, false, new String[] {"dns_logs"},
        _connection -> readCount("SELECT COUNT(*) FROM dns_logs", _connection));
  }

  @Override
  public Flow<Integer> getBlockedCount() {
    return FlowUtil.createFlow(__db, false, new String[] {"dns_logs"},
        _connection -> readCount("SELECT COUNT(*) FROM dns_logs WHERE isBlocked = 1", _connection));
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    final Object _result = DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      // With no WHERE clause every row is removed, and nothing reports how many.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM dns_logs");
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object deleteLogsOlderThan(final long cutoff, final Continuation<? super Integer> $completion) {
    // Strictly less-than: an entry stamped exactly at the cutoff stays.
    final String _sql = "DELETE FROM dns_logs WHERE timestamp < ?";
    // The Integer row count comes straight back from performSuspending, or the suspension marker
    // if the coroutine suspended, so no Unit wrapping is needed here.
    return DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, cutoff);
        _stmt.step();
        // Reads how many rows the DELETE just changed; for timestamps 100, 200 and 300 and a
        // cutoff of 200, only the row at 100 is removed and 1 is returned.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs a query that has a single placeholder for the limit and returns its rows as DnsLogEntry
  // objects in query order; no rows gives an empty list.
  private static List<DnsLogEntry> readLogs(final String _sql, final int limit,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.bindLong(1, limit);
      // Columns are looked up by name once, so the column order of SELECT * does not matter.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfDomain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "domain");
      final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfIsBlocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBlocked");
      final int _columnIndexOfQueryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "queryType");
      final int _columnIndexOfResponseTimeMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responseTimeMs");
      final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
      final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
      final int _columnIndexOfResolvedIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolvedIp");
      final int _columnIndexOfBlockedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "blockedBy");
      final List<DnsLogEntry> _result = new ArrayList<DnsLogEntry>();
      while (_stmt.step()) {
        _result.add(new DnsLogEntry(
            _stmt.getLong(_columnIndexOfId),
            _stmt.getText(_columnIndexOfDomain),
            _stmt.getLong(_columnIndexOfTimestamp),
            ((int) _stmt.getLong(_columnIndexOfIsBlocked)) != 0,
            _stmt.getText(_columnIndexOfQueryType),
            _stmt.getLong(_columnIndexOfResponseTimeMs),
            _stmt.getText(_columnIndexOfAppName),
            _stmt.getText(_columnIndexOfPackageName),
            _stmt.getText(_columnIndexOfResolvedIp),
            _stmt.getText(_columnIndexOfBlockedBy)));
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when a column lookup or row read throws.
      _stmt.close();
    }
  }

  // Runs a single-value COUNT query and returns that value as an int.
  private static int readCount(final String _sql, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // COUNT(*) always yields one row; 0 is only a fallback.
      return _stmt.step() ? (int) _stmt.getLong(0) : 0;
    } finally {
      _stmt.close();
    }
  }
}
