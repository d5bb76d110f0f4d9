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
 * Maps comment rows to CommentEntity. Each converter is created once per DAO and reused for every
 * row of every query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Runs the given query with the ids bound in order and maps every row to a CommentEntity.
   */
  private List _lambda$getByIdsNowImpl$17(
      final String _sql, final List commentIds, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt =_connection.prepare(_sql);
    try {
      // SQLite parameters are numbered from 1, so ids [a, b, c] bind to 1, 2 and 3. The query must
      // hold exactly one placeholder per id, or binding fails or leaves placeholders unbound.
      int _argIndex = 1;
      // A null list binds a single NULL to the first placeholder. An empty list binds nothing.
      if (commentIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        for (String _item : (List<String>) commentIds) {
          if (_item == null) {
            // A null id binds NULL but still takes its position, so the ids after it keep their
            // slots.
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
      }
      // Indexes are looked up by name once, before any row is read. This throws if the result
      // lacks a column, so the query must return every column listed here, whatever their order.
      final int _cursorCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _cursorPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _cursorReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _cursorUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _cursorDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _cursorDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _cursorData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _cursorMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _cursorMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _cursorPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _cursorCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      // When no row matches, the result is an empty list, never null.
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      while (_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_cursorCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_cursorCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_cursorPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_cursorReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_cursorReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_cursorReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_cursorReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_cursorUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_cursorParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_cursorRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_cursorRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_cursorDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_cursorDataType);
        }
        final String _tmp;
        if (_stmt.isNull(_cursorDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorDataTypes);
        }
        // The text goes to the converter even when it is null, so the converter decides what a
        // missing column becomes.
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final String _tmp_1;
        if (_stmt.isNull(_cursorData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final String _tmp_2;
        if (_stmt.isNull(_cursorAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final String _tmp_3;
        if (_stmt.isNull(_cursorMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        // Integer columns are read without a null check, and SQLite reads NULL as 0. The long is
        // then narrowed to int, so a stored value above 2147483647 wraps to a negative number.
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorFlagCount));
        final String _tmp_4;
        if (_stmt.isNull(_cursorReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_cursorIsDeleted));
        // Any nonzero value counts as deleted: 1 or 2 gives true, while 0 or NULL gives false.
        _tmpIsDeleted = _tmp_5 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_6;
        if (_stmt.isNull(_cursorEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorEditedAt);
        }
        // editedAt, createdAt, updatedAt and expiresAt are all stored as text and parsed by the
        // same converter.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_cursorSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_7;
        if (_stmt.isNull(_cursorMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
        final String _tmpTargetType;
        if (_stmt.isNull(_cursorTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_cursorTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_cursorTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_cursorTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_8;
        if (_stmt.isNull(_cursorPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorPii);
        }
        // pii goes through the same array converter as attachments.
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        // The constructor takes 24 values by position, and many of them are Strings. Swapping two
        // arguments of the same type still compiles but stores each value in the other's field.
        final CommentEntity _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_9;
        if (_stmt.isNull(_cursorMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        // The constructor does not take myReactions or the three timestamps below, so they are set
        // on the built entity before it is added.
        _item_1.setMyReactions(_tmpMyReactions);
        final DateTime _tmpCreatedAt;
        final String _tmp_10;
        if (_stmt.isNull(_cursorCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_11;
        if (_stmt.isNull(_cursorUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_12;
        if (_stmt.isNull(_cursorExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The statement is closed on every path, including when binding, a column lookup or a
      // converter throws.
      _stmt.close();
    }
  }
}
