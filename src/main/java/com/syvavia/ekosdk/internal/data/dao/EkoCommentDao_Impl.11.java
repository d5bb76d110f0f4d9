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

/**
 * Reads comment rows into CommentEntity objects. Each converter is created once here and reused
 * for every row of every query.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Loads the comments of a reference created after the given time, optionally filtered by deletion state
  private List<CommentEntity> _lambda$observeCommentAfterImpl$13(String referenceType, String referenceId,
                                                                 Boolean isDeleted, DateTime offsetCommentTime, Boolean isSortByCreatedACS,
                                                                 SQLiteConnection _connection) {
    // When the deletion flag is bound as NULL, isDeleted is compared with itself, so every row
    // with a non-null isDeleted passes. Otherwise only rows matching 0 or 1 pass. With a NULL sort
    // flag neither ORDER BY case matches, so the row order is undefined. createdAt is compared as
    // stored text, and a NULL offset makes that comparison NULL, so no rows come back.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The caller owns the connection. Only the statement is opened and closed here.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Placeholders are positional: indexes 1 to 7 follow the order of the ? marks in the SQL, so
      // changing the query means renumbering these binds.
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
      final Integer _tmp;
      // Placeholders 3 and 4 both take the deletion flag, because the CASE tests it once and uses
      // it once. True binds 1, false binds 0 and null binds NULL.
      _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 4;
      final Integer _tmp_1;
      _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 5;
      final String _tmp_2;
      // The offset is turned into text by the same converter that reads createdAt back, so the >
      // comparison is between two strings in the converter's format.
      _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      _argIndex = 6;
      final Integer _tmp_3;
      // Placeholders 6 and 7 both carry the sort flag. A value of 1 selects the ascending case, 0
      // the descending one.
      _tmp_3 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      _argIndex = 7;
      final Integer _tmp_4;
      _tmp_4 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      // Indices are looked up by column name once per query, not once per row. A missing column
      // throws before any row is read.
      final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      // When no row matches, the result is an empty list, not null.
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      while(_stmt.step()) {
        final CommentEntity _item;
        final String _tmpCommentId;
        if (_stmt.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_cursorIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_cursorIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_cursorIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_cursorIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_cursorIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_cursorIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp_5;
        if (_stmt.isNull(_cursorIndexOfDataTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfDataTypes);
        }
        // NULL columns reach the converters as null; the converter decides what that becomes in
        // the entity.
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_5);
        final JsonObject _tmpData;
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        final JsonArray _tmpAttachments;
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfAttachments)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        final JsonObject _tmpMetadata;
        final String _tmp_8;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_8);
        final int _tmpChildrenNumber;
        // Integer columns are read without a null check: a NULL reads as 0, and the cast keeps
        // only the low 32 bits of larger values.
        _tmpChildrenNumber = (int)(_stmt.getLong(_cursorIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_cursorIndexOfFlagCount));
        final AmityReactionMap _tmpReactions;
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_9);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_cursorIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_10;
        _tmp_10 = (int)(_stmt.getLong(_cursorIndexOfIsDeleted));
        // Any nonzero stored value counts as deleted, not just 1.
        _tmpIsDeleted = _tmp_10 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_11;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int)(_stmt.getLong(_cursorIndexOfSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_12;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_12);
        final String _tmpTargetType;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_13;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_cursorIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
        // myReactions, createdAt, updatedAt and expiresAt are not constructor arguments, so they
        // are set on the built entity afterwards.
        _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_14;
        if (_stmt.isNull(_cursorIndexOfMyReactions)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_cursorIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_14);
        _item.setMyReactions(_tmpMyReactions);
        final DateTime _tmpCreatedAt;
        final String _tmp_15;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_17;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when binding, a converter or reading a row
      // throws.
      _stmt.close();
    }
  }
}
