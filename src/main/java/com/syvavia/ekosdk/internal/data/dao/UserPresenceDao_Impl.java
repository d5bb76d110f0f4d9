/*
 * Stores UserPresenceEntity objects as rows of `user_presence`, keyed by userId, on the Room
 * database given to the constructor. Three adapters built once in the constructor carry the
 * writes: insert-or-replace of all five columns, delete by userId and update by userId, each run
 * by a write method inside a blocking write transaction. The single read, getByUserIdNow, prepares
 * its query per call and turns the row into an entity through one private converter; getByIdNow
 * reaches it through the delegation in UserPresenceDao. Timestamps are stored as text through one
 * DateTimeTypeConverter shared by writes and reads.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of UserPresenceDao for the `user_presence` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPresenceDao_Impl extends UserPresenceDao {
  // The database each method here takes its connection from through DBUtil.performBlocking.
  private final RoomDatabase __db;

  // Reused by both insertImpl overloads; OR REPLACE lets a new heartbeat for a stored userId
  // overwrite that user's row, so repeated inserts keep one row per user rather than failing on
  // the key.
  private final EntityInsertAdapter<UserPresenceEntity> __insertAdapterOfUserPresenceEntity;

  // Shared by the write adapters and the row reader, so the four timestamp columns use one text
  // format both ways.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Matches rows on userId alone; the rest of the entity is ignored.
  private final EntityDeleteOrUpdateAdapter<UserPresenceEntity> __deleteAdapterOfUserPresenceEntity;

  // Rewrites all five columns of the row with the entity's userId; a user with no stored row stays
  // absent, as UPDATE adds nothing.
  private final EntityDeleteOrUpdateAdapter<UserPresenceEntity> __updateAdapterOfUserPresenceEntity;

  public UserPresenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserPresenceEntity = new EntityInsertAdapter<UserPresenceEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_presence` (`userId`,`lastHeartbeat`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final UserPresenceEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        // lastHeartbeat becomes text through the converter; a null result is stored as SQL NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastHeartbeat());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
      }
    };
    this.__deleteAdapterOfUserPresenceEntity = new EntityDeleteOrUpdateAdapter<UserPresenceEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_presence` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final UserPresenceEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfUserPresenceEntity = new EntityDeleteOrUpdateAdapter<UserPresenceEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `user_presence` SET `userId` = ?,`lastHeartbeat` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final UserPresenceEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastHeartbeat());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        // Parameter 6 is the WHERE key and repeats parameter 1, so the row keeps its userId.
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final UserPresenceEntity obj) {
    // Null input throws before the database is touched.
    if (obj == null) {
      throw new NullPointerException();
    }
    // Writer connection inside its own transaction; an exception from the adapter rolls the insert
    // back.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfUserPresenceEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends UserPresenceEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The list is written in one transaction, so either all its rows are stored or, on failure,
      // none.
      __insertAdapterOfUserPresenceEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final UserPresenceEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Deletes the row with this entity's userId; the count of removed rows is dropped, and a
      // missing row is no error.
      __deleteAdapterOfUserPresenceEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends UserPresenceEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Every row named by the list is removed in one transaction.
      __deleteAdapterOfUserPresenceEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final UserPresenceEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Returns nothing, so a caller cannot tell whether any row matched.
      __updateAdapterOfUserPresenceEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final UserPresenceEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The base-class insert runs in a write transaction, with no null check made in this class.
      UserPresenceDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends UserPresenceEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The list insert of the base class, and the update below, are wrapped the same way.
      UserPresenceDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final UserPresenceEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      UserPresenceDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public UserPresenceEntity getByUserIdNow(final String userId) {
    final String _sql = "SELECT * from user_presence where userId = ? LIMIT 1";
    // Read-only connection, no transaction; the statement is closed in finally whatever happens.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId binds NULL, which `userId = NULL` never matches, so the result is then
        // null.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final UserPresenceEntity _result;
        // A single step suffices under LIMIT 1: a row found is converted, none stored for the id
        // gives null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_UserPresenceEntity(_stmt);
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
    final String _sql = "DELETE from user_presence";
    // Clears every presence row in one write transaction; a single step runs the DELETE, which
    // yields no rows.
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
    // Nothing has to be registered with the database for this DAO; its DateTime converter is a
    // field here.
    return Collections.emptyList();
  }

  /**
   * Reads one row of `user_presence` into an entity; the columns are looked up by name.
   */
  private UserPresenceEntity __entityStatementConverter_UserPresenceEntity(@NonNull final SQLiteStatement _stmt) {
    // Columns are found by name and a missing one throws; SELECT * returns all five, in whatever
    // order the table has.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
    final int _columnIndexOfLastHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastHeartbeat");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    final UserPresenceEntity _entity = new UserPresenceEntity();
    final String _tmpUserId;
    if (_stmt.isNull(_columnIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _stmt.getText(_columnIndexOfUserId);
    }
    _entity.setUserId(_tmpUserId);
    final String _tmp_1;
    if (_stmt.isNull(_columnIndexOfLastHeartbeat)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _stmt.getText(_columnIndexOfLastHeartbeat);
    }
    // Null text from a NULL column goes to the converter as it is; the stored text must remain in
    // a format stringToDateTime accepts.
    final DateTime _tmpLastHeartbeat = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
    _entity.setLastHeartbeat(_tmpLastHeartbeat);
    final String _tmp_2;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_3;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
