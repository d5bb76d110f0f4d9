/*
 * Serves post search results from the local Room database as pages and turns each row into a
 * PostEntity. queryPagingData takes a raw query built by the caller and wraps it in a
 * LimitOffsetPagingSource. That source reloads when the post or amity_paging_id tables change. For
 * each page it runs the windowed query on a read connection and passes every row through the
 * private column mapper. The SQL-building and search-source methods do no work themselves; they
 * hand this DAO and their arguments to the interface's DefaultImpls. The converter fields are
 * created once per instance and shared by every row mapped.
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
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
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

/**
 * Each paging source returned by queryPagingData captures this instance's database and converter
 * fields, so the instance must outlive the sources it hands out.
 */
@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava", "cast", "CAST_NULL_TO_PRIMITIVE_IS_DEPRECATED"})
public final class AmitySemanticSearchPostPagingDao_Impl implements AmitySemanticSearchPostPagingDao {
  // Used twice per paging source: as the invalidation tracker for the observed tables, and to
  // obtain connections when a page is loaded.
  private final RoomDatabase __db;

  // Decodes the TEXT of both the metadata and data columns into JsonObject values; it is called
  // with null when the column holds SQL NULL.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Decodes the reactions column into an AmityReactionMap.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Shared by the four date columns editedAt, createdAt, updatedAt and expiresAt, each read as
  // text before conversion.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Shared by the childPostIds and hashtags columns, each turned from text into a List of String.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Decodes the mentionees column text into a list of EkoMentioneesDto.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Reads the pii column into a JsonArray.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // The database must contain the post and amity_paging_id tables, because every paging source
  // built here registers for invalidation under those names.
  public AmitySemanticSearchPostPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copying into a RoomSQLiteQuery captures the SQL text and bound arguments of the caller's
    // query. toRoomRawQuery then exposes them as SQL plus a binding function, which is the form
    // LimitOffsetPagingSource accepts.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // A new RoomRawQuery with the same SQL, whose binder only replays the original bindings. The
    // paging source wraps this SQL in its own count and LIMIT/OFFSET queries and reuses the binder
    // for each, so the caller's placeholders get the same values on every load.
    final RoomRawQuery pagingQuery = new RoomRawQuery(_rawQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
      @NonNull
      @Override
      public Unit invoke(@NonNull final SQLiteStatement stmt) {
        // Runs once for every statement the paging source prepares, including the count query and
        // each page query.
        _rawQuery.getBindingFunction().invoke(stmt);
        // Function1 comes from Kotlin, so a Unit value must be returned even though the result is
        // unused.
        return Unit.INSTANCE;
      }
    });
    // The two names are the tables watched for invalidation. A write to either one makes Paging
    // discard this source and call for a new one. Changes to other tables do not trigger a reload,
    // even if the caller's SQL reads them.
    return new LimitOffsetPagingSource<PostEntity>(pagingQuery, __db, "post", "amity_paging_id") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, final Continuation<? super List<? extends PostEntity>> $completion) {
        // Runs the page query as a suspending read: read-only is true and no transaction is
        // opened. $completion resumes the paging machinery with the finished list.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          // limitOffsetQuery is the windowed form of the base SQL. For example, a window of 20
          // starting at offset 40 yields at most rows 41 to 60 of the base query's result.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding must happen before the first step(); it supplies every argument the windowed
          // statement declares.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<PostEntity> _result = new ArrayList<PostEntity>();
            // step() returns false once the rows run out, so an empty window gives an empty list,
            // not null. itemCount is not read here; the list size is whatever the window returned.
            while (_stmt.step()) {
              final PostEntity _item;
              // Each row is mapped on its own, and the mapper looks up the column indexes again
              // for every row.
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(_stmt);
              _result.add(_item);
            }
            // The list is built fresh for each load, so earlier pages are not shared with it.
            return _result;
          } finally {
            // Closing in finally frees the prepared statement even when a converter throws partway
            // through a row.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Both generateSqlQuery overloads pass this DAO first, followed by their unchanged arguments, to
  // the interface's DefaultImpls. This one takes a list of Sorting entries.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same delegation as the list overload, but with a single sort column name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds the query-stream SQL through DefaultImpls with a single sort column, keyed by the given
  // DynamicQueryStreamKeyCreator.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // List-of-Sorting counterpart of the overload above, delegated the same way.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // The search filters (target, parent-only matching, post types and mixed structure) pass through
  // unchanged to DefaultImpls together with this DAO.
  @Override
  public PagingSource<Integer, PostEntity> getSearchPostPagingSource(final String query,
      final String targetType, final String targetId, final boolean matchingOnlyParentPosts,
      final List<? extends AmityPost.DataType> postTypes, final boolean includeMixedStructure) {
    return AmitySemanticSearchPostPagingDao.DefaultImpls.getSearchPostPagingSource(this, query, targetType, targetId, matchingOnlyParentPosts, postTypes, includeMixedStructure);
  }

  // No converter has to be provided to the database for this DAO, because the ones it uses are
  // constructed here as fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row of a stepped statement into a new PostEntity. Columns are found by name,
  // so the query may select them in any order or leave some out.
  private PostEntity __entityStatementConverter_comSyvaviaEkosdkInternalPostEntity(
      @NonNull final SQLiteStatement _stmt) {
    // getColumnIndex returns -1 when the result set lacks a column. Every block below checks for
    // that, so a missing column leaves the matching PostEntity field at its default instead of
    // throwing.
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
    // The entity starts empty and is filled one column at a time through setters, which is why
    // absent columns can simply be skipped.
    final PostEntity _entity = new PostEntity();
    if (_columnIndexOfPostId != -1) {
      final String _tmpPostId;
      // Text columns are checked with isNull first, so SQL NULL becomes Java null rather than
      // being read as text.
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
    if (_columnIndexOfMetadata != -1) {
      final String _tmpMetadata;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmpMetadata = null;
      } else {
        _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata_;
      // The converter runs even when the column is NULL, so what a NULL metadata becomes depends
      // on the converter alone.
      _tmpMetadata_ = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
      _entity.setMetadata(_tmpMetadata_);
    }
    // Integer columns skip the isNull check, so a NULL sharedCount reads as 0. The long is
    // narrowed to int, keeping only the low 32 bits; for example, 4294967301 becomes 5.
    if (_columnIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
      _entity.setSharedCount(_tmpSharedCount);
    }
    if (_columnIndexOfReactions != -1) {
      final String _tmpReactions;
      if (_stmt.isNull(_columnIndexOfReactions)) {
        _tmpReactions = null;
      } else {
        _tmpReactions = _stmt.getText(_columnIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions_;
      // The reactions text is handed to the reaction map converter, which receives null for a NULL
      // cell.
      _tmpReactions_ = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactions);
      _entity.setReactions(_tmpReactions_);
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_columnIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_columnIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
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
      final String _tmpEditedAt;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmpEditedAt = null;
      } else {
        _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt_;
      // editedAt is stored as text and converted to a DateTime; a NULL cell reaches the converter
      // as null.
      _tmpEditedAt_ = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAt);
      _entity.setEditedAt(_tmpEditedAt_);
    }
    // isDeleted is stored as an integer, read through getLong and narrowed to int like the counts.
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      // Any nonzero narrowed value counts as deleted, so 1 or 2 give true and 0 or NULL give
      // false.
      _tmpIsDeleted = _tmp != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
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
        _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_columnIndexOfData != -1) {
      final String _tmpData;
      if (_stmt.isNull(_columnIndexOfData)) {
        _tmpData = null;
      } else {
        _tmpData = _stmt.getText(_columnIndexOfData);
      }
      final JsonObject _tmpData_;
      _tmpData_ = __jsonObjectTypeConverter.stringToJsonObject(_tmpData);
      _entity.setData(_tmpData_);
    }
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmpChildPostIds;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmpChildPostIds = null;
      } else {
        _tmpChildPostIds = _stmt.getText(_columnIndexOfChildPostIds);
      }
      final List<String> _tmpChildPostIds_;
      // childPostIds goes through the same list converter as hashtags.
      _tmpChildPostIds_ = __stringListConverter.stringToStringList(_tmpChildPostIds);
      _entity.setChildPostIds(_tmpChildPostIds_);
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
      final String _tmpMentionees;
      if (_stmt.isNull(_columnIndexOfMentionees)) {
        _tmpMentionees = null;
      } else {
        _tmpMentionees = _stmt.getText(_columnIndexOfMentionees);
      }
      final List<EkoMentioneesDto> _tmpMentionees_;
      // mentionees text, or null for a NULL cell, is decoded into the DTO list.
      _tmpMentionees_ = __mentioneesConverter.jsonToMentionees(_tmpMentionees);
      _entity.setMentionees(_tmpMentionees_);
    }
    // impression and reach follow the same rule as the other counts: NULL reads as 0 and the value
    // is narrowed to int.
    if (_columnIndexOfImpression != -1) {
      final int _tmpImpression;
      _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
      _entity.setImpression(_tmpImpression);
    }
    if (_columnIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
      _entity.setReach(_tmpReach);
    }
    if (_columnIndexOfHashtags != -1) {
      final String _tmpHashtags;
      if (_stmt.isNull(_columnIndexOfHashtags)) {
        _tmpHashtags = null;
      } else {
        _tmpHashtags = _stmt.getText(_columnIndexOfHashtags);
      }
      final List<String> _tmpHashtags_;
      _tmpHashtags_ = __stringListConverter.stringToStringList(_tmpHashtags);
      _entity.setHashtags(_tmpHashtags_);
    }
    if (_columnIndexOfPii != -1) {
      final String _tmpPii;
      if (_stmt.isNull(_columnIndexOfPii)) {
        _tmpPii = null;
      } else {
        _tmpPii = _stmt.getText(_columnIndexOfPii);
      }
      final JsonArray _tmpPii_;
      // pii text is parsed into a JsonArray; a NULL cell passes null to the converter.
      _tmpPii_ = __jsonArrayTypeConverter.stringToJsonObject(_tmpPii);
      _entity.setPii(_tmpPii_);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmpCreatedAt;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt_;
      _tmpCreatedAt_ = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
      _entity.setCreatedAt(_tmpCreatedAt_);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAt;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt_;
      _tmpUpdatedAt_ = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
      _entity.setUpdatedAt(_tmpUpdatedAt_);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmpExpiresAt;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmpExpiresAt = null;
      } else {
        _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt_;
      _tmpExpiresAt_ = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
      _entity.setExpiresAt(_tmpExpiresAt_);
    }
    // The returned entity holds only the columns the query selected; every other field keeps the
    // value PostEntity was constructed with.
    return _entity;
  }
}
