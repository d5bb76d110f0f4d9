/*
 * Room DAO that keeps seen-state rows for the notification tray: a user id and five timestamps per
 * row, with every write and read keyed by userId. The constructor builds insert, delete and update
 * statement adapters, and reads go through one row converter. Every DateTime crosses the database
 * as text through the shared DateTimeTypeConverter. Blocking calls run on the calling thread
 * through DBUtil.performBlocking, while observeNotificationTraySeenImpl returns a Flowable that
 * Room runs again whenever the table changes.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import io.reactivex.rxjava3.core.Flowable;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of AmityNotificationTraySeenDao for the `notificationTraySeen` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityNotificationTraySeenDao_Impl extends AmityNotificationTraySeenDao {
  // All statements run on connections of this database.
  private final RoomDatabase __db;

  // INSERT OR REPLACE, so an insert that hits a constraint conflict replaces the conflicting row
  // instead of failing.
  private final EntityInsertAdapter<NotificationTraySeenEntity> __insertAdapterOfNotificationTraySeenEntity;

  // Used in both directions: DateTime to text when binding, and text back to DateTime when reading
  // rows.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Matches on userId alone; the entity's timestamps play no part in which row is deleted.
  private final EntityDeleteOrUpdateAdapter<NotificationTraySeenEntity> __deleteAdapterOfNotificationTraySeenEntity;

  // UPDATE OR ABORT: a constraint conflict aborts the statement instead of replacing a row.
  private final EntityDeleteOrUpdateAdapter<NotificationTraySeenEntity> __updateAdapterOfNotificationTraySeenEntity;

  public AmityNotificationTraySeenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNotificationTraySeenEntity = new EntityInsertAdapter<NotificationTraySeenEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the parameter numbers 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `notificationTraySeen` (`userId`,`lastTrayOccurredAt`,`lastTraySeenAt`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final NotificationTraySeenEntity entity) {
        // A null userId is bound as SQL NULL, not as text.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        // Each timestamp is converted to text first, and a null result is stored as NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastTrayOccurredAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastTraySeenAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfNotificationTraySeenEntity = new EntityDeleteOrUpdateAdapter<NotificationTraySeenEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null userId the WHERE clause compares against NULL, which matches no row, so the
        // delete removes nothing.
        return "DELETE FROM `notificationTraySeen` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final NotificationTraySeenEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfNotificationTraySeenEntity = new EntityDeleteOrUpdateAdapter<NotificationTraySeenEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // userId is bound both as the new value and as the WHERE key, so an update never moves a
        // row to another user. An entity whose userId has no row changes nothing and inserts
        // nothing.
        return "UPDATE OR ABORT `notificationTraySeen` SET `userId` = ?,`lastTrayOccurredAt` = ?,`lastTraySeenAt` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final NotificationTraySeenEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastTrayOccurredAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastTraySeenAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
        // Parameter 7 is the WHERE key, the same userId as parameter 1.
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final NotificationTraySeenEntity obj) {
    // A null argument throws before any connection or transaction is opened.
    if (obj == null) {
      throw new NullPointerException();
    }
    // Runs on a writable connection inside a transaction, so the row is committed only if the
    // adapter returns without throwing.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfNotificationTraySeenEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends NotificationTraySeenEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    // The whole list is inserted in one transaction: if any row fails, none of them are kept.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfNotificationTraySeenEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final NotificationTraySeenEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handle returns the number of deleted rows, but that count is discarded here.
      __deleteAdapterOfNotificationTraySeenEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends NotificationTraySeenEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The delete statement runs once per entity, all inside the same transaction.
      __deleteAdapterOfNotificationTraySeenEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final NotificationTraySeenEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The changed-row count is discarded, so the caller cannot tell whether any row matched.
      __updateAdapterOfNotificationTraySeenEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final NotificationTraySeenEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the superclass's insert inside a write transaction, so its database work commits or
      // rolls back as one. The lambda returns Unit.INSTANCE to satisfy the Kotlin function type.
      AmityNotificationTraySeenDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends NotificationTraySeenEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      AmityNotificationTraySeenDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final NotificationTraySeenEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      AmityNotificationTraySeenDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public NotificationTraySeenEntity getByIdNowImpl(final String userId) {
    final String _sql = "SELECT * from notificationTraySeen where userId = ?";
    // The connection is read-only and no transaction is used. The result is null when the user has
    // no row.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final NotificationTraySeenEntity _result;
        // Only the first matching row is read; any further rows are ignored.
        if (_stmt.step()) {
          _result = __entityStatementConverter_NotificationTraySeenEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed on every path, including when the row conversion throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // No WHERE clause, so the rows of every user are removed.
    final String _sql = "DELETE from notificationTraySeen";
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

  @Override
  public Flowable<NotificationTraySeenEntity> observeNotificationTraySeenImpl(final String userId) {
    final String _sql = "SELECT * from notificationTraySeen where userId = ?";
    // Watches the whole notificationTraySeen table, so a change to any user's row runs this query
    // again for this userId.
    return RxRoom.createFlowable(__db, false, new String[] {"notificationTraySeen"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final NotificationTraySeenEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_NotificationTraySeenEntity(_stmt);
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
  public int updateLastTraySeenAt(final String userId, final DateTime lastTraySeenAt) {
    // Updates one column only; the other timestamps of the row stay as they are.
    final String _sql = "UPDATE notificationTraySeen SET lastTraySeenAt = ? WHERE userId = ?";
    return DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null lastTraySeenAt converts to null and clears the column.
        final String _tmp_arg0 = __dateTimeTypeConverter.dateTimeToString(lastTraySeenAt);
        if (_tmp_arg0 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_arg0);
        }
        _argIndex++;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        _stmt.step();
        // Returns the changed-row count Room reports for this update; for example, 0 when the user
        // has no row.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // The database needs to supply no converters, because the one converter used here is created by
  // this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads one row of `notificationTraySeen` into an entity; the columns are looked up by name.
   */
  private NotificationTraySeenEntity __entityStatementConverter_NotificationTraySeenEntity(@NonNull final SQLiteStatement _stmt) {
    // The indexes are looked up again for every row read. A result missing any of these six
    // columns throws instead of leaving a field unset.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
    final int _columnIndexOfLastTrayOccurredAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastTrayOccurredAt");
    final int _columnIndexOfLastTraySeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastTraySeenAt");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    // The entity is built with its no-argument constructor and then filled through setters.
    final NotificationTraySeenEntity _entity = new NotificationTraySeenEntity();
    final String _tmpUserId;
    if (_stmt.isNull(_columnIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _stmt.getText(_columnIndexOfUserId);
    }
    _entity.setUserId(_tmpUserId);
    final String _tmp_1;
    if (_stmt.isNull(_columnIndexOfLastTrayOccurredAt)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _stmt.getText(_columnIndexOfLastTrayOccurredAt);
    }
    // A NULL column reaches the converter as null, and the converter decides which DateTime that
    // gives.
    final DateTime _tmpLastTrayOccurredAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
    _entity.setLastTrayOccurredAt(_tmpLastTrayOccurredAt);
    final String _tmp_2;
    if (_stmt.isNull(_columnIndexOfLastTraySeenAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _stmt.getText(_columnIndexOfLastTraySeenAt);
    }
    final DateTime _tmpLastTraySeenAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
    _entity.setLastTraySeenAt(_tmpLastTraySeenAt);
    final String _tmp_3;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_5;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
