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

/**
 * Room DAO implementation that maps rows of the message table to EkoMessageEntity. One instance of
 * each type converter is kept per DAO and reused for every row it reads.
 */
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Reads the single message row with the given unique id, or null if there is none.
  private EkoMessageEntity _lambda$getByIdNowImpl$17(String uniqueId, SQLiteConnection _connection) {
    final String _sql = "SELECT message.* from message where message.uniqueId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind parameters are 1-based, unlike the 0-based column indexes used when reading results.
      int _argIndex = 1;
      // In SQL, a comparison with NULL is never true, so a null uniqueId matches no row and the
      // method returns null rather than failing.
      if (uniqueId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, uniqueId);
      }
      // Column positions are looked up by name, so the column order of message.* does not matter.
      // A missing column throws here, before any row is read, so a schema that no longer matches
      // the entity fails loudly.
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
      final EkoMessageEntity _result;
      // Only the first row is read. LIMIT 1 guarantees there is at most one.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _result.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // INTEGER columns are read as long and narrowed to int. A stored value outside the int
        // range wraps, and a NULL reads as 0 instead of null.
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmpEditedAt;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmpEditedAt = null;
        } else {
          _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt);
        }
        // The converter may receive null when editedAt is NULL. What it returns for null is up to
        // the converter.
        final DateTime _result_1 = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAt);
        _result.setEditedAt(_result_1);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        // Any non-zero stored value counts as deleted. For example, both 1 and 2 give true, and 0
        // or NULL gives false.
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmpTags;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _result_2 = __ekoTagsTypeConverter.stringToEkoTags(_tmpTags);
        _result.setTags(_result_2);
        final String _tmpReactions;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmpReactions = null;
        } else {
          _tmpReactions = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _result_3 = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactions);
        _result.setReactions(_result_3);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpData;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _result_4 = __jsonObjectTypeConverter.stringToJsonObject(_tmpData);
        _result.setData(_result_4);
        final String _tmpMetadata;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
        }
        // data and metadata are both JSON objects and go through the same converter instance.
        final JsonObject _result_5 = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
        _result.setMetadata(_result_5);
        final String _tmpMentionees;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmpMentionees = null;
        } else {
          _tmpMentionees = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _result_6 = __mentioneesConverter.jsonToMentionees(_tmpMentionees);
        _result.setMentionees(_result_6);
        final String _tmpPii;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmpPii = null;
        } else {
          _tmpPii = _stmt.getText(_columnIndexOfPii);
        }
        // pii is stored as text and converted to a JsonArray, not a JsonObject.
        final JsonArray _result_7 = __jsonArrayTypeConverter.stringToJsonObject(_tmpPii);
        _result.setPii(_result_7);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        // The marker hash gets the same long-to-int narrowing as the other integer columns, so its
        // stored value must fit in an int to round-trip.
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmpCreatedAt;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _result_8 = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
        _result.setCreatedAt(_result_8);
        final String _tmpUpdatedAt;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _result_9 = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
        _result.setUpdatedAt(_result_9);
        final String _tmpExpiresAt;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _result_10 = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
        _result.setExpiresAt(_result_10);
      } else {
        // No matching row gives a null entity, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed on every path, including when a column lookup or a converter
      // throws partway through mapping.
      _stmt.close();
    }
  }

  // Reads the unique id of the message with the given message id, or null if there is none.
  private static String _lambda$getUniqueIdByMessageIdImpl$16(String messageId, SQLiteConnection _connection) {
    // Only uniqueId is selected, so the result has a single column at index 0.
    final String _sql = "SELECT message.uniqueId from message where message.messageId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null messageId binds NULL, which matches no row, so the result is null.
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      final String _result;
      if (_stmt.step()) {
        // A row whose uniqueId is NULL also gives null, so callers cannot tell that case apart
        // from "no such message".
        if (_stmt.isNull(0)) {
          _result = null;
        } else {
          _result = _stmt.getText(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed even if binding or stepping throws.
      _stmt.close();
    }
  }
}
