/*
 * Three statement adapters are built once in the constructor: insert-or-replace, delete and
 * update. Each write method runs one of them, or the superclass's matching method, through
 * DBUtil.performBlocking. Rows are identified by the pair channelId and userId, which the delete
 * and update statements match on. The three DateTime fields are stored as text through one shared
 * DateTimeTypeConverter. Booleans are stored as 1 or 0.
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
import com.syvavia.ekosdk.internal.ChannelMarkerEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of ChannelMarkerDao for the `channel_marker` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelMarkerDao_Impl extends ChannelMarkerDao {
  private final RoomDatabase __db;

  // With INSERT OR REPLACE, a marker whose channelId and userId already exist overwrites that row
  // instead of failing.
  private final EntityInsertAdapter<ChannelMarkerEntity> __insertAdapterOfChannelMarkerEntity;

  // One converter serves both the insert and update adapters. Its string form of a DateTime is
  // what gets stored, and a null string is bound as SQL NULL.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<ChannelMarkerEntity> __deleteAdapterOfChannelMarkerEntity;

  // With UPDATE OR ABORT, if the new values break a constraint, the statement's changes are backed
  // out and an error is raised.
  private final EntityDeleteOrUpdateAdapter<ChannelMarkerEntity> __updateAdapterOfChannelMarkerEntity;

  public ChannelMarkerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChannelMarkerEntity = new EntityInsertAdapter<ChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `channel_marker` (`channelId`,`userId`,`unreadCount`,`isDeleted`,`hasMentioned`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelMarkerEntity entity) {
        // A null channelId is bound as NULL. The same null check repeats for each text column.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        statement.bindLong(3, entity.getUnreadCount());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. For example,
        // isDeleted false binds 0.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getHasMentioned() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfChannelMarkerEntity = new EntityDeleteOrUpdateAdapter<ChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key pair is bound, so the object's other fields play no part in choosing the
        // row. If no row matches, nothing is deleted.
        return "DELETE FROM `channel_marker` WHERE `channelId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelMarkerEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfChannelMarkerEntity = new EntityDeleteOrUpdateAdapter<ChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites every column from the object, key columns included. The WHERE
        // clause finds the row by that same object's key, so the key columns are rewritten with
        // equal values.
        return "UPDATE OR ABORT `channel_marker` SET `channelId` = ?,`userId` = ?,`unreadCount` = ?,`isDeleted` = ?,`hasMentioned` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ChannelMarkerEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        statement.bindLong(3, entity.getUnreadCount());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getHasMentioned() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        // Positions 9 and 10 bind the key again for the WHERE clause. For channelId "c1" and
        // userId "u1", positions 1 and 9 both carry "c1", and positions 2 and 10 both carry "u1".
        if (entity.getChannelId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final ChannelMarkerEntity obj) {
    // A null argument throws NullPointerException before any connection is taken.
    if (obj == null) {
      throw new NullPointerException();
    }
    // The false and true arguments ask for a writable connection inside a transaction. The call
    // blocks the calling thread until the insert finishes.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfChannelMarkerEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends ChannelMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    // The whole list is inserted in one transaction, so a failure partway rolls back the rows
    // already written. An empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfChannelMarkerEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final ChannelMarkerEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __deleteAdapterOfChannelMarkerEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends ChannelMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handleMultiple runs the delete once per item, all inside the one transaction.
      __deleteAdapterOfChannelMarkerEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final ChannelMarkerEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfChannelMarkerEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final ChannelMarkerEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The superclass's insert runs inside a write transaction, so whatever it writes commits
      // together. The lambda returns Unit.INSTANCE because the block must return a value.
      ChannelMarkerDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends ChannelMarkerEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelMarkerDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final ChannelMarkerEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      ChannelMarkerDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteAll() {
    // There is no WHERE clause, so every marker of every user and channel is removed.
    final String _sql = "DELETE from channel_marker";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A single step runs the DELETE. The finally block closes the statement even if step
        // throws.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because no converter has to be supplied from outside; the DateTime
    // converter is created in a field here.
    return Collections.emptyList();
  }

}
