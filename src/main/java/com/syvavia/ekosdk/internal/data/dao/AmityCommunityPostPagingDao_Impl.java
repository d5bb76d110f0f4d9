/*
 * Exposes posts stored in Room as paged data: queryPagingData turns a SimpleSQLiteQuery into a
 * LimitOffsetPagingSource, and each page load reads its rows on a database connection and maps
 * every row into a PostEntity. The mapping looks up columns by name and feeds text columns through
 * the converter instances held in fields to get JSON, reaction-map, list, mentionee and DateTime
 * values. The generateSqlQuery and generateQueryStreamSQL overloads and
 * getCommunityPostPagingSource hold no logic here; they pass this DAO to the interface's
 * DefaultImpls. Those query builders return SimpleSQLiteQuery, the type queryPagingData accepts.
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

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType;
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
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

/**
 * Holds one RoomDatabase plus one instance of each column converter. The converters are created
 * once per DAO and reused for every row of every page.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityCommunityPostPagingDao_Impl implements AmityCommunityPostPagingDao {
  // Serves two roles: the paging source uses it to watch table invalidations, and convertRows uses
  // it to obtain the connection each page is read on.
  private final RoomDatabase __db;

  // Parses both the metadata and the data columns into JsonObject values.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the reactions text column into an AmityReactionMap.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Shared by all four timestamp columns: editedAt, createdAt, updatedAt and expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Used for both the childPostIds and the hashtags columns.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the mentionees text column into a list of EkoMentioneesDto.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Used only for the pii column, which it parses into a JsonArray.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  public AmityCommunityPostPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // LimitOffsetPagingSource takes a RoomRawQuery, so the caller's SQL and argument bindings are
    // first copied into a RoomSQLiteQuery and then converted.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Re-wrap the query so its bindings are applied through the original binding function
    final RoomRawQuery _wrappedQuery = new RoomRawQuery(_sql, (SQLiteStatement _bindStmt) -> {
      _rawQuery.getBindingFunction().invoke(_bindStmt);
      return Unit.INSTANCE;
    });
    // LimitOffsetPagingSource uses integer item positions as keys. It counts the rows of the
    // wrapped query and fetches pages with LIMIT and OFFSET, and it invalidates itself when Room
    // reports a change to either named table, "post" or "amity_paging_id".
    return new LimitOffsetPagingSource<PostEntity>(_wrappedQuery, __db, "post", "amity_paging_id") {
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      protected Object convertRows(@NonNull final RoomRawQuery libQuery,
          final int count,
          @NonNull final Continuation<? super List<? extends PostEntity>> $completion) {
        // Runs the block on a read-only connection outside a transaction and suspends through
        // $completion. The returned Object is therefore either the row list or a suspension
        // marker.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(libQuery.getSql());
          // Binding must happen before the first step. It applies the caller's arguments together
          // with the limit and offset the library added.
          libQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<PostEntity> _result = new ArrayList<PostEntity>();
            // step returns false once the rows run out; a page with no rows yields an empty list
            // rather than null.
            while (_stmt.step()) {
              final PostEntity _entity;
              // The full column lookup and conversion runs once for each row of the page.
              _entity = __entityCursorConverter_comSyvaviaEkosdkInternalPostEntity(_stmt);
              _result.add(_entity);
            }
            return _result;
          } finally {
            // The finally block closes the statement even when a converter throws while a row is
            // being mapped.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Delegates to the interface's default code, passing this as the receiver; this overload takes a
  // list of Sorting entries instead of a single sort column.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same delegation as the list form, but with a single sortColumn name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds stream SQL through DefaultImpls, with the caller's DynamicQueryStreamKeyCreator and a
  // single sortColumn passed through unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // List-of-Sorting variant of the stream SQL builder, delegated in the same way.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return AmityCommunityPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // The PagingSource comes from the interface's default code; this method only forwards the
  // filters and adds this DAO as receiver.
  @Override
  public PagingSource<Integer, PostEntity> getCommunityPostPagingSource(final String communityId,
      final AmityFeedType feedType, final Boolean isDeleted, final String sortBy,
      final List<? extends AmityPost.DataType> postTypes, final boolean includeMixedStructure) {
    return AmityCommunityPostPagingDao.DefaultImpls.getCommunityPostPagingSource(this, communityId, feedType,
        isDeleted, sortBy, postTypes, includeMixedStructure);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Column indices are looked up by name for each row. An index of -1 means the query's projection
  // lacks that column, and the matching setter is skipped so the field keeps whatever new
  // PostEntity() gave it. For example, a query selecting only postId and createdAt leaves 27 of
  // the 29 lookups at -1 and runs just two setters.
  private PostEntity __entityCursorConverter_comSyvaviaEkosdkInternalPostEntity(
      @NonNull final SQLiteStatement _stmt) {
    final int _cursorIndexOfPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "postId");
    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _cursorIndexOfParentPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentPostId");
    final int _cursorIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "postedUserId");
    final int _cursorIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedUserId");
    final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _cursorIndexOfSharedCount = SQLiteStatementUtil.getColumnIndex(_stmt, "sharedCount");
    final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndex(_stmt, "reactions");
    final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(_stmt, "reactionCount");
    final int _cursorIndexOfCommentCount = SQLiteStatementUtil.getColumnIndex(_stmt, "commentCount");
    final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(_stmt, "flagCount");
    final int _cursorIndexOfStructureType = SQLiteStatementUtil.getColumnIndex(_stmt, "structureType");
    final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _cursorIndexOfPostDataType = SQLiteStatementUtil.getColumnIndex(_stmt, "postDataType");
    final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndex(_stmt, "data");
    final int _cursorIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndex(_stmt, "childPostIds");
    final int _cursorIndexOfFeedType = SQLiteStatementUtil.getColumnIndex(_stmt, "feedType");
    final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndex(_stmt, "mentionees");
    final int _cursorIndexOfImpression = SQLiteStatementUtil.getColumnIndex(_stmt, "impression");
    final int _cursorIndexOfReach = SQLiteStatementUtil.getColumnIndex(_stmt, "reach");
    final int _cursorIndexOfHashtags = SQLiteStatementUtil.getColumnIndex(_stmt, "hashtags");
    final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndex(_stmt, "pii");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final PostEntity _result = new PostEntity();
    // Each text column is checked with isNull first so a SQL NULL becomes a Java null instead of
    // being read through getText.
    if (_cursorIndexOfPostId != -1) {
      final String _tmpPostId;
      if (_stmt.isNull(_cursorIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _stmt.getText(_cursorIndexOfPostId);
      }
      _result.setPostId(_tmpPostId);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      if (_stmt.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_cursorIndexOfMid);
      }
      _result.setMid(_tmpMid);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_cursorIndexOfPath);
      }
      _result.setPath(_tmpPath);
    }
    if (_cursorIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (_stmt.isNull(_cursorIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = _stmt.getText(_cursorIndexOfParentPostId);
      }
      _result.setParentPostId(_tmpParentPostId);
    }
    if (_cursorIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (_stmt.isNull(_cursorIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = _stmt.getText(_cursorIndexOfPostedUserId);
      }
      _result.setPostedUserId(_tmpPostedUserId);
    }
    if (_cursorIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (_stmt.isNull(_cursorIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = _stmt.getText(_cursorIndexOfSharedUserId);
      }
      _result.setSharedUserId(_tmpSharedUserId);
    }
    // Even a NULL metadata column reaches the converter, as a null string; what it returns for
    // null is up to JsonObjectTypeConverter.
    if (_cursorIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_cursorIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_cursorIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = this.__jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _result.setMetadata(_tmpMetadata);
    }
    if (_cursorIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Integer columns are read as 64-bit longs and narrowed to int. SQLite reports NULL as 0
      // here, and a stored 2147483648 narrows to -2147483648.
      _tmpSharedCount = (int) (_stmt.getLong(_cursorIndexOfSharedCount));
      _result.setSharedCount(_tmpSharedCount);
    }
    if (_cursorIndexOfReactions != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_cursorIndexOfReactions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_cursorIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions;
      // The reactions text, possibly null, is decoded by stringToStringIntMap into the map of
      // reaction counts.
      _tmpReactions = this.__ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
      _result.setReactions(_tmpReactions);
    }
    if (_cursorIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
      _result.setReactionCount(_tmpReactionCount);
    }
    if (_cursorIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (_stmt.getLong(_cursorIndexOfCommentCount));
      _result.setCommentCount(_tmpCommentCount);
    }
    if (_cursorIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
      _result.setFlagCount(_tmpFlagCount);
    }
    // structureType stays a plain string; no converter is applied to it.
    if (_cursorIndexOfStructureType != -1) {
      final String _tmpStructureType;
      if (_stmt.isNull(_cursorIndexOfStructureType)) {
        _tmpStructureType = null;
      } else {
        _tmpStructureType = _stmt.getText(_cursorIndexOfStructureType);
      }
      _result.setStructureType(_tmpStructureType);
    }
    if (_cursorIndexOfEditedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_cursorIndexOfEditedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_cursorIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
      // A null editedAt string is passed on to stringToDateTime as well, so whether an unedited
      // post gets a null DateTime depends on that converter.
      _tmpEditedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _result.setEditedAt(_tmpEditedAt);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_3;
      // isDeleted is stored as an integer. Any nonzero value, such as 1 or 2, gives true; 0 or
      // NULL gives false.
      _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_3 != 0;
      // The setter here is setDeleted, not a setter named after the column.
      _result.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_cursorIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
      }
      _result.setTargetType(_tmpTargetType);
    }
    if (_cursorIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_cursorIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
      }
      _result.setTargetId(_tmpTargetId);
    }
    // postDataType and feedType are kept as raw strings here rather than converted to enum types.
    if (_cursorIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (_stmt.isNull(_cursorIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = _stmt.getText(_cursorIndexOfPostDataType);
      }
      _result.setPostDataType(_tmpPostDataType);
    }
    if (_cursorIndexOfData != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_cursorIndexOfData)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_cursorIndexOfData);
      }
      final JsonObject _tmpData;
      _tmpData = this.__jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _result.setData(_tmpData);
    }
    if (_cursorIndexOfChildPostIds != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_cursorIndexOfChildPostIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_cursorIndexOfChildPostIds);
      }
      final List<String> _tmpChildPostIds;
      // childPostIds is stored as one text value and split into a List<String> by the same
      // converter used for hashtags.
      _tmpChildPostIds = this.__stringListConverter.stringToStringList(_tmp_5);
      _result.setChildPostIds(_tmpChildPostIds);
    }
    if (_cursorIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (_stmt.isNull(_cursorIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = _stmt.getText(_cursorIndexOfFeedType);
      }
      _result.setFeedType(_tmpFeedType);
    }
    if (_cursorIndexOfMentionees != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_cursorIndexOfMentionees)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_cursorIndexOfMentionees);
      }
      final List<EkoMentioneesDto> _tmpMentionees;
      // The mentionees text is decoded by jsonToMentionees into the DTO list; a NULL column passes
      // null to that method.
      _tmpMentionees = this.__mentioneesConverter.jsonToMentionees(_tmp_6);
      _result.setMentionees(_tmpMentionees);
    }
    // impression and reach follow the same long-to-int narrowing as the other counters.
    if (_cursorIndexOfImpression != -1) {
      final int _tmpImpression;
      _tmpImpression = (int) (_stmt.getLong(_cursorIndexOfImpression));
      _result.setImpression(_tmpImpression);
    }
    if (_cursorIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_cursorIndexOfReach));
      _result.setReach(_tmpReach);
    }
    if (_cursorIndexOfHashtags != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_cursorIndexOfHashtags)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_cursorIndexOfHashtags);
      }
      final List<String> _tmpHashtags;
      _tmpHashtags = this.__stringListConverter.stringToStringList(_tmp_7);
      _result.setHashtags(_tmpHashtags);
    }
    if (_cursorIndexOfPii != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_cursorIndexOfPii)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_cursorIndexOfPii);
      }
      final JsonArray _tmpPii;
      // Despite the method name stringToJsonObject, this converter yields a JsonArray, which is
      // what setPii takes.
      _tmpPii = this.__jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
      _result.setPii(_tmpPii);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      // createdAt, updatedAt and expiresAt all go through the same DateTimeTypeConverter instance
      // as editedAt.
      _tmpCreatedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_10);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_11;
      if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_11);
      _result.setExpiresAt(_tmpExpiresAt);
    }
    // The entity holds only the columns present in this row's projection. Fields for absent
    // columns keep their constructor defaults.
    return _result;
  }
}
