/*
 * Serves pages of channel rows from a Room database as EkoChannelEntity objects. queryPagingData
 * wraps a caller-built SQL query in a LimitOffsetPagingSource, which runs the query page by page
 * and hands each result row to __entityFromStatement. That method reads each known column found in
 * the result and converts it into an entity field. The query-building methods and
 * getChannelPagingSource pass this object to ChannelPagingDao.DefaultImpls, so those shared bodies
 * can call back into queryPagingData on this instance. The three converter fields are shared by
 * every row mapping of one DAO instance.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel;
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter;
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelPagingDao_Impl implements ChannelPagingDao {
  // Database that every paging source from this DAO reads from and watches for changes; it is
  // supplied once at construction and never replaced.
  private final RoomDatabase db;

  // Turns stored metadata text into a JsonObject; it is created here rather than supplied from
  // outside, which is why getRequiredConverters has nothing to report.
  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns stored tags text into AmityTags for each mapped row.
  private final EkoTagsTypeConverter ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Parses the four timestamp columns (lastActivity, createdAt, updatedAt, expiresAt) into
  // DateTime values.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelPagingDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
  }

  // Builds a paging source for an arbitrary SELECT. Both the SQL text and its bound arguments come
  // from the caller, so the set of returned columns is not fixed and the row mapper has to cope
  // with absent columns.
  @Override
  public PagingSource<Integer, EkoChannelEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // The query is copied into Room's own query type and then into a raw query, the form
    // LimitOffsetPagingSource accepts; the caller's SimpleSQLiteQuery is only read here.
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    final RoomRawQuery _rawQuery = _internalQuery.toRoomRawQuery();
    // The table names after db are the tables Room observes, so a write to either "channel" or
    // "amity_paging_id" invalidates the source and the pager reloads. Paging works by limit and
    // offset, so rows inserted or removed ahead of the current position shift later pages until
    // that reload happens.
    return new LimitOffsetPagingSource<EkoChannelEntity>(_rawQuery, db, "channel", "amity_paging_id") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery query, final int limit,
          @NonNull final Continuation<? super List<? extends EkoChannelEntity>> $completion) {
        // Runs on a read-only connection without opening a transaction (the true and false
        // arguments), suspending until the rows are mapped; the query passed in already carries
        // the page's limit and offset.
        return DBUtil.performSuspending(db, true, false, (_connection) -> {
          final RoomRawQuery _rawStmt = query;
          final SQLiteStatement _stmt = _connection.prepare(_rawStmt.getSql());
          // Binding must happen after prepare and before the first step; otherwise the
          // placeholders in the SQL would be read as unbound.
          _rawStmt.getBindingFunction().invoke(_stmt);
          try {
            final List<EkoChannelEntity> _result = new ArrayList<EkoChannelEntity>();
            // Each step advances to the next row, so an empty page simply yields an empty list.
            while (_stmt.step()) {
              final EkoChannelEntity _item;
              _item = __entityFromStatement(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the prepared statement even when mapping a row throws,
            // for instance when a converter fails on malformed text.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // The overloads below hold no logic of their own: each forwards to the matching default in
  // ChannelPagingDao.DefaultImpls, passing this so the default body can call other DAO methods on
  // this instance. Changes to query building belong there, not here.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return ChannelPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Same forwarding as above, but taking a list of sort rules instead of a single sort column.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return ChannelPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Forwards the building of query-stream SQL, keyed by the supplied DynamicQueryStreamKeyCreator,
  // to the interface default.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return ChannelPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return ChannelPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Filtering by type, filter, tags and deletion flag is done by the interface default, which
  // receives this instance and so can reach queryPagingData.
  @Override
  public PagingSource<Integer, EkoChannelEntity> getChannelPagingSource(
      final Set<? extends AmityChannel.Type> types,
      final AmityChannelFilter filter, final AmityTags includingTags,
      final AmityTags excludingTags, final Boolean isDeleted) {
    return ChannelPagingDao.DefaultImpls.getChannelPagingSource(this, types, filter, includingTags, excludingTags, isDeleted);
  }

  // Returns an empty list because the converters used here are created as fields of this class
  // rather than supplied by the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the row the statement currently points at. It is called once per step and only reads,
  // never moving the statement.
  private EkoChannelEntity __entityFromStatement(@NonNull final SQLiteStatement _stmt) {
    // Column indexes are looked up by name for every row. A name the query did not select gives
    // -1, and the matching setter is then skipped, leaving whatever value a new EkoChannelEntity
    // starts with. For example, a query selecting only channelId and displayName fills those two
    // fields and touches nothing else.
    final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _cursorIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "internalChannelId");
    final int _cursorIndexOfChannelType = SQLiteStatementUtil.getColumnIndex(_stmt, "channelType");
    final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_stmt, "displayName");
    final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "avatarFileId");
    final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _cursorIndexOfMemberCount = SQLiteStatementUtil.getColumnIndex(_stmt, "memberCount");
    final int _cursorIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndex(_stmt, "moderatorMemberCount");
    final int _cursorIndexOfMessageCount = SQLiteStatementUtil.getColumnIndex(_stmt, "messageCount");
    final int _cursorIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndex(_stmt, "isRateLimited");
    final int _cursorIndexOfIsMuted = SQLiteStatementUtil.getColumnIndex(_stmt, "isMuted");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _cursorIndexOfLastActivity = SQLiteStatementUtil.getColumnIndex(_stmt, "lastActivity");
    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _cursorIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndex(_stmt, "channelMarkerHash");
    final int _cursorIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndex(_stmt, "messagePreviewId");
    final int _cursorIndexOfIsPublic = SQLiteStatementUtil.getColumnIndex(_stmt, "isPublic");
    final int _cursorIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "attachedToPostId");
    final int _cursorIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndex(_stmt, "attachedToVideoStreamId");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final EkoChannelEntity _entity;
    _entity = new EkoChannelEntity();
    if (_cursorIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_stmt.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_cursorIndexOfInternalChannelId != -1) {
      final String _tmpInternalChannelId;
      if (_stmt.isNull(_cursorIndexOfInternalChannelId)) {
        _tmpInternalChannelId = null;
      } else {
        _tmpInternalChannelId = _stmt.getText(_cursorIndexOfInternalChannelId);
      }
      _entity.setInternalChannelId(_tmpInternalChannelId);
    }
    if (_cursorIndexOfChannelType != -1) {
      final String _tmpChannelType;
      if (_stmt.isNull(_cursorIndexOfChannelType)) {
        _tmpChannelType = null;
      } else {
        _tmpChannelType = _stmt.getText(_cursorIndexOfChannelType);
      }
      _entity.setChannelType(_tmpChannelType);
    }
    if (_cursorIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (_stmt.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_cursorIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (_stmt.isNull(_cursorIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _stmt.getText(_cursorIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    // A NULL metadata column is handed to the converter as a null string, and whatever the
    // converter returns is stored as is.
    if (_cursorIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_cursorIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_cursorIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    // Tags follow the same pattern: the text, or null for NULL, goes through the tags converter
    // before being set.
    if (_cursorIndexOfTags != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_cursorIndexOfTags)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_cursorIndexOfTags);
      }
      final AmityTags _tmpTags;
      _tmpTags = ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
      _entity.setTags(_tmpTags);
    }
    // Numeric columns are read as long with no NULL check. SQLite reports NULL as 0 through this
    // call, so a NULL count becomes 0. The cast to int keeps the low 32 bits, so a stored
    // 4294967297 would become 1.
    if (_cursorIndexOfMemberCount != -1) {
      final int _tmpMemberCount;
      _tmpMemberCount = (int) (_stmt.getLong(_cursorIndexOfMemberCount));
      _entity.setMemberCount(_tmpMemberCount);
    }
    if (_cursorIndexOfModeratorMemberCount != -1) {
      final int _tmpModeratorMemberCount;
      _tmpModeratorMemberCount = (int) (_stmt.getLong(_cursorIndexOfModeratorMemberCount));
      _entity.setModeratorMemberCount(_tmpModeratorMemberCount);
    }
    if (_cursorIndexOfMessageCount != -1) {
      final int _tmpMessageCount;
      _tmpMessageCount = (int) (_stmt.getLong(_cursorIndexOfMessageCount));
      _entity.setMessageCount(_tmpMessageCount);
    }
    // Flags are stored as integers and any nonzero value reads as true, so 1 and 2 both give true,
    // while 0 or NULL give false.
    if (_cursorIndexOfIsRateLimited != -1) {
      final boolean _tmpIsRateLimited;
      final int _tmp_2;
      _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsRateLimited));
      _tmpIsRateLimited = _tmp_2 != 0;
      _entity.setRateLimited(_tmpIsRateLimited);
    }
    if (_cursorIndexOfIsMuted != -1) {
      final boolean _tmpIsMuted;
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsMuted));
      _tmpIsMuted = _tmp_3 != 0;
      _entity.setMuted(_tmpIsMuted);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_4;
      _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    // Timestamps are stored as text and parsed by the DateTime converter, and a NULL column
    // reaches it as null.
    if (_cursorIndexOfLastActivity != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_cursorIndexOfLastActivity)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_cursorIndexOfLastActivity);
      }
      final DateTime _tmpLastActivity;
      _tmpLastActivity = dateTimeTypeConverter.stringToDateTime(_tmp_5);
      _entity.setLastActivity(_tmpLastActivity);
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
    // Read like the counts above, with no NULL check and truncation to int.
    if (_cursorIndexOfChannelMarkerHash != -1) {
      final int _tmpChannelMarkerHash;
      _tmpChannelMarkerHash = (int) (_stmt.getLong(_cursorIndexOfChannelMarkerHash));
      _entity.setChannelMarkerHash(_tmpChannelMarkerHash);
    }
    if (_cursorIndexOfMessagePreviewId != -1) {
      final String _tmpMessagePreviewId;
      if (_stmt.isNull(_cursorIndexOfMessagePreviewId)) {
        _tmpMessagePreviewId = null;
      } else {
        _tmpMessagePreviewId = _stmt.getText(_cursorIndexOfMessagePreviewId);
      }
      _entity.setMessagePreviewId(_tmpMessagePreviewId);
    }
    if (_cursorIndexOfIsPublic != -1) {
      final boolean _tmpIsPublic;
      final int _tmp_6;
      _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsPublic));
      _tmpIsPublic = _tmp_6 != 0;
      _entity.setPublic(_tmpIsPublic);
    }
    if (_cursorIndexOfAttachedToPostId != -1) {
      final String _tmpAttachedToPostId;
      if (_stmt.isNull(_cursorIndexOfAttachedToPostId)) {
        _tmpAttachedToPostId = null;
      } else {
        _tmpAttachedToPostId = _stmt.getText(_cursorIndexOfAttachedToPostId);
      }
      _entity.setAttachedToPostId(_tmpAttachedToPostId);
    }
    if (_cursorIndexOfAttachedToVideoStreamId != -1) {
      final String _tmpAttachedToVideoStreamId;
      if (_stmt.isNull(_cursorIndexOfAttachedToVideoStreamId)) {
        _tmpAttachedToVideoStreamId = null;
      } else {
        _tmpAttachedToVideoStreamId = _stmt.getText(_cursorIndexOfAttachedToVideoStreamId);
      }
      _entity.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
    }
    // createdAt, updatedAt and expiresAt repeat the lastActivity handling with the same converter
    // instance.
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_7;
      if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_8;
      if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The returned entity is always a new object and never null, even when none of the expected
    // columns were present.
    return _entity;
  }
}
