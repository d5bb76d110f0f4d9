/*
 * Implements a paging DAO that loads pages of user rows from a Room database and maps each row to
 * a UserEntity. queryPagingData wraps a raw SQL query in a LimitOffsetPagingSource, which adds
 * LIMIT/OFFSET per page, runs it on a suspending read and converts each row with the private
 * statement converter. The query builders and the message-read paging source forward to the
 * interface's DefaultImpls, passing this DAO as the receiver. The type converters are held as
 * fields and reused for every row read through this instance.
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

import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity;
import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter;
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

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageReadUsersPagingDao_Impl implements MessageReadUsersPagingDao {
  // Database used both to run page queries and to observe the tables whose changes invalidate a
  // paging source.
  private final RoomDatabase __db;

  // One converter instance per column type, created with the DAO and shared by every row
  // conversion, so no converter needs to be supplied from outside.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public MessageReadUsersPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, UserEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and bound arguments of the caller's SimpleSQLiteQuery into Room's
    // raw-query form, so later steps can rebind them on a fresh statement.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    // Rebuilds the query with the same SQL and a binder that replays the original bindings on
    // whatever statement it is given; returning Unit.INSTANCE satisfies the Kotlin function type
    // the constructor expects.
    final RoomRawQuery _pagingRawQuery = new RoomRawQuery(_rawQuery.getSql(),  (SQLiteStatement _stmt) -> {
      _rawQuery.getBindingFunction().invoke(_stmt);
      return Unit.INSTANCE;
    });
    // The trailing table names are the tables the paging source observes; a write to either of
    // them invalidates the source, and the pager then creates a new one and reloads.
    return new LimitOffsetPagingSource<UserEntity>(_pagingRawQuery, __db, "user", "amity_paging_id") {
      // Called once per page with the query already carrying that page's LIMIT and OFFSET; the
      // rows come back in the order the SQL produces them.
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends UserEntity>> $completion) {
        // Runs as a read-only suspending operation outside a transaction, so page loads do not
        // block the calling thread.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Bindings must be applied before the first step() call or the placeholders in the SQL
          // stay unbound.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<UserEntity> _result = new ArrayList<UserEntity>();
            // Each step() advances one row; an empty page leaves the loop at once and returns an
            // empty list rather than null.
            while (_stmt.step()) {
              final UserEntity _item;
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntityCoreUserUserEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the prepared statement even when a row conversion
            // throws, so a bad row cannot leave the statement open.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    // Kotlin interface default bodies live in DefaultImpls, so this Java class has to forward each
    // overload explicitly; this one takes a list of sort columns.
    return MessageReadUsersPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    // Same builder as above but with a single sort column name instead of a list.
    return MessageReadUsersPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    // Forwards the query-stream variant that keys the stream with a DynamicQueryStreamKeyCreator
    // and sorts by one column.
    return MessageReadUsersPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    // Query-stream variant taking several sort columns.
    return MessageReadUsersPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  public PagingSource<Integer, UserEntity> getMessageReadUsersPagingSource(final String messageId,
      final List<? extends MessageReadMembershipFilter> memberships) {
    // The filtering by message id and membership is done in the interface default; this DAO only
    // supplies itself as the receiver.
    return MessageReadUsersPagingDao.DefaultImpls.getMessageReadUsersPagingSource(this, messageId, memberships);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row by looking each column up by name; a column missing from the projection
  // gives index -1 and its field falls back to null, 0 or false, so queries selecting only some
  // user columns still map.
  private UserEntity __entityStatementConverter_comAmitySocialcloudSdkEntityCoreUserUserEntity(
      @NonNull final SQLiteStatement statement) {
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
    // Example: a query selecting only userId and displayName yields -1 for mid, so _tmpMid is null
    // without touching the statement.
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      // A SQL NULL is checked before getText so the field is set to Java null rather than read as
      // text.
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
    final AmityRoles _tmpRoles;
    if (_columnIndexOfRoles == -1) {
      _tmpRoles = null;
    } else {
      final String _rolesText;
      // The raw text, or null for SQL NULL, goes to the converter; what a null input becomes
      // depends on that converter.
      if (statement.isNull(_columnIndexOfRoles)) {
        _rolesText = null;
      } else {
        _rolesText = statement.getText(_columnIndexOfRoles);
      }
      _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_rolesText);
    }
    final AmityPermissions _tmpPermissions;
    if (_columnIndexOfPermissions == -1) {
      _tmpPermissions = null;
    } else {
      final String _permissionsText;
      if (statement.isNull(_columnIndexOfPermissions)) {
        _permissionsText = null;
      } else {
        _permissionsText = statement.getText(_columnIndexOfPermissions);
      }
      _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_permissionsText);
    }
    final int _tmpFlagCount;
    if (_columnIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      // No isNull check here: SQLite reads NULL as 0. The long is narrowed to int, so a stored
      // value above the int range wraps, e.g. 4294967301 becomes 5.
      _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
    }
    final JsonObject _tmpMetadata;
    if (_columnIndexOfMetadata == -1) {
      _tmpMetadata = null;
    } else {
      final String _metadataText;
      if (statement.isNull(_columnIndexOfMetadata)) {
        _metadataText = null;
      } else {
        _metadataText = statement.getText(_columnIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_metadataText);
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
    final boolean _tmpIsGlobalBan;
    if (_columnIndexOfIsGlobalBan == -1) {
      _tmpIsGlobalBan = false;
    } else {
      final int _tmp;
      // Booleans are stored as integers and any nonzero value counts as true, e.g. 2 gives true
      // and 0 or NULL gives false.
      _tmp = (int) (statement.getLong(_columnIndexOfIsGlobalBan));
      _tmpIsGlobalBan = _tmp != 0;
    }
    final boolean _tmpIsDeleted;
    if (_columnIndexOfIsDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_1 != 0;
    }
    final boolean _tmpIsBrand;
    if (_columnIndexOfIsBrand == -1) {
      _tmpIsBrand = false;
    } else {
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_columnIndexOfIsBrand));
      _tmpIsBrand = _tmp_2 != 0;
    }
    final DateTime _tmpLastHeartbeat;
    if (_columnIndexOfLastHeartbeat == -1) {
      _tmpLastHeartbeat = null;
    } else {
      final String _lastHeartbeatText;
      if (statement.isNull(_columnIndexOfLastHeartbeat)) {
        _lastHeartbeatText = null;
      } else {
        _lastHeartbeatText = statement.getText(_columnIndexOfLastHeartbeat);
      }
      // The heartbeat is stored as text and parsed by the shared DateTime converter; a SQL NULL is
      // passed in as null.
      _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_lastHeartbeatText);
    }
    final UserEntity _entity;
    // createdAt, updatedAt and expiresAt are not constructor arguments, so they are filled in
    // afterwards through setters.
    _entity = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
    // Set only when the column is in the projection; otherwise the entity keeps whatever value its
    // constructor gives these timestamps.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _createdAtText;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _createdAtText = null;
      } else {
        _createdAtText = statement.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_createdAtText);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _updatedAtText;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _updatedAtText = null;
      } else {
        _updatedAtText = statement.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_updatedAtText);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    // Same pattern for expiresAt: a present but NULL column still calls the setter with the
    // converter's result for null.
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _expiresAtText;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _expiresAtText = null;
      } else {
        _expiresAtText = statement.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_expiresAtText);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns a fully built entity for this row; the caller advances the statement to the next
    // row.
    return _entity;
  }
}
