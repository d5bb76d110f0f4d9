/*
 * Runs the unread-info queries on SQLite through Room's blocking DBUtil.performBlocking: writes
 * take a writable connection inside a transaction, and reads take a read-only one without a
 * transaction. Three entity adapters hold the insert, delete and update SQL and bind an entity's
 * fields to positional parameters. The queries turn result rows back into entities through one
 * private converter. Booleans are stored as 1 or 0, and DateTime values as text through one
 * DateTimeTypeConverter instance shared by binding and reading. insertImpl, updateImpl and both
 * delete overloads throw NullPointerException on a null argument before touching the database.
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
import com.syvavia.ekosdk.internal.SubChannelUnreadInfoEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of SubChannelUnreadInfoDao for the `sub_channel_unread_info` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubChannelUnreadInfoDao_Impl extends SubChannelUnreadInfoDao {
  // Database on which every statement here runs; performBlocking takes it to obtain a connection.
  private final RoomDatabase __db;

  // Writes whole entities; it receives the connection per call, so one adapter serves every
  // insert.
  private final EntityInsertAdapter<SubChannelUnreadInfoEntity> __insertAdapterOfSubChannelUnreadInfoEntity;

  // Created here rather than supplied by the database, which is why getRequiredConverters returns
  // an empty list.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes by subChannelId alone.
  private final EntityDeleteOrUpdateAdapter<SubChannelUnreadInfoEntity> __deleteAdapterOfSubChannelUnreadInfoEntity;

  // Rewrites all columns of the row found by subChannelId.
  private final EntityDeleteOrUpdateAdapter<SubChannelUnreadInfoEntity> __updateAdapterOfSubChannelUnreadInfoEntity;

  // The adapters are built once and hold only query text and binding logic.
  public SubChannelUnreadInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSubChannelUnreadInfoEntity = new EntityInsertAdapter<SubChannelUnreadInfoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that collides on a unique or primary key replace the stored row
        // instead of failing. Inserting the same key twice therefore leaves one row with the
        // second entity's values.
        return "INSERT OR REPLACE INTO `sub_channel_unread_info` (`subChannelId`,`channelId`,`unreadCount`,`isMentioned`,`readToSegment`,`lastSegment`,`lastMentionSegment`,`isDeleted`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final SubChannelUnreadInfoEntity entity) {
        // A null id is bound as SQL NULL rather than throwing.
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
        // Int fields widen to long without loss.
        statement.bindLong(3, entity.getUnreadCount());
        // true is stored as 1 and false as 0; the reader maps any non-zero value back to true.
        final int _tmp = entity.isMentioned() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getReadToSegment());
        statement.bindLong(6, entity.getLastSegment());
        statement.bindLong(7, entity.getLastMentionSegment());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // A null string from the converter is stored as SQL NULL.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfSubChannelUnreadInfoEntity = new EntityDeleteOrUpdateAdapter<SubChannelUnreadInfoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Other fields of the entity play no part in choosing the row.
        return "DELETE FROM `sub_channel_unread_info` WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final SubChannelUnreadInfoEntity entity) {
        // A NULL id makes the WHERE compare with NULL, which matches no row, so nothing is
        // deleted.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
      }
    };
    this.__updateAdapterOfSubChannelUnreadInfoEntity = new EntityDeleteOrUpdateAdapter<SubChannelUnreadInfoEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error and undo its
        // changes. When no row has the key, nothing changes and nothing is inserted.
        return "UPDATE OR ABORT `sub_channel_unread_info` SET `subChannelId` = ?,`channelId` = ?,`unreadCount` = ?,`isMentioned` = ?,`readToSegment` = ?,`lastSegment` = ?,`lastMentionSegment` = ?,`isDeleted` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final SubChannelUnreadInfoEntity entity) {
        // Parameters 1 to 11 are bound exactly as in the insert adapter.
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
        statement.bindLong(3, entity.getUnreadCount());
        final int _tmp = entity.isMentioned() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getReadToSegment());
        statement.bindLong(6, entity.getLastSegment());
        statement.bindLong(7, entity.getLastMentionSegment());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        // The WHERE key comes from the same entity, so the update writes subChannelId back with
        // its own value and cannot move a row to a new key.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSubChannelId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final SubChannelUnreadInfoEntity obj) {
    // Rejects null before any connection is opened.
    if (obj == null) {
      throw new NullPointerException();
    }
    // The arguments false, true request a writable connection inside a transaction; the call
    // blocks the calling thread until the insert finishes.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfSubChannelUnreadInfoEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends SubChannelUnreadInfoEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The whole list goes in within one transaction, so a failure on any element rolls back the
      // ones before it.
      __insertAdapterOfSubChannelUnreadInfoEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final SubChannelUnreadInfoEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Removes at most the one row whose subChannelId matches.
      __deleteAdapterOfSubChannelUnreadInfoEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends SubChannelUnreadInfoEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // All deletes share one transaction.
      __deleteAdapterOfSubChannelUnreadInfoEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final SubChannelUnreadInfoEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Updates at most one row and never inserts.
      __updateAdapterOfSubChannelUnreadInfoEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final SubChannelUnreadInfoEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      SubChannelUnreadInfoDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends SubChannelUnreadInfoEntity> objects) {
    // Same wrapping for the list form.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      SubChannelUnreadInfoDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final SubChannelUnreadInfoEntity obj) {
    // The parent's update runs inside one write transaction.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      SubChannelUnreadInfoDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public SubChannelUnreadInfoEntity getByIdNow(final String subChannelId) {
    final String _sql = "SELECT * from sub_channel_unread_info where subChannelId = ? LIMIT 1";
    // The arguments true, false request a read-only connection without a transaction.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id matches no row, so the method returns null.
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex++;
        final SubChannelUnreadInfoEntity _result;
        // LIMIT 1 allows at most one step to return true.
        if (_stmt.step()) {
          _result = __entityStatementConverter_SubChannelUnreadInfoEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when conversion throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<SubChannelUnreadInfoEntity> getByChannelIdNow(final String channelId) {
    final String _sql = "SELECT * from sub_channel_unread_info where channelId = ?";
    // Unlike getByIdNow, this returns a list that is empty, never null, when the channel has no
    // rows.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex++;
        final List<SubChannelUnreadInfoEntity> _result = new ArrayList<SubChannelUnreadInfoEntity>();
        // Each row is converted in turn; with no ORDER BY, SQLite does not promise an order.
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_SubChannelUnreadInfoEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteBySubChannelId(final String subChannelId) {
    final String _sql = "DELETE from sub_channel_unread_info where subChannelId = ?";
    // Runs in a write transaction; a null or unknown id deletes nothing.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex++;
        // One step runs the DELETE; there is no row to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from sub_channel_unread_info";
    // Clears the whole table in one write transaction.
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
    // Empty because no converter has to be supplied by the database builder; this class constructs
    // its own.
    return Collections.emptyList();
  }

  /**
   * Reads one row of `sub_channel_unread_info` into an entity; the columns are looked up by name.
   */
  private SubChannelUnreadInfoEntity __entityStatementConverter_SubChannelUnreadInfoEntity(@NonNull final SQLiteStatement _stmt) {
    // Indexes are found by name for each row converted. The call throws when a column is missing
    // from the result, so only queries that select these columns can use this converter.
    final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
    final int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadCount");
    final int _columnIndexOfIsMentioned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMentioned");
    final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
    final int _columnIndexOfLastSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSegment");
    final int _columnIndexOfLastMentionSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionSegment");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    // Filled through setters after no-argument construction.
    final SubChannelUnreadInfoEntity _entity = new SubChannelUnreadInfoEntity();
    final String _tmpSubChannelId;
    // A NULL column becomes a null field.
    if (_stmt.isNull(_columnIndexOfSubChannelId)) {
      _tmpSubChannelId = null;
    } else {
      _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
    }
    _entity.setSubChannelId(_tmpSubChannelId);
    final String _tmpChannelId;
    if (_stmt.isNull(_columnIndexOfChannelId)) {
      _tmpChannelId = null;
    } else {
      _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
    }
    _entity.setChannelId(_tmpChannelId);
    // The cast keeps the low 32 bits: a stored 7 reads as 7, but a value beyond Int's range wraps.
    final int _tmpUnreadCount = (int) (_stmt.getLong(_columnIndexOfUnreadCount));
    _entity.setUnreadCount(_tmpUnreadCount);
    // Any non-zero value reads as true, so 1 gives true and 0 gives false.
    final boolean _tmpIsMentioned = ((int) (_stmt.getLong(_columnIndexOfIsMentioned))) != 0;
    _entity.setMentioned(_tmpIsMentioned);
    final int _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
    _entity.setReadToSegment(_tmpReadToSegment);
    final int _tmpLastSegment = (int) (_stmt.getLong(_columnIndexOfLastSegment));
    _entity.setLastSegment(_tmpLastSegment);
    final int _tmpLastMentionSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionSegment));
    _entity.setLastMentionSegment(_tmpLastMentionSegment);
    final boolean _tmpIsDeleted = ((int) (_stmt.getLong(_columnIndexOfIsDeleted))) != 0;
    _entity.setDeleted(_tmpIsDeleted);
    final String _tmp_8;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_8 = null;
    } else {
      _tmp_8 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    // The text, or null for a NULL column, goes to the shared converter unchanged; the DateTime
    // comes from it.
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_9;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_9 = null;
    } else {
      _tmp_9 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_10;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_10 = null;
    } else {
      _tmp_10 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
    // Reads expiresAt through the same NULL handling as the other timestamps.
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
