/*
 * Reads story rows from the Room database and turns them into StoryEntity objects, either through
 * a PagingSource that loads pages or through an RxJava Flowable that re-emits the full list. Both
 * query paths take a SimpleSQLiteQuery built by the caller and run it on a connection from the
 * shared RoomDatabase. Each result row then goes through one private row mapper, which copies
 * whichever story columns the query returned. Both paths watch the story and amity_paging_id
 * tables, so a write to either table invalidates a page source or triggers a fresh Flowable
 * emission. The SQL-building methods and the target lookup hand off to the interface's
 * DefaultImpls, passing this DAO as the receiver.
 */
package com.elvivik.socialcloud.sdk.social.data.story;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity;
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava"})
public final class StorySinglePageDao_Impl implements StorySinglePageDao {
  // Supplies the connection for every query here and the table-change tracking that drives page
  // invalidation and Flowable re-emission.
  private final RoomDatabase __db;

  // The four converters are created once per DAO instance and reused for every row the mapper
  // reads.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // The database is only stored here; nothing touches it until one of the query methods runs.
  public StorySinglePageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  @SuppressWarnings("unchecked")
  public PagingSource<Integer, StoryEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query into Room's raw form, so its SQL text and argument binding can be
    // reused for every statement the paging source prepares.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Wraps the original binding in a new function, so the paging source can rebind the caller's
    // arguments to each statement it builds from this SQL, including the row count and each
    // LIMIT/OFFSET page.
    final RoomRawQuery _internalQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Keys are row offsets into the caller's result. Any write to the story or amity_paging_id
    // table invalidates this source, so the pager must create a new one and reload.
    return new LimitOffsetPagingSource<StoryEntity>(_internalQuery, __db, "story","amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends StoryEntity>> $completion) {
        // Runs each page query read-only (true) and outside a transaction (false), suspending
        // until a connection is free. itemCount is not read here because the page size is already
        // carried by the LIMIT in limitOffsetQuery.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Rebinds the caller's original arguments, since the LIMIT/OFFSET query is a new
          // statement built around the same SQL.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<StoryEntity> _result = new ArrayList<StoryEntity>();
            // Each step advances one row. Rows keep the order the SQL returns, so ordering comes
            // entirely from the caller's ORDER BY, and a page past the end yields an empty list.
            while (_stmt.step()) {
              final StoryEntity _item;
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when mapping a row throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public Flowable<List<StoryEntity>> getStoriesByTargetsImpl(final SimpleSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The false argument keeps the query outside a transaction. The Flowable runs the query on
    // subscribe and again after each change to story or amity_paging_id, and emits the whole list
    // each time. When nothing matches, it emits an empty list.
    return RxRoom.createFlowable(__db, false, new String[] {"story","amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding sits inside try, so the statement is closed even if binding fails.
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<StoryEntity> _result = new ArrayList<StoryEntity>();
        // Same row loop as the paging path: caller's ordering, one mapped entity per row.
        while (_stmt.step()) {
          final StoryEntity _item;
          _item = __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Passes this DAO as the receiver to the interface's default query builder; this overload
    // takes several sort columns.
    return StorySinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    // Same hand-off for a single sort column.
    return StorySinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order) {
    // Builds the SQL for a query stream from the key creator; all of the logic lives in the
    // interface's default implementation.
    return StorySinglePageDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public Flowable<List<StoryEntity>> getStoryTargetByTargets(
      final List<? extends Pair<? extends AmityStory.TargetType, String>> targets) {
    // The lookup by target type and id pairs is supplied by the interface's default
    // implementation, which receives this DAO.
    return StorySinglePageDao.DefaultImpls.getStoryTargetByTargets(this, targets);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the four converters are constructed directly in this class's fields rather
    // than supplied through the database builder.
    return Collections.emptyList();
  }

  private StoryEntity __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryEntity(
      @NonNull final SQLiteStatement statement) {
    // Column indexes are looked up by name on every call, which means once per row, because a raw
    // query may select any subset of columns in any order. An index of -1 means the result lacks
    // that column.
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
    // Any column the result lacks is skipped, leaving the matching property at whatever
    // StoryEntity's no-argument constructor set.
    _entity = new StoryEntity();
    if (_columnIndexOfUniqueId != -1) {
      final String _tmpUniqueId;
      // A SQL NULL becomes a Java null instead of being read as text; every text column below
      // follows the same pattern.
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
      // The possibly-null string goes straight to the JSON object converter, whose null handling
      // decides what data ends up holding.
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
      // The items column uses the array converter instead of the object converter used for data
      // and metadata.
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
      // Reactions are stored as text and rebuilt into a reaction map by the map converter.
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
      _entity.setReactions(_tmpReactions);
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      // Integer columns are read as 64-bit values and narrowed to int with no NULL check. SQLite
      // reads a NULL integer as 0. Narrowing keeps only the low 32 bits, so 4294967297 becomes 1.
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
      // The same date converter handles all four timestamp columns, and each receives the
      // possibly-null text unchanged.
      _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setStoryExpiresAt(_tmpStoryExpiresAt);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_5;
      _tmp_5 = (int) (statement.getLong(_columnIndexOfIsDeleted));
      // Stored as an integer flag: 0 gives false, and any other value, such as 1 or 2, gives true.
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
      // The target type is kept as raw text here; no converter is applied.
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
      // The sync state is also copied as plain text, with NULL preserved as null.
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
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns a fresh entity per row; the caller adds it to the result list.
    return _entity;
  }
}
