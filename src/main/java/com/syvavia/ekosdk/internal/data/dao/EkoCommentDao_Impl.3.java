package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Maps rows of the comment and comment_flag join into CommentEntity pages for paged lists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final RoomDatabase __db;

  // Each converter instance is created once per DAO and reused for every row of every page.
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType,
      String referenceId, String parentId, Boolean isDeleted, Boolean isSortByCreatedACS) {
    // The inner join with comment_flag drops any comment that has no comment_flag row. The flag
    // columns get a flag_ prefix so they don't clash with comment.commentId, which convertRows
    // looks up by the bare name "commentId". When the isDeleted argument is null, the case
    // compares the column with itself, so the filter passes every row whose isDeleted is not NULL.
    // A null parentId matches nothing, because "= NULL" is never true in SQL. The sort flag picks
    // ascending createdAt for 1 and descending for 0. When it is null, both case arms yield NULL
    // and no order is imposed.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The count must equal the number of "?" in the SQL (7). Each placeholder is bound on its own,
    // so isDeleted fills slots 2 and 3 and the sort flag fills slots 6 and 7. The binding order
    // below must follow the placeholder order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    _argIndex = 2;
    final Integer _tmp;
    // A Boolean becomes 1 or 0, and null stays null, so the SQL case can tell "no filter" from
    // "false".
    _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1;
    _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    _argIndex = 5;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, parentId);
    }
    _argIndex = 6;
    final Integer _tmp_2;
    // true maps to 1 (ascending), false maps to 0 (descending), and null leaves the rows unsorted.
    _tmp_2 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 7;
    final Integer _tmp_3;
    _tmp_3 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Arguments are bound once, when this method is called. Every data source the factory creates
    // reuses the same statement, so each invalidation re-runs the query with the same filters.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommentEntity> create() {
        // The data source reloads when either table changes: a comment edit or a flag change both
        // invalidate it. The two booleans are inTransaction (false) and
        // registerObserverImmediately (true).
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @Override
          @NonNull
          protected List<CommentEntity> convertRows(@NonNull final SQLiteStatement statement) {
            // Column positions are resolved by name once per page rather than once per row. A
            // missing column throws instead of reading the wrong data. The flag_ columns are
            // selected but never read into the entity.
            final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commentId");
            final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceType");
            final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceId");
            final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
            final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rootId");
            final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataType");
            final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataTypes");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachments");
            final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "childrenNumber");
            final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flagCount");
            final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactions");
            final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactionCount");
            final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
            final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editedAt");
            final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
            final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "segmentNumber");
            final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mentionees");
            final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetType");
            final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetId");
            final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pii");
            final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "myReactions");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiresAt");
            final List<CommentEntity> _res = new ArrayList<CommentEntity>();
            // A page with no rows yields an empty list, never null.
            while (statement.step()) {
              final String _tmpCommentId;
              if (statement.isNull(_columnIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = statement.getText(_columnIndexOfCommentId);
              }
              final String _tmpPath;
              if (statement.isNull(_columnIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = statement.getText(_columnIndexOfPath);
              }
              final String _tmpReferenceType;
              if (statement.isNull(_columnIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = statement.getText(_columnIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (statement.isNull(_columnIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = statement.getText(_columnIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (statement.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = statement.getText(_columnIndexOfUserId);
              }
              final String _tmpParentId;
              if (statement.isNull(_columnIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = statement.getText(_columnIndexOfParentId);
              }
              final String _tmpRootId;
              if (statement.isNull(_columnIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = statement.getText(_columnIndexOfRootId);
              }
              final String _tmpDataType;
              if (statement.isNull(_columnIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = statement.getText(_columnIndexOfDataType);
              }
              final List<String> _tmpDataTypes;
              final String _tmp;
              // The converters receive null for a NULL column and decide its value themselves.
              // This applies to every converter call below.
              if (statement.isNull(_columnIndexOfDataTypes)) {
                _tmp = null;
              } else {
                _tmp = statement.getText(_columnIndexOfDataTypes);
              }
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
              final JsonObject _tmpData;
              final String _tmp_1;
              if (statement.isNull(_columnIndexOfData)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = statement.getText(_columnIndexOfData);
              }
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
              final JsonArray _tmpAttachments;
              final String _tmp_2;
              if (statement.isNull(_columnIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = statement.getText(_columnIndexOfAttachments);
              }
              // Attachments and pii both come back as JSON arrays through the same converter
              // method.
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
              final JsonObject _tmpMetadata;
              final String _tmp_3;
              if (statement.isNull(_columnIndexOfMetadata)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = statement.getText(_columnIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
              final int _tmpChildrenNumber;
              // Integer columns are read as long and narrowed to int, so a value outside the int
              // range wraps. SQLite returns 0 for NULL here.
              _tmpChildrenNumber = (int) (statement.getLong(_columnIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
              final AmityReactionMap _tmpReactions;
              final String _tmp_4;
              if (statement.isNull(_columnIndexOfReactions)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = statement.getText(_columnIndexOfReactions);
              }
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
              final int _tmpReactionCount;
              _tmpReactionCount = (int) (statement.getLong(_columnIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_5;
              // Any nonzero stored value counts as deleted. Only 0 reads as false.
              _tmp_5 = (int) (statement.getLong(_columnIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_5 != 0;
              final DateTime _tmpEditedAt;
              final String _tmp_6;
              if (statement.isNull(_columnIndexOfEditedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = statement.getText(_columnIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              final String _tmpSyncState;
              if (statement.isNull(_columnIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = statement.getText(_columnIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int) (statement.getLong(_columnIndexOfSegmentNumber));
              final List<EkoMentioneesDto> _tmpMentionees;
              final String _tmp_7;
              if (statement.isNull(_columnIndexOfMentionees)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = statement.getText(_columnIndexOfMentionees);
              }
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
              final String _tmpTargetType;
              if (statement.isNull(_columnIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = statement.getText(_columnIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (statement.isNull(_columnIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = statement.getText(_columnIndexOfTargetId);
              }
              final JsonArray _tmpPii;
              final String _tmp_8;
              if (statement.isNull(_columnIndexOfPii)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = statement.getText(_columnIndexOfPii);
              }
              _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
              final CommentEntity _item;
              // The constructor takes 24 fields. myReactions, createdAt, updatedAt and expiresAt
              // are not constructor parameters and are set on the built item afterwards.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
              final List<String> _tmpMyReactions;
              final String _tmp_9;
              if (statement.isNull(_columnIndexOfMyReactions)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = statement.getText(_columnIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
              // myReactions is stored as a string list, like dataTypes.
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_10;
              if (statement.isNull(_columnIndexOfCreatedAt)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = statement.getText(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_11;
              if (statement.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = statement.getText(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_12;
              if (statement.isNull(_columnIndexOfExpiresAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = statement.getText(_columnIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

}
