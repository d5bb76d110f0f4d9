/*
 * Stores and reads channel read-receipt rows in the SQLite table channel_read_receipt through
 * Room, one row per channelId. Each row holds two segment counters plus three timestamps. The
 * timestamps pass through one shared DateTimeTypeConverter as text in both directions. Writes run
 * through DBUtil.performBlocking as blocking write transactions, and one-off reads run through it
 * as read-only calls. getById instead returns an RxJava Flowable that re-runs its query whenever
 * the table changes. The two segment update methods only ever raise a counter, and
 * getUnsyncReadReceipts lists the channels whose synced counter lags behind their latest counter.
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
import com.syvavia.ekosdk.internal.ChannelReadReceiptEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Room DAO implementation for ChannelReadReceiptEntity. The three adapters are built once in the
 * constructor and reused for every call on the db it was given. The public insert and update
 * overrides run the parent class's logic inside a transaction.
 */
@SuppressWarnings("deprecation")
public final class ChannelReadReceiptDao_Impl extends ChannelReadReceiptDao {
  private final RoomDatabase db;

  /**
   * One converter instance serves every adapter and query here. It turns DateTime into text for
   * binding and turns column text back into DateTime.
   */
  private final DateTimeTypeConverter dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityInsertAdapter<ChannelReadReceiptEntity> insertAdapter;

  private final EntityDeleteOrUpdateAdapter<ChannelReadReceiptEntity> deleteAdapter;

  private final EntityDeleteOrUpdateAdapter<ChannelReadReceiptEntity> updateAdapter;

  public ChannelReadReceiptDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // Upsert adapter: with INSERT OR REPLACE, a row whose key conflicts with an existing one
    // replaces that row instead of failing. Placeholders 1 to 6 follow the column list in the
    // query.
    this.insertAdapter = new EntityInsertAdapter<ChannelReadReceiptEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `channel_read_receipt` (`channelId`,`latestSegment`,`latestSyncSegment`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      @SuppressWarnings("deprecation")
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelReadReceiptEntity entity) {
        // A null channelId is bound as SQL NULL, not as text.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getLatestSegment());
        statement.bindLong(3, entity.getLatestSyncSegment());
        // The converter's string form is stored. When it returns null, for example for a missing
        // date, the column is set to NULL.
        final String _tmp = dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
      }
    };
    // Deletes by channelId alone, so only the entity's id matters. The other fields are ignored
    // when matching.
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<ChannelReadReceiptEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        return "DELETE FROM `channel_read_receipt` WHERE `channelId` = ?";
      }

      @Override
      @SuppressWarnings("deprecation")
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelReadReceiptEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
      }
    };
    // UPDATE OR ABORT aborts the statement on a constraint conflict instead of replacing rows.
    // Placeholder 7 is the WHERE key, so an entity whose channelId matches no row changes nothing.
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<ChannelReadReceiptEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `channel_read_receipt` SET `channelId` = ?,`latestSegment` = ?,`latestSyncSegment` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ?";
      }

      @Override
      @SuppressWarnings("deprecation")
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelReadReceiptEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        statement.bindLong(2, entity.getLatestSegment());
        statement.bindLong(3, entity.getLatestSyncSegment());
        final String _tmp = dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        // channelId is bound a second time for the WHERE clause. The SET clause writes the same id
        // back, so the key itself is not changed.
        if (entity.getChannelId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getChannelId());
        }
      }
    };
  }

  /**
   * Rejects null up front with NullPointerException, before any transaction is opened. The write
   * itself runs as a blocking write transaction.
   */
  @Override
  public void insertImpl(final ChannelReadReceiptEntity obj) {
    if (obj == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      insertAdapter.insert(_connection, obj);
      return null;
    });
  }

  /**
   * Writes every entity in the list within one transaction. A failure partway through means the
   * transaction does not commit, so none of the writes from this call are kept.
   */
  @Override
  public void insertImpl(final List<? extends ChannelReadReceiptEntity> objList) {
    if (objList == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      insertAdapter.insert(_connection, objList);
      return null;
    });
  }

  /**
   * Deletes each listed entity by its channelId within one transaction. Entities with no matching
   * row are simply skipped.
   */
  @Override
  public void delete(final List<? extends ChannelReadReceiptEntity> objList) {
    if (objList == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      deleteAdapter.handleMultiple(_connection, objList);
      return null;
    });
  }

  @Override
  public void delete(final ChannelReadReceiptEntity obj) {
    if (obj == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      deleteAdapter.handle(_connection, obj);
      return null;
    });
  }

  /**
   * Overwrites every column of the row matching obj's channelId, using the OR ABORT conflict rule.
   */
  @Override
  public void updateImpl(final ChannelReadReceiptEntity obj) {
    if (obj == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      updateAdapter.handle(_connection, obj);
      return null;
    });
  }

  /**
   * Wraps the parent class's insert in a blocking write transaction, so its database work commits
   * or rolls back as one unit. The returned Unit is discarded.
   */
  @Override
  public void insert(final ChannelReadReceiptEntity obj) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      ChannelReadReceiptDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  /**
   * List form of the transactional insert wrapper. It delegates to the parent implementation in
   * the same way.
   */
  @Override
  public void insert(final List<? extends ChannelReadReceiptEntity> objList) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      ChannelReadReceiptDao_Impl.super.insert(objList);
      return Unit.INSTANCE;
    });
  }

  /**
   * Runs the parent class's update inside a write transaction, like the insert wrappers.
   */
  @Override
  public void update(final ChannelReadReceiptEntity obj) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      ChannelReadReceiptDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  /**
   * Blocking single-row lookup. It returns null when no row matches. A null id is bound as NULL,
   * and since `channelId = NULL` is never true in SQL, it always yields null.
   */
  @Override
  public ChannelReadReceiptEntity getByIdNowImpl(final String id) {
    final String _sql = "SELECT * from channel_read_receipt where channelId = ? LIMIT 1";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Columns are resolved by name because SELECT * fixes no order. A missing column throws
        // rather than reading the wrong field.
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfLatestSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSegment");
        final int _columnIndexOfLatestSyncSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSyncSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ChannelReadReceiptEntity _result;
        // With LIMIT 1, step() is called at most once. False means no match, so the result is
        // null.
        if (_stmt.step()) {
          _result = new ChannelReadReceiptEntity();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final int _tmpLatestSegment;
          // The counter is read as a long and narrowed to int to match the entity's int fields.
          _tmpLatestSegment = (int) (_stmt.getLong(_columnIndexOfLatestSegment));
          _result.setLatestSegment(_tmpLatestSegment);
          final int _tmpLatestSyncSegment;
          _tmpLatestSyncSegment = (int) (_stmt.getLong(_columnIndexOfLatestSyncSegment));
          _result.setLatestSyncSegment(_tmpLatestSyncSegment);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL column becomes null text, and that text is passed through the same converter
          // used when writing.
          final DateTime _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp_2);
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

  /**
   * Reactive version of the lookup. RxRoom watches the channel_read_receipt table and re-runs this
   * block after each change to it. The second argument, false, means the query does not run inside
   * a transaction.
   */
  @Override
  public Flowable<ChannelReadReceiptEntity> getById(final String channelId) {
    final String _sql = "SELECT * from channel_read_receipt where channelId = ? LIMIT 1";
    // The block is the same mapping as getByIdNowImpl. Each re-run prepares and closes its own
    // statement.
    return RxRoom.createFlowable(db, false, new String[] {"channel_read_receipt"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfLatestSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSegment");
        final int _columnIndexOfLatestSyncSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSyncSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ChannelReadReceiptEntity _result;
        if (_stmt.step()) {
          _result = new ChannelReadReceiptEntity();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final int _tmpLatestSegment;
          _tmpLatestSegment = (int) (_stmt.getLong(_columnIndexOfLatestSegment));
          _result.setLatestSegment(_tmpLatestSegment);
          final int _tmpLatestSyncSegment;
          _tmpLatestSyncSegment = (int) (_stmt.getLong(_columnIndexOfLatestSyncSegment));
          _result.setLatestSyncSegment(_tmpLatestSyncSegment);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp_2);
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

  /**
   * Finds receipts whose synced counter trails the latest one. For example, latestSegment 5 with
   * latestSyncSegment 3 is returned, while 5 and 5 is not. Rows where either counter is NULL fail
   * the comparison and are left out.
   */
  @Override
  public List<ChannelReadReceiptEntity> getUnsyncReadReceipts() {
    final String _sql = "SELECT * from channel_read_receipt where latestSyncSegment < latestSegment";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfLatestSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSegment");
        final int _columnIndexOfLatestSyncSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestSyncSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The list starts empty, so no matches gives an empty list, never null.
        final List<ChannelReadReceiptEntity> _result = new ArrayList<ChannelReadReceiptEntity>();
        // Each step() moves to the next matching row, and each row becomes a new entity in result
        // order.
        while (_stmt.step()) {
          final ChannelReadReceiptEntity _item;
          _item = new ChannelReadReceiptEntity();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final int _tmpLatestSegment;
          _tmpLatestSegment = (int) (_stmt.getLong(_columnIndexOfLatestSegment));
          _item.setLatestSegment(_tmpLatestSegment);
          final int _tmpLatestSyncSegment;
          _tmpLatestSyncSegment = (int) (_stmt.getLong(_columnIndexOfLatestSyncSegment));
          _item.setLatestSyncSegment(_tmpLatestSyncSegment);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Removes every row in the table with one statement inside a write transaction.
   */
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from channel_read_receipt";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() executes the DELETE, since it returns no rows to iterate.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Deletes the row for one channel. A null channelId matches nothing, so nothing is deleted.
   */
  @Override
  public void deleteByChannelId(final String channelId) {
    final String _sql = "DELETE from channel_read_receipt where channelId = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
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

  /**
   * Only raises latestSegment, never lowers it. With a stored value of 7, segment 5 leaves the row
   * unchanged and segment 9 sets it to 9. An absent channel gets no row, because this is an UPDATE
   * only.
   */
  @Override
  public void updateLatestSegment(final String channelId, final int segment) {
    final String _sql = "UPDATE channel_read_receipt set latestSegment = ? where channelId = ? and latestSegment < ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // segment is bound twice: at index 1 as the new value and at index 3 for the "less than"
        // guard.
        _stmt.bindLong(_argIndex, segment);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, segment);
        // One step() runs the UPDATE. Whether any row changed is not reported back to the caller.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Same raise-only rule as updateLatestSegment, applied to latestSyncSegment. Raising it to
   * latestSegment takes the channel out of getUnsyncReadReceipts.
   */
  @Override
  public void updateLatestSyncSegment(final String channelId, final int segment) {
    final String _sql = "UPDATE channel_read_receipt set latestSyncSegment = ? where channelId = ? and latestSyncSegment < ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, segment);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        // The third placeholder repeats segment so the WHERE guard compares against the new value.
        _stmt.bindLong(_argIndex, segment);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list, since the DateTime converter is built directly as a field instead of
   * being supplied by the database.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Delegates to getByIdNowImpl and returns the entity as an EkoObject, or null when no row
   * matches.
   */
  @Override
  public EkoObject getByIdNow(final String id) {
    return getByIdNowImpl(id);
  }
}
