/*
 * Maps UserEntity objects to rows of the SQLite table user and back, using Room statements on the
 * RoomDatabase held in __db. Writes go through three adapters built in the constructor:
 * insert-or-replace, delete by userId, and full-row update by userId. DBUtil.performBlocking runs
 * each of these writes inside a write transaction. Reads prepare a SELECT, bind the arguments,
 * find each column's index by name and rebuild one UserEntity per row. The same four converter
 * instances that wrote roles, permissions, JSON metadata and DateTime values turn the stored text
 * back into those types. Some reads return once on the calling thread, some return an RxJava
 * Flowable that reruns when the user table changes, and one returns a Paging source that also
 * watches user_query_token.
 */
package com.elvivik.socialcloud.sdk.core.data.user;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity;
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

/**
 * Implements UserDao on Room. The query methods ending in Impl and the raw insert, update and
 * delete methods are defined here, while the public insert and update overrides call back into the
 * superclass inside a write transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Every read and write in this class runs against this database, and its invalidation tracking
  // is what makes the Flowables and the paging source rerun after a write.
  private final RoomDatabase __db;

  // Writes one entity or a list with INSERT OR REPLACE; it is built once in the constructor and
  // reused by both insertImpl overloads.
  private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;

  // Converter instances live as long as the DAO and work in both directions: the adapters call the
  // methods ending in ToString when binding, and the readers call the methods starting with
  // stringTo when rebuilding entities.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // One DateTime converter serves all four time columns: lastHeartbeat, createdAt, updatedAt and
  // expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Shared by both delete overloads; only the entity's userId is used from it.
  private final EntityDeleteOrUpdateAdapter<UserEntity> __deleteAdapterOfUserEntity;

  // Used only by updateImpl; it rewrites every column of an existing row.
  private final EntityDeleteOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  // Stores the database and builds the three write adapters, each holding its SQL text and binding
  // rule. The converter fields they call are already set, because Java runs field initialisers
  // before the constructor body.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserEntity = new EntityInsertAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes used below: userId is 1, flagCount 7, the
        // three flags 12 to 14 and the four timestamps 15 to 18. With OR REPLACE, a new row that
        // collides with an existing row on a primary-key or unique constraint removes the old row
        // instead of failing. So two colliding entities inserted in turn leave one row holding the
        // second one's values.
        return "INSERT OR REPLACE INTO `user` (`userId`,`mid`,`path`,`displayName`,`roles`,`permissions`,`flagCount`,`metadata`,`avatarFileId`,`avatarCustomUrl`,`description`,`isGlobalBan`,`isDeleted`,`isBrand`,`lastHeartbeat`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each entity field to the placeholder at the same position in the column list above.
      // A null reference field becomes SQL NULL, while the int and boolean fields always bind a
      // number.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // A null userId is bound as NULL rather than rejected here; whether such a row is accepted
        // depends on the table's constraints.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayName());
        }
        // Roles are stored as the text the converter produces, and a null string from it is
        // written as NULL. The reader later passes that text, or null, back to stringToEkoRoles.
        final String _tmp = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // flagCount is a primitive int, so it is never NULL. bindLong widens it without loss, for
        // example 3 is stored as 3.
        statement.bindLong(7, entity.getFlagCount());
        // Metadata is stored as JSON text produced by the converter; a null string from it is
        // written as NULL.
        final String _tmp_2 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAvatarFileId());
        }
        if (entity.getAvatarCustomUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAvatarCustomUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDescription());
        }
        // Booleans are stored as integers. For example, isGlobalBan true and isBrand false bind 1
        // at index 12 and 0 at index 14.
        final int _tmp_3 = entity.isGlobalBan() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5 = entity.isBrand() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        // Each DateTime is stored as text. The readers turn that text back with stringToDateTime
        // on this same converter instance, so both directions must agree on the format.
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getLastHeartbeat());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_9);
        }
      }
    };
    // Identifies rows only by userId and ignores every other field of the passed entity, so an
    // outdated copy of a user still deletes the current row.
    this.__deleteAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // A null userId binds NULL, and userId = NULL is never true in SQL, so nothing is deleted.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }
    };
    // Rewrites all 18 columns of the row whose userId equals the entity's. It binds the same
    // values in the same order as the insert adapter, then binds the key again at position 19.
    this.__updateAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint failure undoes this statement's changes and raises an error,
        // for example when a new value clashes with another row's unique key. The error then
        // propagates out of updateImpl.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`mid` = ?,`path` = ?,`displayName` = ?,`roles` = ?,`permissions` = ?,`flagCount` = ?,`metadata` = ?,`avatarFileId` = ?,`avatarCustomUrl` = ?,`description` = ?,`isGlobalBan` = ?,`isDeleted` = ?,`isBrand` = ?,`lastHeartbeat` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // Positions 1 to 18 follow the SET list and mirror the insert adapter. A change to the
        // column list must be made in both adapters and in every reader below, or values land in
        // the wrong columns.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayName());
        }
        final String _tmp = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        statement.bindLong(7, entity.getFlagCount());
        final String _tmp_2 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAvatarFileId());
        }
        if (entity.getAvatarCustomUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getAvatarCustomUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDescription());
        }
        final int _tmp_3 = entity.isGlobalBan() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5 = entity.isBrand() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getLastHeartbeat());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_9);
        }
        // Position 19 is the WHERE key. Updating an entity whose userId is "u1" rewrites only row
        // "u1"; if no such row exists, no row changes and nothing is inserted.
        if (entity.getUserId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getUserId());
        }
      }
    };
  }

  // Rejects a null entity with NullPointerException before any database work, then inserts it
  // through the insert adapter.
  @Override
  public void insertImpl(final UserEntity object) {
    if (object == null) throw new NullPointerException();
    // The false and true arguments request a writable connection and a transaction. The lambda
    // returns null only because the block must return a value, which is then discarded.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserEntity.insert(_connection, object);
      return null;
    });
  }

  // All entities are written inside one transaction. If the third of five fails, the two before it
  // are rolled back as the exception leaves performBlocking. A null list is rejected up front;
  // null elements are not checked here.
  @Override
  public void insertImpl(final List<? extends UserEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the single row keyed by the entity's userId. The affected-row count from handle is
  // discarded, so deleting a user who is not stored is silent.
  @Override
  public void delete(final UserEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfUserEntity.handle(_connection, object);
      return null;
    });
  }

  // handleMultiple runs the delete once per entity within one transaction. If the list names the
  // same user twice, the first run removes the row and the second affects nothing.
  @Override
  public void delete(final List<? extends UserEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfUserEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Runs the full-row UPDATE for this entity in a write transaction; a null entity throws before
  // the database is touched.
  @Override
  public void updateImpl(final UserEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfUserEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass's insert inside a write transaction, so everything it writes commits or
  // rolls back together. The connection passed to the lambda is not used. There is no null check
  // here, so null handling is left to the superclass.
  @Override
  public void insert(final UserEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same pattern for a list: the superclass's list insert runs in a single write transaction.
  // Unit.INSTANCE is only the block's return value and is discarded by this void method.
  @Override
  public void insert(final List<? extends UserEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass's update in one write transaction; if it throws, the work done inside the
  // transaction so far is rolled back.
  @Override
  public void update(final UserEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Builds a paging source over the join of user with user_query_token; no SQL runs until a page
  // is loaded through convertRows. A null keyword binds NULL to all three keyword slots.
  // Concatenating NULL into a LIKE pattern yields NULL, and keyword = NULL is never true, so every
  // page is empty. Keyword characters reach LIKE unchanged, so '%' and '_' act as wildcards: the
  // keyword "a_n" matches "Ann".
  @Override
  PagingSource<Integer, UserEntity> getPagingSourceImpl(final String keyword,
      final String sortBy) {
    // A user qualifies when its displayName or userId contains the keyword and its userId appears,
    // in quotes, as one item of the matching token row's ids (a JSON array), so "u1" does not match
    // "u10". Results are sorted by displayName ascending. SQLite's LIKE ignores ASCII case, so
    // "ann" matches "Ann".
    final String _sql = "SELECT * from user, user_query_token where (user.displayName like '%' || ? || '%' or user.userId like '%' || ? || '%') and (user_query_token.keyword = ? and user_query_token.sortBy = ? and user_query_token.ids like '%\"' || user.userId || '\"%') order by user.displayName asc";
    // The binding lambda does not bind anything now. It is stored with the SQL and invoked on each
    // statement prepared for a page, so the captured keyword and sortBy are reused for every page
    // and every reload.
    final RoomRawQuery _rawStmt = new RoomRawQuery("SELECT * from user, user_query_token where (user.displayName like '%' || ? || '%' or user.userId like '%' || ? || '%') and (user_query_token.keyword = ? and user_query_token.sortBy = ? and user_query_token.ids like '%\"' || user.userId || '\"%') order by user.displayName asc", (stmt) -> {
      // Indexes 1 and 2 feed the displayName and userId LIKE tests, and index 3 feeds the token
      // row's keyword column, so the one keyword is bound three times. With keyword "ann", both
      // patterns become '%ann%', and only token rows whose keyword equals "ann" under the default
      // binary comparison are joined.
      int _argIndex = 1;
      if (keyword == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindText(_argIndex, keyword);
      }
      _argIndex = 2;
      if (keyword == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindText(_argIndex, keyword);
      }
      _argIndex = 3;
      if (keyword == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindText(_argIndex, keyword);
      }
      _argIndex = 4;
      // sortBy only chooses which token row joins. The result order is still displayName
      // ascending, as written in the SQL, whatever value is passed.
      if (sortBy == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindText(_argIndex, sortBy);
      }
      return Unit.INSTANCE;
    });
    // Listing both tables makes this source invalid when either user or user_query_token changes,
    // so a new token row or an edited user makes the pager load a fresh source.
    return new LimitOffsetPagingSource<UserEntity>(_rawStmt, __db, "user", "user_query_token") {
      @Override
      protected Object convertRows(final RoomRawQuery _sqLiteQuery, final int limit,
          final Continuation<? super List<? extends UserEntity>> $completion) {
        // Loads a page as a suspending call on a read-only connection, outside a transaction.
        // $completion is the coroutine continuation that receives the finished list.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // A fresh statement is prepared from the query handed in by the paging source, and its
          // stored binding lambda fills the parameters before the first step.
          final SQLiteStatement _stmt = _connection.prepare(_sqLiteQuery.getSql());
          _sqLiteQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are resolved by name once per page, before stepping. A missing
            // column throws here rather than yielding a half-filled entity.
            final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
            final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
            final int _cursorIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
            final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
            final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
            final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
            final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
            final int _cursorIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCustomUrl");
            final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _cursorIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGlobalBan");
            final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
            final int _cursorIndexOfIsBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBrand");
            final int _cursorIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHeartbeat");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
            // Rows are appended in the order SQLite returns them; a page past the last matching
            // row yields an empty list.
            final List<UserEntity> _result = new ArrayList<UserEntity>();
            while (_stmt.step()) {
              final UserEntity _item;
              final String _tmpUserId;
              if (_stmt.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
              }
              final String _tmpMid;
              if (_stmt.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = _stmt.getText(_cursorIndexOfMid);
              }
              final String _tmpPath;
              if (_stmt.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _stmt.getText(_cursorIndexOfPath);
              }
              final String _tmpDisplayName;
              if (_stmt.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
              }
              final AmityRoles _tmpRoles;
              final String _tmp;
              if (_stmt.isNull(_cursorIndexOfRoles)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_cursorIndexOfRoles);
              }
              // The text goes to the converter even when the column is NULL, so stringToEkoRoles
              // alone decides what an absent value becomes.
              _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
              final AmityPermissions _tmpPermissions;
              final String _tmp_1;
              if (_stmt.isNull(_cursorIndexOfPermissions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_cursorIndexOfPermissions);
              }
              _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
              final int _tmpFlagCount;
              // The cast keeps the low 32 bits of the stored 64-bit value. Counts within int range
              // come back unchanged, but a stored 4294967297 would read as 1.
              _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
              final JsonObject _tmpMetadata;
              final String _tmp_2;
              if (_stmt.isNull(_cursorIndexOfMetadata)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_cursorIndexOfMetadata);
              }
              // Metadata text is parsed back into a JsonObject by the converter, and a NULL column
              // passes null to it.
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
              final String _tmpAvatarFileId;
              if (_stmt.isNull(_cursorIndexOfAvatarFileId)) {
                _tmpAvatarFileId = null;
              } else {
                _tmpAvatarFileId = _stmt.getText(_cursorIndexOfAvatarFileId);
              }
              final String _tmpAvatarCustomUrl;
              if (_stmt.isNull(_cursorIndexOfAvatarCustomUrl)) {
                _tmpAvatarCustomUrl = null;
              } else {
                _tmpAvatarCustomUrl = _stmt.getText(_cursorIndexOfAvatarCustomUrl);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
              }
              final boolean _tmpIsGlobalBan;
              final int _tmp_3;
              // Any nonzero stored value reads as true, so 1, 2 and -1 all become true and only 0
              // becomes false. A NULL is read by getLong as 0 and so becomes false.
              _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsGlobalBan));
              _tmpIsGlobalBan = _tmp_3 != 0;
              final boolean _tmpIsDeleted;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_4 != 0;
              final boolean _tmpIsBrand;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsBrand));
              _tmpIsBrand = _tmp_5 != 0;
              final DateTime _tmpLastHeartbeat;
              final String _tmp_6;
              if (_stmt.isNull(_cursorIndexOfLastHeartbeat)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _stmt.getText(_cursorIndexOfLastHeartbeat);
              }
              _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              // The constructor takes fifteen values in this fixed order and excludes createdAt,
              // updatedAt and expiresAt. Those three are read below and applied through setters,
              // so their columns must still exist for the index lookups above.
              _item = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
              final DateTime _tmpCreatedAt;
              final String _tmp_7;
              if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _stmt.getText(_cursorIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
              // The setters are the only way this read path fills the three remaining timestamps,
              // so they must run before the item is added to the list.
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_8;
              if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _stmt.getText(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_9;
              if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _stmt.getText(_cursorIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
              _item.setExpiresAt(_tmpExpiresAt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The finally block closes the statement whether mapping succeeds or a converter
            // throws, so a failed page does not leave it open.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  // Returns a Flowable that reruns this lookup whenever the user table is invalidated. The false
  // argument means each run happens outside a transaction.
  @Override
  Flowable<UserEntity> getByIdImpl(final String userId) {
    final String _sql = "SELECT * from user where user.userId = ? LIMIT 1";
    // Each rerun prepares a new statement on the connection it is given, so column indices are
    // looked up again every time.
    return RxRoom.createFlowable(__db, false, new String[] {"user"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId binds NULL, and user.userId = NULL is never true, so the query finds
        // nothing and the result is null.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _cursorIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _cursorIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCustomUrl");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGlobalBan");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _cursorIndexOfIsBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBrand");
        final int _cursorIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHeartbeat");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final UserEntity _result;
        // LIMIT 1 plus a single step reads at most one row; if several rows shared the id, only
        // the first one SQLite returns would be used.
        if (_stmt.step()) {
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpDisplayName;
          if (_stmt.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
          }
          final AmityRoles _tmpRoles;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfRoles);
          }
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
          final AmityPermissions _tmpPermissions;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
          final JsonObject _tmpMetadata;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_cursorIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_cursorIndexOfAvatarFileId);
          }
          final String _tmpAvatarCustomUrl;
          if (_stmt.isNull(_cursorIndexOfAvatarCustomUrl)) {
            _tmpAvatarCustomUrl = null;
          } else {
            _tmpAvatarCustomUrl = _stmt.getText(_cursorIndexOfAvatarCustomUrl);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
          }
          final boolean _tmpIsGlobalBan;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsGlobalBan));
          _tmpIsGlobalBan = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsBrand;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsBrand));
          _tmpIsBrand = _tmp_5 != 0;
          final DateTime _tmpLastHeartbeat;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfLastHeartbeat)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfLastHeartbeat);
          }
          _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          // Built the same way as in the paging reader, with the three timestamps set through
          // setters just after.
          _result = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
          final DateTime _tmpCreatedAt;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // With no matching row the result is null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on every path, including a converter exception
        // while mapping.
        _stmt.close();
      }
    });
  }

  // IN with a single placeholder behaves like userId = ?, so this matches the same rows as
  // getByIdImpl. It returns them as a list, though: no match gives an empty list instead of null.
  @Override
  Flowable<List<UserEntity>> observeUserImpl(final String userId) {
    final String _sql = "SELECT * from user where user.userId IN (?)";
    // Listens to the user table only, so any write to user reruns this query, even one that
    // touches a different user.
    return RxRoom.createFlowable(__db, false, new String[] {"user"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _cursorIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _cursorIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCustomUrl");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGlobalBan");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _cursorIndexOfIsBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBrand");
        final int _cursorIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHeartbeat");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // A new list is built on each rerun and stays empty when the id is not stored.
        final List<UserEntity> _result = new ArrayList<UserEntity>();
        // Unlike the LIMIT 1 reads, this loop reads every matching row.
        while (_stmt.step()) {
          final UserEntity _item;
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpDisplayName;
          if (_stmt.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
          }
          final AmityRoles _tmpRoles;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfRoles);
          }
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
          final AmityPermissions _tmpPermissions;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
          final JsonObject _tmpMetadata;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_cursorIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_cursorIndexOfAvatarFileId);
          }
          final String _tmpAvatarCustomUrl;
          if (_stmt.isNull(_cursorIndexOfAvatarCustomUrl)) {
            _tmpAvatarCustomUrl = null;
          } else {
            _tmpAvatarCustomUrl = _stmt.getText(_cursorIndexOfAvatarCustomUrl);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
          }
          final boolean _tmpIsGlobalBan;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsGlobalBan));
          _tmpIsGlobalBan = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsBrand;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsBrand));
          _tmpIsBrand = _tmp_5 != 0;
          final DateTime _tmpLastHeartbeat;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfLastHeartbeat)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfLastHeartbeat);
          }
          _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
          final DateTime _tmpCreatedAt;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the same query as getByIdImpl once and synchronously, on the calling thread. It returns
  // null when the id is absent or userId is null.
  @Override
  UserEntity getByIdNowImpl(final String userId) {
    final String _sql = "SELECT * from user where user.userId = ? LIMIT 1";
    // The true and false arguments request a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _cursorIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _cursorIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCustomUrl");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGlobalBan");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _cursorIndexOfIsBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBrand");
        final int _cursorIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHeartbeat");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final UserEntity _result;
        // At most one row is read because of LIMIT 1; an empty result falls through to null below.
        if (_stmt.step()) {
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpDisplayName;
          if (_stmt.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
          }
          final AmityRoles _tmpRoles;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfRoles);
          }
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
          final AmityPermissions _tmpPermissions;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
          final JsonObject _tmpMetadata;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_cursorIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_cursorIndexOfAvatarFileId);
          }
          final String _tmpAvatarCustomUrl;
          if (_stmt.isNull(_cursorIndexOfAvatarCustomUrl)) {
            _tmpAvatarCustomUrl = null;
          } else {
            _tmpAvatarCustomUrl = _stmt.getText(_cursorIndexOfAvatarCustomUrl);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
          }
          final boolean _tmpIsGlobalBan;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsGlobalBan));
          _tmpIsGlobalBan = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsBrand;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsBrand));
          _tmpIsBrand = _tmp_5 != 0;
          final DateTime _tmpLastHeartbeat;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfLastHeartbeat)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfLastHeartbeat);
          }
          _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
          final DateTime _tmpCreatedAt;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so a throwing converter cannot leave it open.
        _stmt.close();
      }
    });
  }

  // Fetches all stored users whose ids appear in userIds, once and synchronously. The IN list is
  // sized to the input before the query is prepared.
  @Override
  List<UserEntity> getByIdsNowImpl(final List<String> userIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from user where user.userId IN (");
    // The placeholder count is fixed before the query runs. A null list still gets one
    // placeholder, which is bound NULL below and matches nothing. An empty list gets none, giving
    // IN (), which SQLite accepts and which matches no row.
    final int _inputSize = userIds == null ? 1 : userIds.size();
    // For three ids this appends ?,?,? so the SQL ends with IN (?,?,?). A list longer than
    // SQLite's host-parameter limit makes prepare fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Each id is bound at the next index starting from 1, so list order matches placeholder
          // order. A null element binds NULL and matches no row. Duplicate ids return their row
          // only once, because IN tests membership.
          for (String _item : userIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _cursorIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _cursorIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCustomUrl");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGlobalBan");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _cursorIndexOfIsBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBrand");
        final int _cursorIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHeartbeat");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // There is no ORDER BY, so results follow SQLite's scan order, not the order of userIds.
        // Ids with no row are simply absent: asking for a, b and c when only b is stored gives a
        // one-element list.
        final List<UserEntity> _result = new ArrayList<UserEntity>();
        while (_stmt.step()) {
          final UserEntity _item_1;
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpDisplayName;
          if (_stmt.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
          }
          final AmityRoles _tmpRoles;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfRoles);
          }
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
          final AmityPermissions _tmpPermissions;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
          final JsonObject _tmpMetadata;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_cursorIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_cursorIndexOfAvatarFileId);
          }
          final String _tmpAvatarCustomUrl;
          if (_stmt.isNull(_cursorIndexOfAvatarCustomUrl)) {
            _tmpAvatarCustomUrl = null;
          } else {
            _tmpAvatarCustomUrl = _stmt.getText(_cursorIndexOfAvatarCustomUrl);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
          }
          final boolean _tmpIsGlobalBan;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsGlobalBan));
          _tmpIsGlobalBan = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsBrand;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsBrand));
          _tmpIsBrand = _tmp_5 != 0;
          final DateTime _tmpLastHeartbeat;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfLastHeartbeat)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfLastHeartbeat);
          }
          _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item_1 = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
          final DateTime _tmpCreatedAt;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Builds the SQL the same way as getByIdsNowImpl, but the query reruns on every change to user.
  // The SQL is built once here while the lambda iterates userIds again on each run. The list must
  // therefore keep its size while the Flowable is subscribed, or the bound values and placeholders
  // no longer match.
  @Override
  Flowable<List<UserEntity>> getByUserIdsImpl(final List<String> userIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from user where user.userId IN (");
    final int _inputSize = userIds == null ? 1 : userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"user"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // When userIds is null, the single placeholder gets NULL, so every run yields an empty
        // list.
        if (userIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : userIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _cursorIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _cursorIndexOfAvatarCustomUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarCustomUrl");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfIsGlobalBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGlobalBan");
        final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _cursorIndexOfIsBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBrand");
        final int _cursorIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHeartbeat");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<UserEntity> _result = new ArrayList<UserEntity>();
        while (_stmt.step()) {
          final UserEntity _item_1;
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpMid;
          if (_stmt.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_cursorIndexOfMid);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmpDisplayName;
          if (_stmt.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
          }
          final AmityRoles _tmpRoles;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfRoles);
          }
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp);
          final AmityPermissions _tmpPermissions;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_1);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
          final JsonObject _tmpMetadata;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfMetadata)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_cursorIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_cursorIndexOfAvatarFileId);
          }
          final String _tmpAvatarCustomUrl;
          if (_stmt.isNull(_cursorIndexOfAvatarCustomUrl)) {
            _tmpAvatarCustomUrl = null;
          } else {
            _tmpAvatarCustomUrl = _stmt.getText(_cursorIndexOfAvatarCustomUrl);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
          }
          final boolean _tmpIsGlobalBan;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsGlobalBan));
          _tmpIsGlobalBan = _tmp_3 != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          final boolean _tmpIsBrand;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsBrand));
          _tmpIsBrand = _tmp_5 != 0;
          final DateTime _tmpLastHeartbeat;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfLastHeartbeat)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfLastHeartbeat);
          }
          _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item_1 = new UserEntity(_tmpUserId,_tmpMid,_tmpPath,_tmpDisplayName,_tmpRoles,_tmpPermissions,_tmpFlagCount,_tmpMetadata,_tmpAvatarFileId,_tmpAvatarCustomUrl,_tmpDescription,_tmpIsGlobalBan,_tmpIsDeleted,_tmpIsBrand,_tmpLastHeartbeat);
          final DateTime _tmpCreatedAt;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item_1.setExpiresAt(_tmpExpiresAt);
          // Each run returns a new list holding only the rows that currently match; users deleted
          // since the previous run drop out of it.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empties the user table inside a write transaction. user_query_token rows are not touched, so
  // the paging join returns no users until user rows are stored again.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from user";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so one step runs it to completion; the step's boolean result
        // is not needed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the row with this id and needs only the id, not a whole entity. A null id binds NULL,
  // and userId = NULL is never true, so nothing is removed.
  @Override
  public void deleteById(final String userId) {
    final String _sql = "DELETE from user where userId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because this class creates its four converters directly as fields, so
  // none need to be supplied to the database from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
