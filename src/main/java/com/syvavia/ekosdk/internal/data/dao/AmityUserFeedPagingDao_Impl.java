/*
 * Serves a user's post feed from the local SQLite store as Paging 3 pages of PostEntity. The
 * query-building and feed-source methods forward to the AmityUserFeedPagingDao interface's default
 * bodies, passing this instance along. queryPagingData turns a prepared SimpleSQLiteQuery into a
 * LimitOffsetPagingSource. When a page loads, __readPostEntity maps each row of the LIMIT/OFFSET
 * query by looking columns up by name and running the converter fields on the JSON, list and
 * date-time columns. All database work goes through the single RoomDatabase passed to the
 * constructor.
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

import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption;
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
 * Implements the feed paging DAO. The raw-query paging path is written out here, and every other
 * member forwards to the interface's default implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityUserFeedPagingDao_Impl implements AmityUserFeedPagingDao {
  // Database used both to run page queries and, through LimitOffsetPagingSource, to watch the
  // observed tables for changes that invalidate a paging source.
  private final RoomDatabase __db;

  // Shared by the metadata and data columns: both are read as text and turned into a JsonObject by
  // this one instance.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the reactions text column into an AmityReactionMap while a row is read.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Used for editedAt, createdAt, updatedAt and expiresAt, each stored as text and turned into a
  // joda DateTime.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Used for both childPostIds and hashtags, turning their text into a List of String.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the mentionees JSON text into a list of EkoMentioneesDto.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Turns the pii text column into a JsonArray; the method name stringToJsonObject is used as it
  // stands.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // The caller supplies the database and owns it; this DAO keeps only the reference.
  public AmityUserFeedPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Builds a paging source over whatever SQL sqlQuery holds, so the ORDER BY and WHERE clauses of
  // sqlQuery alone decide which posts come back and in what order.
  @Override
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // --- compute Queries ---
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    // Copies the caller's SQL and bound arguments into Room's query form, so later changes to
    // sqlQuery do not reach this paging source.
    final RoomRawQuery _rawQuery = ((RoomRawQuery)_internalQuery.toRoomRawQuery());
    // The SQL text is reused unchanged; only the binder is wrapped.
    String _cep_cmp_sql = _rawQuery.getSql();
    // The new binder forwards to the copied query's binding function, so the original arguments
    // are bound again on every statement prepared from this query, including the paging library's
    // count and page queries.
    RoomRawQuery _cep_cmp = new RoomRawQuery(_cep_cmp_sql, new Function1<SQLiteStatement, Unit>() {
      @NonNull
      @Override
      public Unit invoke(@NonNull final SQLiteStatement stmt) {
        _rawQuery.getBindingFunction().invoke(stmt);
        // The binder exists only for its side effect on stmt, so Unit is all it returns.
        return Unit.INSTANCE;
      }
    });
    // --- create LimitOffsetPagingSource implementation ---
    return new LimitOffsetPagingSource<PostEntity>(_cep_cmp, __db, "post", "amity_paging_id") {
      // Called by the paging library with the source query already wrapped in a LIMIT/OFFSET
      // window for one page. itemCount is not used here; the page holds exactly the rows the
      // window returns.
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends PostEntity>> $completion) {
        // Runs on a read-only connection outside a transaction as a suspending call, so the page
        // read does not block the caller's thread.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          // The statement is prepared from the windowed SQL, not from _cep_cmp, so only one page
          // of rows is stepped through.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding must come before the first step(); otherwise the placeholders in the caller's
          // SQL would be unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<PostEntity> _result = new ArrayList<PostEntity>();
            // Rows are added in the order the query returns them. Zero matching rows gives an
            // empty list, which the pager reads as an empty page.
            while (_stmt.step()) {
              final PostEntity _item;
              _item = __readPostEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when a converter throws partway
            // through a row.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Forwards to the interface default, passing this so the default body can reach this DAO. The
  // list form takes several sort columns, unlike the single sortColumn overload below.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmityUserFeedPagingDao.DefaultImpls.generateSqlQuery(AmityUserFeedPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // The same as the overload above but with one sort column given by name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityUserFeedPagingDao.DefaultImpls.generateSqlQuery(AmityUserFeedPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Forwards to the interface default for the query-stream SQL, which keys its filter through
  // dynamicQueryStreamKeyCreator instead of a plain queryParameters map.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityUserFeedPagingDao.DefaultImpls.generateQueryStreamSQL(AmityUserFeedPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // The multi-column sorting form of generateQueryStreamSQL, also forwarded unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmityUserFeedPagingDao.DefaultImpls.generateQueryStreamSQL(AmityUserFeedPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // The feed entry point. All filter arguments, including the nullable isDeleted, are passed
  // unchanged to the interface default, which decides how they shape the query.
  @Override
  public PagingSource<Integer, PostEntity> getUserFeedPagingSource(final String userId,
      final AmityUserFeedSortOption sortOption, final Boolean isDeleted, final List<String> feedSources,
      final boolean matchingOnlyParentPosts, final List<? extends AmityPost.DataType> postTypes, final boolean includeMixedStructure) {
    return AmityUserFeedPagingDao.DefaultImpls.getUserFeedPagingSource(AmityUserFeedPagingDao_Impl.this, userId, sortOption, isDeleted, feedSources, matchingOnlyParentPosts, postTypes, includeMixedStructure);
  }

  // Returns no classes because every converter this DAO needs is built directly as a field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row of _stmt to a new PostEntity. Columns are found by name, so a SELECT that
  // leaves a column out simply skips that setter and the entity keeps its own default for it.
  private PostEntity __readPostEntity(@NonNull final SQLiteStatement _stmt) {
    // Each lookup gives -1 when the result set has no column by that name, and every block below
    // is guarded on that value.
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
    final PostEntity _result = new PostEntity();
    if (_columnIndexOfPostId != -1) {
      final String _tmpPostId;
      // Text columns keep SQL NULL as Java null instead of calling getText on a NULL cell.
      if (_stmt.isNull(_columnIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _stmt.getText(_columnIndexOfPostId);
      }
      _result.setPostId(_tmpPostId);
    }
    if (_columnIndexOfMid != -1) {
      final String _tmpMid;
      if (_stmt.isNull(_columnIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_columnIndexOfMid);
      }
      _result.setMid(_tmpMid);
    }
    if (_columnIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_columnIndexOfPath);
      }
      _result.setPath(_tmpPath);
    }
    if (_columnIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (_stmt.isNull(_columnIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
      }
      _result.setParentPostId(_tmpParentPostId);
    }
    if (_columnIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (_stmt.isNull(_columnIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
      }
      _result.setPostedUserId(_tmpPostedUserId);
    }
    if (_columnIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (_stmt.isNull(_columnIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
      }
      _result.setSharedUserId(_tmpSharedUserId);
    }
    // The raw text, or null for SQL NULL, goes straight to the converter, so the converter alone
    // decides what a null or malformed metadata value becomes.
    if (_columnIndexOfMetadata != -1) {
      final String _tmpRaw;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmpRaw = null;
      } else {
        _tmpRaw = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmpRaw);
      _result.setMetadata(_tmpMetadata);
    }
    if (_columnIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      // Integer columns are read as long and narrowed with an int cast, which keeps only the low
      // 32 bits of a larger value. A NULL cell is not checked here, so its value comes from
      // SQLite's integer read of NULL.
      _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
      _result.setSharedCount(_tmpSharedCount);
    }
    if (_columnIndexOfReactions != -1) {
      final String _tmpText;
      if (_stmt.isNull(_columnIndexOfReactions)) {
        _tmpText = null;
      } else {
        _tmpText = _stmt.getText(_columnIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions;
      // The reactions text is handed to the converter, null included, and the converter's result
      // becomes the entity's reaction map.
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmpText);
      _result.setReactions(_tmpReactions);
    }
    if (_columnIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      // Read separately from reactions, so the stored count and the map can differ if they were
      // written that way.
      _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
      _result.setReactionCount(_tmpReactionCount);
    }
    if (_columnIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
      _result.setCommentCount(_tmpCommentCount);
    }
    if (_columnIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
      _result.setFlagCount(_tmpFlagCount);
    }
    if (_columnIndexOfStructureType != -1) {
      final String _tmpStructureType;
      if (_stmt.isNull(_columnIndexOfStructureType)) {
        _tmpStructureType = null;
      } else {
        _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
      }
      _result.setStructureType(_tmpStructureType);
    }
    if (_columnIndexOfEditedAt != -1) {
      final String _tmpText_1;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmpText_1 = null;
      } else {
        _tmpText_1 = _stmt.getText(_columnIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
      // Date-time columns are stored as text, and null text is passed to the converter unchanged.
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmpText_1);
      _result.setEditedAt(_tmpEditedAt);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final int _tmp;
      // Booleans are stored as integers. Any nonzero value counts as deleted, so 1 and 2 both give
      // true and only 0 gives false.
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      final boolean _tmpIsDeleted;
      _tmpIsDeleted = _tmp != 0;
      _result.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
      }
      _result.setTargetType(_tmpTargetType);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
      }
      _result.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (_stmt.isNull(_columnIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
      }
      _result.setPostDataType(_tmpPostDataType);
    }
    if (_columnIndexOfData != -1) {
      final String _tmpRaw_1;
      if (_stmt.isNull(_columnIndexOfData)) {
        _tmpRaw_1 = null;
      } else {
        _tmpRaw_1 = _stmt.getText(_columnIndexOfData);
      }
      final JsonObject _tmpData;
      // data uses the same JsonObject converter instance as metadata, so both columns follow one
      // parsing rule.
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmpRaw_1);
      _result.setData(_tmpData);
    }
    if (_columnIndexOfChildPostIds != -1) {
      final String _tmpText_2;
      if (_stmt.isNull(_columnIndexOfChildPostIds)) {
        _tmpText_2 = null;
      } else {
        _tmpText_2 = _stmt.getText(_columnIndexOfChildPostIds);
      }
      final List<String> _tmpChildPostIds;
      // childPostIds and hashtags share the string-list converter, so both columns must be stored
      // in the same text format.
      _tmpChildPostIds = __stringListConverter.stringToStringList(_tmpText_2);
      _result.setChildPostIds(_tmpChildPostIds);
    }
    if (_columnIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (_stmt.isNull(_columnIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
      }
      _result.setFeedType(_tmpFeedType);
    }
    if (_columnIndexOfMentionees != -1) {
      final String _tmpJson;
      if (_stmt.isNull(_columnIndexOfMentionees)) {
        _tmpJson = null;
      } else {
        _tmpJson = _stmt.getText(_columnIndexOfMentionees);
      }
      final List<EkoMentioneesDto> _tmpMentionees;
      // Mentionees are kept as JSON text and turned into DTOs only when a row is read.
      _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmpJson);
      _result.setMentionees(_tmpMentionees);
    }
    if (_columnIndexOfImpression != -1) {
      final int _tmpImpression;
      // impression and reach use the same long-to-int narrowing as the other count columns.
      _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
      _result.setImpression(_tmpImpression);
    }
    if (_columnIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
      _result.setReach(_tmpReach);
    }
    if (_columnIndexOfHashtags != -1) {
      final String _tmpText_3;
      if (_stmt.isNull(_columnIndexOfHashtags)) {
        _tmpText_3 = null;
      } else {
        _tmpText_3 = _stmt.getText(_columnIndexOfHashtags);
      }
      final List<String> _tmpHashtags;
      _tmpHashtags = __stringListConverter.stringToStringList(_tmpText_3);
      _result.setHashtags(_tmpHashtags);
    }
    if (_columnIndexOfPii != -1) {
      final String _tmpRaw_2;
      if (_stmt.isNull(_columnIndexOfPii)) {
        _tmpRaw_2 = null;
      } else {
        _tmpRaw_2 = _stmt.getText(_columnIndexOfPii);
      }
      final JsonArray _tmpPii;
      // pii is read through the JsonArray converter and stored on the entity as a JsonArray.
      _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmpRaw_2);
      _result.setPii(_tmpPii);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmpText_4;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmpText_4 = null;
      } else {
        _tmpText_4 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      // createdAt, updatedAt and expiresAt each go through the shared date-time converter in turn.
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpText_4);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmpText_5;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmpText_5 = null;
      } else {
        _tmpText_5 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpText_5);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmpText_6;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmpText_6 = null;
      } else {
        _tmpText_6 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpText_6);
      _result.setExpiresAt(_tmpExpiresAt);
    }
    // Fields whose column was absent from the SELECT still hold whatever PostEntity's constructor
    // set.
    return _result;
  }
}
