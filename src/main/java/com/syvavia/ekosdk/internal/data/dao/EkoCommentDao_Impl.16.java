package com.syvavia.ekosdk.internal.data.dao;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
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

import kotlin.Unit;

import org.joda.time.DateTime;

public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final EntityInsertAdapter<CommentEntity> __insertAdapterOfCommentEntity;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final EntityDeleteOrUpdateAdapter<CommentEntity> __deleteAdapterOfCommentEntity;

  private final EntityDeleteOrUpdateAdapter<CommentEntity> __updateAdapterOfCommentEntity;

  // Binds the ids and the deleted/sort flags (each flag is used twice in the query) and maps the rows.
  private List _lambda$getAllByIdsImpl$8(String _sql, List commentIds, int _argsSize,
      Boolean isDeleted, Boolean isSortByCreatedACS, final SQLiteConnection _connection) {
    final String _stmtSql = _sql;
    final SQLiteStatement _stmt = _connection.prepare(_stmtSql);
    try {
      // Ids take placeholders 1..n in list order. A null id binds SQL NULL, which never equals any
      // commentId.
      int _argIndex = 1;
      // A null list still takes one placeholder, so _argsSize should be 1 in that case for the
      // flags to land on the right slots.
      if (commentIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        for (String _item : (List<String>) commentIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex ++;
        }
      }
      // Flag indexes come from _argsSize, not from how many ids were bound, so _argsSize must
      // equal the number of id placeholders in _sql. Example: 3 ids go to 1..3, isDeleted to 4 and
      // 5, and isSortByCreatedACS to 6 and 7.
      _argIndex = 1 + _argsSize;
      // SQLite has no boolean type, so true/false become 1/0. A null Boolean binds NULL so the
      // query can treat the filter as unset.
      final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 2 + _argsSize;
      final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 3 + _argsSize;
      // The sort flag is bound, not spliced into the text, so one prepared query can serve both
      // orders.
      final Integer _tmp_2 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_2);
      }
      _argIndex = 4 + _argsSize;
      final Integer _tmp_3 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      // Columns are looked up by name once, before the loop. A missing column throws here before
      // any row is read, rather than giving a partly built list.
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
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      while (_stmt.step()) {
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
        // JSON and list columns are read as raw text, and NULL is passed on as null. What each
        // converter returns for null is up to the converter.
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfDataTypes);
        }
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_4);
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_6);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
        // Integer columns go through getLong and are narrowed to int. A NULL reads as 0, and
        // values outside the int range are truncated.
        final int _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
        final int _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        // Any nonzero value counts as deleted. NULL reads as 0 and so gives false.
        final int _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_9 != 0;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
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
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_12);
        // The constructor takes 24 fields. myReactions, createdAt, updatedAt and expiresAt are not
        // among them, so they are set on the built entity below.
        final CommentEntity _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_14);
        // This has to run after the constructor, because the entity only exists from that point.
        _item_1.setMyReactions(_tmpMyReactions);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing in finally frees the statement even when binding, a lookup or a converter throws.
      // The list is fully built before the return, so nothing reads the statement after this.
      _stmt.close();
    }
  }

  /**
   * This calls the parent class's update so its own logic runs inside the connection block. The
   * connection itself is not used here.
   */
  private Unit _lambda$update$7(final CommentEntity comment, final SQLiteConnection _connection) {
    EkoCommentDao_Impl.super.update(comment);
    // Unit.INSTANCE is returned so the lambda fits a block that expects a Kotlin Unit result.
    return Unit.INSTANCE;
  }

  /**
   * This calls the parent's list insert inside the connection block, with no per-item wrapping.
   */
  private Unit _lambda$insert$6(final List comment,
      final SQLiteConnection _connection) {
    EkoCommentDao_Impl.super.insert(comment);
    return Unit.INSTANCE;
  }

  /**
   * Same as the list form, but for one entity through the parent's insert.
   */
  private Unit _lambda$insert$5(final CommentEntity comment,
      final SQLiteConnection _connection) {
    EkoCommentDao_Impl.super.insert(comment);
    return Unit.INSTANCE;
  }

  /**
   * The update adapter does the write. The null return is only there to meet the lambda's Object
   * result, and no row count is reported.
   */
  private Object _lambda$updateImpl$4(final CommentEntity value, final SQLiteConnection _connection) {
    __updateAdapterOfCommentEntity.handle(_connection, value);
    return null;
  }

  /**
   * The whole list goes to the delete adapter in one call, not as one call per entity.
   */
  private Object _lambda$delete$3(final List value, final SQLiteConnection _connection) {
    __deleteAdapterOfCommentEntity.handleMultiple(_connection, value);
    return null;
  }

  private Object _lambda$delete$2(final CommentEntity value, final SQLiteConnection _connection) {
    __deleteAdapterOfCommentEntity.handle(_connection, value);
    return null;
  }

  /**
   * The list goes to the insert adapter in one call. Any conflict rule is the adapter's own.
   */
  private Object _lambda$insertImpl$1(final List value, final SQLiteConnection _connection) {
    __insertAdapterOfCommentEntity.insert(_connection, value);
    return null;
  }

  /**
   * Single-entity form of the insert above. The null result only satisfies the lambda's Object
   * return type.
   */
  private Object _lambda$insertImpl$0(final CommentEntity value, final SQLiteConnection _connection) {
    __insertAdapterOfCommentEntity.insert(_connection, value);
    return null;
  }
}
