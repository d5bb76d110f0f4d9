/*
 * Stores one read receipt per sub-channel in the SQLite table read_receipt through Room, keyed by
 * subChannelId. Three statement adapters bind an entity's fields to fixed positional parameters
 * for insert-or-replace, delete and update, and one shared DateTimeTypeConverter turns the three
 * DateTime fields into text and back. Every write runs through DBUtil.performBlocking on a
 * writable connection inside a transaction, while getByIdNow and getUnsyncReadReceipts read on a
 * read-only connection without one. getById instead returns a Flowable that re-runs the same
 * lookup whenever read_receipt is written. Segment counters only move forward through
 * updateLatestSegment and updateLatestSyncSegment.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubChannelReadReceiptDao_Impl extends SubChannelReadReceiptDao {
  // Database that every method passes to DBUtil.performBlocking or RxRoom, so all statements here
  // share its connections and invalidation tracking.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity whose subChannelId already has a row replaces
  // every column of that row instead of failing.
  private final EntityInsertAdapter<SubChannelReadReceiptEntity> __insertAdapterOfSubChannelReadReceiptEntity;

  // Shared by all three adapters and all three readers, so DateTime columns are written and parsed
  // with one text format. Changing it affects stored rows in both directions.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Matches rows by subChannelId alone; the other fields of the passed entity play no part in the
  // delete.
  private final EntityDeleteOrUpdateAdapter<SubChannelReadReceiptEntity> __deleteAdapterOfSubChannelReadReceiptEntity;

  // Uses UPDATE OR ABORT and is keyed by subChannelId, so an entity whose id has no stored row
  // changes nothing and does not insert one.
  private final EntityDeleteOrUpdateAdapter<SubChannelReadReceiptEntity> __updateAdapterOfSubChannelReadReceiptEntity;

  public SubChannelReadReceiptDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSubChannelReadReceiptEntity = new EntityInsertAdapter<SubChannelReadReceiptEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind positions below: subChannelId is 1, the two
        // segments are 2 and 3, and the timestamps are 4 to 6.
        return "INSERT OR REPLACE INTO `read_receipt` (`subChannelId`,`latestSegment`,`latestSyncSegment`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelReadReceiptEntity entity) {
        // A null id is bound as SQL NULL, since bindText is only called with a non-null string.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
        // The int segments are widened to long because SQLiteStatement binds integers only as
        // long.
        statement.bindLong(2, (long) entity.getLatestSegment());
        statement.bindLong(3, (long) entity.getLatestSyncSegment());
        // Whenever the converter returns null for a timestamp, the column gets SQL NULL rather
        // than text. The same pattern repeats for updatedAt and expiresAt at positions 5 and 6.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfSubChannelReadReceiptEntity = new EntityDeleteOrUpdateAdapter<SubChannelReadReceiptEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `read_receipt` WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelReadReceiptEntity entity) {
        // In SQL, `= NULL` is never true, so an entity with a null id deletes no row.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
      }
    };
    this.__updateAdapterOfSubChannelReadReceiptEntity = new EntityDeleteOrUpdateAdapter<SubChannelReadReceiptEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // SET rewrites every column, including the key itself. Positions 1 and 7 both receive the
        // entity's id, so the key value never actually changes.
        return "UPDATE OR ABORT `read_receipt` SET `subChannelId` = ?,`latestSegment` = ?,`latestSyncSegment` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelReadReceiptEntity entity) {
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
        statement.bindLong(2, (long) entity.getLatestSegment());
        statement.bindLong(3, (long) entity.getLatestSyncSegment());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        // Parameter 7 is the WHERE key. As with delete, a null id here matches no row.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSubChannelId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final SubChannelReadReceiptEntity object) {
    // The null check runs before any connection or transaction is opened, so a null entity fails
    // fast with no database work.
    if (object == null) {
      throw new NullPointerException();
    }
    // The arguments are the database, not read-only, and in a transaction. An exception from the
    // adapter propagates out and the transaction is not committed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubChannelReadReceiptEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends SubChannelReadReceiptEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    // Inserts the whole list in one transaction, so a failure on any element leaves none of the
    // list committed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubChannelReadReceiptEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final SubChannelReadReceiptEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSubChannelReadReceiptEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends SubChannelReadReceiptEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete once for each entity in the same transaction. Entities with
      // null or unknown ids simply match nothing.
      __deleteAdapterOfSubChannelReadReceiptEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final SubChannelReadReceiptEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Updates at most the one row keyed by the entity's id; rows for other sub-channels are
      // untouched.
      __updateAdapterOfSubChannelReadReceiptEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass's insert logic inside a write transaction, so the statements it issues on
  // this connection commit or roll back together. The Unit returned only satisfies the block's
  // return type and is discarded.
  @Override
  public void insert(final SubChannelReadReceiptEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SubChannelReadReceiptDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single-entity insert, applied to the superclass's list insert.
  @Override
  public void insert(final List<? extends SubChannelReadReceiptEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SubChannelReadReceiptDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass's update logic in one write transaction, as the insert overrides do.
  @Override
  public void update(final SubChannelReadReceiptEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SubChannelReadReceiptDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public SubChannelReadReceiptEntity getByIdNow(final String subChannelId) {
    final String _sql = "SELECT * from read_receipt where subChannelId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        // Columns are looked up by name, so the order that SELECT * returns them in does not
        // matter. A missing column throws before any row is read.
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfLatestSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSegment");
        final int _columnIndexOfLatestSyncSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSyncSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SubChannelReadReceiptEntity _result;
        // step() returns false when the query yields no row, and that case produces the null
        // result.
        if (_stmt.step()) {
          _result = new SubChannelReadReceiptEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _result.setSubChannelId(_tmpSubChannelId);
          final int _tmpLatestSegment;
          // The stored long is narrowed to int by keeping its low 32 bits. For example, a stored
          // 4294967297 comes back as 1.
          _tmpLatestSegment = (int) (_stmt.getLong(_columnIndexOfLatestSegment));
          _result.setLatestSegment(_tmpLatestSegment);
          final int _tmpLatestSyncSegment;
          _tmpLatestSyncSegment = (int) (_stmt.getLong(_columnIndexOfLatestSyncSegment));
          _result.setLatestSyncSegment(_tmpLatestSyncSegment);
          final DateTime _tmpCreatedAt;
          final String _tmp;
          // A NULL column reaches the converter as a null string, so the converter decides what a
          // missing timestamp becomes on the entity.
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, even when the column lookup or a conversion throws.
        _stmt.close();
      }
    });
  }

  // The query runs again each time read_receipt is invalidated by a write through this database,
  // including writes to other sub-channels. Each run maps rows exactly as getByIdNow does.
  @Override
  public Flowable<SubChannelReadReceiptEntity> getById(final String subChannelId) {
    final String _sql = "SELECT * from read_receipt where subChannelId = ? LIMIT 1";
    // The second argument runs the query without a transaction, and the array names the tables
    // whose changes trigger a new query.
    return RxRoom.createFlowable(__db, false, new String[] {"read_receipt"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfLatestSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSegment");
        final int _columnIndexOfLatestSyncSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSyncSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SubChannelReadReceiptEntity _result;
        if (_stmt.step()) {
          _result = new SubChannelReadReceiptEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _result.setSubChannelId(_tmpSubChannelId);
          final int _tmpLatestSegment;
          _tmpLatestSegment = (int) (_stmt.getLong(_columnIndexOfLatestSegment));
          _result.setLatestSegment(_tmpLatestSegment);
          final int _tmpLatestSyncSegment;
          _tmpLatestSyncSegment = (int) (_stmt.getLong(_columnIndexOfLatestSyncSegment));
          _result.setLatestSyncSegment(_tmpLatestSyncSegment);
          final DateTime _tmpCreatedAt;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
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
  public List<SubChannelReadReceiptEntity> getUnsyncReadReceipts() {
    final String _sql = "SELECT * from read_receipt where latestSyncSegment < latestSegment";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfLatestSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSegment");
        final int _columnIndexOfLatestSyncSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSyncSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The list is created before stepping, so the result is empty rather than null when
        // nothing is behind.
        final List<SubChannelReadReceiptEntity> _result = new ArrayList<SubChannelReadReceiptEntity>();
        while (_stmt.step()) {
          final SubChannelReadReceiptEntity _item;
          _item = new SubChannelReadReceiptEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _item.setSubChannelId(_tmpSubChannelId);
          final int _tmpLatestSegment;
          _tmpLatestSegment = (int) (_stmt.getLong(_columnIndexOfLatestSegment));
          _item.setLatestSegment(_tmpLatestSegment);
          final int _tmpLatestSyncSegment;
          _tmpLatestSyncSegment = (int) (_stmt.getLong(_columnIndexOfLatestSyncSegment));
          _item.setLatestSyncSegment(_tmpLatestSyncSegment);
          final DateTime _tmpCreatedAt;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row in one write transaction. No count of deleted rows is returned.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from read_receipt";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteBySubChannelId(final String subChannelId) {
    final String _sql = "DELETE from read_receipt where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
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
  public void updateLatestSegment(final String subChannelId, final int segment) {
    final String _sql = "UPDATE read_receipt set latestSegment = ? where subChannelId = ? and latestSegment < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // segment is bound twice, at position 1 as the new value and at position 3 as the
        // comparison bound. Both must carry the same number for the forward-only guard to hold.
        _stmt.bindLong(_argIndex, (long) segment);
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, (long) segment);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateLatestSyncSegment(final String subChannelId, final int segment) {
    final String _sql = "UPDATE read_receipt set latestSyncSegment = ? where subChannelId = ? and latestSyncSegment < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in updateLatestSegment, positions 1 and 3 both receive segment: one is the assigned
        // value and the other is the lower bound.
        _stmt.bindLong(_argIndex, (long) segment);
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, (long) segment);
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
}
