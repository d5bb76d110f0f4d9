/*
 * Loads community membership rows from a Room database as paged data and turns each row into a
 * CommunityMembershipEntity. queryPagingData wraps a caller-built SQL query in a
 * LimitOffsetPagingSource. Each page load runs that query on a read-only connection and maps every
 * result row through __entityFromStatement. The query-building and membership-query methods pass
 * this instance and their arguments to the DefaultImpls of CommunityMemberQueryPagingDao and
 * return its result unchanged. The four converter fields are shared by every row this DAO maps;
 * they turn stored text into JSON, roles, permissions and DateTime values.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging;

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

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption;
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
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
public final class CommunityMemberQueryPagingDao_Impl implements CommunityMemberQueryPagingDao {
  // The database is used twice: the paging source watches it for table changes, and each page is
  // read through one of its connections.
  private final RoomDatabase __db;

  // Each converter is created once per DAO instance and reused for every row of every page rather
  // than built per row.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public CommunityMemberQueryPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, CommunityMembershipEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // Copies the SimpleSQLiteQuery into a RoomRawQuery so that its SQL text and argument binding
    // work with the connection-based statement API used below.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Builds a second raw query with the same SQL whose binding function replays the copied
    // query's arguments onto whatever statement it receives. The function must return Unit because
    // it implements the Kotlin Function1 type.
    final RoomRawQuery _rawQuery = new RoomRawQuery(_internalQuery.getSql(), new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement s) {
        _internalQuery.getBindingFunction().invoke(s);
        return kotlin.Unit.INSTANCE;
      }
    });
    // The paging source treats the strings after the database as the tables it observes, so a
    // write to them invalidates the source and paging reloads. Its keys are Integer row offsets.
    return new LimitOffsetPagingSource<CommunityMembershipEntity>(_rawQuery,__db,"community_membership","amity_paging_id") {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery _internalStmt,
          final int _itemCount, final Continuation<? super List<? extends CommunityMembershipEntity>> continuation) {
        // The two flags request a read-only connection with no transaction; the list built in the
        // lambda is delivered through the continuation to the suspended caller.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // The statement is prepared from the page query that the paging source passes in, which
          // already carries its limit and offset, not from the original query.
          final SQLiteStatement _stmt = _connection.prepare(_internalStmt.getSql());
          // Arguments must be bound before the first step; otherwise the SQL placeholders would
          // run unbound.
          _internalStmt.getBindingFunction().invoke(_stmt);
          try {
            final List<CommunityMembershipEntity> _result = new ArrayList<CommunityMembershipEntity>();
            // step() moves to the next row and returns false once rows run out. A page with no
            // matching rows yields an empty list, not null.
            while (_stmt.step()) {
              final CommunityMembershipEntity _item;
              _item = __entityFromStatement(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when mapping a row throws, so the
            // connection is not left holding an open statement.
            _stmt.close();
          }
        },continuation);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Passes this instance as the receiver together with every argument unchanged; the query that
    // is built comes only from DefaultImpls.
    return CommunityMemberQueryPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return CommunityMemberQueryPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return CommunityMemberQueryPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return CommunityMemberQueryPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  public PagingSource<Integer, CommunityMembershipEntity> queryCommunityMembership(final String communityId,
      final AmityRoles roles, final List<? extends AmityCommunityMembership> filters, final Boolean isDeleted,
      final AmityCommunityMembershipSortOption sortBy) {
    // Hands the community id, roles, filters, deletion flag and sort option to DefaultImpls, which
    // returns the paging source for the caller.
    return CommunityMemberQueryPagingDao.DefaultImpls.queryCommunityMembership(this, communityId, roles, filters,
        isDeleted, sortBy);
  }

  // Returns an empty list, so no converter has to be supplied from outside; the four this DAO uses
  // are created in its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Finds each column by name on every call, so it works for any query that selects these names in
  // any order. A column missing from the result gives index -1, and its setter is skipped, leaving
  // that field at the entity's default. For example, a query selecting only id and userId runs
  // just those two setters.
  private CommunityMembershipEntity __entityFromStatement(@NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndex(_stmt, "communityId");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfCommunityMembership = SQLiteStatementUtil.getColumnIndex(_stmt, "communityMembership");
    final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndex(_stmt, "isBanned");
    final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(_stmt, "roles");
    final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final CommunityMembershipEntity _entity;
    _entity = new CommunityMembershipEntity();
    if (_columnIndexOfId != -1) {
      final String _tmpId;
      // A SQL NULL becomes a Java null instead of being read as text, so a stored null id stays
      // null on the entity.
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _stmt.getText(_columnIndexOfId);
      }
      _entity.setId(_tmpId);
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
    if (_columnIndexOfCommunityId != -1) {
      final String _tmpCommunityId;
      if (_stmt.isNull(_columnIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
      }
      _entity.setCommunityId(_tmpCommunityId);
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
    // The same pattern of checking the index, reading the text or null, then setting the field
    // repeats for every column below; the typed columns add a conversion step in between.
    if (_columnIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      // The converter receives the raw text even when it is null, so how a missing metadata value
      // looks on the entity is decided by stringToJsonObject.
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_columnIndexOfCommunityMembership != -1) {
      final String _tmpCommunityMembership;
      if (_stmt.isNull(_columnIndexOfCommunityMembership)) {
        _tmpCommunityMembership = null;
      } else {
        _tmpCommunityMembership = _stmt.getText(_columnIndexOfCommunityMembership);
      }
      // communityMembership is stored and set as plain text with no conversion.
      _entity.setCommunityMembership(_tmpCommunityMembership);
    }
    if (_columnIndexOfIsBanned != -1) {
      final Integer _tmp_1;
      if (_stmt.isNull(_columnIndexOfIsBanned)) {
        _tmp_1 = null;
      } else {
        // isBanned is stored as an integer; it is read as a long and narrowed to int before being
        // turned into a Boolean.
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
      }
      final Boolean _tmpIsBanned;
      // Keeps three states: NULL gives a null Boolean, 0 gives false, and any other value gives
      // true, so a stored 1 becomes true.
      if (_tmp_1 == null) {
        _tmpIsBanned = null;
      } else {
        _tmpIsBanned = _tmp_1 != 0;
      }
      _entity.setBanned(_tmpIsBanned);
    }
    if (_columnIndexOfRoles != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfRoles)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfRoles);
      }
      final AmityRoles _tmpRoles;
      // Roles are kept as one text column and rebuilt into an AmityRoles value by the shared roles
      // converter.
      _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
      _entity.setRoles(_tmpRoles);
    }
    if (_columnIndexOfPermissions != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfPermissions)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
      }
      final AmityPermissions _tmpPermissions;
      // Permissions follow the same pattern as roles but go through the permissions converter.
      _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
      _entity.setPermissions(_tmpPermissions);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      // createdAt, updatedAt and expiresAt are stored as text and all go through the same DateTime
      // converter, so they share one stored format.
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity is built fresh for each row, so no state carries over from one row to the next
    // except the shared converters.
    return _entity;
  }
}
