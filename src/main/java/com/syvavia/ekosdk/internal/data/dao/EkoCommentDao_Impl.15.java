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
 * Reads CommentEntity rows from SQLite, turning text columns back into lists, JSON, reaction maps,
 * mentionees and dates through the converters below.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  /**
   * One converter instance per DAO, shared by every row read in this class.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Loads the most recently updated parent comment newer than the given time that is not
  // already listed in the paging ids for the given hash and nonce.
  private CommentEntity _lambda$getLatestParentCommentImpl$9(final String referenceType,
      final String referenceId, final Boolean isDeleted, final DateTime now, final int hash,
      final int nonce, final SQLiteConnection _connection) {
    // A null isDeleted makes the CASE yield the row's own isDeleted, so that filter matches every
    // row. Only a given value restricts it. The excluded ids are the ones stored for this exact
    // hash and nonce pair, and "limit 1" means at most one row is returned.
    final String _sql = "SELECT * from comment, amity_paging_id where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId is null and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.updatedAt  desc limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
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
      // The Boolean is stored as 1 or 0, and null stays null so the CASE in the query can fall
      // back to the column. The same value is bound twice because the SQL reads the placeholder
      // once in the null test and once as the result.
      final Integer _tmp = isDeleted == null ? null : Integer.valueOf(isDeleted.booleanValue() ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp.intValue());
      }
      _argIndex = 4;
      final Integer _tmp_1 = isDeleted == null ? null : Integer.valueOf(isDeleted.booleanValue() ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1.intValue());
      }
      _argIndex = 5;
      // updatedAt is stored as text, so "updatedAt > ?" compares strings. It only follows time
      // order as long as the converter writes a format that sorts lexically. If this binds NULL,
      // the comparison is never true and no row matches.
      final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      _argIndex = 6;
      // The int hash and nonce are widened to long for binding, so their values are unchanged.
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, nonce);
      // Columns are found by name rather than position. A missing column throws here, before any
      // row is read.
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
      // No matching row gives a null result instead of an exception, so callers must handle null.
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
        final String _tmpDataTypesString;
        if (_stmt.isNull(_cursorIndexOfDataTypes)) {
          _tmpDataTypesString = null;
        } else {
          _tmpDataTypesString = _stmt.getText(_cursorIndexOfDataTypes);
        }
        // The converter receives null when the column is NULL, so whatever it returns for null
        // becomes the entity's value.
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmpDataTypesString);
        final String _tmpDataString;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmpDataString = null;
        } else {
          _tmpDataString = _stmt.getText(_cursorIndexOfData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmpDataString);
        final String _tmpAttachmentsString;
        if (_stmt.isNull(_cursorIndexOfAttachments)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _stmt.getText(_cursorIndexOfAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmpAttachmentsString);
        final String _tmpMetadataString;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadataString = null;
        } else {
          _tmpMetadataString = _stmt.getText(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadataString);
        // Integer columns are read without a null check, and SQLite returns 0 for a NULL value.
        // The cast to int drops the high bits of any value outside the int range.
        final int _tmpChildrenNumber = (int) _stmt.getLong(_cursorIndexOfChildrenNumber);
        final int _tmpFlagCount = (int) _stmt.getLong(_cursorIndexOfFlagCount);
        final String _tmpReactionsString;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmpReactionsString = null;
        } else {
          _tmpReactionsString = _stmt.getText(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactionsString);
        final int _tmpReactionCount = (int) _stmt.getLong(_cursorIndexOfReactionCount);
        final int _tmpIsDeletedValue = (int) _stmt.getLong(_cursorIndexOfIsDeleted);
        // Any nonzero stored value counts as deleted, not just 1.
        final boolean _tmpIsDeleted = _tmpIsDeletedValue != 0;
        final String _tmpEditedAtString;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmpEditedAtString = null;
        } else {
          _tmpEditedAtString = _stmt.getText(_cursorIndexOfEditedAt);
        }
        // editedAt may be NULL for comments never edited, and the converter decides what a null
        // string becomes.
        final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAtString);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        final int _tmpSegmentNumber = (int) _stmt.getLong(_cursorIndexOfSegmentNumber);
        final String _tmpMentioneesString;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmpMentioneesString = null;
        } else {
          _tmpMentioneesString = _stmt.getText(_cursorIndexOfMentionees);
        }
        // Mentionees are kept as a JSON string and rebuilt into DTOs on every read.
        final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmpMentioneesString);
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
        final String _tmpPiiString;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmpPiiString = null;
        } else {
          _tmpPiiString = _stmt.getText(_cursorIndexOfPii);
        }
        final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmpPiiString);
        // These 24 values match the constructor's parameter order. Swapping two same-typed
        // arguments such as referenceType and referenceId would compile but store the wrong data.
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        // myReactions, createdAt, updatedAt and expiresAt are not constructor parameters, so they
        // are set through setters after the entity is built.
        final String _tmpMyReactionsString;
        if (_stmt.isNull(_cursorIndexOfMyReactions)) {
          _tmpMyReactionsString = null;
        } else {
          _tmpMyReactionsString = _stmt.getText(_cursorIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmpMyReactionsString);
        _result.setMyReactions(_tmpMyReactions);
        final String _tmpCreatedAtString;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAtString = null;
        } else {
          _tmpCreatedAtString = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAtString);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAtString;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAtString = null;
        } else {
          _tmpUpdatedAtString = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        // This is the same timestamp the query filtered and sorted on, now converted back to a
        // DateTime.
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtString);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpExpiresAtString;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAtString = null;
        } else {
          _tmpExpiresAtString = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAtString);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when a column lookup or a converter throws.
      _stmt.close();
    }
  }

}
