/*
 * Serves follow relationships from the local Room database as pages. Each paged query arrives as a
 * raw SimpleSQLiteQuery, is re-wrapped as a RoomRawQuery and handed to a limit/offset paging
 * source. That source runs each page read-only and maps every returned row through
 * entityFromStatement. The query-building methods and the following, follower and blocked sources
 * forward to the interface's default implementations, passing this instance along. The only state
 * shared across calls is the database handle and one date-time converter reused for every row.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatusFilter;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class AmityFollowPagingDao_Impl implements AmityFollowPagingDao {
  private final RoomDatabase __db;

  /**
   * A single converter instance is reused for every row mapped by entityFromStatement, turning
   * stored text into DateTime values for the three timestamp fields.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * All queries and paging sources created by this instance run against this database, which must
   * hold the user_follow table.
   */
  public AmityFollowPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, EkoUserFollowStatusEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query, its SQL text plus bound arguments, into Room's raw-query form so
    // its binding function can be replayed later.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Builds a fresh query with the same SQL whose binder replays the original bindings on
    // whatever statement the paging source prepares, so every page gets the same arguments.
    final RoomRawQuery _internalQuery = new RoomRawQuery(_sql,
        new Function1<SQLiteStatement, Unit>() {
          @Override
          @NonNull
          public Unit invoke(@NonNull final SQLiteStatement __statement) {
            _rawQuery.getBindingFunction().invoke(__statement);
            return Unit.INSTANCE;
          }
        });
    // The names after the database are the tables Room observes, and a write to them invalidates
    // this source so the pager reloads. For each page the source wraps the SQL with its own LIMIT
    // and OFFSET.
    return new LimitOffsetPagingSource<EkoUserFollowStatusEntity>(_internalQuery, __db, "user_follow", "amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends EkoUserFollowStatusEntity>> $completion) {
        // Runs on a database connection as a read-only operation outside a transaction, suspending
        // the caller until the page has been read.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Arguments must be bound before the first step, because SQLite reads any unbound
          // parameter as NULL.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EkoUserFollowStatusEntity> _result = new ArrayList<EkoUserFollowStatusEntity>();
            // Each step advances one row, so a page with no matching rows leaves the loop at once
            // and yields an empty list.
            while (_stmt.step()) {
              final EkoUserFollowStatusEntity _item = entityFromStatement(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Kotlin interface defaults are reached through DefaultImpls, and passing this lets the shared
    // body call back into this DAO. The two generateSqlQuery overloads differ only in taking a
    // single sort column or a list of sorting entries.
    return AmityFollowPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityFollowPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    // This uses the same delegation for the query-stream SQL, here driven by a
    // DynamicQueryStreamKeyCreator instead of a parameter map.
    return AmityFollowPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order,
        sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmityFollowPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order,
        sortColumns);
  }

  @Override
  public PagingSource<Integer, EkoUserFollowStatusEntity> getFollowingPagingSource(
      final String userId, final AmityFollowStatusFilter followStatusFilter) {
    // The three paging-source getters all forward to the interface defaults with this instance, so
    // the query each one builds is defined there.
    return AmityFollowPagingDao.DefaultImpls.getFollowingPagingSource(this, userId,
        followStatusFilter);
  }

  @Override
  public PagingSource<Integer, EkoUserFollowStatusEntity> getFollowerPagingSource(
      final String userId, final AmityFollowStatusFilter followStatusFilter) {
    return AmityFollowPagingDao.DefaultImpls.getFollowerPagingSource(this, userId,
        followStatusFilter);
  }

  @Override
  public PagingSource<Integer, EkoUserFollowStatusEntity> getBlockedPagingSource(
      final String userId) {
    return AmityFollowPagingDao.DefaultImpls.getBlockedPagingSource(this, userId);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters have to be supplied from outside, because the date converter is created
    // by this class.
    return Collections.emptyList();
  }

  private EkoUserFollowStatusEntity entityFromStatement(@NonNull final SQLiteStatement _stmt) {
    // getColumnIndex returns -1 when the result lacks the named column, which lets this mapper
    // read queries that select only some of the columns.
    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
    final int _cursorIndexOfSourceUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "sourceUserId");
    final int _cursorIndexOfTargetUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetUserId");
    final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final String _tmpId;
    // Each text field becomes null both when its column is absent and when the row stores NULL, so
    // the constructor may receive null for any of the four values.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _stmt.getText(_cursorIndexOfId);
      }
    }
    final String _tmpSourceUserId;
    if (_cursorIndexOfSourceUserId == -1) {
      _tmpSourceUserId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfSourceUserId)) {
        _tmpSourceUserId = null;
      } else {
        _tmpSourceUserId = _stmt.getText(_cursorIndexOfSourceUserId);
      }
    }
    final String _tmpTargetUserId;
    if (_cursorIndexOfTargetUserId == -1) {
      _tmpTargetUserId = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfTargetUserId)) {
        _tmpTargetUserId = null;
      } else {
        _tmpTargetUserId = _stmt.getText(_cursorIndexOfTargetUserId);
      }
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (_stmt.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
      }
    }
    // The four text values go through the constructor, while the timestamps are set afterwards and
    // only when their columns exist.
    final EkoUserFollowStatusEntity _entity = new EkoUserFollowStatusEntity(_tmpId,_tmpSourceUserId,_tmpTargetUserId,_tmpStatus);
    // When a timestamp column is missing its setter is never called, and the entity keeps whatever
    // value its constructor left.
    if (_cursorIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp;
      if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_cursorIndexOfCreatedAt);
      }
      // A stored NULL reaches the converter as a null string, so the converter's handling of null
      // decides this field.
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_1;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_2;
      if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_cursorIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    return _entity;
  }
}
