/*
 * Carries out EkoFollowCountDao's operations on the user_follow_count table of a RoomDatabase.
 * Three statement adapters bind an entity's seven columns for insert-or-replace, delete and
 * update, and a row reader turns query results back into entities. Writes run through
 * DBUtil.performBlocking on a write connection inside a transaction; getByIdNow blocks on a
 * read-only connection, and observeByUserId re-runs its query whenever the table changes. The
 * DateTime columns go through DateTimeTypeConverter as text both ways, and userId is the key every
 * WHERE clause uses.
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
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of EkoFollowCountDao for the `user_follow_count` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoFollowCountDao_Impl extends EkoFollowCountDao {
  // The database every statement runs on; its table invalidation drives observeByUserId.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoFollowCountEntity> __insertAdapterOfEkoFollowCountEntity;

  // Converts createdAt, updatedAt and expiresAt between DateTime and the text stored in the table.
  // All three adapters and the row reader share it.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<EkoFollowCountEntity> __deleteAdapterOfEkoFollowCountEntity;

  private final EntityDeleteOrUpdateAdapter<EkoFollowCountEntity> __updateAdapterOfEkoFollowCountEntity;

  public EkoFollowCountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a second insert for the same key overwrite the earlier row instead
    // of failing.
    this.__insertAdapterOfEkoFollowCountEntity = new EntityInsertAdapter<EkoFollowCountEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_follow_count` (`userId`,`followerCount`,`followingCount`,`pendingCount`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoFollowCountEntity entity) {
        // Placeholders are 1-based and follow the column order of the SQL above. A null field is
        // bound as SQL NULL rather than skipped, so every placeholder is always bound.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getFollowerCount() == null) {
          statement.bindNull(2);
        } else {
          // bindLong widens the Integer counts to long.
          statement.bindLong(2, entity.getFollowerCount());
        }
        if (entity.getFollowingCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFollowingCount());
        }
        if (entity.getPendingCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPendingCount());
        }
        // The DateTime is turned into text first; the column is bound as NULL only when the
        // converter returns null.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
      }
    };
    // Deletes match on userId alone, so only the entity's key matters.
    this.__deleteAdapterOfEkoFollowCountEntity = new EntityDeleteOrUpdateAdapter<EkoFollowCountEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_follow_count` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoFollowCountEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement on a constraint conflict. Placeholder 1 in SET and
    // placeholder 8 in WHERE both take the entity's userId. So the update rewrites only the row
    // already holding that key and leaves its key unchanged.
    this.__updateAdapterOfEkoFollowCountEntity = new EntityDeleteOrUpdateAdapter<EkoFollowCountEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `user_follow_count` SET `userId` = ?,`followerCount` = ?,`followingCount` = ?,`pendingCount` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoFollowCountEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getFollowerCount() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getFollowerCount());
        }
        if (entity.getFollowingCount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFollowingCount());
        }
        if (entity.getPendingCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPendingCount());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // Placeholder 8 is the WHERE key. A null userId here matches no row, since NULL = NULL is
        // not true in SQL.
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoFollowCountEntity obj) {
    // A null argument fails at once with NullPointerException, before any connection is taken.
    if (obj == null) {
      throw new NullPointerException();
    }
    // The false flag asks for a write connection, and the true flag wraps the insert in a
    // transaction.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfEkoFollowCountEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoFollowCountEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The list is inserted in one transaction, so a failure on any element rolls back the whole
      // batch.
      __insertAdapterOfEkoFollowCountEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoFollowCountEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Removes the row whose userId equals the entity's; the other fields are ignored.
      __deleteAdapterOfEkoFollowCountEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoFollowCountEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handleMultiple runs the delete for each element within one transaction.
      __deleteAdapterOfEkoFollowCountEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoFollowCountEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Changes nothing when no row has the entity's userId; no new row is created.
      __updateAdapterOfEkoFollowCountEntity.handle(_connection, obj);
      return null;
    });
  }

  // Runs the inherited EkoFollowCountDao insert inside one write transaction, so everything it
  // writes commits or rolls back together.
  @Override
  public void insert(final EkoFollowCountEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      EkoFollowCountDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  // Wraps the list form of the inherited insert in the same way.
  @Override
  public void insert(final List<? extends EkoFollowCountEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      EkoFollowCountDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the inherited update in one write transaction as well.
  @Override
  public void update(final EkoFollowCountEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      EkoFollowCountDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public EkoFollowCountEntity getByIdNow(final String userId) {
    final String _sql = "SELECT * from user_follow_count where userId = ? LIMIT 1";
    // Uses a read-only connection with no transaction. A null userId is bound as NULL and then
    // matches no row.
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
        final EkoFollowCountEntity _result;
        // step() returns false when no row matches, and the method then returns null. Because of
        // LIMIT 1, at most one row is read.
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoFollowCountEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when binding or reading
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<EkoFollowCountEntity>> observeByUserId(final String userId) {
    final String _sql = "SELECT * from user_follow_count where userId = ? LIMIT 1";
    // The false flag keeps the query outside a transaction. Listing user_follow_count makes Room
    // re-run the block and emit a new list after each change to that table.
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow_count"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final List<EkoFollowCountEntity> _result = new ArrayList<EkoFollowCountEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_EkoFollowCountEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row, whatever the user, in one write transaction.
    final String _sql = "DELETE from user_follow_count";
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
    return Collections.emptyList();
  }

  /**
   * Reads one row of `user_follow_count` into an entity; the columns are looked up by name.
   */
  private EkoFollowCountEntity __entityStatementConverter_EkoFollowCountEntity(@NonNull final SQLiteStatement _stmt) {
    // Each column index is found by name, and a missing column throws, so the reader does not
    // depend on the SELECT * column order.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
    final int _columnIndexOfFollowerCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followerCount");
    final int _columnIndexOfFollowingCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "followingCount");
    final int _columnIndexOfPendingCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingCount");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    final EkoFollowCountEntity _entity = new EkoFollowCountEntity();
    final String _tmpUserId;
    if (_stmt.isNull(_columnIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _stmt.getText(_columnIndexOfUserId);
    }
    _entity.setUserId(_tmpUserId);
    final Integer _tmpFollowerCount;
    if (_stmt.isNull(_columnIndexOfFollowerCount)) {
      _tmpFollowerCount = null;
    } else {
      // The stored long is narrowed with an int cast, so only values within int range come back
      // unchanged. A NULL column stays a null Integer.
      _tmpFollowerCount = (int) (_stmt.getLong(_columnIndexOfFollowerCount));
    }
    _entity.setFollowerCount(_tmpFollowerCount);
    final Integer _tmpFollowingCount;
    if (_stmt.isNull(_columnIndexOfFollowingCount)) {
      _tmpFollowingCount = null;
    } else {
      _tmpFollowingCount = (int) (_stmt.getLong(_columnIndexOfFollowingCount));
    }
    _entity.setFollowingCount(_tmpFollowingCount);
    final Integer _tmpPendingCount;
    if (_stmt.isNull(_columnIndexOfPendingCount)) {
      _tmpPendingCount = null;
    } else {
      _tmpPendingCount = (int) (_stmt.getLong(_columnIndexOfPendingCount));
    }
    _entity.setPendingCount(_tmpPendingCount);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    // The text goes to the converter even when it is null, so what a NULL column becomes is up to
    // DateTimeTypeConverter.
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
    // Every setter is called, so NULL columns become null fields rather than keeping constructor
    // defaults.
    return _entity;
  }
}
