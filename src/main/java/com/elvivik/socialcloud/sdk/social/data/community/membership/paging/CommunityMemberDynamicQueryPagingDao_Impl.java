/*
 * Exposes community membership rows as paged data. queryPagingData copies a caller-built
 * SimpleSQLiteQuery and wraps it in a LimitOffsetPagingSource, which fetches each page on a
 * read-only connection. The private statement converter maps each row to a
 * CommunityMembershipEntity by column name. The query-building and membership-query overrides hold
 * no logic of their own and forward to the interface's DefaultImpls holder. The converter fields
 * are shared by every row read through this instance and turn stored text into JSON, roles,
 * permissions and DateTime values.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityMemberDynamicQueryPagingDao_Impl implements CommunityMemberDynamicQueryPagingDao {
  // Database that every paging source and every page read uses; LimitOffsetPagingSource also
  // watches the listed tables in it to know when the source goes stale.
  private final RoomDatabase __db;

  // Converters are built once per DAO instance and reused for every row the statement converter
  // reads, so one row does not cost four new objects.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public CommunityMemberDynamicQueryPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, CommunityMembershipEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and its bound arguments out of the caller's query into a RoomRawQuery,
    // so the arguments can be replayed onto any statement prepared later.
    final RoomRawQuery _rawStatement = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Builds a RoomRawQuery with the same SQL whose binder just calls the copied query's binder,
    // so every statement the paging source prepares (its count query and each page query) gets the
    // caller's original arguments bound again.
    final RoomRawQuery pagingRawQuery = new RoomRawQuery(_rawStatement.getSql(), new Function1<SQLiteStatement, Unit>() {
      @NonNull
      @Override
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawStatement.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Both table names are observed for invalidation: a write to either community_membership or
    // amity_paging_id invalidates this source, and the paging library must then obtain a fresh one
    // from queryPagingData.
    return new LimitOffsetPagingSource<CommunityMembershipEntity>(pagingRawQuery, __db, "community_membership", "amity_paging_id") {
      @Override
      protected Object convertRows(
          @NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends CommunityMembershipEntity>> $completion) {
        // Opens a read-only connection without a transaction and suspends until the block
        // finishes; itemCount is not used because the row count comes from the statement itself.
        return DBUtil.performSuspending(CommunityMemberDynamicQueryPagingDao_Impl.this.__db, true, false, (SQLiteConnection _connection) -> {
            // limitOffsetQuery is the source SQL with the page's LIMIT and OFFSET applied by the
            // paging source; binding its function restores the caller's arguments before stepping.
            final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
            limitOffsetQuery.getBindingFunction().invoke(_stmt);
            try {
              final List<CommunityMembershipEntity> _result = new ArrayList<CommunityMembershipEntity>();
              // Reads one row per step until the cursor is exhausted; a page past the end yields
              // an empty list rather than an error.
              while (_stmt.step()) {
                final CommunityMembershipEntity _item = __entityStatementConverter_comSyvaviaEkosdkInternalEntityCommunityMembershipEntity(_stmt);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Closing in finally releases the statement even when binding or a converter throws
              // partway through the rows.
              _stmt.close();
            }
          }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ? extends Object> additionalPrimaryKeys,
      final Map<String, ? extends Object> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Passes this instance explicitly because the default body lives in the static DefaultImpls
    // holder rather than being inherited; the other three generate overloads and
    // queryCommunityMembership forward the same way.
    return CommunityMemberDynamicQueryPagingDao.DefaultImpls.generateSqlQuery(CommunityMemberDynamicQueryPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ? extends Object> additionalPrimaryKeys,
      final Map<String, ? extends Object> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return CommunityMemberDynamicQueryPagingDao.DefaultImpls.generateSqlQuery(CommunityMemberDynamicQueryPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ? extends Object> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    // Forwards the stream-SQL variant that takes one sort column; the overload below takes a list
    // of Sorting values instead.
    return CommunityMemberDynamicQueryPagingDao.DefaultImpls.generateQueryStreamSQL(CommunityMemberDynamicQueryPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ? extends Object> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return CommunityMemberDynamicQueryPagingDao.DefaultImpls.generateQueryStreamSQL(CommunityMemberDynamicQueryPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  public PagingSource<Integer, CommunityMembershipEntity> queryCommunityMembership(
      final String communityId, final AmityRoles roles,
      final List<? extends AmityCommunityMembership> filters, final Boolean isDeleted,
      final AmityCommunityMembershipSortOption sortBy) {
    // Returns whatever PagingSource the default body builds for these filters; nothing here checks
    // or changes the arguments.
    return CommunityMemberDynamicQueryPagingDao.DefaultImpls.queryCommunityMembership(CommunityMemberDynamicQueryPagingDao_Impl.this, communityId, roles, filters, isDeleted, sortBy);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because all four converters this class uses are created in its own fields
    // rather than supplied from outside.
    return Collections.emptyList();
  }

  private CommunityMembershipEntity __entityStatementConverter_comSyvaviaEkosdkInternalEntityCommunityMembershipEntity(
      @NonNull final SQLiteStatement statement) {
    // Indices are looked up by name because the projection comes from a caller-built raw query; an
    // index of -1 means the column is absent and its setter is skipped, so that property keeps
    // whatever value the no-argument constructor gave it.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(statement, "userId");
    final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndex(statement, "communityId");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(statement, "channelId");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(statement, "metadata");
    final int _columnIndexOfCommunityMembership = SQLiteStatementUtil.getColumnIndex(statement, "communityMembership");
    final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndex(statement, "isBanned");
    final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(statement, "roles");
    final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(statement, "permissions");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final CommunityMembershipEntity _entity = new CommunityMembershipEntity();
    if (_columnIndexOfId != -1) {
        final String _tmpId;
        // A SQL NULL becomes a Java null instead of calling getText, which keeps the entity's
        // String properties nullable end to end.
        if (statement.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = statement.getText(_columnIndexOfId);
        }
        _entity.setId(_tmpId);
    }
    if (_columnIndexOfUserId != -1) {
        final String _tmpUserId;
        if (statement.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = statement.getText(_columnIndexOfUserId);
        }
        _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfCommunityId != -1) {
        final String _tmpCommunityId;
        if (statement.isNull(_columnIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = statement.getText(_columnIndexOfCommunityId);
        }
        _entity.setCommunityId(_tmpCommunityId);
    }
    if (_columnIndexOfChannelId != -1) {
        final String _tmpChannelId;
        if (statement.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = statement.getText(_columnIndexOfChannelId);
        }
        _entity.setChannelId(_tmpChannelId);
    }
    if (_columnIndexOfMetadata != -1) {
        final String _tmp;
        if (statement.isNull(_columnIndexOfMetadata)) {
          _tmp = null;
        } else {
          _tmp = statement.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        // The metadata text, or null when the column is NULL, is handed to the JSON converter, so
        // the converter decides what a missing or empty value becomes.
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
        _entity.setMetadata(_tmpMetadata);
    }
    if (_columnIndexOfCommunityMembership != -1) {
        final String _tmpCommunityMembership;
        if (statement.isNull(_columnIndexOfCommunityMembership)) {
          _tmpCommunityMembership = null;
        } else {
          _tmpCommunityMembership = statement.getText(_columnIndexOfCommunityMembership);
        }
        _entity.setCommunityMembership(_tmpCommunityMembership);
    }
    if (_columnIndexOfIsBanned != -1) {
        final Integer _tmp_1;
        if (statement.isNull(_columnIndexOfIsBanned)) {
          _tmp_1 = null;
        } else {
          // isBanned is stored as an integer and narrowed to int before the boolean test.
          _tmp_1 = (int) (statement.getLong(_columnIndexOfIsBanned));
        }
        final Boolean _tmpIsBanned;
        // Any non-zero value means banned: 1 becomes true, 0 becomes false, and a NULL column
        // becomes a null Boolean rather than false.
        _tmpIsBanned = _tmp_1 == null ? null : _tmp_1 != 0;
        _entity.setBanned(_tmpIsBanned);
    }
    if (_columnIndexOfRoles != -1) {
        final String _tmp_2;
        if (statement.isNull(_columnIndexOfRoles)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = statement.getText(_columnIndexOfRoles);
        }
        final AmityRoles _tmpRoles;
        // The roles column holds text that the roles converter turns into an AmityRoles value; the
        // permissions column below goes through its own converter in the same way.
        _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
        _entity.setRoles(_tmpRoles);
    }
    if (_columnIndexOfPermissions != -1) {
        final String _tmp_3;
        if (statement.isNull(_columnIndexOfPermissions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = statement.getText(_columnIndexOfPermissions);
        }
        final AmityPermissions _tmpPermissions;
        _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
        _entity.setPermissions(_tmpPermissions);
    }
    if (_columnIndexOfCreatedAt != -1) {
        final String _tmp_4;
        if (statement.isNull(_columnIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = statement.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        // createdAt, updatedAt and expiresAt are all stored as text and parsed by the same
        // DateTimeTypeConverter instance, so a change to the stored date format must keep all
        // three columns readable.
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
        _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
        final String _tmp_5;
        if (statement.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = statement.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
        _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
        final String _tmp_6;
        if (statement.isNull(_columnIndexOfExpiresAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = statement.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns the populated entity.
    return _entity;
  }
}
