package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

import org.joda.time.DateTime;

public final class EkoMessageDao_Impl extends EkoMessageDao {
  /**
   * Each converter is created once per DAO instance and reused for every bind and read. Removing
   * one breaks every column that uses its type.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Binds the query arguments, runs the statement and maps the first row onto a message
   * entity, or returns null when there is no row.
   */
  private EkoMessageEntity _lambda$getLatestMessageImpl$12(final String _sql,
      final String subChannelId, final Boolean isFilterByParentId, final String parentId,
      final boolean isIncludingTags, final String[] includingTags, final int _inputSize,
      final boolean isExcludingTags, final String[] excludingTags, final int _inputSize_1,
      final Boolean isDeleted, final DateTime now, final int hash, final int nonce,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite placeholders are 1-based, and each value must land on the index its placeholder
      // holds in _sql. Renumbering or reordering these steps silently changes which value the
      // query compares against.
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      // A null Boolean binds SQL NULL rather than 0, so the query can tell "not set" apart from
      // false.
      _argIndex = 2;
      final Integer _tmp;
      if (isFilterByParentId == null) {
        _tmp = null;
      } else {
        _tmp = isFilterByParentId ? 1 : 0;
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 4;
      // parentId is bound again at 4 and 6, and isFilterByParentId again at 5, because the
      // statement refers to them at more than one placeholder. Each copy must receive the same
      // value.
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 5;
      final Integer _tmp_1;
      if (isFilterByParentId == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = isFilterByParentId ? 1 : 0;
      }
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 7;
      final int _tmp_2;
      _tmp_2 = isIncludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 8;
      // A for-each over a null array throws NullPointerException, so both tag arrays must be
      // non-null even when their flag is false. An empty array binds nothing and leaves the index
      // at 8.
      for (String _item : includingTags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // The position is recomputed from _inputSize rather than taken from the loop counter, so
      // _inputSize must equal includingTags.length. Otherwise every later argument lands on the
      // wrong placeholder. Example: with 2 including tags, they bind at 8 and 9 and the exclude
      // flag goes to 10.
      _argIndex = 8 + _inputSize;
      final int _tmp_3;
      _tmp_3 = isExcludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_3);
      // The excluding tags start right after the exclude flag, and their count must equal
      // _inputSize_1 for the same reason as above.
      _argIndex = 9 + _inputSize;
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      // Worked example: with 2 including and 3 excluding tags, the excluding tags take 11 to 13,
      // isDeleted takes 14 and 15, now takes 16, hash takes 17 and nonce takes 18.
      _argIndex = 9 + _inputSize + _inputSize_1;
      final Integer _tmp_4;
      if (isDeleted == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = isDeleted ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      // isDeleted fills two consecutive placeholders. Null binds NULL to both.
      _argIndex = 10 + _inputSize + _inputSize_1;
      final Integer _tmp_5;
      if (isDeleted == null) {
        _tmp_5 = null;
      } else {
        _tmp_5 = isDeleted ? 1 : 0;
      }
      if (_tmp_5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_5);
      }
      // The time is bound in the same string form the converter reads back for the date columns. A
      // null result from the converter binds NULL.
      _argIndex = 11 + _inputSize + _inputSize_1;
      final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_6 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_6);
      }
      // hash and nonce are widened from int to long. Negative values keep their sign.
      _argIndex = 12 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 13 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, nonce);
      // Columns are located by name, so their order in the result set does not matter. A column
      // missing from the result throws before any row is read.
      final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _cursorIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // Only the first row is read, and any further rows are ignored. An empty result returns null
      // rather than an empty entity.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_cursorIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_cursorIndexOfSubChannelId);
        }
        _result.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // Integer columns have no null check. A NULL reads as 0, and the (int) cast keeps only the
        // low 32 bits of larger stored values.
        _tmpChannelSegment = (int) (_stmt.getLong(_cursorIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfEditedAt);
        }
        // A NULL column reaches the converter as null, so the converter decides what a missing
        // date becomes. The same applies to the tag, reaction, JSON and mention columns below.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        // Any non-zero stored value maps to true, and NULL maps to false.
        _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_8 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _result.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_10;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_11;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _result.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_12;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
        _result.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_13;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_cursorIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_13);
        _result.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_14;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_cursorIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_14);
        _result.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_cursorIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_15;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_17;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed on every exit path, including a binding failure, a missing column,
      // or an empty result.
      _stmt.close();
    }
  }
}
