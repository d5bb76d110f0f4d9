package com.syvavia.ekosdk.internal.data.dao;
import androidx.room.util.SQLiteStatementUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Reads the comments under a parent created after the given time, on the given connection.
  private List<CommentEntity> _lambda$observeCommentAfterFilterByParentImpl$14(String referenceType,
      String referenceId, String parentId, Boolean isDeleted, DateTime offsetCommentTime,
      Boolean isSortByCreatedACS, SQLiteConnection _connection) {
    // isDeleted is compared against itself when the bound flag is NULL, so a NULL flag turns that
    // filter off. createdAt must be strictly greater than the offset, so a comment at exactly the
    // offset time is left out. A NULL sort flag makes both CASE keys NULL, which leaves the row
    // order undefined.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.parentId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc");
    try {
      int _argIndex = 1;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 2;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      // Slots 4 and 5 both carry isDeleted because the SQL reads it twice. Positional placeholders
      // have to be bound one by one, so dropping either leaves that slot NULL.
      _argIndex = 4;
      final Integer _tmp;
      if (isDeleted == null) {
        _tmp = null;
      } else {
        // Booleans are stored as 1 and 0, so true binds 1 to match the rows' integer isDeleted.
        _tmp = isDeleted ? 1 : 0;
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 5;
      final Integer _tmp_1;
      if (isDeleted == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = isDeleted ? 1 : 0;
      }
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 6;
      // A null offset binds NULL, and createdAt > NULL is never true, so the query then returns an
      // empty list. The offset is compared in the string form produced by dateTimeToString, so
      // that form must sort in time order.
      final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      // Slots 7 and 8 both carry the sort flag. 1 enables only the ascending key and 0 only the
      // descending one.
      _argIndex = 7;
      final Integer _tmp_3;
      if (isSortByCreatedACS == null) {
        _tmp_3 = null;
      } else {
        _tmp_3 = isSortByCreatedACS ? 1 : 0;
      }
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      _argIndex = 8;
      final Integer _tmp_4;
      if (isSortByCreatedACS == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = isSortByCreatedACS ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      // Each lookup throws if the column is absent from SELECT *, so a renamed or dropped column
      // fails here before any row is read.
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      // When no rows match, the caller gets an empty list, never null.
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      while(_stmt.step()) {
        final CommentEntity _item;
        final String _tmpCommentId;
        if(_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if(_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if(_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if(_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if(_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if(_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if(_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if(_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp_5;
        if(_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfDataTypes);
        }
        // The converter receives null when the column is NULL, so it has to accept null input.
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_5);
        final JsonObject _tmpData;
        final String _tmp_6;
        if(_stmt.isNull(_columnIndexOfData)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        final JsonArray _tmpAttachments;
        final String _tmp_7;
        if(_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        final JsonObject _tmpMetadata;
        final String _tmp_8;
        if(_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_8);
        final int _tmpChildrenNumber;
        // Integer columns are read without a null check, and SQLite returns 0 for NULL. The cast
        // keeps only the low 32 bits, so a stored 4294967297 reads as 1.
        _tmpChildrenNumber = (int) _stmt.getLong(_columnIndexOfChildrenNumber);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) _stmt.getLong(_columnIndexOfFlagCount);
        final AmityReactionMap _tmpReactions;
        final String _tmp_9;
        if(_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_9);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) _stmt.getLong(_columnIndexOfReactionCount);
        final boolean _tmpIsDeleted;
        final int _tmp_10;
        // Any nonzero value counts as deleted, and NULL reads as false.
        _tmp_10 = (int) _stmt.getLong(_columnIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_10 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_11;
        if(_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        final String _tmpSyncState;
        if(_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) _stmt.getLong(_columnIndexOfSegmentNumber);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_12;
        if(_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_12);
        final String _tmpTargetType;
        if(_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if(_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_13;
        if(_stmt.isNull(_columnIndexOfPii)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
        // The arguments must stay in the constructor's parameter order. Two strings swapped here
        // would still compile but fill the wrong fields.
        _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        // myReactions and the three timestamps are not constructor parameters, so they are set on
        // the built entity afterwards.
        List<String> _tmpMyReactions;
        final String _tmp_14;
        if(_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_14);
        _item.setMyReactions(_tmpMyReactions);
        DateTime _tmpCreatedAt;
        final String _tmp_15;
        if(_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item.setCreatedAt(_tmpCreatedAt);
        DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if(_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item.setUpdatedAt(_tmpUpdatedAt);
        DateTime _tmpExpiresAt;
        final String _tmp_17;
        if(_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed even when a converter or a column lookup throws, so a failed read
      // does not leave it open on the connection.
      _stmt.close();
    }
  }
}
