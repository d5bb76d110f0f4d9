package com.syvavia.ekosdk.internal.data.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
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

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final EntityInsertAdapter<EkoMessageEntity> __insertAdapterOfEkoMessageEntity;

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EntityDeleteOrUpdateAdapter<EkoMessageEntity> __deleteAdapterOfEkoMessageEntity;

  private final EntityDeleteOrUpdateAdapter<EkoMessageEntity> __updateAdapterOfEkoMessageEntity;

  // Reads the newest message of a sub-channel; a null isDeleted matches any deletion state.
  private EkoMessageEntity _lambda$getLatestMessageImpl$11(final String subChannelId,
      final Boolean isDeleted, SQLiteConnection _connection) {
    // When the bound flag is null the CASE yields the row's own isDeleted, so the test becomes
    // isDeleted = isDeleted. That holds for any stored value except NULL, so rows with a NULL
    // isDeleted never match. DESC with LIMIT 1 keeps only the row with the highest channelSegment;
    // which row wins a tie is not fixed.
    final String _sql = "SELECT message.* from message where message.subChannelId = ? and message.isDeleted = case when ? is not null then ? else isDeleted end order by channelSegment DESC LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null subChannelId is bound as SQL NULL, and "= NULL" is never true, so the query then
      // returns no row and the method returns null.
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      // The flag fills two placeholders: the "is not null" test and the value compared against.
      // Both must get the same binding or the CASE mixes two different inputs. Booleans are stored
      // as 1 and 0.
      final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 3;
      final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      // Columns are looked up by name, and a missing name throws. Renaming a column in the message
      // table without changing these strings breaks this read.
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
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
      // Only the first row is read. If there is no row the method returns null instead of
      // throwing.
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
        // Integer columns are read as long and narrowed to int, so a stored value beyond the int
        // range wraps. For example, 2147483648 becomes -2147483648.
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        // A NULL column is passed to the converter as a null string. The converter decides what
        // that becomes on the entity.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfDeleted));
        // Any non-zero stored value counts as deleted, not only 1.
        _tmpDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_4);
        _result.setTags(_tmpTags);
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_5);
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
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        _result.setData(_tmpData);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
        _result.setMetadata(_tmpMetadata);
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_8);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        // This column holds an array, and it is parsed into a JsonArray despite the converter
        // method's name.
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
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
        // messageMarkerHash is narrowed to int the same way as the other integer columns.
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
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
      // The statement is closed even when a column lookup or a converter throws partway through
      // the read.
      _stmt.close();
    }
  }

  // The connection is not used here. The superclass method does the work, and Unit.INSTANCE is
  // returned so the block fits a Unit-returning callback.
  private Unit _lambda$updateUser$10(final String userId, SQLiteConnection _connection) {
    super.updateUser(userId);
    return Unit.INSTANCE;
  }

  // The connection is not used here; this delegates to the superclass implementation with the same
  // arguments.
  private Unit _lambda$softDeleteFromChannelByUserId$9(final String channelId, final String userId,
      SQLiteConnection _connection) {
    super.softDeleteFromChannelByUserId(channelId, userId);
    return Unit.INSTANCE;
  }

  // The offset is passed through unchanged. Its meaning is defined by the superclass method.
  private Unit _lambda$retainLatestFromChannel$8(final String channelId, final int offset,
      SQLiteConnection _connection) {
    super.retainLatestFromChannel(channelId, offset);
    return Unit.INSTANCE;
  }

  // This delegates to the superclass update, which may route back through updateImpl rather than
  // calling the adapter directly.
  private Unit _lambda$update$7(final EkoMessageEntity message, SQLiteConnection _connection) {
    super.update(message);
    return Unit.INSTANCE;
  }

  // The list overload delegates to the superclass. The single-entity insert below is a separate
  // path.
  private Unit _lambda$insert$6(final List messages, SQLiteConnection _connection) {
    super.insert(messages);
    return Unit.INSTANCE;
  }

  private Unit _lambda$insert$5(final EkoMessageEntity message, SQLiteConnection _connection) {
    super.insert(message);
    return Unit.INSTANCE;
  }

  // The update adapter's result is not passed on, so callers of this block always receive null.
  private Object _lambda$updateImpl$4(final EkoMessageEntity object, SQLiteConnection _connection) {
    __updateAdapterOfEkoMessageEntity.handle(_connection, object);
    return null;
  }

  // handleMultiple applies the delete to every entity in the list on the same connection.
  private Object _lambda$delete$3(final List objects, SQLiteConnection _connection) {
    __deleteAdapterOfEkoMessageEntity.handleMultiple(_connection, objects);
    return null;
  }

  private Object _lambda$delete$2(final EkoMessageEntity object, SQLiteConnection _connection) {
    __deleteAdapterOfEkoMessageEntity.handle(_connection, object);
    return null;
  }

  // The whole list is inserted through one adapter call on the given connection. Conflict handling
  // is whatever the adapter was built with.
  private Object _lambda$insertImpl$1(final List objects, SQLiteConnection _connection) {
    __insertAdapterOfEkoMessageEntity.insert(_connection, objects);
    return null;
  }

  // The adapter's result is discarded, so this block always returns null.
  private Object _lambda$insertImpl$0(final EkoMessageEntity object, SQLiteConnection _connection) {
    __insertAdapterOfEkoMessageEntity.insert(_connection, object);
    return null;
  }
}
