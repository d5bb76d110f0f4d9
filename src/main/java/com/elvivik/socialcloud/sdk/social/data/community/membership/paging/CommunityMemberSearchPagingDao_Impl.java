/*
 * Serves paged community membership search results from a Room database. queryPagingData turns a
 * raw SQL query into a LimitOffsetPagingSource. That source reads each page on a read-only
 * connection and maps every row to a CommunityMembershipEntity through the private row mapper. The
 * SQL-building and search methods pass straight to the interface's DefaultImpls, handing in this
 * instance so those default bodies work against this DAO. The four type converters are created
 * once per DAO and shared by every row the mapper reads.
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
import androidx.sqlite.SQLiteConnection;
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

@SuppressWarnings({"all","null"})
public final class CommunityMemberSearchPagingDao_Impl implements CommunityMemberSearchPagingDao {
  // The database handed to the constructor. It serves two roles: the paging source watches its
  // tables for invalidation, and convertRows runs page reads on it.
  private final RoomDatabase db;

  // Turns the metadata text column into a JsonObject. A null column value is passed to it
  // unchanged.
  private final JsonObjectTypeConverter jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the roles text column into AmityRoles.
  private final EkoRolesTypeConverter ekoRolesTypeConverter = new EkoRolesTypeConverter();

  // Turns the permissions text column into AmityPermissions.
  private final EkoPermissionsTypeConverter ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  // Parses the createdAt, updatedAt and expiresAt text columns into DateTime values.
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  public CommunityMemberSearchPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
  }

  // Builds a paging source from a caller-supplied query. The query's SQL must select columns whose
  // names match the ones the mapper looks up, or those entity fields stay unset.
  @Override
  public PagingSource<Integer, CommunityMembershipEntity> queryPagingData(
      final SimpleSQLiteQuery query) {
    // Converts the support-library query into Room's raw-query form. Its SQL text and binding
    // function are reused below.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Re-wrap the copied query so its bindings are applied through a fresh binding function
    final RoomRawQuery _boundQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        // Applies the original query's argument bindings to whatever statement Room prepares. This
        // lets page and count queries built around this SQL still receive the caller's arguments.
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Both names are passed as the tables the source observes. A write that invalidates either
    // table makes this source invalid, so the pager reloads from a fresh source.
    return new LimitOffsetPagingSource<CommunityMembershipEntity>(_boundQuery,db,"community_membership","amity_paging_id") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery query, final int itemCount,
          @NonNull final Continuation<? super List<? extends CommunityMembershipEntity>> $completion) {
        // Runs the read as a suspending call on a read-only connection outside a transaction. The
        // mapped list is delivered through the continuation.
        return DBUtil.performSuspending(db, true, false, (SQLiteConnection _connection) -> {
          // query here is the page query the paging source hands in, not the original _boundQuery.
          // Its SQL already carries the page's limit and offset.
          final SQLiteStatement _stmt = _connection.prepare(query.getSql());
          // Binding must happen before the first step. Otherwise the placeholders would run
          // unbound.
          query.getBindingFunction().invoke(_stmt);
          try {
            final List<CommunityMembershipEntity> _result = new ArrayList<CommunityMembershipEntity>();
            // Each successful step is one row, mapped in result order. A page with no rows returns
            // an empty list rather than null.
            while (_stmt.step()) {
              final CommunityMembershipEntity _item;
              _item = __CommunityMembershipEntity_stringAsCommunityMembershipEntity(_stmt);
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

  // Takes a list of sort columns. The sibling overload takes a single sort column. Both forward
  // all arguments unchanged, and the result is a query that can be fed to queryPagingData.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    return CommunityMemberSearchPagingDao.DefaultImpls.generateSqlQuery(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns,
        additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return CommunityMemberSearchPagingDao.DefaultImpls.generateSqlQuery(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn,
        additionalFilter);
  }

  // Builds the SQL for a query stream keyed by the given DynamicQueryStreamKeyCreator. This
  // overload sorts on one column; the next one accepts a list of Sorting entries.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return CommunityMemberSearchPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order,
        sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return CommunityMemberSearchPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order,
        sortColumns);
  }

  // Returns the paging source produced by the interface's default search. The arguments pass
  // through as given, including a possibly null isDeleted.
  @Override
  public PagingSource<Integer, CommunityMembershipEntity> searchCommunityMembership(
      final String communityId, final AmityRoles roles,
      final List<? extends AmityCommunityMembership> filters,
      final AmityCommunityMembershipSortOption sortBy, final String keyword,
      final Boolean isDeleted) {
    return CommunityMemberSearchPagingDao.DefaultImpls.searchCommunityMembership(this, communityId,
        roles, filters, sortBy, keyword, isDeleted);
  }

  // Returns an empty list because the converters are constructed directly as fields. The database
  // does not have to supply any converter instances.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row of a stepped statement to a new entity. Column positions are looked up by
  // name, so the mapper works for any projection order. A result of -1 means the column is absent,
  // and its setter is skipped. For example, a query selecting only id and userId yields an entity
  // with just those two fields set.
  private CommunityMembershipEntity __CommunityMembershipEntity_stringAsCommunityMembershipEntity(
      @NonNull final SQLiteStatement _stmt) {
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
      // A SQL NULL becomes a Java null instead of reading text from an empty cell.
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
    if (_columnIndexOfMetadata != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      // A null _tmp is handed to the converter as is. What that produces is up to
      // JsonObjectTypeConverter.
      _tmpMetadata = jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    if (_columnIndexOfCommunityMembership != -1) {
      final String _tmpCommunityMembership;
      if (_stmt.isNull(_columnIndexOfCommunityMembership)) {
        _tmpCommunityMembership = null;
      } else {
        _tmpCommunityMembership = _stmt.getText(_columnIndexOfCommunityMembership);
      }
      // communityMembership is kept as raw text, with no conversion applied.
      _entity.setCommunityMembership(_tmpCommunityMembership);
    }
    // isBanned is stored as an integer and mapped to a nullable Boolean.
    if (_columnIndexOfIsBanned != -1) {
      final Boolean _tmpIsBanned;
      final Integer _tmp_1;
      if (_stmt.isNull(_columnIndexOfIsBanned)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
      }
      // A stored 0 becomes false and a nonzero value such as 1 becomes true. NULL stays null, so
      // an unknown state is kept distinct from not banned.
      _tmpIsBanned = _tmp_1 == null ? null : _tmp_1 != 0;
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
      // The roles text, or null, is parsed by the roles converter into AmityRoles before being
      // set.
      _tmpRoles = ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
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
      // The permissions text, or null, is parsed by the permissions converter into
      // AmityPermissions before being set.
      _tmpPermissions = ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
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
      // All three timestamps are read as text and parsed by the same converter instance. A NULL
      // column reaches the converter as null.
      _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_4);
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
      _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_5);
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
      _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity is new on every call, so entities in a page never share state.
    return _entity;
  }
}
