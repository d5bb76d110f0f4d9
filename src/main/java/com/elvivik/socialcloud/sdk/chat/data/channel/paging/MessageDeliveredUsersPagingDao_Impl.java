/*
 * Runs raw SQL against the Room database to page through user rows and turns each result row into
 * a UserEntity. queryPagingData wraps a query supplied by the caller in a LimitOffsetPagingSource.
 * That source fetches pages by limit and offset and decodes each page row by row through the
 * private converter at the end of the class. The SQL builders and
 * getMessageDeliveredUsersPagingSource pass this DAO to the interface's DefaultImpls bodies, so
 * those bodies can call back into its other methods. The four converter fields are shared by every
 * row this instance decodes.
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
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity;
import com.elvivik.socialcloud.sdk.model.chat.message.MessageDeliveredMembershipFilter;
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
public final class MessageDeliveredUsersPagingDao_Impl implements MessageDeliveredUsersPagingDao {
  // Supplies the connection for every page load, and is handed to the paging source so that
  // changes to the named tables can invalidate it.
  private final RoomDatabase __db;

  // This converter and the three after it turn stored TEXT into roles, permissions, JSON metadata
  // and DateTime values. Each is built once per DAO and reused for every row.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public MessageDeliveredUsersPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, UserEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query into RoomRawQuery form, so that its SQL text and its binding
    // function can be read separately.
    RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    String sql = rawQuery.getSql();
    // Builds a new raw query from the same SQL. Its binding function only forwards to the copied
    // query, so the paging source can bind the caller's arguments on any statement it prepares.
    RoomRawQuery roomRawQuery = new RoomRawQuery(sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement stmt) {
        rawQuery.getBindingFunction().invoke(stmt);
        return Unit.INSTANCE;
      }
    });
    // The page key is an Integer offset. "user" and "amity_paging_id" are the tables whose changes
    // invalidate this source and force a reload.
    return new LimitOffsetPagingSource<UserEntity>(roomRawQuery, __db, "user", "amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends UserEntity>> $completion) {

        // Decodes one page. limitOffsetQuery is the page's own query, derived by the paging source
        // from roomRawQuery. The two flags ask DBUtil for a read-only connection outside a
        // transaction, and the work runs as a suspending call that completes through $completion.
        return DBUtil.performSuspending(MessageDeliveredUsersPagingDao_Impl.this.__db, true, false, rawConnection -> {
          SQLiteConnection connection = (SQLiteConnection) rawConnection;
          // The statement is prepared before the try block, so if prepare throws there is no
          // statement to close.
          final SQLiteStatement stmt = connection.prepare(limitOffsetQuery.getSql());
          // Binds the page query's arguments before the first step, so each placeholder holds its
          // value when the rows are read.
          limitOffsetQuery.getBindingFunction().invoke(stmt);
          try {
            final List<UserEntity> result = new ArrayList<UserEntity>();
            // step() returns false once the rows run out, so a page with no rows gives an empty
            // list, not null.
            while(stmt.step()) {
              final UserEntity item;
              // Each row is decoded on its own, and the column indexes are looked up again by name
              // for every row.
              item = __entityStatementConverter_comAmitySocialcloudSdkEntityCoreUserUserEntity(stmt);
              result.add(item);
            }
            return result;
          } finally {
            // Closes the statement on both the normal path and the exception path, so a decoding
            // failure does not leave it open on the connection.
            stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    // Passing this lets the default body call other methods of this DAO. This overload takes a
    // list of Sorting columns, and the next takes a single sort column name.
    return MessageDeliveredUsersPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return MessageDeliveredUsersPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    // Forwards the stream-query arguments unchanged. This overload and the next differ only in
    // taking one sort column or a list of Sorting entries.
    return MessageDeliveredUsersPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return MessageDeliveredUsersPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  public PagingSource<Integer, UserEntity> getMessageDeliveredUsersPagingSource(
      final String messageId, final List<? extends MessageDeliveredMembershipFilter> memberships) {
    // Hands the message id and the membership filter list unchanged to the default body, which
    // builds and returns the paging source.
    return MessageDeliveredUsersPagingDao.DefaultImpls.getMessageDeliveredUsersPagingSource(this, messageId, memberships);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because this DAO needs no converter instances from outside; it
    // constructs its four converters directly.
    return Collections.emptyList();
  }

  // Looks up each column index by name, and -1 means the query did not select that column. A
  // missing column yields null, 0 or false instead of an error, so a narrow SELECT still gives a
  // UserEntity. For example, a query that selects only userId and displayName gives an entity with
  // those two set, flagCount 0, all three flags false and every other field null.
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
    final int _columnIndexOfGlobalBan = SQLiteStatementUtil.getColumnIndex(statement, "isGlobalBan");
    final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndex(statement, "isDeleted");
    final int _columnIndexOfIsBrand = SQLiteStatementUtil.getColumnIndex(statement, "isBrand");
    final int _columnIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndex(statement, "lastHeartbeat");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    // For plain text columns, an absent column and an SQL NULL value both leave the field null.
    final String _tmpUserId;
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
    // An absent roles column gives null without calling the converter. A present column passes its
    // text, or null for SQL NULL, to stringToEkoRoles, and the field gets whatever that returns.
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
    // Same rule as roles: the permissions converter runs only when the column was selected, and it
    // may receive null.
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
    // flagCount has no isNull check. SQLite reads a NULL integer as 0, so a NULL count becomes 0.
    final int _tmpFlagCount;
    if (_columnIndexOfFlagCount == -1) {
      _tmpFlagCount = 0;
    } else {
      // The 64-bit value is narrowed to int, so a stored 4294967301 (2^32 + 5) reads as 5.
      _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
    }
    // The metadata text is handed to the JSON converter, which receives null when the stored value
    // is SQL NULL.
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
    // Flags are stored as integers, and any value that is nonzero after narrowing to int reads as
    // true. For example, 1 or 2 gives true and 0 gives false, while 4294967296 (2^32) narrows to 0
    // and so gives false.
    final boolean _tmpIsGlobalBan;
    if (_columnIndexOfGlobalBan == -1) {
      _tmpIsGlobalBan = false;
    } else {
      final int _tmp_3;
      _tmp_3 = (int) (statement.getLong(_columnIndexOfGlobalBan));
      _tmpIsGlobalBan = _tmp_3 != 0;
    }
    // Same integer-to-boolean rule as isGlobalBan; an absent column gives false.
    final boolean _tmpIsDeleted;
    if (_columnIndexOfDeleted == -1) {
      _tmpIsDeleted = false;
    } else {
      final int _tmp_4;
      _tmp_4 = (int) (statement.getLong(_columnIndexOfDeleted));
      _tmpIsDeleted = _tmp_4 != 0;
    }
    // Same rule again for isBrand: the value is narrowed to int and then tested against zero.
    final boolean _tmpIsBrand;
    if (_columnIndexOfIsBrand == -1) {
      _tmpIsBrand = false;
    } else {
      final int _tmp_5;
      _tmp_5 = (int) (statement.getLong(_columnIndexOfIsBrand));
      _tmpIsBrand = _tmp_5 != 0;
    }
    // The heartbeat text is parsed by the shared DateTime converter, which is given null when the
    // column holds SQL NULL.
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
    // The constructor takes fifteen values. createdAt, updatedAt and expiresAt are not among them
    // and are set afterwards. When their columns are absent, the entity keeps whatever values its
    // own defaults give.
    final UserEntity _result = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
    // When createdAt is selected, its setter is called even for SQL NULL, with whatever the
    // converter returns for null input.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_7;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = statement.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    // updatedAt follows the same select-then-convert rule as createdAt.
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_8;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = statement.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    // expiresAt is handled the same way: it is set only when the query selected it.
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_9;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = statement.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _result.setExpiresAt(_tmpExpiresAt);
    }
    // The returned entity belongs to the caller's result list, and a new one is built for every
    // row stepped.
    return _result;
  }
}
