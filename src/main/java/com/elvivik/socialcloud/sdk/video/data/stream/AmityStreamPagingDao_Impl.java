/*
 * Turns a caller-built SimpleSQLiteQuery over stream rows into a Paging 3 PagingSource of
 * EkoStreamEntity objects. queryPagingData copies the query's SQL and argument bindings into a
 * RoomRawQuery and hands it to a LimitOffsetPagingSource. That source loads pages by limit and
 * offset, and each fetched page is mapped row by row through __toStreamEntity, which uses the four
 * converter fields to rebuild JSON, list and date values from stored text. The two query builders
 * and queryStreamList hold no logic here and forward to AmityStreamPagingDao.DefaultImpls, passing
 * this instance as the receiver. The only shared state is the database handle and the converter
 * instances.
 */
package com.elvivik.socialcloud.sdk.video.data.stream;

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

import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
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
public final class AmityStreamPagingDao_Impl implements AmityStreamPagingDao {
  // Database used for every page load and passed to each LimitOffsetPagingSource so the source can
  // observe writes to its tables; it is fixed at construction.
  private final RoomDatabase __db;

  // Turns stored text back into JsonObject for the metadata, watcherData and broadcasterData
  // columns; one instance serves every row mapped by this DAO.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Used only for the recordings column, whose text is turned into a JsonArray even though the
  // converter method is called stringToJsonObject.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Rebuilds the childStreamIds column from its stored text into a List of String.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Parses the createdAt, updatedAt and expiresAt text columns into DateTime values.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only stores the database; no query runs until a returned PagingSource is asked for a page.
  public AmityStreamPagingDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
  }

  // Each call builds a new PagingSource over the given query, since Paging needs a fresh source
  // after every invalidation.
  @Override
  public PagingSource<Integer, EkoStreamEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // copyFrom takes the SQL text and the bound arguments out of the SimpleSQLiteQuery, and
    // toRoomRawQuery turns them into the form LimitOffsetPagingSource accepts.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    // Rewraps the same SQL with a binding function that replays the copied arguments onto any
    // statement it is given, so the count query and every limit/offset page query built from it
    // get the caller's arguments.
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _internalQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Both strings are passed as observed table names, so a write to either "stream" or
    // "amity_paging_id" invalidates this source and Paging reloads from a new one.
    return new LimitOffsetPagingSource<EkoStreamEntity>(_rawQuery, __db, "stream", "amity_paging_id") {
      // Called once per page with limitOffsetQuery already holding the wrapped SQL and its page
      // bounds; the work runs as a suspending call completed through continuation.
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends EkoStreamEntity>> continuation) {
        // The flags ask Room for a read-only connection with no enclosing transaction, which is
        // enough for a single SELECT.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Arguments must be bound after prepare and before the first step, or the placeholders
          // would stay unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<EkoStreamEntity> _result = new ArrayList<EkoStreamEntity>();
            // Each successful step moves to the next row of this page; a page with no rows returns
            // an empty list rather than null.
            while (_stmt.step()) {
              final EkoStreamEntity _item;
              _item = __toStreamEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the prepared statement even if mapping a row throws
            // partway through the page.
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  // Overload that takes a list of Sorting values; it forwards every argument unchanged to the
  // interface's default implementation.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    return AmityStreamPagingDao.DefaultImpls.generateSqlQuery(AmityStreamPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Single-column sort overload; like the list form it adds nothing and defers wholly to the
  // default implementation.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return AmityStreamPagingDao.DefaultImpls.generateSqlQuery(AmityStreamPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds the query from a DynamicQueryStreamKeyCreator instead of a parameter map, sorting on
  // one column, by forwarding to the default implementation.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return AmityStreamPagingDao.DefaultImpls.generateQueryStreamSQL(AmityStreamPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Same as the single-column form above, but with an ordered list of Sorting values.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return AmityStreamPagingDao.DefaultImpls.generateQueryStreamSQL(AmityStreamPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // The statuses list goes unchanged to the default implementation, with this instance as the DAO
  // it works through.
  @Override
  public PagingSource<Integer, EkoStreamEntity> queryStreamList(final List<String> statuses) {
    return AmityStreamPagingDao.DefaultImpls.queryStreamList(this, statuses);
  }

  // Returns no classes, so the database builder need not be supplied any converter instances for
  // this DAO; its converters are built directly as fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row to an entity; columns missing from the result set are left unset.
  private EkoStreamEntity __toStreamEntity(@NonNull final SQLiteStatement _stmt) {
    // Each index is looked up by column name in the statement's result, and -1 means the column is
    // absent; for example, a query selecting only streamId and title leaves every other index at
    // -1, and those setters are skipped.
    final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndex(_stmt, "streamId");
    final int _columnIndexOfModerationId = SQLiteStatementUtil.getColumnIndex(_stmt, "moderationId");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "description");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "thumbnailFileId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfWatcherData = SQLiteStatementUtil.getColumnIndex(_stmt, "watcherData");
    final int _columnIndexOfBroadcasterData = SQLiteStatementUtil.getColumnIndex(_stmt, "broadcasterData");
    final int _columnIndexOfRecordings = SQLiteStatementUtil.getColumnIndex(_stmt, "recordings");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
    final int _columnIndexOfIsReconnecting = SQLiteStatementUtil.getColumnIndex(_stmt, "isReconnecting");
    final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndex(_stmt, "resolution");
    final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceId");
    final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceType");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndex(_stmt, "postId");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndex(_stmt, "channelEnabled");
    final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndex(_stmt, "isBanned");
    final int _columnIndexOfIsParent = SQLiteStatementUtil.getColumnIndex(_stmt, "isParent");
    final int _columnIndexOfParentStreamId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentStreamId");
    final int _columnIndexOfChildStreamIds = SQLiteStatementUtil.getColumnIndex(_stmt, "childStreamIds");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final EkoStreamEntity _result = new EkoStreamEntity();
    // Text columns test isNull first so that SQL NULL reaches the setter as Java null.
    if (_columnIndexOfStreamId != -1) {
      final String _tmpStreamId;
      if (_stmt.isNull(_columnIndexOfStreamId)) {
        _tmpStreamId = null;
      } else {
        _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
      }
      _result.setStreamId(_tmpStreamId);
    }
    if (_columnIndexOfModerationId != -1) {
      final String _tmpModerationId;
      if (_stmt.isNull(_columnIndexOfModerationId)) {
        _tmpModerationId = null;
      } else {
        _tmpModerationId = _stmt.getText(_columnIndexOfModerationId);
      }
      _result.setModerationId(_tmpModerationId);
    }
    if (_columnIndexOfTitle != -1) {
      final String _tmpTitle;
      if (_stmt.isNull(_columnIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
      }
      _result.setTitle(_tmpTitle);
    }
    if (_columnIndexOfDescription != -1) {
      final String _tmpDescription;
      if (_stmt.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _stmt.getText(_columnIndexOfDescription);
      }
      _result.setDescription(_tmpDescription);
    }
    // JSON columns pass null to the converter when the stored value is NULL; what the entity then
    // receives is whatever the converter returns for null.
    if (_columnIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _result.setMetadata(_tmpMetadata);
    }
    // isDeleted is read without a NULL check; SQLite reports NULL as 0 through getLong, so a NULL
    // or 0 becomes false and any other value, such as 1, becomes true.
    if (_columnIndexOfIsDeleted != -1) {
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      final boolean _tmpIsDeleted;
      _tmpIsDeleted = _tmp_1 != 0;
      _result.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfThumbnailFileId != -1) {
      final String _tmpThumbnailFileId;
      if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
        _tmpThumbnailFileId = null;
      } else {
        _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
      }
      _result.setThumbnailFileId(_tmpThumbnailFileId);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_columnIndexOfUserId);
      }
      _result.setUserId(_tmpUserId);
    }
    if (_columnIndexOfWatcherData != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfWatcherData)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfWatcherData);
      }
      final JsonObject _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
      _result.setWatcherData(_tmpWatcherData);
    }
    if (_columnIndexOfBroadcasterData != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfBroadcasterData)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfBroadcasterData);
      }
      final JsonObject _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
      _result.setBroadcasterData(_tmpBroadcasterData);
    }
    // Recordings text goes through the JsonArray converter rather than the JsonObject one used for
    // the other JSON columns.
    if (_columnIndexOfRecordings != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfRecordings)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfRecordings);
      }
      final JsonArray _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
      _result.setRecordings(_tmpRecordings);
    }
    if (_columnIndexOfStatus != -1) {
      final String _tmpStatus;
      if (_stmt.isNull(_columnIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _stmt.getText(_columnIndexOfStatus);
      }
      _result.setStatus(_tmpStatus);
    }
    // Same non-nullable boolean rule as isDeleted: 0 or NULL gives false, anything else gives
    // true.
    if (_columnIndexOfIsReconnecting != -1) {
      final int _tmp_5;
      _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsReconnecting));
      final boolean _tmpIsReconnecting;
      _tmpIsReconnecting = _tmp_5 != 0;
      _result.setReconnecting(_tmpIsReconnecting);
    }
    if (_columnIndexOfResolution != -1) {
      final String _tmpResolution;
      if (_stmt.isNull(_columnIndexOfResolution)) {
        _tmpResolution = null;
      } else {
        _tmpResolution = _stmt.getText(_columnIndexOfResolution);
      }
      _result.setResolution(_tmpResolution);
    }
    if (_columnIndexOfReferenceId != -1) {
      final String _tmpReferenceId;
      if (_stmt.isNull(_columnIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
      }
      _result.setReferenceId(_tmpReferenceId);
    }
    if (_columnIndexOfReferenceType != -1) {
      final String _tmpReferenceType;
      if (_stmt.isNull(_columnIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
      }
      _result.setReferenceType(_tmpReferenceType);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
      }
      _result.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
      }
      _result.setTargetType(_tmpTargetType);
    }
    if (_columnIndexOfPostId != -1) {
      final String _tmpPostId;
      if (_stmt.isNull(_columnIndexOfPostId)) {
        _tmpPostId = null;
      } else {
        _tmpPostId = _stmt.getText(_columnIndexOfPostId);
      }
      _result.setPostId(_tmpPostId);
    }
    if (_columnIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_stmt.isNull(_columnIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
      }
      _result.setChannelId(_tmpChannelId);
    }
    // channelEnabled keeps three states: NULL stays null, 0 gives false, and any other number
    // gives true, so "not set" stays distinct from "disabled".
    if (_columnIndexOfChannelEnabled != -1) {
      final Integer _tmp_6;
      if (_stmt.isNull(_columnIndexOfChannelEnabled)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
      }
      final Boolean _tmpChannelEnabled;
      if (_tmp_6 == null) {
        _tmpChannelEnabled = null;
      } else {
        _tmpChannelEnabled = _tmp_6 != 0;
      }
      _result.setChannelEnabled(_tmpChannelEnabled);
    }
    // isBanned follows the same three-state rule as channelEnabled, so a NULL ban flag reaches the
    // entity as null rather than false.
    if (_columnIndexOfIsBanned != -1) {
      final Integer _tmp_7;
      if (_stmt.isNull(_columnIndexOfIsBanned)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
      }
      final Boolean _tmpIsBanned;
      if (_tmp_7 == null) {
        _tmpIsBanned = null;
      } else {
        _tmpIsBanned = _tmp_7 != 0;
      }
      _result.setBanned(_tmpIsBanned);
    }
    // isParent also stays a nullable Boolean, so NULL, 0 and nonzero map to null, false and true.
    if (_columnIndexOfIsParent != -1) {
      final Integer _tmp_8;
      if (_stmt.isNull(_columnIndexOfIsParent)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsParent));
      }
      final Boolean _tmpIsParent;
      if (_tmp_8 == null) {
        _tmpIsParent = null;
      } else {
        _tmpIsParent = _tmp_8 != 0;
      }
      _result.setParent(_tmpIsParent);
    }
    if (_columnIndexOfParentStreamId != -1) {
      final String _tmpParentStreamId;
      if (_stmt.isNull(_columnIndexOfParentStreamId)) {
        _tmpParentStreamId = null;
      } else {
        _tmpParentStreamId = _stmt.getText(_columnIndexOfParentStreamId);
      }
      _result.setParentStreamId(_tmpParentStreamId);
    }
    // The child ids are stored as one text value and split back into a list by the string-list
    // converter.
    if (_columnIndexOfChildStreamIds != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfChildStreamIds)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfChildStreamIds);
      }
      final List<String> _tmpChildStreamIds = __stringListConverter.stringToStringList(_tmp_9);
      _result.setChildStreamIds(_tmpChildStreamIds);
    }
    // The three timestamps are stored as text and each goes through the same DateTime converter,
    // with NULL passed on as null input.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_10;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_11;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_12;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
      _result.setExpiresAt(_tmpExpiresAt);
    }
    // Fields whose columns were absent from the projection keep whatever value a freshly
    // constructed EkoStreamEntity has.
    return _result;
  }
}
