/*
 * Builds Room paging sources that read sub-channel rows page by page, and forwards SQL-building
 * and per-channel paging requests to the interface's default bodies with this DAO as receiver.
 * queryPagingData turns a SimpleSQLiteQuery into a RoomRawQuery and gives it to a
 * LimitOffsetPagingSource. That source reloads when the sub_channel or amity_paging_id tables
 * change and calls convertRows for each page. convertRows runs the limited query on a read-only
 * connection and maps every row through subChannelEntityFromStatement. The mapper finds columns by
 * name, so queries that select only some columns still map. The only shared state is the database
 * handle and one DateTimeTypeConverter.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel.paging;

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

import com.syvavia.ekosdk.internal.SubChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubChannelPagingDao_Impl implements SubChannelPagingDao {
  private final RoomDatabase db;

  // One converter instance serves every row of every page; it turns the stored text of the five
  // date columns (lastActivity, editedAt, createdAt, updatedAt, expiresAt) into DateTime values.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  public SubChannelPagingDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
  }

  @Override
  public PagingSource<Integer, SubChannelEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // copyFrom carries over the SQL text and the bound arguments of the caller's query, so the
    // paging source gets the same statement and values the caller built.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // The wrapper keeps the same SQL and forwards binding to the first query's binding function,
    // so the caller's arguments are bound again each time the paging source prepares a statement
    // for a new page.
    final RoomRawQuery _rawQuery_1 = new RoomRawQuery(_rawQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Listing both tables makes the source invalidate, and the pager reload, when either table is
    // written; the anonymous subclass supplies only the row conversion.
    return new LimitOffsetPagingSource<SubChannelEntity>(_rawQuery_1, db, new String[]{"sub_channel", "amity_paging_id"}) {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends SubChannelEntity>> $completion) {
        // limitOffsetQuery is the caller's query with the page's LIMIT and OFFSET applied by the
        // paging source. The block runs read-only and outside a transaction, and its list
        // completes the suspended page load.
        return DBUtil.performSuspending(db, true, false, new Function1<SQLiteConnection, List<? extends SubChannelEntity>>() {
          @Override
          @NonNull
          public List<? extends SubChannelEntity> invoke(@NonNull final SQLiteConnection _connection) {
            // Arguments are bound right after prepare and before the first step; stepping an
            // unbound statement would run the query with empty parameters.
            final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
            limitOffsetQuery.getBindingFunction().invoke(_stmt);
            try {
              final List<SubChannelEntity> _result = new ArrayList<SubChannelEntity>();
              // Each step advances one row, so a page that matches nothing returns an empty list
              // rather than null.
              while (_stmt.step()) {
                // The helper resolves column indexes on every call, so each row repeats the 20
                // name lookups.
                final SubChannelEntity _item = subChannelEntityFromStatement(_stmt);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Closing in finally releases the statement even when mapping a row throws, so a
              // failed page does not leak it on the shared connection.
              _stmt.close();
            }
          }
        }, $completion);
      }
    };
  }

  // Both generateSqlQuery overloads hand straight to the Kotlin interface's DefaultImpls bodies,
  // passing this DAO as receiver. The first takes a list of Sorting entries, the second a single
  // sort column name; the returned SimpleSQLiteQuery is what queryPagingData expects.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return SubChannelPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return SubChannelPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // These two overloads build the query-stream SQL the same way, delegating to DefaultImpls. They
  // differ only in whether sorting comes as one column name or as a list of Sorting entries.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return SubChannelPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return SubChannelPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // The paging source for a channel is built by the interface's default body, with this DAO as its
  // receiver. Only the channel id, the leaving out of the main sub-channel and the deleted flag vary
  // between calls.
  @Override
  public PagingSource<Integer, SubChannelEntity> getSubChannelPagingSource(final String channelId,
      final boolean excludeMainSubChannel, final boolean isDeleted) {
    return SubChannelPagingDao.DefaultImpls.getSubChannelPagingSource(this, channelId, excludeMainSubChannel, isDeleted);
  }

  // An empty list means no converter has to be registered with the database for this DAO, because
  // the one it needs is created here as a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Maps the statement's current row to a new SubChannelEntity. Each of the 20 columns is looked
  // up by name; -1 means the query did not select it, and that field is left at the entity's
  // constructor default.
  private SubChannelEntity subChannelEntityFromStatement(@NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "subChannelId");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfChannelPublicId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelPublicId");
    final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndex(_stmt, "networkId");
    final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndex(_stmt, "channelType");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
    final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndex(_stmt, "messageCount");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfLatestMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "latestMessageId");
    final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndex(_stmt, "lastActivity");
    final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndex(_stmt, "creatorId");
    final int _columnIndexOfCreatorPublicId = SQLiteStatementUtil.getColumnIndex(_stmt, "creatorPublicId");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _columnIndexOfSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndex(_stmt, "subChannelMarkerHash");
    final int _columnIndexOfUserSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndex(_stmt, "userSubChannelMarkerHash");
    final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndex(_stmt, "messagePreviewId");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final SubChannelEntity _entity;
    // The entity is filled only if at least one known column is present. For example, a query
    // selecting only subChannelId and name runs just those two setters.
    if (_columnIndexOfSubChannelId != -1 || _columnIndexOfChannelId != -1 || _columnIndexOfChannelPublicId != -1 || _columnIndexOfNetworkId != -1 || _columnIndexOfChannelType != -1 || _columnIndexOfName != -1 || _columnIndexOfMessageCount != -1 || _columnIndexOfIsDeleted != -1 || _columnIndexOfLatestMessageId != -1 || _columnIndexOfLastActivity != -1 || _columnIndexOfCreatorId != -1 || _columnIndexOfCreatorPublicId != -1 || _columnIndexOfPath != -1 || _columnIndexOfEditedAt != -1 || _columnIndexOfSubChannelMarkerHash != -1 || _columnIndexOfUserSubChannelMarkerHash != -1 || _columnIndexOfMessagePreviewId != -1 || _columnIndexOfCreatedAt != -1 || _columnIndexOfUpdatedAt != -1 || _columnIndexOfExpiresAt != -1) {
      _entity = new SubChannelEntity();
      if (_columnIndexOfSubChannelId != -1) {
        final String _tmpSubChannelId;
        // Text columns are checked for SQL NULL first, so a NULL cell becomes a Java null instead
        // of being read as text.
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _entity.setSubChannelId(_tmpSubChannelId);
      }
      if (_columnIndexOfChannelId != -1) {
        final String _tmpChannelId;
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
        }
        _entity.setChannelId(_tmpChannelId);
      }
      if (_columnIndexOfChannelPublicId != -1) {
        final String _tmpChannelPublicId;
        if (_stmt.isNull(_columnIndexOfChannelPublicId)) {
          _tmpChannelPublicId = null;
        } else {
          _tmpChannelPublicId = _stmt.getText(_columnIndexOfChannelPublicId);
        }
        _entity.setChannelPublicId(_tmpChannelPublicId);
      }
      if (_columnIndexOfNetworkId != -1) {
        final String _tmpNetworkId;
        if (_stmt.isNull(_columnIndexOfNetworkId)) {
          _tmpNetworkId = null;
        } else {
          _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
        }
        _entity.setNetworkId(_tmpNetworkId);
      }
      if (_columnIndexOfChannelType != -1) {
        final String _tmpChannelType;
        if (_stmt.isNull(_columnIndexOfChannelType)) {
          _tmpChannelType = null;
        } else {
          _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
        }
        _entity.setChannelType(_tmpChannelType);
      }
      if (_columnIndexOfName != -1) {
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        _entity.setName(_tmpName);
      }
      // Integer columns are read with no null check. SQLite yields 0 for NULL when read as an
      // integer, and the cast to int keeps only the low 32 bits, so 4294967297 is stored as 1.
      if (_columnIndexOfMessageCount != -1) {
        final int _tmpMessageCount;
        _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
        _entity.setMessageCount(_tmpMessageCount);
      }
      if (_columnIndexOfIsDeleted != -1) {
        final boolean _tmpIsDeleted;
        final int _tmp;
        // The flag is stored as an integer: 1 or any other nonzero value gives true, while 0 or
        // NULL gives false.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp != 0;
        _entity.setDeleted(_tmpIsDeleted);
      }
      if (_columnIndexOfLatestMessageId != -1) {
        final String _tmpLatestMessageId;
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null;
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId);
        }
        _entity.setLatestMessageId(_tmpLatestMessageId);
      }
      // The raw text, or null for a NULL cell, goes to the converter, and whatever
      // stringToDateTime returns is stored unchanged; the same three steps repeat for the other
      // date columns.
      if (_columnIndexOfLastActivity != -1) {
        final DateTime _tmpLastActivity;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfLastActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfLastActivity);
        }
        _tmpLastActivity = dateTimeTypeConverter.stringToDateTime(_tmp_1);
        _entity.setLastActivity(_tmpLastActivity);
      }
      if (_columnIndexOfCreatorId != -1) {
        final String _tmpCreatorId;
        if (_stmt.isNull(_columnIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
        }
        _entity.setCreatorId(_tmpCreatorId);
      }
      if (_columnIndexOfCreatorPublicId != -1) {
        final String _tmpCreatorPublicId;
        if (_stmt.isNull(_columnIndexOfCreatorPublicId)) {
          _tmpCreatorPublicId = null;
        } else {
          _tmpCreatorPublicId = _stmt.getText(_columnIndexOfCreatorPublicId);
        }
        _entity.setCreatorPublicId(_tmpCreatorPublicId);
      }
      if (_columnIndexOfPath != -1) {
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _entity.setPath(_tmpPath);
      }
      if (_columnIndexOfEditedAt != -1) {
        final DateTime _tmpEditedAt;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _entity.setEditedAt(_tmpEditedAt);
      }
      // Both marker hashes go through the same unchecked integer read and int narrowing as
      // messageCount, so NULL becomes 0.
      if (_columnIndexOfSubChannelMarkerHash != -1) {
        final int _tmpSubChannelMarkerHash;
        _tmpSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfSubChannelMarkerHash));
        _entity.setSubChannelMarkerHash(_tmpSubChannelMarkerHash);
      }
      if (_columnIndexOfUserSubChannelMarkerHash != -1) {
        final int _tmpUserSubChannelMarkerHash;
        _tmpUserSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfUserSubChannelMarkerHash));
        _entity.setUserSubChannelMarkerHash(_tmpUserSubChannelMarkerHash);
      }
      if (_columnIndexOfMessagePreviewId != -1) {
        final String _tmpMessagePreviewId;
        if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
          _tmpMessagePreviewId = null;
        } else {
          _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
        }
        _entity.setMessagePreviewId(_tmpMessagePreviewId);
      }
      // createdAt, updatedAt and expiresAt below follow the lastActivity pattern exactly, each
      // sharing the one converter instance.
      if (_columnIndexOfCreatedAt != -1) {
        final DateTime _tmpCreatedAt;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_3);
        _entity.setCreatedAt(_tmpCreatedAt);
      }
      if (_columnIndexOfUpdatedAt != -1) {
        final DateTime _tmpUpdatedAt;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _entity.setUpdatedAt(_tmpUpdatedAt);
      }
      if (_columnIndexOfExpiresAt != -1) {
        final DateTime _tmpExpiresAt;
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _entity.setExpiresAt(_tmpExpiresAt);
      }
    } else {
      // With none of the 20 columns present, for example a row of a bare COUNT(*) query, an empty
      // entity is still returned. This keeps the page's list size equal to the number of rows
      // stepped.
      _entity = new SubChannelEntity();
    }
    return _entity;
  }
}
