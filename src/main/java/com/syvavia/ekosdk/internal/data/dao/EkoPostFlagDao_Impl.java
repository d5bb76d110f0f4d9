/*
 * Stores and reads post flag records in the `post_flag` table through Room, turning the flag,
 * local flag and three timestamps into text columns with the three converter fields and back
 * again. Writes go through prepared adapters inside a blocking write transaction. Reads either run
 * once and block, or return a Flowable that runs the query again whenever `post_flag` changes. The
 * `insert`, `update` and list-`insert` overrides run the superclass's own logic inside one write
 * transaction, so whatever that logic does commits or rolls back together.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.internal.EkoLocalFlag;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoPostFlagDao_Impl extends EkoPostFlagDao {
  // The single database handle that every adapter and query in this class runs against.
  private final RoomDatabase __db;

  // Inserts with INSERT OR REPLACE, so when a new row conflicts with an existing key the old row
  // is replaced and no error is raised.
  private final EntityInsertAdapter<EkoPostFlag> __insertAdapterOfEkoPostFlag;

  private final EkoFlagTypeConverter __ekoFlagTypeConverter = new EkoFlagTypeConverter();

  private final EkoLocalFlagTypeConverter __ekoLocalFlagTypeConverter = new EkoLocalFlagTypeConverter();

  // One instance converts all three timestamp columns, `createdAt`, `updatedAt` and `expiresAt`.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes match on `postId` alone, so the other fields of the entity passed in play no part in
  // which row is removed.
  private final EntityDeleteOrUpdateAdapter<EkoPostFlag> __deleteAdapterOfEkoPostFlag;

  // Updates match on `postId` and rewrite every column of that row.
  private final EntityDeleteOrUpdateAdapter<EkoPostFlag> __updateAdapterOfEkoPostFlag;

  public EkoPostFlagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoPostFlag = new EntityInsertAdapter<EkoPostFlag>() {
      @NonNull
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices below: postId is 1, flag 2, localFlag 3,
        // createdAt 4, updatedAt 5 and expiresAt 6. Reordering one side without the other stores
        // values in the wrong columns.
        return "INSERT OR REPLACE INTO `post_flag` (`postId`,`flag`,`localFlag`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoPostFlag entity) {
        // A null postId is written as SQL NULL, not as an empty string.
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        // The converter gives the text to store. A null result is stored as NULL so the read path
        // can hand null back to the converter.
        final String _tmp = __ekoFlagTypeConverter.ekoFlagToString(entity.getFlag());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(entity.getLocalFlag());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // Timestamps are stored as text from the DateTime converter, so any ordering or comparison
        // in SQL works on that text form.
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
    this.__deleteAdapterOfEkoPostFlag = new EntityDeleteOrUpdateAdapter<EkoPostFlag>() {
      @NonNull
      @Override
      protected String createQuery() {
        return "DELETE FROM `post_flag` WHERE `postId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoPostFlag entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
      }
    };
    this.__updateAdapterOfEkoPostFlag = new EntityDeleteOrUpdateAdapter<EkoPostFlag>() {
      @NonNull
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the statement. The seventh placeholder
        // is the WHERE key, so postId is bound twice and set to its own value. If no row has that
        // postId, nothing changes and no error is raised.
        return "UPDATE OR ABORT `post_flag` SET `postId` = ?,`flag` = ?,`localFlag` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `postId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoPostFlag entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        final String _tmp = __ekoFlagTypeConverter.ekoFlagToString(entity.getFlag());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(entity.getLocalFlag());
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
        // Binds the WHERE key. It must equal index 1, otherwise the update would target one row
        // and rename its key.
        if (entity.getPostId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPostId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoPostFlag obj) {
    // Rejects a null argument before the database is touched.
    if (obj == null) throw new NullPointerException();
    // The arguments mean not read-only and run in a transaction. The call blocks the calling
    // thread until the write commits.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfEkoPostFlag.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoPostFlag> objList) {
    if (objList == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // The whole list is written in one transaction, so an exception part-way rolls back every
      // row of the batch.
      __insertAdapterOfEkoPostFlag.insert(_connection, objList);
      return null;
    });
  }

  @Override
  public void delete(final EkoPostFlag obj) {
    if (obj == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // The count of affected rows is ignored, so deleting a postId that is not stored is a silent
      // no-op.
      __deleteAdapterOfEkoPostFlag.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoPostFlag> objList) {
    if (objList == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // Removes each element by its postId inside the same single transaction.
      __deleteAdapterOfEkoPostFlag.handleMultiple(_connection, objList);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoPostFlag obj) {
    if (obj == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // An entity whose postId has no row updates zero rows without any error. Only an insert path
      // creates rows.
      __updateAdapterOfEkoPostFlag.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final EkoPostFlag postFlag) {
    // Unlike `insertImpl`, there is no null check here; the value goes straight to the superclass
    // method inside a write transaction. The block's return value is discarded.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super/*com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao*/.insert(postFlag);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends EkoPostFlag> postFlags) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Wrapping the superclass's list insert here makes any reads and writes it makes part of a
      // single transaction.
      super/*com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao*/.insert(postFlags);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoPostFlag obj) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the superclass's update inside a write transaction, so any steps it takes commit or
      // roll back as one unit.
      super/*com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao*/.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public EkoPostFlag getByIdNowImpl(final String postId) {
    final String _sql = "SELECT * from post_flag where postId = ? LIMIT 1";
    // Read-only and outside a transaction: the query runs once on the calling thread and returns
    // its result directly.
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null postId binds NULL, and `postId = NULL` never matches in SQL, so the method then
        // returns null.
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        // Columns are found by name, so the `SELECT *` column order does not matter. A missing
        // column throws instead of reading the wrong data.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfLocalFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFlag");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoPostFlag _result;
        // When no row matches, `step()` returns false and the method returns null. LIMIT 1 means
        // at most one row is read.
        if (_stmt.step()) {
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          final EkoFlag _tmpFlag;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlag);
          }
          _tmpFlag = __ekoFlagTypeConverter.stringToEkoFlag(_tmp);
          final EkoLocalFlag _tmpLocalFlag;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocalFlag)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocalFlag);
          }
          _tmpLocalFlag = __ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1);
          // The constructor takes only postId, flag and local flag. The three timestamps are set
          // afterwards through setters.
          _result = new EkoPostFlag(_tmpPostId,_tmpFlag,_tmpLocalFlag);
          final DateTime _tmpCreatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in `finally` frees the statement even when a converter throws while the row is
        // being read.
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<EkoPostFlag> getByPostIdImpl(final String postId) {
    // Selects the same row as `getByIdNowImpl`. The `post_flag.` prefix does not change the
    // result.
    final String _sql = "SELECT * from post_flag where post_flag.postId = ? LIMIT 1";
    // The query is not run here. It runs when the Flowable is subscribed, and again each time a
    // write changes `post_flag`, so a subscriber sees each new state of that post's flag.
    return RxRoom.createFlowable(__db, false, new String[] {"post_flag"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        // These column lookups run again on every re-query, because each run prepares a new
        // statement.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfLocalFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFlag");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoPostFlag _result;
        if (_stmt.step()) {
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          final EkoFlag _tmpFlag;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlag);
          }
          _tmpFlag = __ekoFlagTypeConverter.stringToEkoFlag(_tmp);
          final EkoLocalFlag _tmpLocalFlag;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocalFlag)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocalFlag);
          }
          _tmpLocalFlag = __ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1);
          _result = new EkoPostFlag(_tmpPostId,_tmpFlag,_tmpLocalFlag);
          final DateTime _tmpCreatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No matching row yields null from this block, as in the blocking read.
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
    // No WHERE clause, so every row of the table is removed.
    final String _sql = "DELETE from post_flag";
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One `step()` runs the DELETE. The statement returns no rows, so its result is not
        // checked.
        _stmt.step();
        return null;
      } finally {
        // Closing the statement here frees it even when the delete fails.
        _stmt.close();
      }
    });
  }

  // Returns an empty list: the three converters used here are created by this class's own fields,
  // so none has to be supplied to the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
