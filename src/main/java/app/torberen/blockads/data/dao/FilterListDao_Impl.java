/*
 * Saves, updates and watches filter list records in the filter_lists table. The constructor builds
 * one insert adapter and one update adapter, and both fill parameters 1 to 15 through
 * bindFilterList. Both writes run through DBUtil.performSuspending as write transactions. getAll
 * is a Flow that re-reads the whole table whenever filter_lists changes.
 */
package app.torberen.blockads.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.torberen.blockads.data.entities.FilterList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style implementation of FilterListDao over the filter_lists table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterListDao_Impl implements FilterListDao {
  private final RoomDatabase __db;

  // Reused for each insert; its OR ABORT makes a constraint conflict fail the insert instead of
  // replacing a row.
  private final EntityInsertAdapter<FilterList> __insertAdapterOfFilterList;

  // Used by update; the row to change is picked only by the entity's id.
  private final EntityDeleteOrUpdateAdapter<FilterList> __updateAdapterOfFilterList;

  public FilterListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFilterList = new EntityInsertAdapter<FilterList>() {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so the table assigns the next id.
        return "INSERT OR ABORT INTO `filter_lists` (`id`,`name`,`url`,`description`,`isEnabled`,`isRemote`,`ruleCount`,`lastUpdated`,`category`,`bloomUrl`,`trieUrl`,`cssUrl`,`scriptletsUrl`,`lastCompiledAt`,`originalUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, FilterList entity) {
        // The insert takes exactly the 15 values that bindFilterList sets, with index 1 passed
        // through nullif.
        bindFilterList(statement, entity);
      }
    };
    this.__updateAdapterOfFilterList = new EntityDeleteOrUpdateAdapter<FilterList>() {
      @Override
      public String createQuery() {
        // OR ABORT fails on a constraint conflict; an id that matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `filter_lists` SET `id` = ?,`name` = ?,`url` = ?,`description` = ?,`isEnabled` = ?,`isRemote` = ?,`ruleCount` = ?,`lastUpdated` = ?,`category` = ?,`bloomUrl` = ?,`trieUrl` = ?,`cssUrl` = ?,`scriptletsUrl` = ?,`lastCompiledAt` = ?,`originalUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, FilterList entity) {
        bindFilterList(statement, entity);
        // The WHERE id, equal to index 1, so the row keeps its id.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  // Indexes 1 to 15 follow the column order of both queries.
  private static void bindFilterList(SQLiteStatement statement, FilterList entity) {
    // A change to the column order in either query must be matched here, or values land in the
    // wrong columns.
    statement.bindLong(1, entity.getId());
    statement.bindText(2, entity.getName());
    statement.bindText(3, entity.getUrl());
    statement.bindText(4, entity.getDescription());
    // Booleans are stored as 1 or 0, and getAll reads any non-zero value back as true.
    statement.bindLong(5, entity.isEnabled() ? 1L : 0L);
    statement.bindLong(6, entity.isRemote() ? 1L : 0L);
    // ruleCount is widened to a long here and narrowed back to int in getAll.
    statement.bindLong(7, entity.getRuleCount());
    statement.bindLong(8, entity.getLastUpdated());
    statement.bindText(9, entity.getCategory());
    statement.bindText(10, entity.getBloomUrl());
    statement.bindText(11, entity.getTrieUrl());
    statement.bindText(12, entity.getCssUrl());
    statement.bindText(13, entity.getScriptletsUrl());
    statement.bindLong(14, entity.getLastCompiledAt());
    statement.bindText(15, entity.getOriginalUrl());
  }

  @Override
  public Object insert(final FilterList filterList, final Continuation<? super Long> $completion) {
    // insertAndReturnId returns the row id; when the entity's id was 0, this is the id the table
    // assigned, and it becomes the Long result of FilterListDao.insert.
    return DBUtil.performSuspending(__db, false, true,
        (SQLiteConnection _connection) -> __insertAdapterOfFilterList.insertAndReturnId(_connection, filterList), $completion);
  }

  @Override
  public Object update(final FilterList filterList, final Continuation<? super Unit> $completion) {
    final Object _result = DBUtil.performSuspending(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfFilterList.handle(_connection, filterList);
      return Unit.INSTANCE;
    }, $completion);
    // A suspended coroutine returns the marker unchanged; a finished one returns Unit.
    if (_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Flow<List<FilterList>> getAll() {
    // Ordered by id, so each emission lists the filters in the same order.
    final String _sql = "SELECT * FROM filter_lists ORDER BY id";
    return FlowUtil.createFlow(__db, false, new String[] {"filter_lists"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name once per run, so the column order of SELECT * does not matter;
        // a missing column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
        final int _columnIndexOfIsRemote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRemote");
        final int _columnIndexOfRuleCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ruleCount");
        final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdated");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfBloomUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bloomUrl");
        final int _columnIndexOfTrieUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trieUrl");
        final int _columnIndexOfCssUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cssUrl");
        final int _columnIndexOfScriptletsUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scriptletsUrl");
        final int _columnIndexOfLastCompiledAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastCompiledAt");
        final int _columnIndexOfOriginalUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalUrl");
        final List<FilterList> _result = new ArrayList<FilterList>();
        // An empty table gives an empty list.
        while (_stmt.step()) {
          // The constructor arguments follow the FilterList parameter order, which matches the
          // column order of the INSERT.
          _result.add(new FilterList(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfUrl),
              _stmt.getText(_columnIndexOfDescription),
              ((int) _stmt.getLong(_columnIndexOfIsEnabled)) != 0,
              ((int) _stmt.getLong(_columnIndexOfIsRemote)) != 0,
              (int) _stmt.getLong(_columnIndexOfRuleCount),
              _stmt.getLong(_columnIndexOfLastUpdated),
              _stmt.getText(_columnIndexOfCategory),
              _stmt.getText(_columnIndexOfBloomUrl),
              _stmt.getText(_columnIndexOfTrieUrl),
              _stmt.getText(_columnIndexOfCssUrl),
              _stmt.getText(_columnIndexOfScriptletsUrl),
              _stmt.getLong(_columnIndexOfLastCompiledAt),
              _stmt.getText(_columnIndexOfOriginalUrl)));
        }
        return _result;
      } finally {
        // Closed in finally, so the statement is released even if reading a row throws.
        _stmt.close();
      }
    });
  }
}
