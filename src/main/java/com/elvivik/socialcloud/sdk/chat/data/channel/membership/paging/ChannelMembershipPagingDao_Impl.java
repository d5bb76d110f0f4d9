/*
 * Turns rows of the channel_membership table into ChannelMembershipEntity objects for paging.
 * queryPagingData takes a caller-built SQL query and wraps it in a limit/offset paging source,
 * which fetches pages and maps each row through __convertStatementToChannelMembershipEntity. The
 * generateSqlQuery, generateQueryStreamSQL and getChannelMembershipPagingSource overrides hold no
 * logic: each passes its arguments plus this DAO to the interface's default bodies in
 * DefaultImpls. Those bodies can call back into queryPagingData through the DAO they receive. All
 * reads go through the single RoomDatabase given to the constructor.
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

import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption;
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

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ChannelMembershipPagingDao_Impl implements ChannelMembershipPagingDao {
  // Database that every paging source from this DAO reads from and watches for table changes.
  private final RoomDatabase __db;

  // Converter instances are created once per DAO and reused for every row the row mapper reads.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public ChannelMembershipPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Builds a paging source from a ready-made query; the paging library, not this method, adds the
  // LIMIT/OFFSET for each page and runs convertRows on the rows of that page.
  @Override
  public PagingSource<Integer, ChannelMembershipEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and bound arguments out of the SimpleSQLiteQuery into Room's raw query
    // form.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Rewraps the copy in a new raw query whose binder only forwards to the copy's binder, so the
    // same argument values are bound whenever the statement is prepared.
    final RoomRawQuery query = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Both channel_membership and amity_paging_id are passed as watched tables, so a write to
    // either one invalidates this source and makes the pager reload.
    return new LimitOffsetPagingSource<ChannelMembershipEntity>(query, __db, "channel_membership", "amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends ChannelMembershipEntity>> $completion) {
        // Runs as a read-only connection outside a transaction, suspending until the page's list
        // is ready.
        return DBUtil.performSuspending(ChannelMembershipPagingDao_Impl.this.__db, true, false, (SQLiteConnection _connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding happens before the try block, using the page query that already carries the
          // limit and offset.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>();
            // Each step yields one row and one entity. A page with no rows returns an empty list,
            // not null.
            while (_stmt.step()) {
              final ChannelMembershipEntity _item;
              _item = __convertStatementToChannelMembershipEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closes the statement whether the loop finishes or a row conversion throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Forwards to the interface default with a list of sort columns and passes this DAO along so the
  // default can use its other methods.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    return ChannelMembershipPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same forwarding as above, but with a single sort column name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return ChannelMembershipPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Forwards the query-stream SQL builder that uses one sort column to the interface default.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return ChannelMembershipPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // List-of-sort-columns variant of the query-stream builder, also forwarded unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return ChannelMembershipPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Forwards the channel, membership, mute, deleted, role and sort filters to the interface
  // default, which decides how they become a query and a paging source.
  @Override
  public PagingSource<Integer, ChannelMembershipEntity> getChannelMembershipPagingSource(
      final String channelId, final List<? extends AmityMembershipType> memberships,
      final Boolean isMuted, final Boolean isDeleted, final AmityRoles roles,
      final AmityChannelMembershipSortOption sortOption) {
    return ChannelMembershipPagingDao.DefaultImpls.getChannelMembershipPagingSource(this, channelId, memberships, isMuted, isDeleted, roles, sortOption);
  }

  // Returns an empty list, so the database does not have to supply any type converters from
  // outside; this DAO creates its own converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Column positions are looked up by name on every call, so the mapper works with any projection
  // or column order the caller's SQL produces. A column absent from the result gives -1, its
  // setter is skipped, and that field keeps whatever the entity's no-argument constructor set.
  private ChannelMembershipEntity __convertStatementToChannelMembershipEntity(
      @NonNull final SQLiteStatement _stmt) {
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
    final ChannelMembershipEntity _entity = new ChannelMembershipEntity();
    // Text columns map SQL NULL to a Java null instead of calling getText.
    if (_columnIndexOfId != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfId);
      }
      _entity.setId(_tmp);
    }
    if (_columnIndexOfChannelId != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfChannelId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfChannelId);
      }
      _entity.setChannelId(_tmp_1);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmp_2);
    }
    // Integer columns have no null check; reading a NULL through getLong gives 0.
    if (_columnIndexOfReadToSegment != -1) {
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
      _entity.setReadToSegment(_tmp_3);
    }
    if (_columnIndexOfLastMentionedSegment != -1) {
      final int _tmp_4;
      _tmp_4 = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
      _entity.setLastMentionedSegment(_tmp_4);
    }
    if (_columnIndexOfMembership != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfMembership)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfMembership);
      }
      _entity.setMembership(_tmp_5);
    }
    // Stored as an integer, and any non-zero value means true. For example, 1 gives true, while 0
    // or NULL gives false.
    if (_columnIndexOfIsMuted != -1) {
      final boolean _tmp_6;
      final int _tmp_7;
      _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
      _tmp_6 = _tmp_7 != 0;
      _entity.setMuted(_tmp_6);
    }
    // isBanned follows the same integer-to-boolean rule as isMuted.
    if (_columnIndexOfIsBanned != -1) {
      final boolean _tmp_8;
      final int _tmp_9;
      _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
      _tmp_8 = _tmp_9 != 0;
      _entity.setBanned(_tmp_8);
    }
    // The raw text, null included, is always handed to the roles converter, so how a NULL cell is
    // turned into roles depends on that converter.
    if (_columnIndexOfRoles != -1) {
      final AmityRoles _tmp_10;
      final String _tmp_11;
      if (_stmt.isNull(_columnIndexOfRoles)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _stmt.getText(_columnIndexOfRoles);
      }
      _tmp_10 = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_11);
      _entity.setRoles(_tmp_10);
    }
    // Permissions follow the roles pattern: null-checked text, then its own converter.
    if (_columnIndexOfPermissions != -1) {
      final AmityPermissions _tmp_12;
      final String _tmp_13;
      if (_stmt.isNull(_columnIndexOfPermissions)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_columnIndexOfPermissions);
      }
      _tmp_12 = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_13);
      _entity.setPermissions(_tmp_12);
    }
    // Timestamps are read as text and parsed by the shared DateTime converter, which also receives
    // null for a NULL cell.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmp_14;
      final String _tmp_15;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _tmp_14 = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
      _entity.setCreatedAt(_tmp_14);
    }
    // updatedAt uses the same text-to-DateTime path as createdAt.
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmp_16;
      final String _tmp_17;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _tmp_16 = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
      _entity.setUpdatedAt(_tmp_16);
    }
    // expiresAt is the last column mapped and also goes through the DateTime converter.
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmp_18;
      final String _tmp_19;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _tmp_18 = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
      _entity.setExpiresAt(_tmp_18);
    }
    // The entity has every column present in the result filled in; absent columns leave their
    // default values untouched.
    return _entity;
  }
}
