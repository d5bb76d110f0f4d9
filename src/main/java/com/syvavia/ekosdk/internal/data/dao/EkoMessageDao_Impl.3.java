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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageDao_Impl extends EkoMessageDao {
  // The converters are created once per DAO instance and reused for every row and every call.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Reads up to 20 cached messages created before the given message, newest first,
   * mapping each row onto an EkoMessageEntity.
   */
  private List<EkoMessageEntity> _cacheBeforeMessageId(final String messageId, final SQLiteConnection _connection) {
    // If no row matches the given messageId, the subquery yields NULL and "createdAt < NULL" is
    // never true, so the result is an empty list rather than an error. The comparison is strict,
    // so messages sharing the anchor's createdAt are left out, and LIMIT 20 caps the page at
    // twenty rows, newest first.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM message WHERE createdAt < (SELECT createdAt FROM message WHERE messageId = ?) ORDER BY createdAt DESC LIMIT 20");
    try {
      int _argIndex = 1;
      // A null messageId is bound as SQL NULL, which makes the subquery compare against NULL and
      // return no rows.
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      // Columns are looked up by name once, before the loop, so the column order of "SELECT *"
      // does not matter. A missing column throws here, before any row is read.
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
      // Each step() moves to the next row and returns false after the last one, so an empty result
      // skips the loop and returns an empty list.
      while (_stmt.step()) {
        final EkoMessageEntity _item;
        _item = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _item.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // Integer columns are read as long and narrowed to int. A value outside the int range
        // keeps only its low 32 bits, so 4294967297 becomes 1.
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _item.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _item.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        // A NULL column is passed to the converter as a null string rather than being skipped, so
        // the converter decides what the field becomes.
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        // Any nonzero stored value counts as deleted, so both 1 and 2 map to true and only 0 maps
        // to false.
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _item.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _item.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _item.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _item.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _item.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfData);
        }
        // data and metadata share one converter instance and are parsed the same way.
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _item.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _item.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfPii);
        }
        // This converter's method keeps the name stringToJsonObject even though the result is
        // assigned as a JsonArray.
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        _item.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _item.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        // The marker hash is narrowed from long to int the same way as the other integer columns.
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _item.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item.setExpiresAt(_tmpExpiresAt);
        // Each row gets its own entity, so the returned list never holds shared instances.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed even when a lookup or converter throws. The connection belongs to
      // the caller and is left open.
      _stmt.close();
    }
  }
}
