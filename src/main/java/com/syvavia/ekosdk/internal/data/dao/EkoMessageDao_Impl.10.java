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
 * Holds one instance of each type converter for the life of this DAO. The converters turn the text
 * columns into dates, tags, reaction maps, JSON values and mention lists.
 */
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  /**
   * The same instance decodes both the data and the metadata columns.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Looks up a message by its id and maps the first matching row onto a message entity,
   * or returns null when no row matches.
   */
  private EkoMessageEntity _lambda$getByMessageIdNowImpl$18(final String messageId,
      final SQLiteConnection _connection) {
    // LIMIT 1 means only one row can come back, so the single step below is enough. If several
    // rows share the id, which one is returned is left to SQLite.
    final String _sql = "SELECT message.* from message where message.messageId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite parameter indices start at 1, not 0.
      int _argIndex = 1;
      // SQL compares with = so a bound NULL never equals anything, not even a stored NULL. A null
      // messageId therefore always yields no row and a null result.
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      // Column positions are resolved once, before stepping, by name against the result of
      // message.*. If a column is renamed or dropped from the table, this throws before any row is
      // read rather than reading the wrong column.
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
      // Declared final and assigned exactly once in each branch, so every path either returns a
      // fully populated entity or null.
      final EkoMessageEntity _result;
      // A false step means no row matched, which is the only case that returns null.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        // Every text column is null-checked before getText, so a NULL stays null in the entity
        // instead of being read as text.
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
        // Integer columns are read as long and narrowed to int, which keeps only the low 32 bits.
        // For example, a stored 4294967297 becomes 1. SQLite reads a NULL here as 0, so these
        // fields have no null state.
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_editedAt;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_editedAt = null;
        } else {
          _tmp_editedAt = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        // The converter is called even when the column is NULL and receives null. How that null is
        // mapped is up to the converter.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_editedAt);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        // isDeleted is stored as an integer. Any nonzero value counts as true, so 2 reads as
        // deleted, while 0 or NULL reads as not deleted.
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_tags;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_tags = null;
        } else {
          _tmp_tags = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_tags);
        _result.setTags(_tmpTags);
        final String _tmp_reactions;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_reactions = null;
        } else {
          _tmp_reactions = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_reactions);
        _result.setReactions(_tmpReactions);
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
        final String _tmp_data;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_data);
        _result.setData(_tmpData);
        final String _tmp_metadata;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_metadata = null;
        } else {
          _tmp_metadata = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_metadata);
        _result.setMetadata(_tmpMetadata);
        final String _tmp_mentionees;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_mentionees = null;
        } else {
          _tmp_mentionees = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_mentionees);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_pii;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_pii = null;
        } else {
          _tmp_pii = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_pii);
        _result.setPii(_tmpPii);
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
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_createdAt;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_createdAt = null;
        } else {
          _tmp_createdAt = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_createdAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_updatedAt;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_updatedAt = null;
        } else {
          _tmp_updatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_updatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_expiresAt;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_expiresAt = null;
        } else {
          _tmp_expiresAt = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_expiresAt);
        // All setters run before the entity is returned. A converter that throws partway leaves no
        // partial entity visible to the caller, because the exception propagates out after the
        // statement is closed.
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
