package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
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
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final RoomDatabase __db;

  /**
   * Each converter is created once per DAO and reused for every row of every query.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Pages the comments of one reference together with their flag rows, with an optional deleted
   * filter and an optional createdAt sort.
   */
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // The inner join with comment_flag leaves out any comment that has no flag row. The flag
    // columns are renamed with a flag_ prefix so they don't collide with same-named columns from
    // comment.* when convertRows looks up columns by name.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ?  and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    // isDeleted fills two placeholders, 2 and 3. With null, the CASE compares isDeleted with
    // itself, so no deleted filter applies. With true or false it binds 1 or 0 and keeps only
    // matching rows.
    _argIndex = 2;
    final Integer _tmp;
    if (isDeleted == null) {
      _tmp = null;
    } else {
      _tmp = isDeleted ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1;
    if (isDeleted == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isDeleted ? 1 : 0;
    }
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
    // isSortByCreatedACS also fills two placeholders, 5 and 6. With 1, the first ORDER BY term
    // sorts createdAt ascending and the second is null for every row; with 0 it is the reverse.
    // With null both terms are null, so SQLite chooses the row order. createdAt is read back as
    // text, so the sort follows its stored string form.
    _argIndex = 5;
    final Integer _tmp_2;
    if (isSortByCreatedACS == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = isSortByCreatedACS ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    final Integer _tmp_3;
    if (isSortByCreatedACS == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isSortByCreatedACS ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Every DataSource this factory creates shares the one statement bound above. The arguments
    // are fixed when getAllImpl is called, so other filter values need a new factory.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @NonNull
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // Both tables are listed, so a write to either comment or comment_flag invalidates the
        // data source and paged lists reload after flag changes too.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @NonNull
          protected List<CommentEntity> convertRows(@NonNull final SQLiteStatement statement) {
            // Column indexes are resolved by name once per page, not once per row.
            // getColumnIndexOrThrow throws if the query no longer selects one of these columns.
            final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commentId");
            final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceType");
            final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceId");
            final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
            final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rootId");
            final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataType");
            final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataTypes");
            final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachments");
            final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "childrenNumber");
            final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flagCount");
            final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactions");
            final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactionCount");
            final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
            final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editedAt");
            final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
            final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "segmentNumber");
            final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mentionees");
            final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetType");
            final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetId");
            final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pii");
            final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "myReactions");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiresAt");
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            while (statement.step()) {
              final CommentEntity _item;
              final String _tmpCommentId;
              if (statement.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = statement.getText(_cursorIndexOfCommentId);
              }
              final String _tmpPath;
              if (statement.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = statement.getText(_cursorIndexOfPath);
              }
              final String _tmpReferenceType;
              if (statement.isNull(_cursorIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = statement.getText(_cursorIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (statement.isNull(_cursorIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = statement.getText(_cursorIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (statement.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = statement.getText(_cursorIndexOfUserId);
              }
              final String _tmpParentId;
              if (statement.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = statement.getText(_cursorIndexOfParentId);
              }
              final String _tmpRootId;
              if (statement.isNull(_cursorIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = statement.getText(_cursorIndexOfRootId);
              }
              final String _tmpDataType;
              if (statement.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = statement.getText(_cursorIndexOfDataType);
              }
              final String _tmp_4;
              if (statement.isNull(_cursorIndexOfDataTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = statement.getText(_cursorIndexOfDataTypes);
              }
              // A NULL text column reaches the converter as null, so each converter decides what
              // an absent value becomes.
              final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_4);
              final String _tmp_5;
              if (statement.isNull(_cursorIndexOfData)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = statement.getText(_cursorIndexOfData);
              }
              final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
              final String _tmp_6;
              if (statement.isNull(_cursorIndexOfAttachments)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = statement.getText(_cursorIndexOfAttachments);
              }
              final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_6);
              final String _tmp_7;
              if (statement.isNull(_cursorIndexOfMetadata)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = statement.getText(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
              final int _tmpChildrenNumber;
              // Integer columns are read without a null check, so a NULL reads as 0. The cast to
              // int drops the high bits of any value outside int range.
              _tmpChildrenNumber = (int) (statement.getLong(_cursorIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int) (statement.getLong(_cursorIndexOfFlagCount));
              final String _tmp_8;
              if (statement.isNull(_cursorIndexOfReactions)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = statement.getText(_cursorIndexOfReactions);
              }
              final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
              final int _tmpReactionCount;
              _tmpReactionCount = (int) (statement.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_9;
              _tmp_9 = (int) (statement.getLong(_cursorIndexOfIsDeleted));
              // Any nonzero stored value counts as deleted, not only 1.
              _tmpIsDeleted = _tmp_9 != 0;
              final String _tmp_10;
              if (statement.isNull(_cursorIndexOfEditedAt)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = statement.getText(_cursorIndexOfEditedAt);
              }
              final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              final String _tmpSyncState;
              if (statement.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = statement.getText(_cursorIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int) (statement.getLong(_cursorIndexOfSegmentNumber));
              final String _tmp_11;
              if (statement.isNull(_cursorIndexOfMentionees)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = statement.getText(_cursorIndexOfMentionees);
              }
              final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
              final String _tmpTargetType;
              if (statement.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = statement.getText(_cursorIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (statement.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = statement.getText(_cursorIndexOfTargetId);
              }
              final String _tmp_12;
              if (statement.isNull(_cursorIndexOfPii)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = statement.getText(_cursorIndexOfPii);
              }
              final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_12);
              // myReactions, createdAt, updatedAt and expiresAt are not constructor arguments;
              // they are applied through setters after the entity is built.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
              final String _tmp_13;
              if (statement.isNull(_cursorIndexOfMyReactions)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = statement.getText(_cursorIndexOfMyReactions);
              }
              final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_13);
              _item.setMyReactions(_tmpMyReactions);
              final String _tmp_14;
              if (statement.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = statement.getText(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmp_15;
              if (statement.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = statement.getText(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_16;
              if (statement.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = statement.getText(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
              _item.setExpiresAt(_tmpExpiresAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits the comments whose ids are in commentIds, with the same optional deleted filter and
   * createdAt sort as getAllImpl.
   */
  @Override
  Flowable<List<CommentEntity>> getAllByIdsImpl(final List<String> commentIds, final Boolean isDeleted,
      final Boolean isSortByCreatedACS) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT comment.* from comment where comment.commentId in (");
    // A null list still gets one placeholder, so the IN clause keeps a slot; an empty list appends
    // none. The SQL is rebuilt on every call because the placeholder count follows the list size.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Placeholders are positional and follow the id list. With three ids, the ids take 1 to 3,
    // isDeleted takes 4 and 5, and the sort flag takes 6 and 7. The two-placeholder CASE rules are
    // the same as in getAllImpl.
    _stringBuilder.append(")  and comment.isDeleted = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then isDeleted else ");
    _stringBuilder.append("?");
    _stringBuilder.append(" end) order by case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 then comment.createdAt end asc, case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 then comment.createdAt end desc");
    final String _sql = _stringBuilder.toString();

    // Only the comment table is observed, since this query reads no flag data. Each write to
    // comment makes the Flowable run the query again and emit a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, (SQLiteConnection connection) -> _lambda$getAllByIdsImpl$8(_sql,commentIds,_inputSize,isDeleted,isSortByCreatedACS,connection));
  }
}
