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

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Reads message rows into EkoMessageEntity objects. Each instance holds its own converter objects,
 * which every row read through it reuses.
 */
@SuppressWarnings({"unchecked", "deprecation", "cast", "rawtypes"})
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Runs the message query in _sql on the given connection and maps every row to a new
  // EkoMessageEntity. The three _inputSize values must equal the lengths of includingTags,
  // excludingTags and type, because they fix where every later parameter is bound. With no rows it
  // returns an empty list, never null.
  private List<EkoMessageEntity> _lambda$observeMessagesWithTypeImpl$20(String _sql,
      String subChannelId, boolean isFilterByParentId, String parentId,
      boolean isFilterByTags, String[] includingTags, int _inputSize,
      String[] excludingTags, int _inputSize_1, Boolean isDeleted, List type,
      int _inputSize_2, Boolean isSortedAsc, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _nextBindIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, subChannelId);
      }
      // SQLite binds each placeholder separately, so one argument that appears several times in
      // the SQL is bound once per slot. Slots 1 to 7 are fixed, and parentId fills 3, 4 and 6.
      _nextBindIndex = 2;
      // The flag is bound as 1 or 0, since SQLite has no boolean type.
      final int _tmp = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_nextBindIndex, _tmp);
      _nextBindIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, parentId);
      }
      _nextBindIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, parentId);
      }
      _nextBindIndex = 5;
      final int _tmp_1 = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_nextBindIndex, _tmp_1);
      _nextBindIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, parentId);
      }
      _nextBindIndex = 7;
      final int _tmp_2 = isFilterByTags ? 1 : 0;
      _stmt.bindLong(_nextBindIndex, _tmp_2);
      _nextBindIndex = 8;
      // A null array binds a single NULL at index 8. The next index still comes from _inputSize,
      // so the count passed in must match the placeholders the SQL holds for this list.
      if (includingTags == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        for (String _item : includingTags) {
          if (_item == null) {
            _stmt.bindNull(_nextBindIndex);
          } else {
            _stmt.bindText(_nextBindIndex, _item);
          }
          _nextBindIndex++;
        }
      }
      // Each start index is computed from the counts rather than carried over from the loop. With
      // includingTags of 2, excludingTags of 1 and type of 3, the slots are: includingTags 8-9,
      // excludingTags 10, isDeleted 11 and 12, type 13-15, isSortedAsc 16 and 17.
      _nextBindIndex = 8 + _inputSize;
      if (excludingTags == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        for (String _item_1 : excludingTags) {
          if (_item_1 == null) {
            _stmt.bindNull(_nextBindIndex);
          } else {
            _stmt.bindText(_nextBindIndex, _item_1);
          }
          _nextBindIndex++;
        }
      }
      // isDeleted fills two adjacent slots. A null Boolean binds SQL NULL rather than 0, so null
      // stays apart from false.
      _nextBindIndex = 8 + _inputSize + _inputSize_1;
      final Integer _tmp_3;
      if (isDeleted == null) {
        _tmp_3 = null;
      } else {
        _tmp_3 = isDeleted ? 1 : 0;
      }
      if (_tmp_3 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_3);
      }
      _nextBindIndex = 9 + _inputSize + _inputSize_1;
      final Integer _tmp_4;
      if (isDeleted == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = isDeleted ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_4);
      }
      _nextBindIndex = 10 + _inputSize + _inputSize_1;
      if (type == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        // The raw list is cast to List<String>. An element of another type throws
        // ClassCastException here, before the query runs.
        for (String _item_2 : (List<String>) type) {
          if (_item_2 == null) {
            _stmt.bindNull(_nextBindIndex);
          } else {
            _stmt.bindText(_nextBindIndex, _item_2);
          }
          _nextBindIndex++;
        }
      }
      _nextBindIndex = 10 + _inputSize + _inputSize_1 + _inputSize_2;
      // isSortedAsc fills two adjacent slots after the type list and follows the same null rule as
      // isDeleted.
      final Integer _tmp_5;
      if (isSortedAsc == null) {
        _tmp_5 = null;
      } else {
        _tmp_5 = isSortedAsc ? 1 : 0;
      }
      if (_tmp_5 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_5);
      }
      _nextBindIndex = 11 + _inputSize + _inputSize_1 + _inputSize_2;
      final Integer _tmp_6;
      if (isSortedAsc == null) {
        _tmp_6 = null;
      } else {
        _tmp_6 = isSortedAsc ? 1 : 0;
      }
      if (_tmp_6 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_6);
      }
      // Columns are looked up by name, so their order in the SELECT does not matter. A column
      // missing from the result makes this throw before any row is read.
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // step() moves to the next row and returns false after the last one, so an empty result
      // skips the loop.
      while (_stmt.step()) {
        final EkoMessageEntity _item_3;
        _item_3 = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _item_3.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _item_3.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _item_3.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
        }
        _item_3.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item_3.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _item_3.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // Integer columns are read without a NULL check. SQLite returns 0 for NULL, and the cast
        // to int keeps only the low 32 bits of the stored value.
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _item_3.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _item_3.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        // NULL text is passed to the converter as null, and the converter decides the resulting
        // value. The same applies to tags, reactions, data, metadata, mentionees, pii and the
        // other dates.
        _tmpEditedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item_3.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        // Any nonzero stored value counts as deleted.
        _tmpIsDeleted = _tmp_8 != 0;
        _item_3.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _item_3.setFlagCount(_tmpFlagCount);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = this.__ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _item_3.setTags(_tmpTags);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = this.__ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _item_3.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _item_3.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _item_3.setType(_tmpType);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = this.__jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _item_3.setData(_tmpData);
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = this.__jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
        _item_3.setMetadata(_tmpMetadata);
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = this.__mentioneesConverter.jsonToMentionees(_tmp_13);
        _item_3.setMentionees(_tmpMentionees);
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        // pii is a JSON array column, read through the array converter.
        _tmpPii = this.__jsonArrayTypeConverter.stringToJsonObject(_tmp_14);
        _item_3.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _item_3.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _item_3.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _item_3.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item_3.setCreatedAt(_tmpCreatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item_3.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item_3.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_3);
      }
      return _result;
    } finally {
      // The statement is closed even when binding, a column lookup or a converter throws. Rows
      // already collected are discarded in that case.
      _stmt.close();
    }
  }
}
