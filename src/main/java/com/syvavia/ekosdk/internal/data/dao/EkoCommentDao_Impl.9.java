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
 * Maps rows of the comment table to CommentEntity and back by column name. Each converter is
 * created once per DAO instance and reused for every row read.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Loads one comment by commentId, or returns null when no row matches. LIMIT 1 keeps the read to
   * a single row even if duplicate ids existed.
   */
  private CommentEntity _lambda$getByIdNowImpl$16(final String id, final SQLiteConnection _connection) {
    final String _sql = "SELECT * from comment where comment.commentId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null id binds SQL NULL. "commentId = NULL" never matches, so a null id always yields a
      // null result rather than an error.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, id);
      }
      // Indices are looked up by name, so the column order from SELECT * does not matter. Renaming
      // or dropping any of these columns throws here at runtime, before a row is read.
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
      final CommentEntity _result;
      // step() returning false means the query found no row. That is the only path that returns
      // null.
      if (_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        // Stored JSON and list columns are first read as raw text. A NULL column reaches its
        // converter as null, so null handling for these fields is decided by the converter, not by
        // this method.
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfDataTypes);
        }
        final List<String> _tmpDataTypes;
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfAttachments);
        }
        final JsonArray _tmpAttachments;
        // The attachments and pii columns both pass through the JSON array converter, so both must
        // hold JSON array text.
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        // Integer columns go through getLong and are narrowed to int, so a stored value outside
        // the int range wraps. Unlike the text columns these have no null check, so a NULL cell is
        // read as a plain number rather than null.
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        // isDeleted is stored as an integer. Any non-zero value means true, so 1, 2 and -1 all
        // read as deleted.
        _tmpIsDeleted = _tmp_5 != 0;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
        final String _tmpTargetType;
        if (_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        // The arguments must follow the CommentEntity constructor's parameter order exactly.
        // Swapping two String columns such as referenceId and userId would still compile and
        // silently store values in the wrong fields. The four columns after this line are not
        // constructor parameters, so they are applied through setters once the entity exists.
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions;
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        _result.setMyReactions(_tmpMyReactions);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads only createdAt for one comment. There is no LIMIT, but only the first matching row is
   * stepped, so duplicate ids would return whichever row SQLite yields first. The result is null
   * when no row matches.
   */
  private DateTime _lambda$getCommentCreatedTime$15(final String commentId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT createdAt from comment where commentId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      final DateTime _result;
      if (_stmt.step()) {
        final String _tmp;
        // Index 0 is createdAt because it is the only selected column. Adding columns before it in
        // the SELECT would shift this index.
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(0);
        }
        // A NULL createdAt reaches the converter as null, so a missing timestamp and a missing row
        // can look the same to the caller.
        _result = __dateTimeTypeConverter.stringToDateTime(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
