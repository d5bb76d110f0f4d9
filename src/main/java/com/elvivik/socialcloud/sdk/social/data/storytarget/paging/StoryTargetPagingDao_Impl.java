/*
 * Serves story-target rows from a Room database to Android Paging. queryPagingData wraps a
 * caller-built SimpleSQLiteQuery in a limit/offset paging source, and a private row mapper turns
 * each result row into a StoryTargetEntity, parsing every timestamp column through one shared
 * DateTimeTypeConverter. The SQL-building overloads and getStoryTargetPagingSource hand straight
 * off to the interface's DefaultImpls, passing this instance as the receiver. Columns are looked
 * up by name, so a projection that leaves out a column just leaves that entity property at its
 * default.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.paging;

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

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption;
import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryTargetPagingDao_Impl implements StoryTargetPagingDao {
  // Database that every paging source made here reads through and watches for invalidation.
  private final RoomDatabase __db;

  // One converter instance serves every row and every date column; it is the only route from
  // stored text to DateTime in this class.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public StoryTargetPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, StoryTargetEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // copyFrom moves the SimpleSQLiteQuery into Room's own query form, so its SQL text and
    // argument-binding function can be taken apart and reused below.
    RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    String _sql = _rawQuery.getSql();
    // The new query keeps the same SQL and forwards binding to the original function. Arguments
    // are therefore bound again each time a statement is prepared, which happens once per page
    // load rather than once overall.
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Both strings go to the paging source as names of tables to observe. A write to either one
    // invalidates the source, and the pager then builds a fresh one and reloads.
    return new LimitOffsetPagingSource<StoryTargetEntity>(_pagingQuery, __db, "storyTarget", "amity_paging_id") {
      // Receives the query with LIMIT and OFFSET for the requested page already applied; itemCount
      // is not used in this mapping.
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends StoryTargetEntity>> $completion) {
        // Runs as a read-only, non-transactional suspending call on a pooled connection, and hands
        // the result to the coroutine continuation.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding must come before the first step; unbound placeholders would read as NULL and
          // filter wrongly.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<StoryTargetEntity> _result = new ArrayList<StoryTargetEntity>();
            // step returns false once the rows run out, so an empty page yields an empty list,
            // never null.
            while (_stmt.step()) {
              final StoryTargetEntity _item;
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryTargetEntity(_stmt);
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
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // The body lives in the interface's DefaultImpls; this overload takes a list of Sorting
    // entries, and the next one takes a single column name.
    return StoryTargetPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return StoryTargetPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    // Same hand-off for the query-stream SQL builder; the DynamicQueryStreamKeyCreator is passed
    // through untouched, and this overload takes one sort column.
    return StoryTargetPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return StoryTargetPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  public PagingSource<Integer, StoryTargetEntity> getStoryTargetPagingSource(
      final AmityGlobalStoryTargetsQueryOption option) {
    // The DefaultImpls body gets this DAO as its receiver, so whatever it builds from the option
    // can use this class's methods.
    return StoryTargetPagingDao.DefaultImpls.getStoryTargetPagingSource(this, option);
  }

  // Empty because the date converter is created directly by this class, so the database builder
  // does not have to supply any converter instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row of a stepped statement to a new entity; the caller owns the statement and
  // closes it after the loop.
  private StoryTargetEntity __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryTargetEntity(
      @NonNull final SQLiteStatement statement) {
    // getColumnIndex gives -1 when the result has no column by that name. Each block below is then
    // skipped, so, for example, a query selecting only uniqueId and targetId returns entities with
    // every date still at its default.
    final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndex(statement, "uniqueId");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(statement, "targetId");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(statement, "targetType");
    final int _columnIndexOfLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "lastStoryExpiresAt");
    final int _columnIndexOfLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "lastStorySeenExpiresAt");
    final int _columnIndexOfTargetUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "targetUpdatedAt");
    final int _columnIndexOfHasUnseen = SQLiteStatementUtil.getColumnIndex(statement, "hasUnseen");
    final int _columnIndexOfLocalSortingDate = SQLiteStatementUtil.getColumnIndex(statement, "localSortingDate");
    final int _columnIndexOfLocalLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "localLastStoryExpiresAt");
    final int _columnIndexOfLocalLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "localLastStorySeenExpiresAt");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final StoryTargetEntity _entity = new StoryTargetEntity();
    // Text columns keep SQL NULL as a Java null instead of reading it through getText.
    if (_columnIndexOfUniqueId != -1) {
      final String _tmpUniqueId;
      if (statement.isNull(_columnIndexOfUniqueId)) {
        _tmpUniqueId = null;
      } else {
        _tmpUniqueId = statement.getText(_columnIndexOfUniqueId);
      }
      _entity.setUniqueId(_tmpUniqueId);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (statement.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = statement.getText(_columnIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (statement.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = statement.getText(_columnIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    // Dates are stored as text; the text, null included, goes to the converter as it stands, and
    // whatever it returns is set.
    if (_columnIndexOfLastStoryExpiresAt != -1) {
      final String _tmpLastStoryExpiresAtText;
      if (statement.isNull(_columnIndexOfLastStoryExpiresAt)) {
        _tmpLastStoryExpiresAtText = null;
      } else {
        _tmpLastStoryExpiresAtText = statement.getText(_columnIndexOfLastStoryExpiresAt);
      }
      final DateTime _tmpLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLastStoryExpiresAtText);
      _entity.setLastStoryExpiresAt(_tmpLastStoryExpiresAt);
    }
    if (_columnIndexOfLastStorySeenExpiresAt != -1) {
      final String _tmpLastStorySeenExpiresAtText;
      if (statement.isNull(_columnIndexOfLastStorySeenExpiresAt)) {
        _tmpLastStorySeenExpiresAtText = null;
      } else {
        _tmpLastStorySeenExpiresAtText = statement.getText(_columnIndexOfLastStorySeenExpiresAt);
      }
      final DateTime _tmpLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLastStorySeenExpiresAtText);
      _entity.setLastStorySeenExpiresAt(_tmpLastStorySeenExpiresAt);
    }
    if (_columnIndexOfTargetUpdatedAt != -1) {
      final String _tmpTargetUpdatedAtText;
      if (statement.isNull(_columnIndexOfTargetUpdatedAt)) {
        _tmpTargetUpdatedAtText = null;
      } else {
        _tmpTargetUpdatedAtText = statement.getText(_columnIndexOfTargetUpdatedAt);
      }
      final DateTime _tmpTargetUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpTargetUpdatedAtText);
      _entity.setTargetUpdatedAt(_tmpTargetUpdatedAt);
    }
    // No isNull check here: a NULL column reads as 0 through getLong and so becomes false. Any
    // nonzero value is true, e.g. 1 or 2 gives true, while 0 or NULL gives false.
    if (_columnIndexOfHasUnseen != -1) {
      final boolean _tmpHasUnseen;
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfHasUnseen));
      _tmpHasUnseen = _tmp != 0;
      _entity.setHasUnseen(_tmpHasUnseen);
    }
    // Same text-to-DateTime path as the other dates.
    if (_columnIndexOfLocalSortingDate != -1) {
      final String _tmpLocalSortingDateText;
      if (statement.isNull(_columnIndexOfLocalSortingDate)) {
        _tmpLocalSortingDateText = null;
      } else {
        _tmpLocalSortingDateText = statement.getText(_columnIndexOfLocalSortingDate);
      }
      final DateTime _tmpLocalSortingDate = __dateTimeTypeConverter.stringToDateTime(_tmpLocalSortingDateText);
      _entity.setLocalSortingDate(_tmpLocalSortingDate);
    }
    if (_columnIndexOfLocalLastStoryExpiresAt != -1) {
      final String _tmpLocalLastStoryExpiresAtText;
      if (statement.isNull(_columnIndexOfLocalLastStoryExpiresAt)) {
        _tmpLocalLastStoryExpiresAtText = null;
      } else {
        _tmpLocalLastStoryExpiresAtText = statement.getText(_columnIndexOfLocalLastStoryExpiresAt);
      }
      final DateTime _tmpLocalLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLocalLastStoryExpiresAtText);
      _entity.setLocalLastStoryExpiresAt(_tmpLocalLastStoryExpiresAt);
    }
    if (_columnIndexOfLocalLastStorySeenExpiresAt != -1) {
      final String _tmpLocalLastStorySeenExpiresAtText;
      if (statement.isNull(_columnIndexOfLocalLastStorySeenExpiresAt)) {
        _tmpLocalLastStorySeenExpiresAtText = null;
      } else {
        _tmpLocalLastStorySeenExpiresAtText = statement.getText(_columnIndexOfLocalLastStorySeenExpiresAt);
      }
      final DateTime _tmpLocalLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLocalLastStorySeenExpiresAtText);
      _entity.setLocalLastStorySeenExpiresAt(_tmpLocalLastStorySeenExpiresAt);
    }
    // createdAt, updatedAt and expiresAt follow the same text-to-DateTime path as the dates above,
    // each set only when its column is present.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmpCreatedAtText;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAtText = null;
      } else {
        _tmpCreatedAtText = statement.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAtText);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAtText;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAtText = null;
      } else {
        _tmpUpdatedAtText = statement.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtText);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmpExpiresAtText;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmpExpiresAtText = null;
      } else {
        _tmpExpiresAtText = statement.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAtText);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Properties whose columns were absent keep whatever the no-argument constructor gave them.
    return _entity;
  }
}
