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

public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Reads the latest child comment of a parent updated after {@code now}, excluding comments
   * already recorded for the given paging hash and nonce.
   */
  private CommentEntity _lambda$getLatestChildCommentImpl$10(String referenceType, String referenceId,
      Boolean isDeleted, String parentId, DateTime now, int hash, int nonce, SQLiteConnection _connection) {
    // The comma join pairs each matching comment with every amity_paging_id row, so no row is
    // returned while amity_paging_id is empty, even when comments match. The "case when ? is null"
    // clause makes a null isDeleted match both deleted and live comments.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * from comment, amity_paging_id where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId = ? and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.createdAt  desc limit 1");
    try {
      // Placeholder indexes are 1-based and follow the order of the "?" marks in the SQL text, so
      // reordering the WHERE clause means renumbering every bind below.
      int _argIndex = 1;
      // A null bound into an "=" comparison is never true in SQL, so a null referenceType,
      // referenceId or parentId returns no comment.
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
      // isDeleted is bound twice, to placeholders 3 and 4, because the case expression tests it
      // for null and then compares it. Both must carry the same value, for example true gives 1
      // and 1, and null gives NULL and NULL.
      if (isDeleted == null) {
        _tmp = null;
      } else {
        _tmp = isDeleted ? 1 : 0;
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 4;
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
      _argIndex = 5;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 6;
      // The bound time uses the same converter that reads createdAt and updatedAt back, so it has
      // the same text form as the stored column.
      final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      _argIndex = 7;
      // hash and nonce pick out the set of ids to exclude in the NOT IN subquery. Only ids
      // recorded under both values are skipped.
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, nonce);
      // Column positions are looked up by name once, before stepping, and a missing column throws
      // here rather than while reading the row.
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
      // The query has "limit 1", so a single step is enough. When no row matches, the method
      // returns null instead of throwing.
      if(_stmt.step()) {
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
        final List<String> _tmpDataTypes;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfDataTypes);
        }
        // Text columns go through their converters even when NULL, so how an absent list, JSON or
        // date is represented is up to each converter.
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_3);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        final JsonArray _tmpAttachments;
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfAttachments);
        }
        // The JSON array converter exposes stringToJsonObject, yet here it yields a JsonArray for
        // attachments and pii.
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_5);
        final JsonObject _tmpMetadata;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        final int _tmpChildrenNumber;
        // Integer columns are read without a null check. SQLite returns 0 for NULL, so a missing
        // count becomes 0. The value is narrowed from long to int, which truncates anything
        // outside int range.
        _tmpChildrenNumber = (int)(_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_columnIndexOfFlagCount));
        final AmityReactionMap _tmpReactions;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_7);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int)(_stmt.getLong(_columnIndexOfIsDeleted));
        // Any nonzero stored value counts as deleted, not just 1.
        _tmpIsDeleted = _tmp_8 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int)(_stmt.getLong(_columnIndexOfSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_10);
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
        final JsonArray _tmpPii;
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
        // The arguments must stay in the constructor's parameter order. Several of them share the
        // type String or JsonObject, so a swap would still compile.
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        // myReactions, createdAt, updatedAt and expiresAt are not constructor parameters. They are
        // applied through setters after construction.
        final List<String> _tmpMyReactions;
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_12);
        _result.setMyReactions(_tmpMyReactions);
        final DateTime _tmpCreatedAt;
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed on every path, including when binding or reading throws, so the
      // connection is not left holding an open statement.
      _stmt.close();
    }
  }
}
