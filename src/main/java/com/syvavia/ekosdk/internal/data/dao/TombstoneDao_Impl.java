/*
 * Stores tombstone records in the SQLite table `tombstone` through Room, implementing the abstract
 * DAO's insert, delete, update, lookup and clear operations. The constructor builds three
 * statement adapters that share one date converter and bind an entity's columns in a fixed order.
 * Each write method wraps its adapter call, or the superclass's own logic, in a blocking write
 * transaction on the database passed in. The lookup runs a read-only query and maps at most one
 * row back into an entity, parsing stored date text into DateTime values.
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
import com.syvavia.ekosdk.internal.entity.TombstoneEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TombstoneDao_Impl extends TombstoneDao {
  // Database that every operation here runs against through DBUtil.performBlocking.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<TombstoneEntity> __insertAdapterOfTombstoneEntity;

  // One converter instance serves all three adapters and the lookup, so the text written for
  // createdAt, updatedAt and expiresAt is parsed back by the same object.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<TombstoneEntity> __deleteAdapterOfTombstoneEntity;

  private final EntityDeleteOrUpdateAdapter<TombstoneEntity> __updateAdapterOfTombstoneEntity;

  // Only builds the adapters here; nothing touches the database until a method is called.
  public TombstoneDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTombstoneEntity = new EntityInsertAdapter<TombstoneEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is replaced instead of the insert
        // failing, so re-inserting a tombstone overwrites it.
        return "INSERT OR REPLACE INTO `tombstone` (`objectId`,`errorCode`,`modelType`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull TombstoneEntity entity) {
        // Parameter positions 1 to 6 follow the column list in the INSERT text; reordering either
        // one without the other would put values in the wrong columns.
        if (entity.getObjectId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getObjectId());
        }
        // errorCode is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(2, entity.getErrorCode());
        if (entity.getModelType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getModelType());
        }
        // A null result from the converter is stored as SQL NULL rather than as text.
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
    this.__deleteAdapterOfTombstoneEntity = new EntityDeleteOrUpdateAdapter<TombstoneEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null objectId the WHERE clause compares against NULL, which matches no row in
        // SQL, so nothing is deleted.
        return "DELETE FROM `tombstone` WHERE `objectId` = ?";
      }

      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull TombstoneEntity entity) {
        if (entity.getObjectId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getObjectId());
        }
      }
    };
    this.__updateAdapterOfTombstoneEntity = new EntityDeleteOrUpdateAdapter<TombstoneEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an error instead of
        // silently resolving it.
        return "UPDATE OR ABORT `tombstone` SET `objectId` = ?,`errorCode` = ?,`modelType` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `objectId` = ?";
      }

      @Override
      protected void bind(@NonNull SQLiteStatement statement, @NonNull TombstoneEntity entity) {
        if (entity.getObjectId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getObjectId());
        }
        statement.bindLong(2, entity.getErrorCode());
        if (entity.getModelType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getModelType());
        }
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
        // objectId is bound a second time for the WHERE clause, with the same value as the SET
        // clause, so an update never changes which row is keyed; a null id matches no row.
        if (entity.getObjectId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getObjectId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final TombstoneEntity object) {
    // Rejects a null argument before any connection or transaction is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    // Arguments are read-only false and in-transaction true, so the insert runs as a blocking
    // write inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTombstoneEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends TombstoneEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    // The whole list goes through one transaction, so a failure part-way leaves none of the list
    // written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTombstoneEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final TombstoneEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTombstoneEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends TombstoneEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each entity in the list is deleted by its objectId inside the same transaction.
      __deleteAdapterOfTombstoneEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final TombstoneEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTombstoneEntity.handle(_connection, object);
      return null;
    });
  }

  // Unlike insertImpl there is no null check here; the superclass's insert runs inside one write
  // transaction, so all database steps it makes share it.
  @Override
  public void insert(final TombstoneEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      TombstoneDao_Impl.super.insert(object);
      // The block's return value is discarded; Unit.INSTANCE only satisfies the Kotlin function
      // type.
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends TombstoneEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      TombstoneDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Same pattern as insert: the superclass's update logic runs within a single blocking write
  // transaction.
  @Override
  public void update(final TombstoneEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      TombstoneDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public TombstoneEntity getTombstone(final String objectId, final String tombstoneModelType) {
    // Both objectId and modelType must match; LIMIT 1 keeps at most one row even if several match.
    final String _sql = "select * from tombstone where objectId = ? and modelType = ? LIMIT 1";
    // Runs read-only and without a transaction, since this only reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument is bound as NULL, which equals nothing in SQL, so the lookup then
        // returns null.
        if (objectId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, objectId);
        }
        _argIndex = 2;
        if (tombstoneModelType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tombstoneModelType);
        }
        // Because the query selects *, columns are found by name; a missing column throws instead
        // of reading the wrong one.
        final int _columnIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "objectId");
        final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
        final int _columnIndexOfModelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modelType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final TombstoneEntity _result;
        // A single step reads the first row if there is one; when no row matches the method
        // returns null.
        if (_stmt.step()) {
          _result = new TombstoneEntity();
          final String _tmpObjectId;
          if (_stmt.isNull(_columnIndexOfObjectId)) {
            _tmpObjectId = null;
          } else {
            _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
          }
          _result.setObjectId(_tmpObjectId);
          final int _tmpErrorCode;
          // The stored integer is narrowed from long to int; a NULL column reads as 0 here because
          // there is no isNull check.
          _tmpErrorCode = (int) (_stmt.getLong(_columnIndexOfErrorCode));
          _result.setErrorCode(_tmpErrorCode);
          final String _tmpModelType;
          if (_stmt.isNull(_columnIndexOfModelType)) {
            _tmpModelType = null;
          } else {
            _tmpModelType = _stmt.getText(_columnIndexOfModelType);
          }
          _result.setModelType(_tmpModelType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // The stored text, or null, is handed to the converter to rebuild the DateTime.
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally so it is released even when binding or reading
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row in one statement inside a write transaction.
    final String _sql = "DELETE from tombstone";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it returns no rows, so the result of step is ignored.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the date converter is built in this class's field, so none has to be supplied
    // from outside.
    return Collections.emptyList();
  }
}
