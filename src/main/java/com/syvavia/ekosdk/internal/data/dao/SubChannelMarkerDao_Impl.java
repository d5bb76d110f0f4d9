/*
 * Stores sub-channel marker rows in the `sub_channel_marker` table and reads them back as
 * `SubChannelMarkerEntity` objects. Writes go through three statement adapters built once in the
 * constructor: insert-or-replace, delete by `subChannelId`, and update by `subChannelId`. Each
 * write runs inside `DBUtil.performBlocking` as a write in a transaction. Reads run the same
 * single-row query either once, blocking, or as a `Flowable` that re-queries when the table
 * changes. Both paths turn the three date columns to and from text through one shared
 * `DateTimeTypeConverter`.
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
import com.syvavia.ekosdk.internal.SubChannelMarkerEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubChannelMarkerDao_Impl extends SubChannelMarkerDao {
  // Database that every blocking call and the `Flowable` query run against; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  // Single converter used by every bind and every read, so the text format written for
  // `createdAt`, `updatedAt` and `expiresAt` matches what is parsed back. A null string from it is
  // bound as SQL NULL.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityInsertAdapter<SubChannelMarkerEntity> __insertAdapterOfSubChannelMarkerEntity;

  private final EntityDeleteOrUpdateAdapter<SubChannelMarkerEntity> __deleteAdapterOfSubChannelMarkerEntity;

  private final EntityDeleteOrUpdateAdapter<SubChannelMarkerEntity> __updateAdapterOfSubChannelMarkerEntity;

  public SubChannelMarkerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSubChannelMarkerEntity = new EntityInsertAdapter<SubChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key or unique constraint is deleted
        // and replaced instead of raising an error, so inserting the same marker twice leaves one
        // row.
        return "INSERT OR REPLACE INTO `sub_channel_marker` (`subChannelId`,`channelId`,`lastSegment`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelMarkerEntity entity) {
        // Placeholders are 1-based and follow the column list order above. Nullable text is bound
        // as NULL explicitly, while `lastSegment` always gets a number.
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
        // Stored as a 64-bit integer and narrowed back to int when read.
        statement.bindLong(3, entity.getLastSegment());
        final String _tmp;
        _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfSubChannelMarkerEntity = new EntityDeleteOrUpdateAdapter<SubChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching uses only `subChannelId`, so every other field of the entity passed in is
        // ignored when deleting.
        return "DELETE FROM `sub_channel_marker` WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelMarkerEntity entity) {
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
      }
    };
    this.__updateAdapterOfSubChannelMarkerEntity = new EntityDeleteOrUpdateAdapter<SubChannelMarkerEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its changes. If no row
        // has the given `subChannelId`, nothing is changed and no error is raised.
        return "UPDATE OR ABORT `sub_channel_marker` SET `subChannelId` = ?,`channelId` = ?,`lastSegment` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelMarkerEntity entity) {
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
        statement.bindLong(3, entity.getLastSegment());
        final String _tmp;
        _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        // The key is bound twice, as the new value in slot 1 and as the WHERE match in slot 7.
        // Both come from the same getter, so this update rewrites the other columns but never
        // moves a row to a different key.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getSubChannelId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final SubChannelMarkerEntity object) {
    // Null is rejected before any database work starts, so no transaction is opened for it.
    if (object == null) throw new NullPointerException();
    // Arguments are `isReadOnly = false` and `inTransaction = true`, so the insert runs on a write
    // connection inside a transaction and the caller's thread blocks until it commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubChannelMarkerEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends SubChannelMarkerEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list goes through one transaction, so if the third of five entities fails, the
      // first two are rolled back as well.
      __insertAdapterOfSubChannelMarkerEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final SubChannelMarkerEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSubChannelMarkerEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends SubChannelMarkerEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each entity's delete runs within the same transaction, so either all of the listed rows
      // are removed or none are.
      __deleteAdapterOfSubChannelMarkerEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final SubChannelMarkerEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The update is keyed by `subChannelId` as bound in the update adapter.
      __updateAdapterOfSubChannelMarkerEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final SubChannelMarkerEntity object) {
    // Unlike `insertImpl`, there is no null check here. The base class method runs inside one
    // blocking write transaction, so all the database work it does commits together.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      SubChannelMarkerDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends SubChannelMarkerEntity> objects) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // Same wrapping for the list form: the base class call and everything it writes share one
      // transaction.
      SubChannelMarkerDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final SubChannelMarkerEntity object) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // The base class update runs inside a write transaction, so a failure part way through rolls
      // back all of its writes.
      SubChannelMarkerDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Generic lookup of the base DAO, served by the typed query.
  @Override
  public EkoObject getByIdNow(final String subChannelId) {
    return getByIdNowImpl(subChannelId);
  }

  @Override
  public SubChannelMarkerEntity getByIdNowImpl(final String subChannelId) {
    // LIMIT 1 stops after the first match, so at most one entity is built even if several rows
    // share the id.
    final String _sql = "SELECT * from sub_channel_marker where subChannelId = ? LIMIT 1";
    // Read-only and with no transaction; the lambda's return value becomes this method's result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        // Columns are looked up by name, so the column order from `SELECT *` does not matter. A
        // missing column throws here, before any row is read.
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfLastSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SubChannelMarkerEntity _result;
        // `step()` returns false when no row matches. In that case the method returns null instead
        // of an entity.
        if (_stmt.step()) {
          _result = new SubChannelMarkerEntity();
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
          final int _tmpLastSegment;
          // In SQLite, reading a NULL column as an integer gives 0. The int cast keeps only the
          // low 32 bits, so a stored value above `Integer.MAX_VALUE` comes back changed.
          _tmpLastSegment = (int) (_stmt.getLong(_columnIndexOfLastSegment));
          _result.setLastSegment(_tmpLastSegment);
          final DateTime _tmpCreatedAt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // NULL columns reach the converter as null strings, so whatever it returns for null
          // becomes the entity's date.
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
        // The statement is closed in `finally`, so it is released whether the read succeeds or
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<SubChannelMarkerEntity> getById(final String subChannelId) {
    final String _sql = "SELECT * from sub_channel_marker where subChannelId = ? LIMIT 1";
    // The table array decides which changes trigger a re-query. Any write to `sub_channel_marker`,
    // even to another `subChannelId`, re-runs this lambda and builds a new result. The `false`
    // argument means the query runs without a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"sub_channel_marker"}, (_connection) -> {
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
        final int _columnIndexOfLastSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SubChannelMarkerEntity _result;
        if (_stmt.step()) {
          _result = new SubChannelMarkerEntity();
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
          final int _tmpLastSegment;
          _tmpLastSegment = (int) (_stmt.getLong(_columnIndexOfLastSegment));
          _result.setLastSegment(_tmpLastSegment);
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
    final String _sql = "DELETE from sub_channel_marker";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With no WHERE clause, a single step removes every row, and it runs inside a write
        // transaction.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteById(final String subChannelId) {
    // Passing null binds NULL, and `subChannelId = NULL` is never true in SQL. A null id therefore
    // deletes nothing, even for rows whose `subChannelId` is NULL.
    final String _sql = "DELETE from sub_channel_marker where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        // One step is enough because a DELETE returns no rows. The number of rows removed is not
        // reported to the caller.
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
