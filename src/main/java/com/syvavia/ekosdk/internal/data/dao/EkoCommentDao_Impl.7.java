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
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements the EkoCommentDao queries on a SQLiteConnection. Each converter is created once per
 * DAO instance and reused for every row this DAO maps.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Loads the comment with the given id that also has a comment_flag row,
   * or returns null when there is none.
   */
  private CommentEntity _lambda$getByIdImpl$18(final String commentId,
      final SQLiteConnection _connection) {
    // The comma join is an inner join, so a comment with no comment_flag row is never returned,
    // even though the comment row exists. LIMIT 1 keeps only the first match if several flag rows
    // share the id. The flag columns are aliased with a flag_ prefix so that the name "commentId"
    // resolves to the comment table's column alone.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.commentId = ? and comment.commentId = comment_flag.commentId LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite bind positions start at 1, not 0.
      int _argIndex = 1;
      // Binding NULL makes the condition "comment.commentId = NULL", which is never true in SQL. A
      // null id therefore finds no row, and the method returns null.
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      // These lookups throw if a column is missing from the result. This happens before any row is
      // read, so the comment table schema must keep every column the entity maps.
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
      final CommentEntity _result;
      // Only one row is read. If there is no match, step() returns false and the result is null
      // rather than an exception.
      if (_stmt.step()) {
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
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfDataTypes);
        }
        // SQL NULL reaches each converter as a Java null. What the stored text becomes is decided
        // by the converter.
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        // Numeric columns are read with no null check, so a NULL in them reads as 0. The cast to
        // int drops the high bits of any stored value beyond the int range.
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfReactions);
        }
        // The method name stringToStringIntMap is used as it stands; it returns an
        // AmityReactionMap.
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        // The flag is stored as an integer, and any non-zero value counts as true.
        _tmpIsDeleted = _tmp_5 != 0;
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfEditedAt);
        }
        // Timestamps are stored as text and parsed by the DateTime converter. A NULL column gives
        // the converter null.
        final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_cursorIndexOfSegmentNumber));
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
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
        final String _tmp_8;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorIndexOfPii);
        }
        final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        // The arguments must stay in the constructor's parameter order. Several are Strings or
        // ints next to each other, so swapping two would still compile but fill the wrong fields.
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        // myReactions, createdAt, updatedAt and expiresAt are not constructor parameters. They are
        // set after construction, so the entity is complete only once all four setters have run.
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        _result.setMyReactions(_tmpMyReactions);
        final String _tmp_10;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_11;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_12;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed whether a row was found, none was found, or mapping threw.
      _stmt.close();
    }
  }
}
