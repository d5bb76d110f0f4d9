/*
 * Turns rows of the user table into UserEntity objects for Android Paging, through Room's
 * limit/offset paging source. A caller passes a SimpleSQLiteQuery to queryPagingData. Its SQL and
 * bindings are wrapped in a LimitOffsetPagingSource, which runs each page on a read-only
 * connection and maps each row with the private statement converter. The paging source is
 * invalidated when the "user" or "amity_paging_id" tables change. The query-building and
 * viewed-users methods forward to the default bodies of ViewedUsersPagingDao, passing this DAO as
 * the receiver, so those builders can feed their SQL back into queryPagingData.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity;
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType;
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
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

/**
 * Holds the database handle and one instance of each type converter. Every paging source and every
 * mapped row created by this DAO shares them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedUsersPagingDao_Impl implements ViewedUsersPagingDao {
  // Database this DAO reads from. Each paging source is built on it, and it is the connection
  // provider in convertRows.
  private final RoomDatabase __db;

  // Each converter is created once per DAO and reused for every row, so row mapping allocates no
  // converters.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // The database must be non-null, because every query and every paging source created here
  // depends on it.
  public ViewedUsersPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, UserEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query, SQL text and argument bindings, into Room's RoomRawQuery form,
    // which is the type LimitOffsetPagingSource takes.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Builds a second RoomRawQuery over the same SQL whose binder forwards to the copied query's
    // binder. Any statement it prepares therefore gets exactly the caller's arguments.
    final RoomRawQuery rawQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // Room's limit/offset source runs the query once for a count and then a page at a time with
    // LIMIT and OFFSET appended. It invalidates itself when either named table changes, so a write
    // to "user" or "amity_paging_id" makes Paging reload from a fresh source.
    return new LimitOffsetPagingSource<UserEntity>(rawQuery,__db,"user","amity_paging_id"){
      @Override
      @Nullable
      protected  Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends UserEntity>> completion
      ) {
        // Runs on a read-only connection outside a transaction, suspending the caller through the
        // given continuation until the rows are read.
        return DBUtil.performSuspending(__db, true, false, (_connection) ->
        {
          // Prepares the page's SQL and binds its arguments before stepping. Stepping without the
          // bindings would run the query with its placeholders left unbound.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<UserEntity> _result = new ArrayList<UserEntity>();
            // Each successful step is one row. An empty page ends the loop at once and returns an
            // empty list.
            while (_stmt.step()) {
              final UserEntity _item;
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntityCoreUserUserEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, completion);
      }
    };
  }

  // Forwards to the interface's default body with this DAO as receiver. Behaviour for a list of
  // sort columns is defined there, not here.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return ViewedUsersPagingDao.DefaultImpls.generateSqlQuery(ViewedUsersPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same forwarding as above, for a single sort column given by name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    return ViewedUsersPagingDao.DefaultImpls.generateSqlQuery(ViewedUsersPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Forwards to the interface's default stream-SQL builder, passing the key creator, nonce, order
  // and a single sort column unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return ViewedUsersPagingDao.DefaultImpls.generateQueryStreamSQL(ViewedUsersPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Same forwarding as the previous method, taking a list of sorting entries instead of one column
  // name.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return ViewedUsersPagingDao.DefaultImpls.generateQueryStreamSQL(ViewedUsersPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // The default body decides the SQL for the given item type and id. This class only supplies
  // itself as the receiver.
  @Override
  public PagingSource<Integer, UserEntity> getViewedUsersPagingSource(
      final AmityViewedType viewableItemType, final String viewableItemId) {
    return ViewedUsersPagingDao.DefaultImpls.getViewedUsersPagingSource(ViewedUsersPagingDao_Impl.this, viewableItemType, viewableItemId);
  }

  // The converters above are constructed directly in fields, so this DAO needs no converter
  // instances supplied to the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the statement's current row into a UserEntity. It looks every column up by name, so a
  // query that selects only some columns still maps, with defaults for the rest.
  private UserEntity __entityStatementConverter_comAmitySocialcloudSdkEntityCoreUserUserEntity(
      @NonNull final SQLiteStatement statement) {
    // Each lookup returns -1 when the result set has no such column. Lookups repeat for every row,
    // because the method takes only the statement.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(statement, "userId");
    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndex(statement, "mid");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(statement, "path");
    final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(statement, "displayName");
    final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(statement, "roles");
    final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(statement, "permissions");
    final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(statement, "flagCount");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(statement, "metadata");
    final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(statement, "avatarFileId");
    final int _columnIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndex(statement, "avatarCustomUrl");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(statement, "description");
    final int _columnIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndex(statement, "isGlobalBan");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _columnIndexOfIsBrand = SQLiteStatementUtil.getColumnIndex(statement, "isBrand");
    final int _columnIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndex(statement, "lastHeartbeat");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final String _tmpUserId;
    // A missing column and a SQL NULL both give null here. Only a present, non-null column is read
    // as text.
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      if (statement.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = statement.getText(_columnIndexOfUserId);
      }
    }
    final String _tmpMid;
    if (_columnIndexOfMid == -1) {
      _tmpMid = null;
    } else {
      if (statement.isNull(_columnIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = statement.getText(_columnIndexOfMid);
      }
    }
    final String _tmpPath;
    if (_columnIndexOfPath == -1) {
      _tmpPath = null;
    } else {
      if (statement.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = statement.getText(_columnIndexOfPath);
      }
    }
    final String _tmpDisplayName;
    if (_columnIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      if (statement.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = statement.getText(_columnIndexOfDisplayName);
      }
    }
    // For converted columns a SQL NULL still reaches the converter as a null string. Only a
    // missing column skips the converter and leaves the field null.
    final AmityRoles _tmpRoles;
    if (_columnIndexOfRoles == -1) {
      _tmpRoles = null;
    } else {
      final String _tmp;
      if (statement.isNull(_columnIndexOfRoles)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfRoles);
      }
      _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
    }
    final AmityPermissions _tmpPermissions;
    if (_columnIndexOfPermissions == -1) {
      _tmpPermissions = null;
    } else {
      final String _tmp_1;
      if (statement.isNull(_columnIndexOfPermissions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfPermissions);
      }
      _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
    }
    // A missing column gives 0. A present column is read without a null check and narrowed to int,
    // so a value above Integer.MAX_VALUE wraps.
    final int _tmpFlagCount;
    if (_columnIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
    }
    final JsonObject _tmpMetadata;
    if (_columnIndexOfMetadata == -1) {
      _tmpMetadata = null;
    } else {
      final String _tmp_2;
      if (statement.isNull(_columnIndexOfMetadata)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = statement.getText(_columnIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
    }
    final String _tmpAvatarFileId;
    if (_columnIndexOfAvatarFileId == -1) {
      _tmpAvatarFileId = null;
    } else {
      if (statement.isNull(_columnIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = statement.getText(_columnIndexOfAvatarFileId);
      }
    }
    final String _tmpAvatarCustomUrl;
    if (_columnIndexOfAvatarCustomUrl == -1) {
      _tmpAvatarCustomUrl = null;
    } else {
      if (statement.isNull(_columnIndexOfAvatarCustomUrl)) {
        _tmpAvatarCustomUrl = null;
      } else {
        _tmpAvatarCustomUrl = statement.getText(_columnIndexOfAvatarCustomUrl);
      }
    }
    final String _tmpDescription;
    if (_columnIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (statement.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = statement.getText(_columnIndexOfDescription);
      }
    }
    // Booleans are stored as integers. Any non-zero value after narrowing to int, such as 1 or 2,
    // reads as true, and a missing column reads as false.
    final boolean _tmpIsGlobalBan;
    if (_columnIndexOfIsGlobalBan == -1) {
      _tmpIsGlobalBan = false;
    } else {
      final int _tmp_3;
      // Because of the int cast, a stored value of 4294967296 narrows to 0 and so reads as false.
      _tmp_3 = (int) (statement.getLong(_columnIndexOfIsGlobalBan));
      _tmpIsGlobalBan = _tmp_3 != 0;
    }
    final boolean _tmpIsDeleted;
    if (_columnIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_4;
      _tmp_4 = (int) (statement.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
    }
    final boolean _tmpIsBrand;
    if (_columnIndexOfIsBrand == -1) {
      _tmpIsBrand = false;
    } else {
      final int _tmp_5;
      _tmp_5 = (int) (statement.getLong(_columnIndexOfIsBrand));
      _tmpIsBrand = _tmp_5 != 0;
    }
    // The heartbeat text, or null, goes through the shared DateTime converter, the same one used
    // for the three timestamps below.
    final DateTime _tmpLastHeartbeat;
    if (_columnIndexOfLastHeartbeat == -1) {
      _tmpLastHeartbeat = null;
    } else {
      final String _tmp_6;
      if (statement.isNull(_columnIndexOfLastHeartbeat)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = statement.getText(_columnIndexOfLastHeartbeat);
      }
      _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
    }
    final UserEntity _entity;
    // The fifteen constructor values are passed in column order. Null strings, zero and false
    // stand in for any column the query did not select.
    _entity = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
    // The timestamps are applied through setters only when their column exists. When it is
    // missing, the field keeps whatever value the UserEntity constructor leaves.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_7;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = statement.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    // Same rule as createdAt: a NULL updatedAt still calls the converter and the setter, while a
    // missing column skips both.
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_8;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = statement.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    // Same rule again for expiresAt, the last optional column mapped.
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_9;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = statement.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns a new entity for every row. Nothing is cached between rows, so two rows with the
    // same userId become two separate objects.
    return _entity;
  }
}
