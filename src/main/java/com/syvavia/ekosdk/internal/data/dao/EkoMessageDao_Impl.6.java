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
 * The unchecked warning comes from the raw List cast when binding type values.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Binds the query arguments to a prepared statement and maps the first
   * matching row, if any, to a message entity.
   */
  private EkoMessageEntity _lambda$getLatestMessageWithTypeImpl$22(final String _sql,
      final String subChannelId, final Boolean isFilterByParentId, final String parentId,
      final boolean isIncludingTags, final String[] includingTags, final int _inputSize,
      final boolean isExcludingTags, final String[] excludingTags, final int _inputSize_1,
      final Boolean isDeleted, final DateTime now, final int hash, final int nonce,
      final List type, final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Placeholder slots 1 to 7 are fixed; from slot 8 on, each position shifts by the tag list
      // sizes. With two including tags and three excluding tags: including tags fill 8 and 9, the
      // excluding flag is 10, excluding tags fill 11 to 13, the two deleted flags are 14 and 15,
      // now is 16, hash is 17, nonce is 18, and the type values start at 19.
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      final Integer _tmp;
      // A null Boolean is bound as SQL NULL, not 0, so "no filter" stays distinct from false.
      _tmp = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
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
      // parentId is bound again at slots 3, 4 and 6 because the SQL uses it at three separate
      // placeholders. Each occurrence needs its own binding, or it stays unbound.
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      // isFilterByParentId is repeated here for the same reason. It fills slots 2 and 5.
      _argIndex = 5;
      final Integer _tmp_1;
      _tmp_1 = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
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
      // A null tag element is bound as NULL rather than skipped, so the slot count stays equal to
      // the array length.
      for (String _item : includingTags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex ++;
      }
      // The index is recomputed from _inputSize, not carried over from the loop. If _inputSize
      // differs from includingTags.length, later values land on the wrong placeholders, so the two
      // must match.
      _argIndex = 8 + _inputSize;
      final int _tmp_3;
      _tmp_3 = isExcludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_3);
      _argIndex = 9 + _inputSize;
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex ++;
      }
      // _inputSize_1 must equal excludingTags.length, for the same reason as _inputSize.
      _argIndex = 9 + _inputSize + _inputSize_1;
      final Integer _tmp_4;
      _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      // isDeleted fills two consecutive slots. As with the parent filter, null binds NULL in both.
      _argIndex = 10 + _inputSize + _inputSize_1;
      final Integer _tmp_5;
      _tmp_5 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_5);
      }
      _argIndex = 11 + _inputSize + _inputSize_1;
      // now is compared in SQL as the converter's string form, so it must use the same format as
      // the stored date columns.
      final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_6 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_6);
      }
      _argIndex = 12 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 13 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, nonce);
      _argIndex = 14 + _inputSize + _inputSize_1;
      // The raw list is iterated as String. An element of another type throws ClassCastException
      // here, before the query runs. The type values are bound last, so the list may have any
      // length without moving earlier slots.
      for (String _item_2 : (List<String>) type) {
        if (_item_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_2);
        }
        _argIndex ++;
      }
      // Every lookup throws if the query does not return a column with this exact name. The SELECT
      // must therefore supply all of them, even if a field is not needed.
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
      // Only one step is taken, so at most the first row is mapped. The SQL's ordering decides
      // which message counts as latest. If there is no row, the result is null.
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
        // Integer columns are read without an isNull check. Stored values are assumed non-null and
        // within int range, since the cast truncates the long.
        _tmpChannelSegment = (int)(_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int)(_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int)(_stmt.getLong(_columnIndexOfIsDeleted));
        // Any nonzero stored value maps to true, not just 1.
        _tmpIsDeleted = _tmp_8 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        // Text columns holding structured values pass through their converters, and a NULL column
        // reaches each converter as a null string.
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _result.setTags(_tmpTags);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _result.setData(_tmpData);

        final String jsonMetadata;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          jsonMetadata = null;
        } else {
          jsonMetadata = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject metadata = __jsonObjectTypeConverter.stringToJsonObject(jsonMetadata);
        _result.setMetadata(metadata);

        final String _tmpMentionee;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmpMentionee = null;
        } else {
          _tmpMentionee = _stmt.getText(_columnIndexOfMentionees);
        }

        List<EkoMentioneesDto> mentionees = __mentioneesConverter.jsonToMentionees(_tmpMentionee);
        _result.setMentionees(mentionees);

        final String _tmpPiiJsonArrString;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmpPiiJsonArrString = null;
        } else {
          _tmpPiiJsonArrString = _stmt.getText(_columnIndexOfPii);
        }
        JsonArray pii = __jsonArrayTypeConverter.stringToJsonObject(_tmpPiiJsonArrString);
        _result.setPii(pii);

        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSync;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSync = null;
        } else {
          _tmpSync = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSync);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int)(_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpExpiresAt;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _expiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
        _result.setExpiresAt(_expiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is closed on every path, including binding, cast and column-lookup failures.
      // The connection itself belongs to the caller and is left open.
      _stmt.close();
    }
  }
}
