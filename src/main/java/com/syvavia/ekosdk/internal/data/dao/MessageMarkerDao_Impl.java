/*
 * Persists rows of message_marker, one per messageId, through Room's connection API. The
 * constructor builds adapters for insert-or-replace, delete by messageId and full-row update by
 * messageId; each write runs in DBUtil.performBlocking with a write transaction, and getByIdNow
 * uses a read-only connection. The two updatePreviousMarkers methods raise the read or delivered
 * count of earlier markers of one sub-channel and never lower a count. Timestamps go through
 * DateTimeTypeConverter as text both ways, so the createdAt comparisons in those methods compare
 * that text.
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
import com.syvavia.ekosdk.internal.MessageMarkerEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of MessageMarkerDao for the `message_marker` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageMarkerDao_Impl extends MessageMarkerDao {
  // All methods borrow their connection from this database through DBUtil.performBlocking.
  private final RoomDatabase __db;

  // Writes whole rows for both insertImpl overloads.
  private final EntityInsertAdapter<MessageMarkerEntity> __insertAdapterOfMessageMarkerEntity;

  // The only converter here: it turns the three timestamps into text for binding, for the
  // createdAt argument of the two count updates, and back into DateTime in the row reader.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes by messageId only; the other fields of the entity are ignored.
  private final EntityDeleteOrUpdateAdapter<MessageMarkerEntity> __deleteAdapterOfMessageMarkerEntity;

  // Rewrites every column of the row whose messageId matches the entity's.
  private final EntityDeleteOrUpdateAdapter<MessageMarkerEntity> __updateAdapterOfMessageMarkerEntity;

  // Creates the adapters once, so a write only binds values and runs the prepared SQL.
  public MessageMarkerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessageMarkerEntity = new EntityInsertAdapter<MessageMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets a row that clashes with a stored one on a unique constraint replace it,
        // so writing a marker again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `message_marker` (`messageId`,`subChannelId`,`readCount`,`deliveredCount`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MessageMarkerEntity entity) {
        // Placeholders follow the column list: 1 messageId, 2 subChannelId, 3 readCount, 4
        // deliveredCount, 5 to 7 the timestamps.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSubChannelId());
        }
        // The counts are plain ints bound as integers with no converter, and they cannot be null.
        statement.bindLong(3, entity.getReadCount());
        statement.bindLong(4, entity.getDeliveredCount());
        // A null timestamp gives null text and is stored as NULL.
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
    this.__deleteAdapterOfMessageMarkerEntity = new EntityDeleteOrUpdateAdapter<MessageMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key column is needed to remove a marker.
        return "DELETE FROM `message_marker` WHERE `messageId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MessageMarkerEntity entity) {
        // A null messageId binds NULL, which equals nothing in SQL, so no row is deleted.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
      }
    };
    this.__updateAdapterOfMessageMarkerEntity = new EntityDeleteOrUpdateAdapter<MessageMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes this statement's changes on a constraint failure; an entity with no
        // stored row matches nothing and raises no error.
        return "UPDATE OR ABORT `message_marker` SET `messageId` = ?,`subChannelId` = ?,`readCount` = ?,`deliveredCount` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final MessageMarkerEntity entity) {
        // Position 1 sets messageId to the value the WHERE clause matches in position 8, so the
        // key stays as it was.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSubChannelId());
        }
        statement.bindLong(3, entity.getReadCount());
        statement.bindLong(4, entity.getDeliveredCount());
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
        // The key is bound again for the WHERE clause; an unbound parameter would count as NULL
        // and the update would match no row.
        if (entity.getMessageId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMessageId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final MessageMarkerEntity obj) {
    // A null argument is rejected before a connection is taken.
    if (obj == null) {
      throw new NullPointerException();
    }
    // Read-only false and in-transaction true: the insert runs on a writer connection inside a
    // transaction.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfMessageMarkerEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends MessageMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The list is inserted within one transaction, so a failure part way rolls back every row of
      // the call.
      __insertAdapterOfMessageMarkerEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final MessageMarkerEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handle deletes this one entity; the count of removed rows it yields is dropped.
      __deleteAdapterOfMessageMarkerEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends MessageMarkerEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handleMultiple deletes each listed entity within the same transaction.
      __deleteAdapterOfMessageMarkerEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final MessageMarkerEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Replaces every column of the stored marker with the entity's values.
      __updateAdapterOfMessageMarkerEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final MessageMarkerEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the base class's insert inside one write transaction, so all it writes commits or
      // rolls back together; there is no null check here.
      MessageMarkerDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends MessageMarkerEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the inherited list insert inside one write transaction.
      MessageMarkerDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final MessageMarkerEntity obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the inherited update inside one write transaction.
      MessageMarkerDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public MessageMarkerEntity getByIdNow(final String messageId) {
    // LIMIT 1 stops at the first matching row.
    final String _sql = "SELECT * from message_marker where messageId = ? LIMIT 1";
    // Read-only true and in-transaction false: the lookup can use a reader connection without a
    // transaction.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the lookup then returns null.
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        _argIndex++;
        final MessageMarkerEntity _result;
        // No matching row makes step() false, and the method returns null instead of throwing.
        if (_stmt.step()) {
          _result = __entityStatementConverter_MessageMarkerEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when the row reader throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void updatePreviousMarkersReadCount(final String subChannelId, final int readCount, final DateTime createdAt) {
    // Example: a sub-channel holds markers A (created t1, readCount 2), B (t2, 6) and C (t3, 1),
    // and the call passes readCount 5 with createdAt t3. A matches (t1 < t3, 2 < 5) and becomes 5;
    // B stays 6 because 6 < 5 is false; C stays 1 because t3 < t3 is false. The marker at
    // createdAt itself is never touched.
    final String _sql = "UPDATE message_marker set readCount = ? where subChannelId = ? and createdAt < ? and readCount < ?";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // readCount fills two placeholders, the SET value in position 1 and the bound of the
        // readCount < ? test in position 4, so both are bound from the same argument.
        _stmt.bindLong(_argIndex, readCount);
        _argIndex++;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex++;
        // The comparison runs on the converter's text, so it follows time order only as far as
        // that text sorts in time order.
        final String _tmp_arg2 = __dateTimeTypeConverter.dateTimeToString(createdAt);
        // A null createdAt binds NULL; createdAt < NULL is never true, so nothing is updated. Rows
        // whose own createdAt is NULL never match either.
        if (_tmp_arg2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_arg2);
        }
        _argIndex++;
        // The second binding of readCount is the readCount < ? guard, which keeps higher counts
        // from being lowered.
        _stmt.bindLong(_argIndex, readCount);
        _argIndex++;
        // One step() runs the UPDATE over every matching row; how many rows changed is not
        // returned.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updatePreviousMarkersDeliveredCount(final String subChannelId, final int deliveredCount, final DateTime createdAt) {
    // Same rule as the read count, applied to deliveredCount: only earlier markers of the
    // sub-channel whose count is below the new one are raised.
    final String _sql = "UPDATE message_marker set deliveredCount = ? where subChannelId = ? and createdAt < ? and deliveredCount < ?";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // deliveredCount is bound twice, as the new value in position 1 and as the guard in
        // position 4.
        _stmt.bindLong(_argIndex, deliveredCount);
        _argIndex++;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex++;
        // The createdAt text must come from the same converter as the stored timestamps for the
        // comparison to line up.
        final String _tmp_arg2 = __dateTimeTypeConverter.dateTimeToString(createdAt);
        if (_tmp_arg2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_arg2);
        }
        _argIndex++;
        // Without this guard, a marker that had already counted more deliveries would be lowered.
        _stmt.bindLong(_argIndex, deliveredCount);
        _argIndex++;
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Clears every marker of every sub-channel.
    final String _sql = "DELETE from message_marker";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // In a write transaction, a single step() runs the delete over the whole table.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing has to be supplied from outside; the DateTimeTypeConverter used here is created in a
    // field of this class.
    return Collections.emptyList();
  }

  /**
   * Reads one row of `message_marker` into an entity; the columns are looked up by name.
   */
  private MessageMarkerEntity __entityStatementConverter_MessageMarkerEntity(@NonNull final SQLiteStatement _stmt) {
    // Indices are found by column name, so the reader does not depend on the column order of
    // SELECT *; a missing column throws.
    final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
    final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
    final int _columnIndexOfReadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readCount");
    final int _columnIndexOfDeliveredCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveredCount");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    // The entity starts empty and is filled through its setters.
    final MessageMarkerEntity _entity = new MessageMarkerEntity();
    final String _tmpMessageId;
    // NULL cells become null without a getText call.
    if (_stmt.isNull(_columnIndexOfMessageId)) {
      _tmpMessageId = null;
    } else {
      _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
    }
    _entity.setMessageId(_tmpMessageId);
    final String _tmpSubChannelId;
    if (_stmt.isNull(_columnIndexOfSubChannelId)) {
      _tmpSubChannelId = null;
    } else {
      _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
    }
    _entity.setSubChannelId(_tmpSubChannelId);
    // The counts are read as longs and cast to int to match the entity's fields; this reader does
    // no NULL check on them.
    final int _tmpReadCount = (int) (_stmt.getLong(_columnIndexOfReadCount));
    _entity.setReadCount(_tmpReadCount);
    final int _tmpDeliveredCount = (int) (_stmt.getLong(_columnIndexOfDeliveredCount));
    _entity.setDeliveredCount(_tmpDeliveredCount);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    // Each timestamp's text goes back through the converter that wrote it, so the three read in
    // the same form.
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
