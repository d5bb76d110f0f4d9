/*
 * Serves story rows from the Room database as pages and turns each result row into a StoryEntity.
 * queryPagingData wraps a caller-built SimpleSQLiteQuery in a LimitOffsetPagingSource, which loads
 * pages by limit and offset and is invalidated by changes to the two named tables. Its convertRows
 * step runs the page query and passes every row through the private statement mapper. The
 * query-building methods and getStoriesPagingSource hold no logic here and forward to the
 * interface's DefaultImpls with this instance as receiver. The four converter fields are the only
 * shared state; the mapper uses them to decode JSON, reaction-map and date text columns.
 */
package com.elvivik.socialcloud.sdk.social.data.story;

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

import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption;
import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity;
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryPagingDao_Impl implements StoryPagingDao {
  // Database that every paging source and suspending read runs against; set once in the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Each converter is created once per DAO and reused for every row mapped, so converters must not
  // keep per-row state.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public StoryPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, StoryEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copying into a RoomSQLiteQuery and converting it gives the SQL text plus a binding function
    // that replays the caller's arguments onto any prepared statement.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The new RoomRawQuery keeps the same SQL and delegates binding to the copied query, so every
    // page load rebinds the original arguments; the lambda returns Unit because the binding
    // function has a Kotlin function type.
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_sql, (_stmt) -> {
      _rawQuery.getBindingFunction().invoke(_stmt);
      return Unit.INSTANCE;
    });
    // The two table names are observed for changes, so an insert, update or delete in either
    // invalidates this source and makes the pager reload from a new one.
    return new LimitOffsetPagingSource<StoryEntity>(_pagingQuery, __db, "story","amity_paging_id") {

      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount,
          @NonNull final Continuation<? super List<? extends StoryEntity>> $completion) {
        // The flags ask for a read-only connection and no transaction; the block runs on that
        // connection while the calling coroutine suspends until the list is returned.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // limitOffsetQuery is the paging source's own query for this page, with limit and offset
          // applied to the caller's SQL, and its binding function supplies every argument that SQL
          // needs.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<StoryEntity> _result = new ArrayList<StoryEntity>();
            // Each step() advances one row until the result is exhausted, so a page with no rows
            // yields an empty list, not null; itemCount plays no part in building the list.
            while (_stmt.step()) {
              final StoryEntity _item;
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryEntity(_stmt);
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

  // The two generateSqlQuery overloads differ only in taking a list of sort columns or a single
  // column name; both pass every argument through unchanged.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce,
      AmityPagingDao.Order order, List<? extends AmityPagingDao.Sorting> sortColumns,
      String additionalFilter) {
    return StoryPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce,
      AmityPagingDao.Order order, String sortColumn, String additionalFilter) {
    return StoryPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Stream SQL is built the same way as generateSqlQuery, but the query parameters come from a
  // DynamicQueryStreamKeyCreator instead of a map.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, int nonce,
      AmityPagingDao.Order order, String sortColumn) {
    return StoryPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, int nonce,
      AmityPagingDao.Order order, List<? extends AmityPagingDao.Sorting> sortColumns) {
    return StoryPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // The target type, target id and sort option go straight to the default implementation, which
  // decides the query and ordering of the returned source.
  @Override
  public PagingSource<Integer, StoryEntity> getStoriesPagingSource(AmityStory.TargetType targetType,
      String targetId, AmityStorySortOption sortOption) {
    return StoryPagingDao.DefaultImpls.getStoriesPagingSource(this, targetType, targetId, sortOption);
  }

  // Returns an empty list: the converters used here are constructed directly as fields, so none
  // need to be supplied through the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Every column is looked up by name, so any projection works: a column missing from the result
  // gets index -1 and its field keeps the entity's default. For example, a query that selects only
  // storyId and createdAt sets just those two fields.
  private StoryEntity __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryEntity(
      @NonNull final SQLiteStatement statement) {
    final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndex(statement, "uniqueId");
    final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndex(statement, "storyId");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(statement, "path");
    final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndex(statement, "dataType");
    final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndex(statement, "data");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(statement, "metadata");
    final int _columnIndexOfItems = SQLiteStatementUtil.getColumnIndex(statement, "items");
    final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndex(statement, "reactions");
    final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(statement, "reactionCount");
    final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndex(statement, "commentCount");
    final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(statement, "flagCount");
    final int _columnIndexOfStoryExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "storyExpiresAt");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(statement, "targetType");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(statement, "targetId");
    final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndex(statement, "creatorId");
    final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndex(statement, "impression");
    final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndex(statement, "reach");
    final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndex(statement, "syncState");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final StoryEntity _entity;
    _entity = new StoryEntity();
    if (_columnIndexOfUniqueId != -1) {
      final String _tmpUniqueId;
      // A SQL NULL text column becomes a Java null, not an empty string.
      if (statement.isNull(_columnIndexOfUniqueId)) {
        _tmpUniqueId = null;
      } else {
        _tmpUniqueId = statement.getText(_columnIndexOfUniqueId);
      }
      _entity.setUniqueId(_tmpUniqueId);
    }
    if (_columnIndexOfStoryId != -1) {
      final String _tmpStoryId;
      if (statement.isNull(_columnIndexOfStoryId)) {
        _tmpStoryId = null;
      } else {
        _tmpStoryId = statement.getText(_columnIndexOfStoryId);
      }
      _entity.setStoryId(_tmpStoryId);
    }
    if (_columnIndexOfPath != -1) {
      final String _tmpPath;
      if (statement.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = statement.getText(_columnIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_columnIndexOfDataType != -1) {
      final String _tmpDataType;
      if (statement.isNull(_columnIndexOfDataType)) {
        _tmpDataType = null;
      } else {
        _tmpDataType = statement.getText(_columnIndexOfDataType);
      }
      _entity.setDataType(_tmpDataType);
    }
    if (_columnIndexOfData != -1) {
      final String _tmp;
      if (statement.isNull(_columnIndexOfData)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfData);
      }
      final JsonObject _tmpData;
      // The null-or-text value goes to the converter as is, so how a null or malformed JSON string
      // turns out depends on that converter.
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setData(_tmpData);
    }
    if (_columnIndexOfMetadata != -1) {
      final String _tmp_1;
      if (statement.isNull(_columnIndexOfMetadata)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_columnIndexOfItems != -1) {
      final String _tmp_2;
      if (statement.isNull(_columnIndexOfItems)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = statement.getText(_columnIndexOfItems);
      }
      final JsonArray _tmpItems;
      // The items column holds a JSON array, even though the converter method's name mentions an
      // object.
      _tmpItems = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
      _entity.setItems(_tmpItems);
    }
    if (_columnIndexOfReactions != -1) {
      final String _tmp_3;
      if (statement.isNull(_columnIndexOfReactions)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getText(_columnIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions;
      // Reaction text is decoded into an AmityReactionMap by its own converter; a null column is
      // passed through for the converter to handle.
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
      _entity.setReactions(_tmpReactions);
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      // Integer columns are read as long and narrowed to int with no null check. SQLite reports
      // NULL as 0, so a NULL count becomes 0. A value past the int range wraps, e.g. 2147483648
      // becomes -2147483648.
      _tmpReactionCount = (int) (statement.getLong(_columnIndexOfReactionCount));
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_columnIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (statement.getLong(_columnIndexOfCommentCount));
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_columnIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_columnIndexOfStoryExpiresAt != -1) {
      final String _tmp_4;
      if (statement.isNull(_columnIndexOfStoryExpiresAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = statement.getText(_columnIndexOfStoryExpiresAt);
      }
      final DateTime _tmpStoryExpiresAt;
      // Date columns are stored as text and parsed into DateTime by the shared converter, which
      // also receives null for a NULL column.
      _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setStoryExpiresAt(_tmpStoryExpiresAt);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final int _tmp_5;
      _tmp_5 = (int) (statement.getLong(_columnIndexOfIsDeleted));
      final boolean _tmpIsDeleted;
      // isDeleted is stored as an integer: any nonzero value, such as 1 or -1, reads as true,
      // while 0 or NULL reads as false.
      _tmpIsDeleted = _tmp_5 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (statement.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = statement.getText(_columnIndexOfTargetType);
      }
      // Target type is kept as raw text with no conversion, so any value stored in the column
      // reaches the entity unchecked.
      _entity.setTargetType(_tmpTargetType);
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
    if (_columnIndexOfCreatorId != -1) {
      final String _tmpCreatorId;
      if (statement.isNull(_columnIndexOfCreatorId)) {
        _tmpCreatorId = null;
      } else {
        _tmpCreatorId = statement.getText(_columnIndexOfCreatorId);
      }
      _entity.setCreatorId(_tmpCreatorId);
    }
    if (_columnIndexOfImpression != -1) {
      final int _tmpImpression;
      _tmpImpression = (int) (statement.getLong(_columnIndexOfImpression));
      // Impression and reach follow the same long-to-int narrowing as the count columns, so NULL
      // reads as 0.
      _entity.setImpression(_tmpImpression);
    }
    if (_columnIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (statement.getLong(_columnIndexOfReach));
      _entity.setReach(_tmpReach);
    }
    if (_columnIndexOfSyncState != -1) {
      final String _tmpSyncState;
      if (statement.isNull(_columnIndexOfSyncState)) {
        _tmpSyncState = null;
      } else {
        _tmpSyncState = statement.getText(_columnIndexOfSyncState);
      }
      // Sync state is copied as plain text rather than converted to a typed value.
      _entity.setSyncState(_tmpSyncState);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_6;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = statement.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_7;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = statement.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_8;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = statement.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
      // expiresAt and storyExpiresAt are two separate columns and are decoded independently, so
      // either can be null while the other is set.
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity is returned even when no listed column was found, in which case every field is
    // left at its default.
    return _entity;
  }
}
