/*
 * Serves paged lists of user rows from the Room database and maps each row to a UserEntity.
 * queryPagingData takes a SimpleSQLiteQuery built by the caller, rebuilds it as a Room raw query
 * and wraps it in a LimitOffsetPagingSource. That source reads each page on a database connection
 * and converts each row with readUserEntity, which decodes the text columns through the four
 * converter fields. The SQL-building methods and getUserPagingSource forward to
 * UserPagingDao.DefaultImpls and pass this instance as the receiver, so that shared code runs
 * against this DAO.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging;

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

import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType;
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption;
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPagingDao_Impl implements UserPagingDao {
  // Database used for two things: the paging source's table invalidation tracking, and the
  // connection on which each page is read.
  private final RoomDatabase __db;

  // The converters are created once per DAO and reused for every row that readUserEntity decodes.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public UserPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because this DAO builds all four of its converters in its own fields, so
  // none has to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PagingSource<Integer, UserEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // copyFrom takes both the SQL text and the bound arguments of sqlQuery. toRoomRawQuery then
    // splits them into a SQL string and a binding function that applies those arguments to a
    // statement.
    RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    final RoomRawQuery _rawQuery = _internalQuery.toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Builds a new raw query with the same SQL and a binding lambda that calls the original
    // binding. Every statement the paging source prepares therefore gets the caller's arguments
    // bound again.
    final RoomRawQuery _limitOffsetQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // The source watches the "user" and "amity_paging_id" tables. A write to either one
    // invalidates the source so that the pager reloads, but writes to any other table the query
    // reads do not trigger a reload.
    return new LimitOffsetPagingSource<UserEntity>(_limitOffsetQuery, __db, new String[]{"user", "amity_paging_id"}) {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends UserEntity>> $completion) {
        final Function1<SQLiteConnection, List<? extends UserEntity>> _function = new Function1<SQLiteConnection, List<? extends UserEntity>>() {
          @Override
          @NonNull
          public List<? extends UserEntity> invoke(@NonNull final SQLiteConnection _connection) {
            // The statement is prepared and bound on the connection handed to the lambda. Both
            // steps must happen before the first step() call, or the query runs without its
            // arguments.
            final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
            limitOffsetQuery.getBindingFunction().invoke(_stmt);
            try {
              final List<UserEntity> _result = new ArrayList<UserEntity>();
              // Each successful step() yields one row, which is mapped immediately. A page with no
              // rows returns an empty list rather than null.
              while (_stmt.step()) {
                final UserEntity _item;
                _item = readUserEntity(_stmt);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt.close();
            }
          }
        };
        // Runs the read on a read-only connection outside a transaction, suspending through
        // $completion, and returns the page list, or the suspension marker, to the paging source.
        return DBUtil.performSuspending(UserPagingDao_Impl.this.__db, true, false, _function, $completion);
      }
    };
  }

  // Builds one UserEntity from the current row. Column positions are looked up by name on every
  // call, so this works for any SELECT whose column order differs from the table's. getColumnIndex
  // returns -1 for a column missing from the result set; each field then gets its default: null
  // for objects, 0 for flagCount and false for the flags.
  private UserEntity readUserEntity(@NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_stmt, "displayName");
    final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(_stmt, "roles");
    final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
    final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndex(_stmt, "flagCount");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "avatarFileId");
    final int _columnIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "avatarCustomUrl");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "description");
    final int _columnIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndex(_stmt, "isGlobalBan");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfIsBrand = SQLiteStatementUtil.getColumnIndex(_stmt, "isBrand");
    final int _columnIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndex(_stmt, "lastHeartbeat");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final UserEntity _result;
    final String _tmpUserId;
    // For plain text fields, a missing column and an SQL NULL both give null, so the caller cannot
    // tell the two cases apart.
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_columnIndexOfUserId);
      }
    }
    final String _tmpMid;
    if (_columnIndexOfMid == -1) {
      _tmpMid = null;
    } else {
      if (_stmt.isNull(_columnIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_columnIndexOfMid);
      }
    }
    final String _tmpPath;
    if (_columnIndexOfPath == -1) {
      _tmpPath = null;
    } else {
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_columnIndexOfPath);
      }
    }
    final String _tmpDisplayName;
    if (_columnIndexOfDisplayName == -1) {
      _tmpDisplayName = null;
    } else {
      if (_stmt.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
      }
    }
    // Unlike the plain strings, the converter is called even when the text is null. What a NULL
    // roles cell becomes is therefore decided by stringToEkoRoles, not by this method.
    final AmityRoles _tmpRoles;
    if (_columnIndexOfRoles == -1) {
      _tmpRoles = null;
    } else {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfRoles)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfRoles);
      }
      _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
    }
    final AmityPermissions _tmpPermissions;
    if (_columnIndexOfPermissions == -1) {
      _tmpPermissions = null;
    } else {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfPermissions)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfPermissions);
      }
      // Permissions follow the same rule as roles: a NULL cell is passed through to the converter,
      // and only a missing column gives null directly.
      _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
    }
    final int _tmpFlagCount;
    if (_columnIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      // There is no isNull check here. SQLite's integer read returns 0 for NULL, so a NULL
      // flagCount becomes 0. The long is then narrowed to int.
      _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
    }
    final JsonObject _tmpMetadata;
    if (_columnIndexOfMetadata == -1) {
      _tmpMetadata = null;
    } else {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfMetadata);
      }
      // Metadata is stored as text and parsed by the JSON converter. As with roles, a NULL cell
      // reaches the converter as null.
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
    }
    final String _tmpAvatarFileId;
    if (_columnIndexOfAvatarFileId == -1) {
      _tmpAvatarFileId = null;
    } else {
      if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
      }
    }
    final String _tmpAvatarCustomUrl;
    if (_columnIndexOfAvatarCustomUrl == -1) {
      _tmpAvatarCustomUrl = null;
    } else {
      if (_stmt.isNull(_columnIndexOfAvatarCustomUrl)) {
        _tmpAvatarCustomUrl = null;
      } else {
        _tmpAvatarCustomUrl = _stmt.getText(_columnIndexOfAvatarCustomUrl);
      }
    }
    final String _tmpDescription;
    if (_columnIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (_stmt.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _stmt.getText(_columnIndexOfDescription);
      }
    }
    final boolean _tmpIsGlobalBan;
    if (_columnIndexOfIsGlobalBan == -1) {
      _tmpIsGlobalBan = false;
    } else {
      // Flags are stored as integers, and any nonzero value counts as true. For example, 1 or 2
      // read as true, while 0 or NULL (which reads as 0) read as false. isDeleted and isBrand
      // below follow the same rule.
      final int _tmp_3;
      _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsGlobalBan));
      _tmpIsGlobalBan = _tmp_3 != 0;
    }
    final boolean _tmpIsDeleted;
    if (_columnIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_4;
      _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
    }
    final boolean _tmpIsBrand;
    if (_columnIndexOfIsBrand == -1) {
      _tmpIsBrand = false;
    } else {
      final int _tmp_5;
      _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsBrand));
      _tmpIsBrand = _tmp_5 != 0;
    }
    final DateTime _tmpLastHeartbeat;
    if (_columnIndexOfLastHeartbeat == -1) {
      _tmpLastHeartbeat = null;
    } else {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfLastHeartbeat)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfLastHeartbeat);
      }
      // The heartbeat text is handed to the date converter, including when it is null, so the
      // converter decides how a missing timestamp is represented.
      _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
    }
    // The constructor takes the fifteen values decoded above in a fixed order. The three
    // timestamps below are not constructor arguments and are applied afterwards through setters.
    _result = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
    // The setter runs only when the column is present. If the SELECT omits createdAt, the entity
    // keeps whatever value the constructor left in that field; a present but NULL cell is instead
    // converted and set.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_7;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    // updatedAt follows the same rule: it is converted and set only when the column appears in the
    // result set.
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_8;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    // expiresAt follows the same rule and is the last value read from the row.
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _result.setExpiresAt(_tmpExpiresAt);
    }
    return _result;
  }

  // Builds query SQL through the interface's default implementation. This overload takes a list of
  // sort columns, and the next one takes a single column name; both pass every argument through
  // unchanged.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return UserPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return UserPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds query-stream SQL through the default implementation. Keys come from
  // dynamicQueryStreamKeyCreator instead of a queryParameters map, and this overload sorts by a
  // single column.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return UserPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // Same as the query-stream overload above, but it sorts by a list of sort columns instead of one
  // column name.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return UserPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Forwards the search keyword, match type and sort option to the default implementation, which
  // receives this DAO and returns the paging source.
  @Override
  public PagingSource<Integer, UserEntity> getUserPagingSource(final String keyword,
      final AmityUserSearchMatchType matchType, final AmityUserSortOption sortBy) {
    return UserPagingDao.DefaultImpls.getUserPagingSource(this, keyword, matchType, sortBy);
  }
}
