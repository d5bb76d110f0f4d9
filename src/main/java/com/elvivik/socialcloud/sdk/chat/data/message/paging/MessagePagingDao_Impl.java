/*
 * Turns raw SQL over the message table into paged lists of EkoMessageEntity and implements the
 * message paging DAO contract on one RoomDatabase. queryPagingData wraps a caller's
 * SimpleSQLiteQuery in a limit/offset PagingSource. That source runs each page on a read-only
 * connection and maps each row through __EkoMessageEntity_entityFromStatement, which uses the
 * shared converter fields to turn stored text into dates, tags, reactions, JSON and mentionees.
 * The query-building and getMessagePagingSource overrides hold no logic of their own: each hands
 * this instance to the interface's DefaultImpls, so the default bodies run against this DAO and
 * its database.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption;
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
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagePagingDao_Impl implements MessagePagingDao {
  // Database that every page load runs against; it is also passed to the paging source so that
  // source can watch its tables for changes.
  private final RoomDatabase db;

  // Converters are created once per DAO and reused for every row of every page, so any state they
  // hold is shared across loads on this instance.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Keeps only the database reference; no query runs and no connection opens until a PagingSource
  // is used.
  public MessagePagingDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
  }

  // The SQL is built elsewhere (for example by generateSqlQuery) and arrives here ready to run;
  // this method only adds paging and row mapping. Each call returns a new PagingSource, and a
  // source that has been invalidated is replaced by calling this again.
  @Override
  public PagingSource<Integer, EkoMessageEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query into Room's raw form so its SQL text and argument binding can be
    // reused on every page load, not just once.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Builds a query with the same SQL whose binding step only forwards to the copied query's
    // binding function, so every statement prepared from it gets the caller's original arguments.
    final RoomRawQuery _fixedQuery = new RoomRawQuery(_rawQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // "message" and "amity_paging_id" are the tables this source observes: a write to either
    // invalidates it, and the pager then asks for a new source. A query that also reads other
    // tables will not refresh when only those tables change.
    return new LimitOffsetPagingSource<EkoMessageEntity>(_fixedQuery, db, "message", "amity_paging_id") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery roomRawQuery, final int limit,
          @NonNull final Continuation<? super List<? extends EkoMessageEntity>> $completion) {
        // The arguments true and false ask for a read-only connection with no transaction. The
        // lambda runs on that connection and its list becomes the result of the suspended call.
        // The roomRawQuery given here is the one the paging source passes in, which already
        // carries that page's limit and offset, so the limit parameter itself is not read.
        return DBUtil.performSuspending(MessagePagingDao_Impl.this.db, true, false,
            (SQLiteConnection _connection) -> {
              // The statement is prepared from the page query's SQL, and arguments are bound
              // before the first step. Binding happens outside the try, so a failure there skips
              // the finally block.
              final SQLiteStatement _stmt = _connection.prepare(roomRawQuery.getSql());
              roomRawQuery.getBindingFunction().invoke(_stmt);
              try {
                final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
                // Reads one entity per row in cursor order, so the page keeps whatever ORDER BY
                // the SQL set; a query that matches nothing returns an empty list, not null.
                while (_stmt.step()) {
                  final EkoMessageEntity _item;
                  _item = __EkoMessageEntity_entityFromStatement(_stmt);
                  _result.add(_item);
                }
                return _result;
              } finally {
                _stmt.close();
              }
            }, $completion);
      }
    };
  }

  // Passes this DAO and every argument unchanged to the interface's default body; this overload
  // takes a list of Sorting entries, the next one a single sort column name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return MessagePagingDao.DefaultImpls.generateSqlQuery(MessagePagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return MessagePagingDao.DefaultImpls.generateSqlQuery(MessagePagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds the SQL for a query stream with the supplied key creator and nonce; like the overloads
  // above, it delegates to the default body with this instance as receiver.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return MessagePagingDao.DefaultImpls.generateQueryStreamSQL(MessagePagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return MessagePagingDao.DefaultImpls.generateQueryStreamSQL(MessagePagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Message filters (sub-channel, parent, tags, deletion, sort, data type, anchor message,
  // uniqueId) all go to the default body, which decides how they become a PagingSource; nothing
  // about them is checked here.
  @Override
  public PagingSource<Integer, EkoMessageEntity> getMessagePagingSource(final String subChannelId,
      final boolean isFilterByParentId, final String parentId, final AmityTags includingTags,
      final AmityTags excludingTags, final Boolean isDeleted,
      final AmityMessageQuerySortOption sortOption, final String dataType,
      final String aroundMessageId, final String uniqueId) {
    return MessagePagingDao.DefaultImpls.getMessagePagingSource(MessagePagingDao_Impl.this, subChannelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted, sortOption, dataType, aroundMessageId, uniqueId);
  }

  // Returns an empty list, so no converter instances are required from the database; each
  // converter this class uses is built in its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the statement currently points at. It must be called only after step() has
  // returned true, and it does not advance the statement. Column positions are looked up by name
  // on every call, so the column order in the SELECT does not matter.
  private EkoMessageEntity __EkoMessageEntity_entityFromStatement(
      @NonNull final SQLiteStatement _stmt) {
    // getColumnIndex gives -1 for a column missing from the result. Each block below is skipped in
    // that case, so a SELECT of only some columns still works and leaves the other fields at the
    // entity's defaults.
    final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndex(_stmt, "uniqueId");
    final int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
    final int _cursorIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "subChannelId");
    final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
    final int _cursorIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndex(_stmt, "channelSegment");
    final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "childrenNumber");
    final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(_stmt, "flagCount");
    final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndex(_stmt, "reactions");
    final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndex(_stmt, "reactionCount");
    final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
    final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndex(_stmt, "data");
    final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndex(_stmt, "mentionees");
    final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndex(_stmt, "pii");
    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndex(_stmt, "syncState");
    final int _cursorIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndex(_stmt, "messageMarkerHash");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    // Fields are filled through setters on a no-argument instance, so a field whose column is
    // missing keeps whatever value the constructor gives it.
    final EkoMessageEntity _entity = new EkoMessageEntity();
    // Text columns follow one pattern: SQL NULL becomes Java null, otherwise the stored text is
    // read. For example, a row with uniqueId NULL calls setUniqueId(null) and does not skip the
    // setter.
    if (_cursorIndexOfUniqueId != -1) {
      final String _tmpUniqueId;
      if (_stmt.isNull(_cursorIndexOfUniqueId)) {
        _tmpUniqueId = null;
      } else {
        _tmpUniqueId = _stmt.getText(_cursorIndexOfUniqueId);
      }
      _entity.setUniqueId(_tmpUniqueId);
    }
    if (_cursorIndexOfMessageId != -1) {
      final String _tmpMessageId;
      if (_stmt.isNull(_cursorIndexOfMessageId)) {
        _tmpMessageId = null;
      } else {
        _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
      }
      _entity.setMessageId(_tmpMessageId);
    }
    if (_cursorIndexOfSubChannelId != -1) {
      final String _tmpSubChannelId;
      if (_stmt.isNull(_cursorIndexOfSubChannelId)) {
        _tmpSubChannelId = null;
      } else {
        _tmpSubChannelId = _stmt.getText(_cursorIndexOfSubChannelId);
      }
      _entity.setSubChannelId(_tmpSubChannelId);
    }
    if (_cursorIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_stmt.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_stmt.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfParentId != -1) {
      final String _tmpParentId;
      if (_stmt.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
      }
      _entity.setParentId(_tmpParentId);
    }
    if (_cursorIndexOfChannelSegment != -1) {
      final int _tmpChannelSegment;
      // Integer columns are read as long and narrowed with an int cast, which keeps only the low
      // 32 bits; a stored 4294967297 becomes 1. This block has no isNull check, unlike the text
      // columns.
      _tmpChannelSegment = (int) (_stmt.getLong(_cursorIndexOfChannelSegment));
      _entity.setChannelSegment(_tmpChannelSegment);
    }
    if (_cursorIndexOfChildrenNumber != -1) {
      final int _tmpChildrenNumber;
      _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
      _entity.setChildrenNumber(_tmpChildrenNumber);
    }
    if (_cursorIndexOfEditedAt != -1) {
      final String _tmp;
      if (_stmt.isNull(_cursorIndexOfEditedAt)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_cursorIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
      // Timestamps are stored as text. The converter receives either that text or null and decides
      // what DateTime, or null, the entity gets; the same applies to createdAt, updatedAt and
      // expiresAt.
      _tmpEditedAt = dateTimeTypeConverter.stringToDateTime(_tmp);
      _entity.setEditedAt(_tmpEditedAt);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
      final boolean _tmpIsDeleted;
      // Any non-zero stored value counts as deleted: 1 gives true, and 2 or -1 do as well, while
      // only 0 gives false.
      _tmpIsDeleted = _tmp_1 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfFlagCount != -1) {
      final int _tmpFlagCount;
      _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
      _entity.setFlagCount(_tmpFlagCount);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_cursorIndexOfTags)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_cursorIndexOfTags);
      }
      final AmityTags _tmpTags;
      // Tags are stored as one text value and rebuilt into AmityTags by the converter, and a NULL
      // column is passed to it as null.
      _tmpTags = ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
      _entity.setTags(_tmpTags);
    }
    if (_cursorIndexOfReactions != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_cursorIndexOfReactions)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_cursorIndexOfReactions);
      }
      final AmityReactionMap _tmpReactions;
      // Reactions are rebuilt from text into AmityReactionMap; reactionCount, read just below, is
      // a separate column and is not derived from this map.
      _tmpReactions = ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
      _entity.setReactions(_tmpReactions);
    }
    if (_cursorIndexOfReactionCount != -1) {
      final int _tmpReactionCount;
      _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
      _entity.setReactionCount(_tmpReactionCount);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (_stmt.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _stmt.getText(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfData != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_cursorIndexOfData)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_cursorIndexOfData);
      }
      final JsonObject _tmpData;
      // data and metadata go through the same JSON object converter, so both columns must hold
      // text that converter can parse.
      _tmpData = jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setData(_tmpData);
    }
    if (_cursorIndexOfMetadata != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_cursorIndexOfMetadata)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_cursorIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_cursorIndexOfMentionees != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_cursorIndexOfMentionees)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_cursorIndexOfMentionees);
      }
      final List<EkoMentioneesDto> _tmpMentionees;
      // Mentionees are parsed from JSON text into a list of DTOs; what an empty or NULL column
      // yields is decided by the converter.
      _tmpMentionees = mentioneesConverter.jsonToMentionees(_tmp_6);
      _entity.setMentionees(_tmpMentionees);
    }
    if (_cursorIndexOfPii != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_cursorIndexOfPii)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_cursorIndexOfPii);
      }
      final JsonArray _tmpPii;
      // pii is stored as text and rebuilt as a JsonArray; its converter method is named
      // stringToJsonObject but returns the array the setter takes.
      _tmpPii = jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
      _entity.setPii(_tmpPii);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_cursorIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_cursorIndexOfSyncState != -1) {
      final String _tmpSyncState;
      if (_stmt.isNull(_cursorIndexOfSyncState)) {
        _tmpSyncState = null;
      } else {
        _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
      }
      _entity.setSyncState(_tmpSyncState);
    }
    if (_cursorIndexOfMessageMarkerHash != -1) {
      final int _tmpMessageMarkerHash;
      // The marker hash goes through the same long-to-int narrowing as the other integer columns,
      // so any value outside the int range wraps.
      _tmpMessageMarkerHash = (int) (_stmt.getLong(_cursorIndexOfMessageMarkerHash));
      _entity.setMessageMarkerHash(_tmpMessageMarkerHash);
    }
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp_10);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity is returned even when no expected columns were found, in which case every field
    // keeps its default.
    return _entity;
  }
}
