/*
 * Turns a caller-built SQL query over posts into a paging source and maps each result row to a
 * PostEntity. queryPagingData wraps the query in Room's LimitOffsetPagingSource, which runs it one
 * page at a time and hands each page's statement to convertRows. convertRows steps through the
 * rows and passes each one to the private row mapper. The mapper looks up columns by name, skips
 * any column the query did not return, and decodes text columns through converter instances held
 * as fields. The query-building methods add no logic of their own and pass their arguments to the
 * interface's DefaultImpls helpers.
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

/**
 * Suppresses unchecked warnings, such as the raw cast of the result list in convertRows, and
 * warnings about deprecated Room APIs.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class AmityGlobalFeedPagingDao_Impl implements AmityGlobalFeedPagingDao {
  // One database serves two roles: the paging source watches it for table changes, and convertRows
  // reads pages through it.
  private final RoomDatabase db;

  // Converters are created once per DAO and reused for every row; this one decodes both the
  // metadata and the data columns.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Shared by the childPostIds and hashtags columns, which are both stored as text and decoded
  // into string lists.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Despite its method name stringToJsonObject, this converter yields the JsonArray stored in pii.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Holds the database only; no query runs until queryPagingData is called and a page is loaded.
  public AmityGlobalFeedPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
  }

  // The caller supplies the complete SELECT. The source adds LIMIT and OFFSET for each page, so
  // the query itself should not page.
  public PagingSource<Integer, PostEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and its bound arguments into Room's own query type so they can be
    // converted to the statement-based form.
    final RoomSQLiteQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
// The raw query keeps its arguments as a binding function that is applied to a prepared
// SQLiteStatement, not as a stored argument array.
final RoomRawQuery rawQuery = _rawQuery.toRoomRawQuery();
String sql = rawQuery.getSql();
// Rewraps the same SQL with a binding function that forwards to the original one, so every page
// and every reload binds identical arguments.
RoomRawQuery _rawQuery1 = new RoomRawQuery(sql, new Function1<SQLiteStatement, Unit>() {
  @Override
  @NonNull
  public Unit invoke(@NonNull final SQLiteStatement _stmt) {
    rawQuery.getBindingFunction().invoke(_stmt);
    return Unit.INSTANCE;
  }
});
    // Any write to the post or amity_paging_id tables invalidates this source, and the pager then
    // builds a new one and reloads. A query that reads other tables will not refresh when only
    // those tables change.
    return new LimitOffsetPagingSource<PostEntity>(_rawQuery1, db, new String[]{"post","amity_paging_id"}) {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends PostEntity>> cont) {
        // Runs the page read off the caller's thread on a read-only connection without opening a
        // transaction, and resumes the coroutine through cont with the list.
        return DBUtil.performSuspending(AmityGlobalFeedPagingDao_Impl.this.db, true, false, (SQLiteConnection _connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Arguments must be bound before the first step. limitOffsetQuery already carries this
          // page's limit and offset along with the caller's arguments.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<PostEntity> _result = new ArrayList<PostEntity>();
            // Each step advances one row, so the list keeps the row order of the SQL. itemCount is
            // not used to size or cap the list.
            while (_stmt.step()) {
              final PostEntity _item;
              _item = __entityCursorConverter_comSyvaviaEkosdkInternalPostEntity(_stmt);
              _result.add(_item);
            }
            return (List<PostEntity>) _result;
          } finally {
            _stmt.close();
          }
        }, cont);
      }
    };
  }

  // Adds no logic: passes every argument, with this DAO as the receiver, to the interface's
  // DefaultImpls helper, which builds the SQL for a list of sort columns.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce,
      co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      String additionalFilter) {
    return AmityGlobalFeedPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Single sort-column overload. Like the list form, it passes its arguments through unchanged to
  // the DefaultImpls helper.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, Map<String, ?> queryParameters, int nonce,
      co.elvivik.rxremotemediator.AmityPagingDao.Order order, String sortColumn,
      String additionalFilter) {
    return AmityGlobalFeedPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Passes through to DefaultImpls. A QueryStreamKeyCreator stands in for the query-parameter map
  // that the other builders take.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(String tableName, String primaryKeyColumnName,
      Map<String, ?> additionalPrimaryKeys, QueryStreamKeyCreator queryStreamKeyCreator, int nonce,
      co.elvivik.rxremotemediator.AmityPagingDao.Order order) {
    return AmityGlobalFeedPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  // Forwards the data-type filter and the mixed-structure flag to DefaultImpls, which returns the
  // paging source.
  @Override
  public PagingSource<Integer, PostEntity> queryGlobalFeedPost(List<? extends AmityPost.DataType> dataTypes,
      boolean includeMixedStructure) {
    return AmityGlobalFeedPagingDao.DefaultImpls.queryGlobalFeedPost(this, dataTypes, includeMixedStructure);
  }

  // Returns an empty list because this DAO creates all of its converters itself in field
  // initializers rather than receiving them from the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Column indexes are looked up by name for every row, so a SELECT may list columns in any order
  // or omit some. An index of -1 means the column is absent, and then its setter is skipped. For
  // example, a query returning only postId and data sets just those two fields and leaves the
  // others as the PostEntity constructor made them.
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
    final int _cursorIndexOfDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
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
    final PostEntity _entity = new PostEntity();
    // For text columns, SQL NULL is read as a Java null instead of calling getText, so setters can
    // receive null.
    if (_cursorIndexOfPostId != -1) {
      final String _tmpPostId;
      if (_stmt.isNull(_cursorIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _stmt.getText(_cursorIndexOfPostId);
      }
      _entity.setPostId(_tmpPostId);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      if (_stmt.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_cursorIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_cursorIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_cursorIndexOfParentPostId != -1) {
      final String _tmpParentPostId;
      if (_stmt.isNull(_cursorIndexOfParentPostId)) {
        _tmpParentPostId = null;
      } else {
        _tmpParentPostId = _stmt.getText(_cursorIndexOfParentPostId);
      }
      _entity.setParentPostId(_tmpParentPostId);
    }
    if (_cursorIndexOfPostedUserId != -1) {
      final String _tmpPostedUserId;
      if (_stmt.isNull(_cursorIndexOfPostedUserId)) {
        _tmpPostedUserId = null;
      } else {
        _tmpPostedUserId = _stmt.getText(_cursorIndexOfPostedUserId);
      }
      _entity.setPostedUserId(_tmpPostedUserId);
    }
    if (_cursorIndexOfSharedUserId != -1) {
      final String _tmpSharedUserId;
      if (_stmt.isNull(_cursorIndexOfSharedUserId)) {
        _tmpSharedUserId = null;
      } else {
        _tmpSharedUserId = _stmt.getText(_cursorIndexOfSharedUserId);
      }
      _entity.setSharedUserId(_tmpSharedUserId);
    }
    // The text, or null, is passed straight to the JSON converter. How null or malformed text
    // decodes depends on that converter.
    if (_cursorIndexOfMetadata != -1) {
      final JsonObject _tmpMetadata;
      final String _tmp;
      if (_stmt.isNull(_cursorIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_cursorIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    // Numeric columns are read with getLong and no null check, then narrowed to int by a cast that
    // keeps the low 32 bits. For example, 4294967297 becomes 1.
    if (_cursorIndexOfSharedCount != -1) {
      final int _tmpSharedCount;
      _tmpSharedCount = (int) (_stmt.getLong(_cursorIndexOfSharedCount));
      _entity.setSharedCount(_tmpSharedCount);
    }
    // Reactions are stored as text and rebuilt into a reaction map by the reaction converter.
    if (_cursorIndexOfReactions != -1) {
      final AmityReactionMap _tmpReactions;
      final String _tmp_1;
      if (_stmt.isNull(_cursorIndexOfReactions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_cursorIndexOfReactions);
      }
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
      _entity.setReactions(_tmpReactions);
    }
    // The cast narrows the value the same way as sharedCount. Nothing checks this count against
    // the reactions map decoded above.
    if (_cursorIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_cursorIndexOfCommentCount != -1) {
      final int _tmpCommentCount;
      _tmpCommentCount = (int) (_stmt.getLong(_cursorIndexOfCommentCount));
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_cursorIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_cursorIndexOfStructureType != -1) {
      final String _tmpStructureType;
      if (_stmt.isNull(_cursorIndexOfStructureType)) {
        _tmpStructureType = null;
      } else {
        _tmpStructureType = _stmt.getText(_cursorIndexOfStructureType);
      }
      _entity.setStructureType(_tmpStructureType);
    }
    // editedAt is stored as text, and the DateTime converter receives it or null when the column
    // is NULL.
    if (_cursorIndexOfEditedAt != -1) {
      final DateTime _tmpEditedAt;
      final String _tmp_2;
      if (_stmt.isNull(_cursorIndexOfEditedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_cursorIndexOfEditedAt);
      }
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setEditedAt(_tmpEditedAt);
    }
    // The deleted flag is stored as an integer, and any nonzero value means true. For example, 2
    // gives true and 0 gives false.
    if (_cursorIndexOfDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
      _tmpIsDeleted = _tmp_3 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_cursorIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    if (_cursorIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_cursorIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    // postDataType stays a raw string here and is not mapped to an enum.
    if (_cursorIndexOfPostDataType != -1) {
      final String _tmpPostDataType;
      if (_stmt.isNull(_cursorIndexOfPostDataType)) {
        _tmpPostDataType = null;
      } else {
        _tmpPostDataType = _stmt.getText(_cursorIndexOfPostDataType);
      }
      _entity.setPostDataType(_tmpPostDataType);
    }
    if (_cursorIndexOfData != -1) {
      final JsonObject _tmpData;
      final String _tmp_4;
      if (_stmt.isNull(_cursorIndexOfData)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_cursorIndexOfData);
      }
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setData(_tmpData);
    }
    // Child post ids come from one text column and are split into a list by the string-list
    // converter.
    if (_cursorIndexOfChildPostIds != -1) {
      final List<String> _tmpChildPostIds;
      final String _tmp_5;
      if (_stmt.isNull(_cursorIndexOfChildPostIds)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_cursorIndexOfChildPostIds);
      }
      _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
      _entity.setChildPostIds(_tmpChildPostIds);
    }
    if (_cursorIndexOfFeedType != -1) {
      final String _tmpFeedType;
      if (_stmt.isNull(_cursorIndexOfFeedType)) {
        _tmpFeedType = null;
      } else {
        _tmpFeedType = _stmt.getText(_cursorIndexOfFeedType);
      }
      _entity.setFeedType(_tmpFeedType);
    }
    // Mentionees are stored as JSON text and rebuilt into a list of EkoMentioneesDto objects.
    if (_cursorIndexOfMentionees != -1) {
      final List<EkoMentioneesDto> _tmpMentionees;
      final String _tmp_6;
      if (_stmt.isNull(_cursorIndexOfMentionees)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_cursorIndexOfMentionees);
      }
      _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
      _entity.setMentionees(_tmpMentionees);
    }
    // Impression and reach go through the same long-to-int narrowing as the other counts.
    if (_cursorIndexOfImpression != -1) {
      final int _tmpImpression;
      _tmpImpression = (int) (_stmt.getLong(_cursorIndexOfImpression));
      _entity.setImpression(_tmpImpression);
    }
    if (_cursorIndexOfReach != -1) {
      final int _tmpReach;
      _tmpReach = (int) (_stmt.getLong(_cursorIndexOfReach));
      _entity.setReach(_tmpReach);
    }
    if (_cursorIndexOfHashtags != -1) {
      final List<String> _tmpHashtags;
      final String _tmp_7;
      if (_stmt.isNull(_cursorIndexOfHashtags)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_cursorIndexOfHashtags);
      }
      _tmpHashtags = __stringListConverter.stringToStringList(_tmp_7);
      _entity.setHashtags(_tmpHashtags);
    }
    // pii is a JSON array, not an object, so it uses the array converter.
    if (_cursorIndexOfPii != -1) {
      final JsonArray _tmpPii;
      final String _tmp_8;
      if (_stmt.isNull(_cursorIndexOfPii)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_cursorIndexOfPii);
      }
      _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
      _entity.setPii(_tmpPii);
    }
    // createdAt, updatedAt and expiresAt below all pass through the same DateTime converter as
    // editedAt.
    if (_cursorIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_9;
      if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_cursorIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_10;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_11;
      if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_cursorIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity holds only the fields whose columns the query returned; the others keep their
    // constructor values.
    return _entity;
  }
}
