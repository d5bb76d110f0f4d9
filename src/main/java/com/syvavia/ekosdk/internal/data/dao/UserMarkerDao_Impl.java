/*
 * Maps UserMarkerEntity objects to and from rows of `user_marker`, keyed by userId, on the Room
 * database handed to the constructor. The constructor builds three adapters once, for
 * insert-or-replace, delete by key and update by key, and each write method runs one of them
 * inside a blocking write transaction. Reads prepare their statement per call, bind the id, step
 * once and turn the row into an entity through one private converter; the Flowable read re-runs
 * that same query whenever Room sees the table change. Timestamps travel as text through one
 * DateTimeTypeConverter instance, and hasMentioned as 1 or 0.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.UserMarkerEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import io.reactivex.rxjava3.core.Flowable;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of UserMarkerDao for the `user_marker` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserMarkerDao_Impl extends UserMarkerDao {
  // Every query and write in this class takes its SQLite connection from this database, through
  // DBUtil.performBlocking or RxRoom.
  private final RoomDatabase __db;

  // Built once and reused by both insertImpl overloads. The delete and update adapters key on
  // userId, and INSERT OR REPLACE means an entity whose userId is already stored replaces that row
  // instead of failing, so inserting the same marker twice leaves one row.
  private final EntityInsertAdapter<UserMarkerEntity> __insertAdapterOfUserMarkerEntity;

  // One instance serves all three adapters and the row reader, so lastSyncAt, createdAt, updatedAt
  // and expiresAt are written and read back through the same text format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only the userId is bound, so the other fields of the passed entity play no part, and an entity
  // with no stored row deletes nothing.
  private final EntityDeleteOrUpdateAdapter<UserMarkerEntity> __deleteAdapterOfUserMarkerEntity;

  // Rewrites all seven columns of the row whose userId matches; an entity with no stored row
  // changes nothing, since an UPDATE never adds a row, and OR ABORT makes a constraint violation
  // end the statement with an error.
  private final EntityDeleteOrUpdateAdapter<UserMarkerEntity> __updateAdapterOfUserMarkerEntity;

  public UserMarkerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserMarkerEntity = new EntityInsertAdapter<UserMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_marker` (`userId`,`unreadCount`,`lastSyncAt`,`hasMentioned`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final UserMarkerEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        statement.bindLong(2, entity.getUnreadCount());
        // The converter turns each DateTime into text; when it yields null the column gets SQL
        // NULL, which the reader later hands back to the converter as a null string.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastSyncAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // SQLite has no boolean type, so hasMentioned is stored as 1 or 0 and the reader maps any
        // non-zero value back to true.
        final int _tmp_1 = entity.getHasMentioned() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfUserMarkerEntity = new EntityDeleteOrUpdateAdapter<UserMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_marker` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final UserMarkerEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfUserMarkerEntity = new EntityDeleteOrUpdateAdapter<UserMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `user_marker` SET `userId` = ?,`unreadCount` = ?,`lastSyncAt` = ?,`hasMentioned` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final UserMarkerEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        statement.bindLong(2, entity.getUnreadCount());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastSyncAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final int _tmp_1 = entity.getHasMentioned() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        // Position 8 fills the WHERE clause with the same userId as position 1, so an update
        // rewrites the row in place and never moves it to another id.
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final UserMarkerEntity obj) {
    // A null entity is rejected before any connection is taken, so nothing reaches the database.
    if (obj == null) {
      throw new NullPointerException();
    }
    // The arguments false, true ask for a writer connection and a transaction of its own, which is
    // rolled back if the adapter throws.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfUserMarkerEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends UserMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Every entity of the list goes in within this one transaction, so a failure partway leaves
      // none of them stored; an empty list writes nothing.
      __insertAdapterOfUserMarkerEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final UserMarkerEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handle returns the count of removed rows, which this method does not pass on; deleting a
      // marker that is not stored is not an error.
      __deleteAdapterOfUserMarkerEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends UserMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Each entity's row is deleted by its userId, all in one transaction.
      __deleteAdapterOfUserMarkerEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final UserMarkerEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the update adapter in a write transaction; the caller gets no sign of whether a row
      // matched.
      __updateAdapterOfUserMarkerEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final UserMarkerEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The base-class insert runs inside this write transaction; unlike insertImpl, this method
      // does not check for null itself.
      UserMarkerDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends UserMarkerEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The list form of the base-class insert is wrapped the same way.
      UserMarkerDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final UserMarkerEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The base-class update likewise runs inside one write transaction.
      UserMarkerDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public UserMarkerEntity getByIdNow(final String userId) {
    final String _sql = "SELECT * from user_marker where userId = ? LIMIT 1";
    // The arguments true, false ask for a read-only connection with no transaction; the finally
    // block closes the statement even when binding or reading throws.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and in SQL `userId = NULL` is never true, so such a lookup returns
        // null instead of matching any row.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final UserMarkerEntity _result;
        // One step is enough because of LIMIT 1: true means a row was found and is converted,
        // false means no marker is stored for this id, giving null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_UserMarkerEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<UserMarkerEntity> getById(final String userId) {
    final String _sql = "SELECT * from user_marker where userId = ? LIMIT 1";
    // RxRoom watches the user_marker table and re-runs this callable after each change to it,
    // including changes to other users' rows; the false argument keeps the query outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"user_marker"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final UserMarkerEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_UserMarkerEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from user_marker";
    // One step runs the DELETE, which returns no rows; it happens inside a write transaction, so
    // either every marker goes or none does.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The database has to supply no type converters for this DAO, since the DateTime converter is
    // created by this class itself.
    return Collections.emptyList();
  }

  /**
   * Reads one row of `user_marker` into an entity; the columns are looked up by name.
   */
  private UserMarkerEntity __entityStatementConverter_UserMarkerEntity(@NonNull final SQLiteStatement _stmt) {
    // Indexes are looked up by name, so the table's column order does not matter; a missing column
    // throws, which the SELECT * queries here rule out.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
    final int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
    final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
    final int _columnIndexOfHasMentioned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasMentioned");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    final UserMarkerEntity _entity = new UserMarkerEntity();
    final String _tmpUserId;
    if (_stmt.isNull(_columnIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _stmt.getText(_columnIndexOfUserId);
    }
    _entity.setUserId(_tmpUserId);
    // unreadCount comes back as a 64-bit value and is narrowed to the entity's int.
    final int _tmpUnreadCount = (int) (_stmt.getLong(_columnIndexOfUnreadCount));
    _entity.setUnreadCount(_tmpUnreadCount);
    final String _tmp_2;
    if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _stmt.getText(_columnIndexOfLastSyncAt);
    }
    // The text, or null for a NULL column, goes through the converter that wrote it, so the stored
    // format has to stay one that stringToDateTime reads.
    final DateTime _tmpLastSyncAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
    _entity.setLastSyncAt(_tmpLastSyncAt);
    final boolean _tmpHasMentioned = ((int) (_stmt.getLong(_columnIndexOfHasMentioned))) != 0;
    _entity.setHasMentioned(_tmpHasMentioned);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_5;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_6;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_6 = null;
    } else {
      _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
