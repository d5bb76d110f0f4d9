/*
 * Turns rows of a post query into PostEntity objects and serves them as a paged source.
 * queryPagingData wraps a caller-built SQL query in a LimitOffsetPagingSource that watches the
 * "post" and "amity_paging_id" tables. For each page, convertRows runs the page query on a read
 * connection, steps through the rows and hands each one to the private row converter. The SQL
 * builders and queryGlobalFeedPost only forward to the interface's DefaultImpls, passing this
 * instance, so this class supplies query execution and row mapping and the interface supplies
 * query construction. All rows share the converter fields.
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

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityGlobalFeedV5PagingDao_Impl implements AmityGlobalFeedV5PagingDao {
  // Database used twice: by the paging source to track table changes for invalidation, and by
  // convertRows for the suspending read of each page.
  private final RoomDatabase __db;

  // Shared by the metadata and data columns, which both hold JSON object text.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Shared by the four timestamp columns: editedAt, createdAt, updatedAt and expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Shared by the childPostIds and hashtags columns.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the mentionees column text into a list of EkoMentioneesDto.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Used only for the pii column, whose text becomes a JsonArray.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  public AmityGlobalFeedV5PagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, com.syvavia.ekosdk.internal.PostEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // RoomSQLiteQuery.copyFrom takes the SQL and bound arguments of the caller's
    // SimpleSQLiteQuery, and toRoomRawQuery gives them the raw-query form the paging source
    // accepts.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Builds a second raw query with the same SQL whose binding function forwards to the first
    // one's. The paging source therefore binds the caller's arguments each time it runs this SQL,
    // whether for the count or for a page.
    final RoomRawQuery pagingRawQuery = new RoomRawQuery(_rawQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // "post" and "amity_paging_id" are the tables this source observes. A write to either
    // invalidates the source, and the pager then creates a new one and reloads from its refresh
    // key.
    return new LimitOffsetPagingSource<com.syvavia.ekosdk.internal.PostEntity>(pagingRawQuery, __db, "post","amity_paging_id" ) {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends com.syvavia.ekosdk.internal.PostEntity>> $completion) {
        // The flags are read-only true and in-transaction false, so the block runs on a reader
        // connection without opening a transaction. The call suspends through $completion and does
        // not block the caller's thread.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding has to come after prepare and before the first step. It applies whatever
          // arguments the page query carries; without it the statement's placeholders would be
          // unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement even if preparing an entity from a row throws.
          // Otherwise the prepared statement would stay open on the connection.
          try {
            final List<com.syvavia.ekosdk.internal.PostEntity> _result = new ArrayList<com.syvavia.ekosdk.internal.PostEntity>();
            // step returns false once the rows run out. An empty page therefore returns an empty
            // list, never null.
            while (_stmt.step()) {
              final com.syvavia.ekosdk.internal.PostEntity _item;
              // The statement is positioned on the current row here. The converter reads only that
              // row and does not advance the cursor.
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(_stmt);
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
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Forwards to the interface's default body for the variant with several sort columns, passing
    // this as the receiver so that body runs against this instance.
    return AmityGlobalFeedV5PagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    // Same forwarding as the previous overload, for the variant that takes a single sort column
    // name.
    return AmityGlobalFeedV5PagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order) {
    // Forwards the stream-query builder, which takes a QueryStreamKeyCreator instead of query
    // parameter maps.
    return AmityGlobalFeedV5PagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public PagingSource<Integer, com.syvavia.ekosdk.internal.PostEntity> queryGlobalFeedPost(
      final List<? extends AmityPost.DataType> dataTypes, final boolean includeMixedStructure) {
    // The global-feed query is built entirely in the interface's default body. It receives this
    // instance together with the data types and the mixed-structure flag.
    return AmityGlobalFeedV5PagingDao.DefaultImpls.queryGlobalFeedPost(this, dataTypes, includeMixedStructure);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a new PostEntity from the row the statement currently sits on. Each column is found by
  // name, and a missing column gives -1 and is skipped, so a SELECT that returns only some columns
  // still maps. Fields for skipped columns keep whatever value the PostEntity constructor leaves.
  private com.syvavia.ekosdk.internal.PostEntity __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(
      @NonNull final SQLiteStatement _stmt) {
    // These 29 lookups by name run again on every row, because convertRows calls this method once
    // per row.
    final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "postId");
    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentPostId");
    final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "postedUserId");
    final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedUserId");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedCount");
    final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndex(_stmt, "reactions");
    final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(_stmt, "reactionCount");
    final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "commentCount");
    final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(_stmt, "flagCount");
    final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndex(_stmt, "structureType");
    final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndex(_stmt, "postDataType");
    final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndex(_stmt, "data");
    final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndex(_stmt, "childPostIds");
    final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndex(_stmt, "feedType");
    final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndex(_stmt, "mentionees");
    final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndex(_stmt, "impression");
    final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndex(_stmt, "reach");
    final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndex(_stmt, "hashtags");
    final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndex(_stmt, "pii");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final com.syvavia.ekosdk.internal.PostEntity _entity;
    _entity = new com.syvavia.ekosdk.internal.PostEntity();
    // Text columns follow this pattern: SQL NULL becomes a null field, anything else is read as
    // text.
    if (_columnIndexOfPostId != -1) {
      final String _tmpPostId;
      if (_stmt.isNull(_columnIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _stmt.getText(_columnIndexOfPostId);
      }
      _entity.setPostId(_tmpPostId);
    }
    if (_columnIndexOfMid != -1) {
      final String _tmpMid;
      if (_stmt.isNull(_columnIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_columnIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_columnIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_columnIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_columnIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (_stmt.isNull(_columnIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
      }
      _entity.setParentPostId(_tmpParentPostId);
    }
    if (_columnIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (_stmt.isNull(_columnIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
      }
      _entity.setPostedUserId(_tmpPostedUserId);
    }
    if (_columnIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (_stmt.isNull(_columnIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
      }
      _entity.setSharedUserId(_tmpSharedUserId);
    }
    // The text, null included, always goes through the converter, so the converter decides what a
    // NULL metadata column becomes.
    if (_columnIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_columnIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Integer columns have no null check. getLong on SQL NULL returns 0, so a NULL count maps to
      // 0. The cast keeps only the low 32 bits; for example 4294967297 becomes 1.
      _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
      _entity.setSharedCount(_tmpSharedCount);
    }
    if (_columnIndexOfReactions != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfReactions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions;
      // The reactions text is parsed into an AmityReactionMap; a NULL column passes null to the
      // converter.
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
      _entity.setReactions(_tmpReactions);
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      // Same rules as sharedCount: NULL reads as 0 and the long is narrowed to int.
      _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_columnIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
      // Same rules as sharedCount: NULL reads as 0 and the long is narrowed to int.
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_columnIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
      // Same rules as sharedCount: NULL reads as 0 and the long is narrowed to int.
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_columnIndexOfStructureType != -1) {
      final String _tmpStructureType;
      if (_stmt.isNull(_columnIndexOfStructureType)) {
        _tmpStructureType = null;
      } else {
        _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
      }
      _entity.setStructureType(_tmpStructureType);
    }
    if (_columnIndexOfEditedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
      // editedAt is stored as text and parsed into a joda DateTime by the shared date converter.
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setEditedAt(_tmpEditedAt);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      // Any nonzero stored value is true, e.g. both 1 and 2. Zero is false, and so is NULL, since
      // getLong reads NULL as 0.
      _tmpIsDeleted = _tmp_3 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        // targetType and targetId are plain text copied as-is, with NULL kept as null.
        _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (_stmt.isNull(_columnIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        // postDataType stays a raw string; no enum conversion happens in this mapping.
        _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_columnIndexOfData != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfData)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfData);
      }
      final JsonObject _tmpData;
      // The data column uses the same JSON object converter as metadata.
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setData(_tmpData);
    }
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
      }
      final List<String> _tmpChildPostIds;
      // childPostIds and hashtags share one list converter, so both columns must hold text in the
      // format that converter parses.
      _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
      _entity.setChildPostIds(_tmpChildPostIds);
    }
    if (_columnIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (_stmt.isNull(_columnIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
      }
      _entity.setFeedType(_tmpFeedType);
    }
    if (_columnIndexOfMentionees != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfMentionees)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
      }
      final List<EkoMentioneesDto> _tmpMentionees;
      // Mentionees text becomes a list of EkoMentioneesDto; the converter handles a null input.
      _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
      _entity.setMentionees(_tmpMentionees);
    }
    if (_columnIndexOfImpression != -1) {
      final int _tmpImpression;
      // impression and reach follow the same NULL-to-0 and long-to-int rules as the other counts.
      _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
      _entity.setImpression(_tmpImpression);
    }
    if (_columnIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
      _entity.setReach(_tmpReach);
    }
    if (_columnIndexOfHashtags != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfHashtags)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
      }
      final List<String> _tmpHashtags;
      _tmpHashtags = __stringListConverter.stringToStringList(_tmp_7);
      _entity.setHashtags(_tmpHashtags);
    }
    if (_columnIndexOfPii != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_columnIndexOfPii)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_columnIndexOfPii);
      }
      final JsonArray _tmpPii;
      // pii text goes through the array converter; its result is a JsonArray despite the method's
      // name.
      _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
      _entity.setPii(_tmpPii);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      // createdAt, updatedAt and expiresAt all use the same date converter as editedAt, each
      // reading its own column.
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_11;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns the entity with every column that was present applied; columns absent from the query
    // leave their fields untouched.
    return _entity;
  }
}
