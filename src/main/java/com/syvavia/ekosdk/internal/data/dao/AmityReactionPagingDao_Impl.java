/*
 * Serves pages of reaction rows from the local Room database. queryPagingData wraps a SQL query
 * built by the caller in a LimitOffsetPagingSource over the reaction and amity_paging_id tables,
 * and the private converter turns each result row into an EkoReactionEntity. The SQL-building
 * overloads and getReactionPagingSource forward to the interface's DefaultImpls, passing this
 * instance as the receiver. Unlike the pin converter, this one builds the entity with its
 * no-argument constructor and sets each field only when its column appears in the result. The
 * database handle and one shared date-time converter are the only state.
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

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class AmityReactionPagingDao_Impl implements AmityReactionPagingDao {
  /**
   * Provides the invalidation observer for the paging source and the connections on which each
   * page is read.
   */
  private final RoomDatabase __db;

  /**
   * Shared by all three timestamp columns of every converted row, and called with null for SQL
   * NULL values.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityReactionPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, EkoReactionEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Turns the caller's query into a raw query whose SQL and binder can be replayed for each page
    // load.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The wrapper rebinds the caller's original arguments on every statement the paging source
    // prepares for its count and page queries.
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // A write to the reaction or amity_paging_id table invalidates this source, and that makes
    // paging reload from the current data.
    return new LimitOffsetPagingSource<EkoReactionEntity>(_pagingQuery, __db, new String[]{"reaction","amity_paging_id"}) {
      @SuppressWarnings("unchecked")
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount,
          @NonNull final Continuation<? super List<? extends EkoReactionEntity>> completion) {
        // Runs the page read as a read-only, non-transactional suspending call on the database,
        // and the result is delivered through completion.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding has to happen between prepare and the first step, so the page's limit and
          // offset placeholders carry values when the query executes.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>();
            // One entity is added per row stepped. An empty page returns an empty list.
            while (_stmt.step()) {
              final EkoReactionEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalDataModelEkoReactionEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The statement is closed in finally, so a failure while converting a row does not
            // leave it open.
            _stmt.close();
          }
        }, completion);
      }
    };
  }

  /**
   * This overload and the three below it forward every argument unchanged to the interface's
   * default implementation, with this DAO passed as the instance it works on.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmityReactionPagingDao.DefaultImpls.generateSqlQuery(AmityReactionPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return AmityReactionPagingDao.DefaultImpls.generateSqlQuery(AmityReactionPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityReactionPagingDao.DefaultImpls.generateQueryStreamSQL(AmityReactionPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmityReactionPagingDao.DefaultImpls.generateQueryStreamSQL(AmityReactionPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  /**
   * Delegated to the interface default with this DAO as the receiver; the reference type,
   * reference id and reaction name are passed through as given.
   */
  @Override
  public PagingSource<Integer, EkoReactionEntity> getReactionPagingSource(
      final AmityReactionReferenceType referenceType, final String referenceId,
      final String reactionName) {
    return AmityReactionPagingDao.DefaultImpls.getReactionPagingSource(AmityReactionPagingDao_Impl.this, referenceType, referenceId, reactionName);
  }

  /**
   * Empty, because the one converter this class needs is created locally as a field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Looks up every column by name, with -1 meaning the column is absent from the result set. Each
   * setter runs only when its column is present, so a query selecting just reactionId and userId
   * sets those two fields and leaves the other six at whatever the no-argument constructor gives.
   */
  private EkoReactionEntity __entityStatementConverter_comSyvaviaEkosdkInternalDataModelEkoReactionEntity(
      @NonNull final SQLiteStatement statement) {
    final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndex(statement, "reactionId");
    final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndex(statement, "reactionName");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(statement, "userId");
    final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(statement, "referenceId");
    final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(statement, "referenceType");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    // A no-argument constructor followed by setters means no field is required, unlike the pin
    // converter, which always passes nine values to a constructor.
    final EkoReactionEntity _entity = new EkoReactionEntity();
    // A present column whose value is NULL still calls the setter with null, which overwrites any
    // default. An absent column skips the setter entirely.
    if (_columnIndexOfReactionId != -1) {
      final String _tmpReactionId;
      if (statement.isNull(_columnIndexOfReactionId)) {
        _tmpReactionId = null;
      } else {
        _tmpReactionId = statement.getText(_columnIndexOfReactionId);
      }
      _entity.setReactionId(_tmpReactionId);
    }
    if (_columnIndexOfReactionName != -1) {
      final String _tmpReactionName;
      if (statement.isNull(_columnIndexOfReactionName)) {
        _tmpReactionName = null;
      } else {
        _tmpReactionName = statement.getText(_columnIndexOfReactionName);
      }
      _entity.setReactionName(_tmpReactionName);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (statement.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = statement.getText(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfReferenceId != -1) {
      final String _tmpReferenceId;
      if (statement.isNull(_columnIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = statement.getText(_columnIndexOfReferenceId);
      }
      _entity.setReferenceId(_tmpReferenceId);
    }
    if (_columnIndexOfReferenceType != -1) {
      final String _tmpReferenceType;
      if (statement.isNull(_columnIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = statement.getText(_columnIndexOfReferenceType);
      }
      _entity.setReferenceType(_tmpReferenceType);
    }
    // Timestamps are read as text and parsed by the shared converter. A NULL value reaches
    // stringToDateTime as null instead of bypassing it.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_1;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_2;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = statement.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    return _entity;
  }
}
