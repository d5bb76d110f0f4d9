/*
 * Reads channel rows from the Room database and turns each one into an EkoChannelEntity, either as
 * pages for the Paging library or as a reactive list. queryPagingData wraps a caller-built raw
 * query in a LimitOffsetPagingSource. getChannelByIdsImpl wraps one in an RxJava Flowable. Both
 * watch the "channel" and "amity_paging_id" tables, so a write to either makes them query again.
 * Both feed rows through the same private mapper, which uses the three converter instances held
 * here. The SQL-building methods and getChannels pass this DAO to the interface's DefaultImpls, so
 * their query text is built there, not here.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityChannelListPagingDao_Impl implements AmityChannelListPagingDao {
  // The database that every query in this DAO runs on; its invalidation tracking is what makes the
  // paging source and the Flowable query again.
  private final RoomDatabase __db;

  // Holds one converter instance for the life of this DAO, so every mapped row shares the same
  // instance rather than creating its own.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Stores the database only; nothing is queried until one of the query methods is called.
  public AmityChannelListPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, EkoChannelEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's SimpleSQLiteQuery into a RoomRawQuery, which keeps the SQL text and a
    // function that binds its arguments, so both can be replayed later.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Builds a second raw query with the same SQL whose binder only forwards to the first query's
    // binder, so every statement the paging source prepares gets the caller's original arguments.
    final RoomRawQuery _rawQuery_1 = new RoomRawQuery(_sql, new kotlin.jvm.functions.Function1<SQLiteStatement, kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return kotlin.Unit.INSTANCE;
      }
    });
    // The paging source uses Integer row offsets as keys and adds LIMIT and OFFSET to the query;
    // for example, a load with key 40 and load size 20 reads 20 rows starting at row 40. A write
    // to "channel" or "amity_paging_id" invalidates the source so Paging creates a fresh one.
    return new LimitOffsetPagingSource<EkoChannelEntity>(_rawQuery_1, __db, "channel","amity_paging_id") {
      @Override
      protected java.lang.Object convertRows(RoomRawQuery limitOffsetQuery, int itemCount,
          kotlin.coroutines.Continuation<? super java.util.List<? extends EkoChannelEntity>> $completion) {
        // Runs the block as a suspending call on a read-only connection, outside a transaction;
        // the list it returns is delivered through $completion.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // The paging source passes in its own query with LIMIT and OFFSET added, so that SQL is
          // prepared here and not the unpaged _sql.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EkoChannelEntity> _result = new ArrayList<EkoChannelEntity>();
            // Each step moves to the next row and returns false once the rows run out, so an empty
            // page gives an empty list, not null.
            while (_stmt.step()) {
              final EkoChannelEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally frees the statement even when mapping a row throws part way
            // through the page.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Flowable<List<EkoChannelEntity>> getChannelByIdsImpl(final SimpleSQLiteQuery query) {
    // Only the SQL string is taken out here; the binding function stays on _rawQuery so it can be
    // applied again each time the Flowable queries.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The boolean false means the query is not wrapped in a transaction. The Flowable emits the
    // current list, then queries again whenever either named table is written to.
    return RxRoom.createFlowable(__db, false, new String[] {"channel","amity_paging_id"}, (_connection) -> {
      // A fresh statement is prepared on every run, which is why the arguments are bound inside
      // the lambda and not once outside it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        final List<EkoChannelEntity> _result = new ArrayList<EkoChannelEntity>();
        while (_stmt.step()) {
          final EkoChannelEntity _item;
          _item = __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(_stmt);
          _result.add(_item);
        }
        // An id list that matches no rows gives an empty list, which is still emitted.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Overload for several sort columns; the query text is built by the interface's default body,
    // given this DAO as the receiver.
    return AmityChannelListPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    // Same delegation as the overload above, but with a single sort column name instead of a list.
    return AmityChannelListPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order) {
    // Builds the SQL for a query stream from the key creator; like the other builders it only
    // returns a query, and the caller runs it.
    return AmityChannelListPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public Flowable<List<EkoChannelEntity>> getChannels(final List<String> channelIds) {
    // Delegates to the interface's default body, which receives this DAO and the ids and returns
    // the Flowable it builds.
    return AmityChannelListPagingDao.DefaultImpls.getChannels(this, channelIds);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the statement is currently on. Columns are found by name, and a column absent
  // from the result set gives index -1, so that field is skipped and keeps whatever value the
  // entity's no-argument constructor set. A narrow SELECT therefore still maps, just with fewer
  // fields filled. The lookups run again for every row.
  private EkoChannelEntity __entityStatementConverter_comSyvaviaEkosdkInternalEkoChannelEntity(@NonNull final SQLiteStatement statement) {
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(statement, "channelId");
    final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndex(statement, "internalChannelId");
    final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndex(statement, "channelType");
    final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(statement, "displayName");
    final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(statement, "avatarFileId");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(statement, "metadata");
    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndex(statement, "tags");
    final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndex(statement, "memberCount");
    final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndex(statement, "moderatorMemberCount");
    final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndex(statement, "messageCount");
    final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndex(statement, "isRateLimited");
    final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndex(statement, "isMuted");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndex(statement, "lastActivity");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(statement, "path");
    final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndex(statement, "channelMarkerHash");
    final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndex(statement, "messagePreviewId");
    final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndex(statement, "isPublic");
    final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndex(statement, "attachedToPostId");
    final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndex(statement, "attachedToVideoStreamId");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final EkoChannelEntity _entity = new EkoChannelEntity();
    // Text columns keep SQL NULL as a Java null rather than an empty string; the same pattern
    // repeats for the other string fields below.
    if (_columnIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (statement.isNull(_columnIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = statement.getText(_columnIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_columnIndexOfInternalChannelId != -1) {
      final String _tmpInternalChannelId;
      if (statement.isNull(_columnIndexOfInternalChannelId)) {
        _tmpInternalChannelId = null;
      } else {
        _tmpInternalChannelId = statement.getText(_columnIndexOfInternalChannelId);
      }
      _entity.setInternalChannelId(_tmpInternalChannelId);
    }
    if (_columnIndexOfChannelType != -1) {
      final String _tmpChannelType;
      if (statement.isNull(_columnIndexOfChannelType)) {
        _tmpChannelType = null;
      } else {
        _tmpChannelType = statement.getText(_columnIndexOfChannelType);
      }
      _entity.setChannelType(_tmpChannelType);
    }
    if (_columnIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (statement.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = statement.getText(_columnIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_columnIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (statement.isNull(_columnIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = statement.getText(_columnIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    // Metadata is stored as text and parsed into a JsonObject; a NULL column reaches the converter
    // as null, and what comes back depends on the converter.
    if (_columnIndexOfMetadata != -1) {
      final String _tmp;
      if (statement.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    // Tags are stored as text and turned into AmityTags by the tags converter, with NULL passed
    // through as null in the same way as metadata.
    if (_columnIndexOfTags != -1) {
      final String _tmp_1;
      if (statement.isNull(_columnIndexOfTags)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfTags);
      }
      final AmityTags _tmpTags;
      _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
      _entity.setTags(_tmpTags);
    }
    // Counts are read as 64-bit values and narrowed to int. SQLite reads NULL as 0 here, and a
    // value past Integer.MAX_VALUE wraps: 2147483648 becomes -2147483648.
    if (_columnIndexOfMemberCount != -1) {
      final int _tmpMemberCount;
      _tmpMemberCount = (int) (statement.getLong(_columnIndexOfMemberCount));
      _entity.setMemberCount(_tmpMemberCount);
    }
    if (_columnIndexOfModeratorMemberCount != -1) {
      final int _tmpModeratorMemberCount;
      _tmpModeratorMemberCount = (int) (statement.getLong(_columnIndexOfModeratorMemberCount));
      _entity.setModeratorMemberCount(_tmpModeratorMemberCount);
    }
    if (_columnIndexOfMessageCount != -1) {
      final int _tmpMessageCount;
      _tmpMessageCount = (int) (statement.getLong(_columnIndexOfMessageCount));
      _entity.setMessageCount(_tmpMessageCount);
    }
    // Booleans are stored as integers, and any nonzero value counts as true: 1 and 2 both give
    // true, while 0 or NULL (read as 0) gives false.
    if (_columnIndexOfIsRateLimited != -1) {
      final boolean _tmpIsRateLimited;
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_columnIndexOfIsRateLimited));
      _tmpIsRateLimited = _tmp_2 != 0;
      _entity.setRateLimited(_tmpIsRateLimited);
    }
    if (_columnIndexOfIsMuted != -1) {
      final boolean _tmpIsMuted;
      final int _tmp_3;
      _tmp_3 = (int) (statement.getLong(_columnIndexOfIsMuted));
      _tmpIsMuted = _tmp_3 != 0;
      _entity.setMuted(_tmpIsMuted);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_4;
      _tmp_4 = (int) (statement.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    // Timestamps are stored as text and turned into Joda DateTime values by the date converter;
    // NULL reaches it as null.
    if (_columnIndexOfLastActivity != -1) {
      final DateTime _tmpLastActivity;
      final String _tmp_5;
      if (statement.isNull(_columnIndexOfLastActivity)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = statement.getText(_columnIndexOfLastActivity);
      }
      _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
      _entity.setLastActivity(_tmpLastActivity);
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
    // Unlike the string fields, this hash has no null check, so a NULL column maps to 0 instead of
    // failing.
    if (_columnIndexOfChannelMarkerHash != -1) {
      final int _tmpChannelMarkerHash;
      _tmpChannelMarkerHash = (int) (statement.getLong(_columnIndexOfChannelMarkerHash));
      _entity.setChannelMarkerHash(_tmpChannelMarkerHash);
    }
    // The message preview id uses the same string rule: NULL stays null and is stored on the
    // entity as is.
    if (_columnIndexOfMessagePreviewId != -1) {
      final String _tmpMessagePreviewId;
      if (statement.isNull(_columnIndexOfMessagePreviewId)) {
        _tmpMessagePreviewId = null;
      } else {
        _tmpMessagePreviewId = statement.getText(_columnIndexOfMessagePreviewId);
      }
      _entity.setMessagePreviewId(_tmpMessagePreviewId);
    }
    // Uses the same integer-to-boolean rule as the flags above, so any nonzero stored value marks
    // the channel public.
    if (_columnIndexOfIsPublic != -1) {
      final boolean _tmpIsPublic;
      final int _tmp_6;
      _tmp_6 = (int) (statement.getLong(_columnIndexOfIsPublic));
      _tmpIsPublic = _tmp_6 != 0;
      _entity.setPublic(_tmpIsPublic);
    }
    // The two attachment ids follow the string rule, so a channel with nothing attached keeps null
    // in both.
    if (_columnIndexOfAttachedToPostId != -1) {
      final String _tmpAttachedToPostId;
      if (statement.isNull(_columnIndexOfAttachedToPostId)) {
        _tmpAttachedToPostId = null;
      } else {
        _tmpAttachedToPostId = statement.getText(_columnIndexOfAttachedToPostId);
      }
      _entity.setAttachedToPostId(_tmpAttachedToPostId);
    }
    if (_columnIndexOfAttachedToVideoStreamId != -1) {
      final String _tmpAttachedToVideoStreamId;
      if (statement.isNull(_columnIndexOfAttachedToVideoStreamId)) {
        _tmpAttachedToVideoStreamId = null;
      } else {
        _tmpAttachedToVideoStreamId = statement.getText(_columnIndexOfAttachedToVideoStreamId);
      }
      _entity.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
    }
    // The creation, update and expiry times all go through the same date converter, read as text
    // with NULL passed on as null.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_7;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = statement.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_8;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = statement.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_9;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = statement.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns a new entity for each row, with every column found in the result set copied onto it.
    return _entity;
  }
}
