package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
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
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Room DAO for the message table. Each write opens a statement, binds its arguments and closes the
 * statement in a finally block, so a failed step does not leak the statement.
 */
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final RoomDatabase __db;

  /**
   * The converters are held as instance fields, so getRequiredConverters has none to report and
   * returns an empty list.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  @Override
  public void hardDeleteAllFromChannel(final String channelId) {
    final String _sql = "DELETE from message where channelId = ?";
    // Runs the delete on a writable connection inside a transaction and blocks the calling thread
    // until it finishes.
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$hardDeleteAllFromChannel$34(channelId, _connection));
  }

  @Override
  public void softDeleteFromChannelByUserIdImpl(final String channelId, final String userId) {
    // Soft delete keeps the row but clears its payload; a row read back afterwards has isDeleted
    // true and data built from a null string.
    final String _sql = "UPDATE message set isDeleted = 1, data = null where channelId = ? and userId = ?";
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$softDeleteFromChannelByUserIdImpl$35(channelId, userId, _connection));
  }

  @Override
  public void updateUserImpl(final String userId) {
    // Both placeholders are bound from the same userId argument.
    final String _sql = "UPDATE message set userId = ? where userId = ?";
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$updateUserImpl$36(userId, _connection));
  }

  @Override
  public void updateMarkerHash(final String messageId, final int messageMarkerHash) {
    final String _sql = "UPDATE message set messageMarkerHash = ? where messageId = ?";
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$updateMarkerHash$37(messageMarkerHash, messageId, _connection));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every converter this DAO uses is created directly as a field above.
    return Collections.emptyList();
  }

  private static Object _lambda$updateMarkerHash$37(final int messageMarkerHash, final String messageId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set messageMarkerHash = ? where messageId = ?");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, messageMarkerHash);
      _argIndex = 2;
      // Binding null makes "messageId = ?" compare against NULL, which is never true in SQL, so a
      // null id updates no row.
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      // step() runs the update once; a messageId that matches nothing changes nothing and raises
      // no error.
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$updateUserImpl$36(final String userId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set userId = ? where userId = ?");
    try {
      int _argIndex = 1;
      // A null userId binds NULL to both placeholders, and the WHERE clause then matches no row.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userId);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$softDeleteFromChannelByUserIdImpl$35(final String channelId,
      final String userId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set isDeleted = 1, data = null where channelId = ? and userId = ?");
    try {
      int _argIndex = 1;
      // With either id null, the AND condition can never be true and no row is soft-deleted.
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, channelId);
      }
      _argIndex = 2;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$hardDeleteAllFromChannel$34(final String channelId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where channelId = ?");
    try {
      int _argIndex = 1;
      // A null channelId deletes nothing, since NULL never equals a stored channelId.
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, channelId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Unit _lambda$hardDeleteMessage$33(final String messageId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where messageId = ?");
    try {
      int _argIndex = 1;
      // Deletes at most the rows whose messageId equals the argument; null deletes nothing.
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      _stmt.step();
      // Returns Unit.INSTANCE rather than null, unlike the other writes, so Kotlin callers receive
      // a real Unit value.
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$deleteAllFromChannel$32(final String channelId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where channelId = ?");
    try {
      int _argIndex = 1;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, channelId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Unit _lambda$updateSyncState$31(final String state, final String messageId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set syncState = ? where messageId = ?");
    try {
      int _argIndex = 1;
      // A null state is stored as SQL NULL, and the cleanup queries on 'failed', 'uploading' or
      // 'syncing' will then never match that row.
      if (state == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, state);
      }
      _argIndex = 2;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$cleanUpFailedMessages$30(SQLiteConnection _connection) {
    // Removes every row whose syncState is exactly the text 'failed', in all channels.
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where syncState = 'failed'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$cleanUpUploadingStateOnStartup$29(SQLiteConnection _connection) {
    // Marks interrupted uploads as failed, which also makes them targets of the failed-message
    // delete above.
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set syncState = 'failed' where syncState = 'uploading'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$cleanUpSyncingStateOnStartup$28(SQLiteConnection _connection) {
    // Same as the uploading cleanup, but for rows left in 'syncing'.
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set syncState = 'failed' where syncState = 'syncing'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$deleteAll$27(SQLiteConnection _connection) {
    // Clears the whole table with no filter.
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns up to 20 messages created strictly after the anchor message, oldest first, taken from
   * every channel because there is no channelId filter.
   */
  private List<EkoMessageEntity> _lambda$getCacheAfterMessageIdImpl$26(final String messageId,
      SQLiteConnection _connection) {
    // If messageId is null or absent, the subquery yields NULL, the comparison is never true and
    // the result is empty. Rows with the same createdAt as the anchor, including the anchor
    // itself, are left out. createdAt is compared as the stored text, so the order is
    // chronological only if that text format sorts chronologically.
    final String _sql = "SELECT * FROM message WHERE createdAt > (SELECT createdAt FROM message WHERE messageId = ?) ORDER BY createdAt ASC LIMIT 20";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      // Column positions are looked up once, before the row loop. getColumnIndexOrThrow throws if
      // the table lacks any of these columns.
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
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // Each step() moves to the next row and returns false once the rows run out. An empty match
      // returns an empty list, not null.
      while (_stmt.step()) {
        final EkoMessageEntity _item;
        _item = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_cursorIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_cursorIndexOfSubChannelId);
        }
        _item.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // Integer columns are not checked with isNull. A SQL NULL reads as 0, and a value outside
        // the int range wraps when it is cast from long.
        _tmpChannelSegment = (int) (_stmt.getLong(_cursorIndexOfChannelSegment));
        _item.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        _item.setChildrenNumber(_tmpChildrenNumber);
        final String _tmpEditedAt;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmpEditedAt = null;
        } else {
          _tmpEditedAt = _stmt.getText(_cursorIndexOfEditedAt);
        }
        // The converter receives null when editedAt is NULL, so how a missing date is handled
        // depends on stringToDateTime.
        final DateTime _tmpEditedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAt);
        _item.setEditedAt(_tmpEditedAt_1);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        // Any nonzero stored value counts as deleted. For example, 1 and 2 both give true, and
        // only 0 gives false.
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        _item.setFlagCount(_tmpFlagCount);
        final String _tmpTags;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _stmt.getText(_cursorIndexOfTags);
        }
        final AmityTags _tmpTags_1 = __ekoTagsTypeConverter.stringToEkoTags(_tmpTags);
        _item.setTags(_tmpTags_1);
        final String _tmpReactions;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmpReactions = null;
        } else {
          _tmpReactions = _stmt.getText(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions_1 = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactions);
        _item.setReactions(_tmpReactions_1);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        _item.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpData;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _stmt.getText(_cursorIndexOfData);
        }
        // data and metadata share one converter; a soft-deleted row reaches it with a null string.
        final JsonObject _tmpData_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpData);
        _item.setData(_tmpData_1);
        final String _tmpMetadata;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _stmt.getText(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
        _item.setMetadata(_tmpMetadata_1);
        final String _tmpMentionees;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmpMentionees = null;
        } else {
          _tmpMentionees = _stmt.getText(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees_1 = __mentioneesConverter.jsonToMentionees(_tmpMentionees);
        _item.setMentionees(_tmpMentionees_1);
        final String _tmpPii;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmpPii = null;
        } else {
          _tmpPii = _stmt.getText(_cursorIndexOfPii);
        }
        // pii is parsed into a JsonArray by the array converter, despite the converter method's
        // name.
        final JsonArray _tmpPii_1 = __jsonArrayTypeConverter.stringToJsonObject(_tmpPii);
        _item.setPii(_tmpPii_1);
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        _item.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        // The marker hash is stored as a plain int through updateMarkerHash, so this read yields
        // the same value that was bound there.
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_cursorIndexOfMessageMarkerHash));
        _item.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmpCreatedAt;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt_1);
        final String _tmpUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final String _tmpExpiresAt;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
        _item.setExpiresAt(_tmpExpiresAt_1);
        // Items are appended in query order, so the list stays in ascending createdAt order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
