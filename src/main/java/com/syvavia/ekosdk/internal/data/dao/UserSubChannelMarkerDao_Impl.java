/*
 * Persists per-user sub-channel marker rows in the `user_sub_channel_marker` SQLite table through
 * Room, and maps each row to and from a UserSubChannelMarkerEntity. Writes go through three
 * statement adapters built once in the constructor: insert-or-replace, delete by the subChannelId
 * and userId pair, and full-row update by the same pair. Reads select by subChannelId, either once
 * and blocking or as an RxJava Flowable that re-queries when the table changes. The three date
 * columns are stored as text through one shared DateTimeTypeConverter. Every blocking write opens
 * its own write transaction on the shared database, while the blocking read runs read-only with no
 * transaction.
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

import com.syvavia.ekosdk.EkoObject;
import com.syvavia.ekosdk.internal.UserSubChannelMarkerEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Binds the abstract UserSubChannelMarkerDao to SQL on one RoomDatabase. All statements are
 * prepared per call on the connection that DBUtil or RxRoom hands to each lambda, and each is
 * closed before the lambda returns.
 */
public final class UserSubChannelMarkerDao_Impl extends UserSubChannelMarkerDao {
  /**
   * Database that every method runs against; it supplies connections and transactions and, for
   * getById, the table invalidation that drives re-emission.
   */
  private final RoomDatabase __db;

  /**
   * Created by this class itself, not supplied by the database, which is why getRequiredConverters
   * can return an empty list.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Holds the INSERT OR REPLACE text and its binding; both insertImpl overloads share it.
   */
  private final EntityInsertAdapter<UserSubChannelMarkerEntity> __insertAdapterOfUserSubChannelMarkerEntity;

  /**
   * Deletes by the pair (subChannelId, userId) taken from the entity; other fields of the passed
   * entity are ignored.
   */
  private final EntityDeleteOrUpdateAdapter<UserSubChannelMarkerEntity> __deleteAdapterOfUserSubChannelMarkerEntity;

  /**
   * Rewrites all ten columns of the row matched by the entity's own subChannelId and userId.
   */
  private final EntityDeleteOrUpdateAdapter<UserSubChannelMarkerEntity> __updateAdapterOfUserSubChannelMarkerEntity;

  /**
   * Builds the three adapters once so each call only prepares and binds. The adapters read
   * `__dateTimeTypeConverter`, which is assigned in its field initializer and so is ready before
   * this body runs.
   */
  public UserSubChannelMarkerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserSubChannelMarkerEntity = new EntityInsertAdapter<UserSubChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when the new row clashes with a unique constraint, SQLite deletes
        // the clashing row and inserts this one, so a repeated insert overwrites the row instead
        // of failing.
        return "INSERT OR REPLACE INTO `user_sub_channel_marker` (`subChannelId`,`channelId`,`userId`,`unreadCount`,`readToSegment`,`deliveredToSegment`,`hasMentioned`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserSubChannelMarkerEntity entity) {
        // Placeholders are 1-based and follow the column order in the SQL above, so adding or
        // reordering a column means changing both together. Null text fields are bound as SQL
        // NULL.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        // The three counters are Java ints widened to long for binding; reading casts them back to
        // int.
        statement.bindLong(4, entity.getUnreadCount());
        statement.bindLong(5, entity.getReadToSegment());
        statement.bindLong(6, entity.getDeliveredToSegment());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; reads treat any nonzero
        // value as true.
        final int _tmp = entity.getHasMentioned() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Each date is turned into text by the converter; if the converter yields null, the column
        // gets SQL NULL rather than a string.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
      }
    };
    this.__deleteAdapterOfUserSubChannelMarkerEntity = new EntityDeleteOrUpdateAdapter<UserSubChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on both subChannelId and userId, so a marker held by another user for the same
        // sub-channel is kept.
        return "DELETE FROM `user_sub_channel_marker` WHERE `subChannelId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserSubChannelMarkerEntity entity) {
        // A null id binds NULL, and `= NULL` is never true in SQL, so an entity with a null
        // subChannelId or userId deletes nothing.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfUserSubChannelMarkerEntity = new EntityDeleteOrUpdateAdapter<UserSubChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash stop this statement with an error instead of replacing
        // rows. Placeholders 1 to 10 are the new values and 11 to 12 select the row.
        return "UPDATE OR ABORT `user_sub_channel_marker` SET `subChannelId` = ?,`channelId` = ?,`userId` = ?,`unreadCount` = ?,`readToSegment` = ?,`deliveredToSegment` = ?,`hasMentioned` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `subChannelId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserSubChannelMarkerEntity entity) {
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        statement.bindLong(4, entity.getUnreadCount());
        statement.bindLong(5, entity.getReadToSegment());
        statement.bindLong(6, entity.getDeliveredToSegment());
        final int _tmp = entity.getHasMentioned() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        // The WHERE pair is bound from the same entity as the SET values, so this update can
        // change the other eight columns but always writes the key columns back to the values it
        // matched on.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSubChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final UserSubChannelMarkerEntity object) {
    // A null argument fails here, before any connection or transaction is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    // The arguments after the database are read-only false and in-transaction true, so the insert
    // runs in a write transaction that rolls back if the lambda throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserSubChannelMarkerEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends UserSubChannelMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserSubChannelMarkerEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final UserSubChannelMarkerEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count of deleted rows that the adapter reports is dropped, so callers cannot tell
      // whether a row matched.
      __deleteAdapterOfUserSubChannelMarkerEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends UserSubChannelMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All deletions share one transaction; an entity whose key pair matches no row is simply
      // skipped.
      __deleteAdapterOfUserSubChannelMarkerEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final UserSubChannelMarkerEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // If no row has the entity's subChannelId and userId, nothing changes and no error is raised;
    // use insert to create the row.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfUserSubChannelMarkerEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final UserSubChannelMarkerEntity object) {
    // Runs the superclass's insert inside a write transaction opened here, so any calls it makes
    // through this DAO join that transaction instead of opening their own.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      // The lambda has to return a value, and Kotlin's Unit stands for "no result".
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends UserSubChannelMarkerEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final UserSubChannelMarkerEntity object) {
    // Same wrapping as insert: the superclass's update runs inside one write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public EkoObject getByIdNow(final String subChannelId) {
    // Returning the entity as an EkoObject compiles only because UserSubChannelMarkerEntity is a
    // subtype of it; the lookup itself is done by getByIdNowImpl.
    return getByIdNowImpl(subChannelId);
  }

  @Override
  public UserSubChannelMarkerEntity getByIdNowImpl(final String subChannelId) {
    // The query has no ORDER BY, so if more than one row has this subChannelId, which one comes
    // back is not specified.
    final String _sql = "SELECT * from user_sub_channel_marker where subChannelId = ? LIMIT 1";
    // Read-only and not in a transaction: the lookup blocks the calling thread until the row is
    // read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the method returns null.
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        // Columns are found by name because `SELECT *` fixes no order; a missing column throws
        // here before any row is read.
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfDeliveredToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveredToSegment");
        final int _columnIndexOfHasMentioned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasMentioned");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final UserSubChannelMarkerEntity _result;
        // step() is called once: true means a row is available to copy field by field, false means
        // no match.
        if (_stmt.step()) {
          _result = new UserSubChannelMarkerEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _result.setSubChannelId(_tmpSubChannelId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final int _tmpUnreadCount;
          // Counters are read as long and cast to int, so a stored value outside the int range
          // would wrap; for example 2147483648 comes back as -2147483648.
          _tmpUnreadCount = (int) (_stmt.getLong(_columnIndexOfUnreadCount));
          _result.setUnreadCount(_tmpUnreadCount);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _result.setReadToSegment(_tmpReadToSegment);
          final int _tmpDeliveredToSegment;
          _tmpDeliveredToSegment = (int) (_stmt.getLong(_columnIndexOfDeliveredToSegment));
          _result.setDeliveredToSegment(_tmpDeliveredToSegment);
          final boolean _tmpHasMentioned;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfHasMentioned));
          // Any nonzero stored value reads as true; only 0 reads as false.
          _tmpHasMentioned = _tmp != 0;
          _result.setHasMentioned(_tmpHasMentioned);
          final DateTime _tmpCreatedAt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // The converter receives null when the column is NULL; what it makes of null or of
          // unparsable text decides the field's value.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No matching row gives a null result rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a conversion
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<UserSubChannelMarkerEntity> getById(final String subChannelId) {
    final String _sql = "SELECT * from user_sub_channel_marker where subChannelId = ? LIMIT 1";
    // Re-runs the lambda whenever `user_sub_channel_marker` is reported changed, so subscribers
    // see each new state of the row. The false argument means each query runs without a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {
      "user_sub_channel_marker"}, (_connection) -> {
      // The row mapping below repeats getByIdNowImpl step for step; a column change has to be made
      // in both places and in the adapters.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfDeliveredToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveredToSegment");
        final int _columnIndexOfHasMentioned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasMentioned");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final UserSubChannelMarkerEntity _result;
        if (_stmt.step()) {
          _result = new UserSubChannelMarkerEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _result.setSubChannelId(_tmpSubChannelId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final int _tmpUnreadCount;
          _tmpUnreadCount = (int) (_stmt.getLong(_columnIndexOfUnreadCount));
          _result.setUnreadCount(_tmpUnreadCount);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _result.setReadToSegment(_tmpReadToSegment);
          final int _tmpDeliveredToSegment;
          _tmpDeliveredToSegment = (int) (_stmt.getLong(_columnIndexOfDeliveredToSegment));
          _result.setDeliveredToSegment(_tmpDeliveredToSegment);
          final boolean _tmpHasMentioned;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfHasMentioned));
          _tmpHasMentioned = _tmp != 0;
          _result.setHasMentioned(_tmpHasMentioned);
          final DateTime _tmpCreatedAt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setExpiresAt(_tmpExpiresAt);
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
    // A DELETE with no WHERE removes every row for every user and channel.
    final String _sql = "DELETE from user_sub_channel_marker";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the whole DELETE; the statement returns no rows, so nothing is
        // read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteById(final String subChannelId) {
    // Removes every row with this subChannelId, whatever its userId, unlike delete(entity), which
    // also matches the userId.
    final String _sql = "DELETE from user_sub_channel_marker where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so nothing is deleted.
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateReadToSegment(final String subChannelId, final int segment) {
    // The `readToSegment < ?` guard only ever moves the value forward: with 5 stored, segment 8
    // sets it to 8, while segment 3 or 5 leaves it at 5.
    final String _sql = "UPDATE user_sub_channel_marker set readToSegment = ? where subChannelId = ? and readToSegment < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same segment value is bound twice, once as the new value (index 1) and once in the
        // guard (index 3); both must stay in step.
        _stmt.bindLong(_argIndex, segment);
        _argIndex = 2;
        // A null subChannelId matches no row, so the call leaves the table unchanged.
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, segment);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByChannelId(final String channelId) {
    // Clears the markers of every sub-channel and user that belongs to this channel in one
    // statement.
    final String _sql = "DELETE from user_sub_channel_marker where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null channelId binds NULL and deletes nothing; rows whose channelId is NULL are not
        // matched either.
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because no converter has to be supplied from outside; the date converter is created as
    // a field of this class.
    return Collections.emptyList();
  }
}
