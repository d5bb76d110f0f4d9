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
 * Each converter is created once per DAO and reused for every row. Data and metadata share a
 * single JSON object converter.
 */
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Binds the message filter arguments to the given query and maps every result row
   * into a message entity.
   */
  private List<EkoMessageEntity> _lambda$observeMessagesImpl$21(String filterByChannelIdQuery,
      final String subChannelId, final boolean isFilterByParentId, final String parentId,
      final boolean isFilterByTags, final String[] tags, final int _tagsLen,
      final String[] excludedTags, final int _excludedTagsLen, final Boolean deleted,
      final boolean isSortedAsc, SQLiteConnection _connection) {
    // The SQL text comes from the caller, so its placeholders must appear in exactly the order
    // bound below: sub-channel id, parent flag, parent id twice, parent flag, parent id, tags
    // flag, each tag, each excluded tag, deleted twice, then sort order twice.
    final String _sql = filterByChannelIdQuery;
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      // SQLite has no boolean type, so each flag is bound as 1 or 0.
      final int _tmp = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      // The same parentId value is bound to slots 3, 4 and 6, because the query repeats it at
      // those placeholders.
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 5;
      final int _tmp_1 = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 7;
      final int _tmp_2 = isFilterByTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 8;
      // Each tag takes its own placeholder. An empty array binds nothing, and the excluded tags
      // then start at slot 8.
      for (String _item : tags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // The index is reset from _tagsLen rather than carried on from the loop, so _tagsLen must
      // equal tags.length or every later value lands on the wrong placeholder. Example: two tags
      // fill slots 8 and 9, and the excluded tags then start at 10.
      _argIndex = 8 + _tagsLen;
      for (String _item_1 : excludedTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      // Every slot after the variable-length lists is an offset from 8. With two tags and one
      // excluded tag, deleted binds to 11 and 12 and isSortedAsc binds to 13 and 14.
      _argIndex = 8 + _tagsLen + _excludedTagsLen;
      final Integer _tmp_3;
      // A null deleted is bound as SQL NULL rather than 0, so the query can tell unset apart from
      // false and true.
      if (deleted == null) {
        _tmp_3 = null;
      } else {
        _tmp_3 = deleted ? 1 : 0;
      }
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      _argIndex = 9 + _tagsLen + _excludedTagsLen;
      final Integer _tmp_4;
      if (deleted == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = deleted ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      _argIndex = 10 + _tagsLen + _excludedTagsLen;
      final int _tmp_5 = isSortedAsc ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_5);
      _argIndex = 11 + _tagsLen + _excludedTagsLen;
      final int _tmp_6 = isSortedAsc ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_6);
      // Each lookup throws if the result set lacks that column, so the caller's SQL must select
      // every entity column under these exact names.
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
      // When no rows match, this empty list is returned; the result is never null.
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      while (_stmt.step()) {
        final EkoMessageEntity _item_2;
        _item_2 = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _item_2.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _item_2.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _item_2.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
        }
        _item_2.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item_2.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _item_2.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // Integer columns are read without a null check and narrowed to int, so a stored value
        // outside the int range is truncated by the cast.
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _item_2.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _item_2.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfEditedAt);
        }
        // A NULL column reaches the converter as null, and the entity gets whatever the converter
        // returns for that input.
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item_2.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        // Any nonzero stored value counts as deleted, not only 1.
        _tmpIsDeleted = _tmp_8 != 0;
        _item_2.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _item_2.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _item_2.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _item_2.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _item_2.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _item_2.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _item_2.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
        _item_2.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_13);
        _item_2.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_14);
        _item_2.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _item_2.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _item_2.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _item_2.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item_2.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item_2.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item_2.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // This runs on the normal return and on any bind, lookup or conversion failure, so the
      // prepared statement is closed on every path.
      _stmt.close();
    }
  }
}
