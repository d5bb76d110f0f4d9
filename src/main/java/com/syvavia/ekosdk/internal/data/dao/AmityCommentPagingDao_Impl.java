/*
 * Backs comment paging with a Room database. Raw SQL queries become limit/offset paging sources
 * over comment rows, while the query builders and the comment paging-source factory forward to the
 * interface's default implementations with this instance as receiver. Each page load runs the
 * limited SQL on a read-only connection and turns every row into a CommentEntity through one
 * private row mapper. That mapper finds columns by name and decodes list, JSON, reaction-map,
 * mentionee and date text through converter objects held in fields. A source watches the comment
 * and amity_paging_id tables, so a write to either invalidates it and the pager needs a new source
 * afterwards.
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

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter;
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption;
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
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

@SuppressWarnings("unchecked")
public final class AmityCommentPagingDao_Impl implements AmityCommentPagingDao {
  /**
   * Database that runs each page query and tracks table changes for the paging sources'
   * invalidation; set once by the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Converter instances are built here rather than supplied by the database, which is why
   * getRequiredConverters reports none; one instance of each is shared by every row this DAO maps.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Decodes two columns, data and metadata, into JsonObject values.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Decodes both the attachments and pii columns into JsonArray values.
   */
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  /**
   * Parses editedAt, createdAt, updatedAt and expiresAt from their stored text.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  public AmityCommentPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Wraps a caller-built SQL query in a paging source that loads comment rows page by page. The
   * caller's bind arguments are kept by delegating to the copied query's binding function, so the
   * same values are bound on every load the paging source performs.
   */
  @Override
  public PagingSource<Integer, CommentEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copying into a RoomRawQuery captures both the SQL text and a function that rebinds the
    // original arguments; the SimpleSQLiteQuery itself is not used after this.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // A fresh RoomRawQuery with the same SQL, whose binder only replays the copied query's
    // bindings; the paging source builds its limited page queries from this object.
    final RoomRawQuery pagingQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @NonNull
      @Override
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        // Replaying the captured bindings here carries the parameters over to the new query
        // object; without it the query would run with its placeholders left unbound.
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // The two table names are the ones observed for invalidation: any insert, update or delete on
    // comment or amity_paging_id marks this source invalid, and the pager must then ask for a new
    // one.
    return new LimitOffsetPagingSource<CommentEntity>(pagingQuery, __db, "comment", "amity_paging_id") {
      // Called by the paging source with the query already limited to one page. It returns the
      // mapped rows in the order the SQL yields them, so a page's order is exactly the query's
      // ORDER BY.
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends CommentEntity>> continuation) {
        // Runs the block as a suspending call on a read-only connection (true) without opening a
        // transaction (false), resuming the given continuation with the finished list.
        return DBUtil.<List<CommentEntity>>performSuspending(__db, true, false, (_connection) -> {
          // The limited SQL is prepared on the connection handed to this block and bound through
          // the limited query's own binding function.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            // Each step advances to the next row; an empty page leaves the loop at once and
            // returns an empty list.
            while (_stmt.step()) {
              final CommentEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalEntityCommentEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the prepared statement even when mapping a row throws,
            // and the exception then propagates out of the load.
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  /**
   * Builds a paging SQL query for a list of sort columns by forwarding every argument unchanged,
   * with this DAO as receiver, to the interface's shared default implementation.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmityCommentPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  /**
   * Same forwarding for a single sort column; the two overloads differ only in sortColumn versus
   * sortColumns.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityCommentPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  /**
   * Forwards the query-stream SQL builder, which takes a DynamicQueryStreamKeyCreator instead of a
   * query-parameter map, to the default implementation.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    return AmityCommentPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  /**
   * List-of-sort-columns variant of the query-stream builder, forwarded the same way.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmityCommentPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  /**
   * Comment-specific entry point; all handling of reference, parent, deletion state, sort option
   * and data type happens in the default implementation, which receives this DAO as its receiver.
   */
  @Override
  public PagingSource<Integer, CommentEntity> getCommentPagingSource(final String referenceId,
      final String referenceType, final boolean isFilterByParentId, final String parentId,
      final Boolean isDeleted, final AmityCommentSortOption sortOption,
      final AmityCommentDataTypeFilter dataTypeFilter) {
    return AmityCommentPagingDao.DefaultImpls.getCommentPagingSource(this, referenceId, referenceType,
        isFilterByParentId, parentId, isDeleted, sortOption, dataTypeFilter);
  }

  /**
   * Empty because every converter this DAO uses is constructed in its own fields rather than
   * provided to the database.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the statement's current row to a CommentEntity, so it must be called only after step()
   * has returned true. Column positions are looked up by name on every call, which lets one mapper
   * serve any SELECT whose column set or order differs from the table's.
   */
  private CommentEntity __entityStatementConverter_comSyvaviaEkosdkInternalEntityCommentEntity(@NonNull final SQLiteStatement statement) {
    // getColumnIndex returns -1 for a column the result set lacks; each field below checks for
    // that first and falls back to null, 0 or false instead of reading a bad index.
    final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndex(statement, "commentId");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(statement, "path");
    final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(statement, "referenceType");
    final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(statement, "referenceId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(statement, "userId");
    final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndex(statement, "parentId");
    final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndex(statement, "rootId");
    final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndex(statement, "dataType");
    final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndex(statement, "dataTypes");
    final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndex(statement, "data");
    final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndex(statement, "attachments");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(statement, "metadata");
    final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndex(statement, "childrenNumber");
    final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(statement, "flagCount");
    final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndex(statement, "reactions");
    final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(statement, "reactionCount");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(statement, "editedAt");
    final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndex(statement, "syncState");
    final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndex(statement, "segmentNumber");
    final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndex(statement, "mentionees");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(statement, "targetType");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(statement, "targetId");
    final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndex(statement, "pii");
    final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndex(statement, "myReactions");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    // Plain text fields all follow one pattern: null when the column is missing or holds SQL NULL,
    // otherwise the stored text as it is.
    final String _tmpCommentId;
    if (_columnIndexOfCommentId == -1) {
      _tmpCommentId = null;
    } else {
      if (statement.isNull(_columnIndexOfCommentId)) {
        _tmpCommentId = null;
      } else {
        _tmpCommentId = statement.getText(_columnIndexOfCommentId);
      }
    }
    final String _tmpPath;
    if (_columnIndexOfPath == -1) {
      _tmpPath = null;
    } else {
      if (statement.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = statement.getText(_columnIndexOfPath);
      }
    }
    final String _tmpReferenceType;
    if (_columnIndexOfReferenceType == -1) {
      _tmpReferenceType = null;
    } else {
      if (statement.isNull(_columnIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = statement.getText(_columnIndexOfReferenceType);
      }
    }
    final String _tmpReferenceId;
    if (_columnIndexOfReferenceId == -1) {
      _tmpReferenceId = null;
    } else {
      if (statement.isNull(_columnIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = statement.getText(_columnIndexOfReferenceId);
      }
    }
    final String _tmpUserId;
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      if (statement.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = statement.getText(_columnIndexOfUserId);
      }
    }
    final String _tmpParentId;
    if (_columnIndexOfParentId == -1) {
      _tmpParentId = null;
    } else {
      if (statement.isNull(_columnIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = statement.getText(_columnIndexOfParentId);
      }
    }
    final String _tmpRootId;
    if (_columnIndexOfRootId == -1) {
      _tmpRootId = null;
    } else {
      if (statement.isNull(_columnIndexOfRootId)) {
        _tmpRootId = null;
      } else {
        _tmpRootId = statement.getText(_columnIndexOfRootId);
      }
    }
    final String _tmpDataType;
    if (_columnIndexOfDataType == -1) {
      _tmpDataType = null;
    } else {
      if (statement.isNull(_columnIndexOfDataType)) {
        _tmpDataType = null;
      } else {
        _tmpDataType = statement.getText(_columnIndexOfDataType);
      }
    }
    // Converted fields pass the raw text, or null for SQL NULL, to their converter, so what a NULL
    // becomes is decided by the converter, not here; a missing column skips the converter and
    // yields null.
    final List<String> _tmpDataTypes;
    if (_columnIndexOfDataTypes == -1) {
      _tmpDataTypes = null;
    } else {
      final String _tmp;
      if (statement.isNull(_columnIndexOfDataTypes)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfDataTypes);
      }
      _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
    }
    final JsonObject _tmpData;
    if (_columnIndexOfData == -1) {
      _tmpData = null;
    } else {
      final String _tmp_1;
      if (statement.isNull(_columnIndexOfData)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfData);
      }
      _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
    }
    final JsonArray _tmpAttachments;
    if (_columnIndexOfAttachments == -1) {
      _tmpAttachments = null;
    } else {
      final String _tmp_2;
      if (statement.isNull(_columnIndexOfAttachments)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = statement.getText(_columnIndexOfAttachments);
      }
      _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
    }
    final JsonObject _tmpMetadata;
    if (_columnIndexOfMetadata == -1) {
      _tmpMetadata = null;
    } else {
      final String _tmp_3;
      if (statement.isNull(_columnIndexOfMetadata)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getText(_columnIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
    }
    // Integer columns have no NULL check: a SQL NULL reads as 0 through getLong under SQLite's
    // conversion rules, and a missing column also gives 0. The long is narrowed with a cast, so a
    // stored 4294967297 arrives as 1.
    final int _tmpChildrenNumber;
    if (_columnIndexOfChildrenNumber == -1) {
      _tmpChildrenNumber = 0;
    } else {
      _tmpChildrenNumber = (int) (statement.getLong(_columnIndexOfChildrenNumber));
    }
    final int _tmpFlagCount;
    if (_columnIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
    }
    final AmityReactionMap _tmpReactions;
    if (_columnIndexOfReactions == -1) {
      _tmpReactions = null;
    } else {
      final String _tmp_4;
      if (statement.isNull(_columnIndexOfReactions)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = statement.getText(_columnIndexOfReactions);
      }
      _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
    }
    final int _tmpReactionCount;
    if (_columnIndexOfReactionCount == -1) {
      _tmpReactionCount = 0;
    } else {
      _tmpReactionCount = (int) (statement.getLong(_columnIndexOfReactionCount));
    }
    // Booleans are stored as integers: any non-zero value, e.g. 1 or 2, means deleted, while 0,
    // NULL or a missing column mean not deleted.
    final boolean _tmpIsDeleted;
    if (_columnIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_5;
      _tmp_5 = (int) (statement.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_5 != 0;
    }
    // Dates are stored as text and parsed by the date converter; editedAt is the only date passed
    // to the constructor, and the other three are applied after construction.
    final DateTime _tmpEditedAt;
    if (_columnIndexOfEditedAt == -1) {
      _tmpEditedAt = null;
    } else {
      final String _tmp_6;
      if (statement.isNull(_columnIndexOfEditedAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = statement.getText(_columnIndexOfEditedAt);
      }
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
    }
    final String _tmpSyncState;
    if (_columnIndexOfSyncState == -1) {
      _tmpSyncState = null;
    } else {
      if (statement.isNull(_columnIndexOfSyncState)) {
        _tmpSyncState = null;
      } else {
        _tmpSyncState = statement.getText(_columnIndexOfSyncState);
      }
    }
    final int _tmpSegmentNumber;
    if (_columnIndexOfSegmentNumber == -1) {
      _tmpSegmentNumber = 0;
    } else {
      _tmpSegmentNumber = (int) (statement.getLong(_columnIndexOfSegmentNumber));
    }
    // Mentionee text is turned into a list of EkoMentioneesDto by the mentionees converter, under
    // the same null rules as the other converted fields.
    final List<EkoMentioneesDto> _tmpMentionees;
    if (_columnIndexOfMentionees == -1) {
      _tmpMentionees = null;
    } else {
      final String _tmp_7;
      if (statement.isNull(_columnIndexOfMentionees)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = statement.getText(_columnIndexOfMentionees);
      }
      _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
    }
    final String _tmpTargetType;
    if (_columnIndexOfTargetType == -1) {
      _tmpTargetType = null;
    } else {
      if (statement.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = statement.getText(_columnIndexOfTargetType);
      }
    }
    final String _tmpTargetId;
    if (_columnIndexOfTargetId == -1) {
      _tmpTargetId = null;
    } else {
      if (statement.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = statement.getText(_columnIndexOfTargetId);
      }
    }
    // pii is decoded with the same array converter as attachments.
    final JsonArray _tmpPii;
    if (_columnIndexOfPii == -1) {
      _tmpPii = null;
    } else {
      final String _tmp_8;
      if (statement.isNull(_columnIndexOfPii)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = statement.getText(_columnIndexOfPii);
      }
      _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
    }
    // The constructor takes the 24 values read so far by position; swapping two arguments of the
    // same type, such as referenceType and referenceId, would still compile but put values into
    // the wrong properties.
    final CommentEntity _entity = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
    // The remaining four properties are set through setters and only when their column is present,
    // so a query that omits them leaves whatever values the constructor gave the entity.
    if (_columnIndexOfMyReactions != -1) {
      final List<String> _tmpMyReactions;
      final String _tmp_9;
      if (statement.isNull(_columnIndexOfMyReactions)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = statement.getText(_columnIndexOfMyReactions);
      }
      _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
      _entity.setMyReactions(_tmpMyReactions);
    }
    // createdAt, updatedAt and expiresAt below follow the same present-column rule, each parsed
    // from text by the date converter.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_10;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = statement.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_11;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = statement.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_12;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = statement.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns the entity for this row; the page loader adds it to the result list and steps to the
    // next row.
    return _entity;
  }
}
