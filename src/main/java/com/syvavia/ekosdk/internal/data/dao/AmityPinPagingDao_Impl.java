/*
 * Serves pages of pin rows from the local Room database. queryPagingData wraps a SQL query built
 * by the caller in a LimitOffsetPagingSource, which re-runs that query one page at a time and
 * turns each row into a PinEntity through the private row converter at the bottom. The source
 * watches the pin and amity_paging_id tables, so a write to either one invalidates it and paging
 * reloads. The SQL-building overloads and getPinnedPostPagingSource pass straight through to the
 * interface's DefaultImpls, handing over this instance as the receiver. The only state is the
 * database handle and one date-time converter that every row conversion shares.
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
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.PinEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class AmityPinPagingDao_Impl implements AmityPinPagingDao {
  /**
   * Used twice: the paging source registers its table observer on it, and each page read runs on a
   * connection taken from it.
   */
  private final RoomDatabase __db;

  /**
   * One instance converts every timestamp column of every row. stringToDateTime is also handed
   * null whenever the stored value is SQL NULL.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityPinPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, PinEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query into Room's raw-query form, so its SQL text and its argument
    // binder can be reused for every page instead of being consumed once.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // A fresh wrapper around the original binder lets the paging source bind the same caller
    // arguments each time it prepares a statement. LimitOffsetPagingSource builds its count query
    // and its LIMIT/OFFSET page queries around this SQL.
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Any write to the pin or amity_paging_id table invalidates this source. Only rows from a
    // query whose results depend on other tables could go stale without a reload.
    return new LimitOffsetPagingSource<PinEntity>(_pagingQuery, __db, new String[]{"pin","amity_paging_id"}) {
      @SuppressWarnings("unchecked")
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount,
          @NonNull final Continuation<? super List<? extends PinEntity>> completion) {
        // Reads one page through a read-only connection, outside a transaction, and suspends until
        // done. The finished list goes back through completion.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // The arguments must be bound after prepare and before the first step, or the query's
          // placeholders, including the page's limit and offset, would run unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<PinEntity> _result = new ArrayList<PinEntity>();
            // Each step advances one row. When nothing matches, the loop never runs and an empty
            // list is returned rather than null.
            while (_stmt.step()) {
              final PinEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalDataModelPinEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The statement is closed in finally, so it is released even if a row conversion
            // throws partway through a page.
            _stmt.close();
          }
        }, completion);
      }
    };
  }

  /**
   * This overload and the three below it hold no SQL of their own. Each one forwards every
   * argument unchanged to the interface's default implementation and passes this DAO as the
   * instance it works on.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmityPinPagingDao.DefaultImpls.generateSqlQuery(AmityPinPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return AmityPinPagingDao.DefaultImpls.generateSqlQuery(AmityPinPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityPinPagingDao.DefaultImpls.generateQueryStreamSQL(AmityPinPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmityPinPagingDao.DefaultImpls.generateQueryStreamSQL(AmityPinPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  /**
   * Pinned-post paging is also delegated with this DAO as the receiver, so any paging source it
   * returns reads rows through this class's members.
   */
  @Override
  public PagingSource<Integer, PinEntity> getPinnedPostPagingSource(final String targetId,
      final String targetType, final String placement, final boolean includeMixedStructure) {
    return AmityPinPagingDao.DefaultImpls.getPinnedPostPagingSource(AmityPinPagingDao_Impl.this, targetId, targetType, placement, includeMixedStructure);
  }

  /**
   * The list is empty because the only converter is created here as a field, so nothing has to be
   * supplied to the database from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Finds each column by name, and a column missing from the result set gives index -1. A missing
   * column and a SQL NULL both become null for the nine constructor fields. For example, a query
   * selecting only pinId and placement yields a PinEntity with those two set and the other seven
   * passed as null. createdAt, updatedAt and expiresAt are applied through setters only when their
   * column is present, so a missing column leaves whatever PinEntity holds by default.
   */
  private PinEntity __entityStatementConverter_comSyvaviaEkosdkInternalDataModelPinEntity(
      @NonNull final SQLiteStatement statement) {
    final int _columnIndexOfPinId = SQLiteStatementUtil.getColumnIndex(statement, "pinId");
    final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(statement, "referenceId");
    final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(statement, "referenceType");
    final int _columnIndexOfPlacement = SQLiteStatementUtil.getColumnIndex(statement, "placement");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(statement, "targetId");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(statement, "targetType");
    final int _columnIndexOfPinnedBy = SQLiteStatementUtil.getColumnIndex(statement, "pinnedBy");
    final int _columnIndexOfPinnedAt = SQLiteStatementUtil.getColumnIndex(statement, "pinnedAt");
    final int _columnIndexOfLastPinsUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "lastPinsUpdatedAt");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final String _tmpPinId;
    if (_columnIndexOfPinId == -1) {
      _tmpPinId = null;
    } else {
      if (statement.isNull(_columnIndexOfPinId)) {
        _tmpPinId = null;
      } else {
        _tmpPinId = statement.getText(_columnIndexOfPinId);
      }
    }
    final String _tmpReferenceId;
    if (_columnIndexOfReferenceId == -1) {
      _tmpReferenceId = null;
    } else {
      if (statement.isNull(_columnIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = statement.getText(_columnIndexOfReferenceId);
      }
    }
    final String _tmpReferenceType;
    if (_columnIndexOfReferenceType == -1) {
      _tmpReferenceType = null;
    } else {
      if (statement.isNull(_columnIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = statement.getText(_columnIndexOfReferenceType);
      }
    }
    final String _tmpPlacement;
    if (_columnIndexOfPlacement == -1) {
      _tmpPlacement = null;
    } else {
      if (statement.isNull(_columnIndexOfPlacement)) {
        _tmpPlacement = null;
      } else {
        _tmpPlacement = statement.getText(_columnIndexOfPlacement);
      }
    }
    final String _tmpTargetId;
    if (_columnIndexOfTargetId == -1) {
      _tmpTargetId = null;
    } else {
      if (statement.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = statement.getText(_columnIndexOfTargetId);
      }
    }
    final String _tmpTargetType;
    if (_columnIndexOfTargetType == -1) {
      _tmpTargetType = null;
    } else {
      if (statement.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = statement.getText(_columnIndexOfTargetType);
      }
    }
    final String _tmpPinnedBy;
    if (_columnIndexOfPinnedBy == -1) {
      _tmpPinnedBy = null;
    } else {
      if (statement.isNull(_columnIndexOfPinnedBy)) {
        _tmpPinnedBy = null;
      } else {
        _tmpPinnedBy = statement.getText(_columnIndexOfPinnedBy);
      }
    }
    // Timestamps are stored as text and parsed by the shared converter. A NULL value still goes
    // through the converter as null, while a missing column skips the converter and yields null
    // directly.
    final DateTime _tmpPinnedAt;
    if (_columnIndexOfPinnedAt == -1) {
      _tmpPinnedAt = null;
    } else {
      final String _tmp;
      if (statement.isNull(_columnIndexOfPinnedAt)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfPinnedAt);
      }
      _tmpPinnedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
    }
    final DateTime _tmpLastPinsUpdatedAt;
    if (_columnIndexOfLastPinsUpdatedAt == -1) {
      _tmpLastPinsUpdatedAt = null;
    } else {
      final String _tmp_1;
      if (statement.isNull(_columnIndexOfLastPinsUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfLastPinsUpdatedAt);
      }
      _tmpLastPinsUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
    }
    // The arguments are positional and must follow PinEntity's constructor order. Swapping two of
    // the seven String arguments would still compile but would store the values in the wrong
    // fields.
    final PinEntity _entity = new PinEntity(_tmpPinId,_tmpReferenceId,_tmpReferenceType,_tmpPlacement,_tmpTargetId,_tmpTargetType,_tmpPinnedBy,_tmpPinnedAt,_tmpLastPinsUpdatedAt);
    // These three fields are not constructor parameters. A query that leaves out createdAt
    // therefore never calls setCreatedAt, which differs from a NULL createdAt, where the setter
    // receives whatever the converter returns for null.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_2;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = statement.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_3;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_4;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = statement.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    return _entity;
  }
}
