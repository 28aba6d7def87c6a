/*
 * Stores and reads DNS error records in the dns_errors table. The three write methods each pass a
 * lambda to DbRunner.runSuspending with the caller's completion, then return either the suspension
 * marker or VoidResult. Inserts go through DnsErrorEntryInsertAdapter, which holds the INSERT
 * statement and its parameter binding. The two read methods return a DataFlow from
 * QueryFlows.observe, registered against the dns_errors table name. Each read lambda prepares,
 * reads and closes its own statement.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.DnsErrorEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.Completion;
import unnamed.ConverterType;
import unnamed.DataFlow;
import unnamed.Database;
import unnamed.DbConnection;
import unnamed.DbRunner;
import unnamed.DbStatement;
import unnamed.DefaultLists;
import unnamed.InsertAdapter;
import unnamed.QueryFlows;
import unnamed.StatementColumns;
import unnamed.SuspendMarkers;
import unnamed.VoidResult;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DnsErrorDao_Impl implements DnsErrorDao {
  public static final Companion Companion = new Companion();

  private final Database __db;

  // Built once in the constructor and reused for every insert.
  private final InsertAdapter __insertAdapterOfDnsErrorEntry;

  public DnsErrorDao_Impl(final Database __db) {
    this.__db = __db;
    this.__insertAdapterOfDnsErrorEntry = new DnsErrorEntryInsertAdapter();
  }

  @Override
  public Object insert(final DnsErrorEntry error, Completion $completion) {
    final Object _outcome = DbRunner.runSuspending($completion, __db, false, true, (DbConnection __connection) -> {
      __insertAdapterOfDnsErrorEntry.insert(__connection, error);
      return VoidResult.INSTANCE;
    });
    // Hand the suspension marker back to the caller while the write is pending
    if (_outcome == SuspendMarkers.COROUTINE_SUSPENDED) {
      return _outcome;
    }
    return VoidResult.INSTANCE;
  }

  @Override
  public Object deleteOlderThan(final long timestamp, Completion $completion) {
    // Strict less-than keeps the boundary row: with timestamp 1000, a row stamped 999 is deleted
    // but one stamped 1000 stays.
    final String _sql = "DELETE FROM dns_errors WHERE timestamp < ?";
    final Object _outcome = DbRunner.runSuspending($completion, __db, false, true, (DbConnection __connection) -> {
      final DbStatement _stmt = __connection.prepare(_sql);
      try {
        // SQL parameter positions are 1-based, unlike the 0-based column reads in
        // getErrorCountSince.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        // A DELETE yields no rows, so step is called only to run it and its return value is
        // ignored.
        _stmt.step();
        return VoidResult.INSTANCE;
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close();
      }
    });
    if (_outcome == SuspendMarkers.COROUTINE_SUSPENDED) {
      return _outcome;
    }
    return VoidResult.INSTANCE;
  }

  @Override
  public Object deleteAll(Completion $completion) {
    final String _sql = "DELETE FROM dns_errors";
    final Object _outcome = DbRunner.runSuspending($completion, __db, false, true, (DbConnection __connection) -> {
      final DbStatement _stmt = __connection.prepare(_sql);
      try {
        _stmt.step();
        return VoidResult.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
    if (_outcome == SuspendMarkers.COROUTINE_SUSPENDED) {
      return _outcome;
    }
    return VoidResult.INSTANCE;
  }

  @Override
  public DataFlow getAllErrors() {
    // Newest first, capped at 100, so with 150 stored errors only the 100 most recent are
    // returned.
    final String _sql = "SELECT * FROM dns_errors ORDER BY timestamp DESC LIMIT 100";
    return QueryFlows.observe(__db, new String[] {"dns_errors"}, (DbConnection __connection) -> {
      final DbStatement _stmt = __connection.prepare(_sql);
      try {
        // SELECT * fixes no column order, so each index is looked up by name; the upstream_dns
        // column fills the entry's dnsServer field.
        final int _columnIndexOfId = StatementColumns.columnIndex(_stmt, "id");
        final int _columnIndexOfDomain = StatementColumns.columnIndex(_stmt, "domain");
        final int _columnIndexOfTimestamp = StatementColumns.columnIndex(_stmt, "timestamp");
        final int _columnIndexOfErrorType = StatementColumns.columnIndex(_stmt, "error_type");
        final int _columnIndexOfErrorMessage = StatementColumns.columnIndex(_stmt, "error_message");
        final int _columnIndexOfDnsServer = StatementColumns.columnIndex(_stmt, "upstream_dns");
        final int _columnIndexOfAttemptedFallback = StatementColumns.columnIndex(_stmt, "attempted_fallback");
        final List<DnsErrorEntry> _result = new ArrayList<DnsErrorEntry>();
        // Each step advances one row, so an empty table yields an empty list rather than null.
        while (_stmt.step()) {
          final DnsErrorEntry _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpDomain;
          _tmpDomain = _stmt.getText(_columnIndexOfDomain);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final String _tmpErrorType;
          _tmpErrorType = _stmt.getText(_columnIndexOfErrorType);
          final String _tmpErrorMessage;
          _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          final String _tmpDnsServer;
          _tmpDnsServer = _stmt.getText(_columnIndexOfDnsServer);
          final boolean _tmpAttemptedFallback;
          final int _tmp;
          // The flag is stored as an integer, and any nonzero value reads as true: 1 gives true, 0
          // gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfAttemptedFallback));
          _tmpAttemptedFallback = _tmp != 0;
          _item = new DnsErrorEntry(_tmpId, _tmpDomain, _tmpTimestamp, _tmpErrorType, _tmpErrorMessage, _tmpDnsServer, _tmpAttemptedFallback);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public DataFlow getErrorCountSince(final long timestamp) {
    // Strictly greater, so a row stamped exactly at timestamp is not counted, while
    // deleteOlderThan with the same value would keep it.
    final String _sql = "SELECT COUNT(*) FROM dns_errors WHERE timestamp > ?";
    return QueryFlows.observe(__db, new String[] {"dns_errors"}, (DbConnection __connection) -> {
      final DbStatement _stmt = __connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        final int _result;
        // COUNT(*) returns one row; the else branch still gives 0 if none comes back.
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
    });
  }

  // Holds getRequiredConverters, which hands out the shared DefaultLists.CONVERTERS list.
  public static final class Companion {
    private Companion() {
    }

    public final List<ConverterType> getRequiredConverters() {
      return DefaultLists.CONVERTERS;
    }
  }
}
