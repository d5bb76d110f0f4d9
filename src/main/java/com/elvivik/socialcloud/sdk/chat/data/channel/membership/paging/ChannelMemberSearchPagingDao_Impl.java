/*
 * Builds Room paging sources for channel membership search. The caller supplies a finished
 * SimpleSQLiteQuery, and queryPagingData wraps it in a LimitOffsetPagingSource that reloads when
 * the membership or paging-id tables change. Each loaded page maps its rows to
 * ChannelMembershipEntity objects through the private row converter. The query-building overloads
 * and getChannelMembershipPagingSource hand their work to the interface's DefaultImpls, passing
 * this instance along. The three type converters are held per instance and are used only to turn
 * stored text into roles, permissions and DateTime values.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging;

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

import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType;
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

public final class ChannelMemberSearchPagingDao_Impl implements ChannelMemberSearchPagingDao {
  private final RoomDatabase __db;

  /**
   * Created once per DAO and reused for every row the converter reads, so no per-row converter
   * objects are built.
   */
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelMemberSearchPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, ChannelMembershipEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query, with its SQL text and bound arguments, into a RoomRawQuery so the
    // paging source can run it again on every page load and every invalidation.
    final RoomRawQuery _rawStmt = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Builds a second query with the same SQL whose binder only forwards to the copied query's
    // binder; the arguments are bound again for each statement prepared from it.
    final RoomRawQuery _internalQuery = new RoomRawQuery(_rawStmt.getSql(), new Function1<SQLiteStatement, Unit>() {
      @NonNull
      @Override
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawStmt.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Room invalidates this source whenever either listed table is written, so a change to the
    // membership rows or to the paging-id table makes the pager reload. LimitOffsetPagingSource
    // adds the LIMIT and OFFSET for each page itself.
    return new LimitOffsetPagingSource<ChannelMembershipEntity>(_internalQuery, __db,
        new String[]{"channel_membership", "amity_paging_id"}) {
      // Runs once per page with the limited and offset query; itemCount is not needed for the row
      // mapping.
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends ChannelMembershipEntity>> $completion) {
        // Runs as a read-only operation outside a transaction, suspending until Room provides a
        // connection.
        return DBUtil.performSuspending(ChannelMemberSearchPagingDao_Impl.this.__db, true, false, (SQLiteConnection _connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the prepared statement even if binding a column or converting
          // a row throws midway through the page.
          try {
            final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>();
            // Each step moves to the next row and returns false after the last one, so a page with
            // no rows gives an empty list rather than null.
            while (_stmt.step()) {
              final ChannelMembershipEntity _item;
              _item = __entityStatementConverter_comSyvaviaEkosdkInternalEntityChannelMembershipEntity(_stmt);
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

  /**
   * Both generateSqlQuery overloads, one taking a list of sort columns and one taking a single
   * column name, pass every argument unchanged to the interface's default implementation.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return ChannelMemberSearchPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return ChannelMemberSearchPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  /**
   * The stream-query overloads follow the same pattern and differ from each other only in how the
   * sort order is given.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn) {
    return ChannelMemberSearchPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return ChannelMemberSearchPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  /**
   * The nullable Boolean filters and the roles value are forwarded exactly as received; any
   * meaning given to null belongs to the default implementation.
   */
  @Override
  public PagingSource<Integer, ChannelMembershipEntity> getChannelMembershipPagingSource(
      final String channelId, final String keyword, final List<? extends AmityMembershipType> memberships,
      final Boolean isMuted, final Boolean isDeleted, final AmityRoles roles) {
    return ChannelMemberSearchPagingDao.DefaultImpls.getChannelMembershipPagingSource(this, channelId, keyword, memberships, isMuted, isDeleted, roles);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private ChannelMembershipEntity __entityStatementConverter_comSyvaviaEkosdkInternalEntityChannelMembershipEntity(
      @NonNull final SQLiteStatement _stmt) {
    // Column positions are looked up by name because a raw query can project any set of columns in
    // any order. An index of -1 means the column is missing from the result, and the matching
    // field keeps the entity's default.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndex(_stmt, "readToSegment");
    final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndex(_stmt, "lastMentionedSegment");
    final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndex(_stmt, "membership");
    final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndex(_stmt, "isMuted");
    final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndex(_stmt, "isBanned");
    final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(_stmt, "roles");
    final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final ChannelMembershipEntity _entity;
    _entity = new ChannelMembershipEntity();
    // Text columns are checked for SQL NULL first, so a NULL id becomes a null String rather than
    // a read of missing text.
    if (_columnIndexOfId != -1) {
      final String _tmpId;
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _stmt.getText(_columnIndexOfId);
      }
      _entity.setId(_tmpId);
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
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfReadToSegment != -1) {
      final int _tmpReadToSegment;
      // SQLite returns 0 when an integer is read from a NULL column, so a missing read position
      // becomes 0. The long is narrowed to int without a range check.
      _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
      _entity.setReadToSegment(_tmpReadToSegment);
    }
    if (_columnIndexOfLastMentionedSegment != -1) {
      final int _tmpLastMentionedSegment;
      _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
      _entity.setLastMentionedSegment(_tmpLastMentionedSegment);
    }
    if (_columnIndexOfMembership != -1) {
      final String _tmpMembership;
      if (_stmt.isNull(_columnIndexOfMembership)) {
        _tmpMembership = null;
      } else {
        _tmpMembership = _stmt.getText(_columnIndexOfMembership);
      }
      _entity.setMembership(_tmpMembership);
    }
    if (_columnIndexOfIsMuted != -1) {
      final boolean _tmpIsMuted;
      final int _tmp;
      // Booleans are stored as integers: 1 and any other nonzero value map to true, while 0 or
      // NULL map to false.
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsMuted));
      _tmpIsMuted = _tmp != 0;
      _entity.setMuted(_tmpIsMuted);
    }
    if (_columnIndexOfIsBanned != -1) {
      final boolean _tmpIsBanned;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
      _tmpIsBanned = _tmp_1 != 0;
      _entity.setBanned(_tmpIsBanned);
    }
    if (_columnIndexOfRoles != -1) {
      final AmityRoles _tmpRoles;
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfRoles)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfRoles);
      }
      // The roles column holds text that the converter parses; a NULL column is passed to it as
      // null.
      _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
      _entity.setRoles(_tmpRoles);
    }
    if (_columnIndexOfPermissions != -1) {
      final AmityPermissions _tmpPermissions;
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfPermissions)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
      }
      // Permissions follow the same text-to-object path as roles, with null passed on for a NULL
      // column.
      _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
      _entity.setPermissions(_tmpPermissions);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      // All three timestamp columns are stored as text and parsed by the shared DateTime
      // converter; a NULL column is passed through as null.
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    return _entity;
  }
}
