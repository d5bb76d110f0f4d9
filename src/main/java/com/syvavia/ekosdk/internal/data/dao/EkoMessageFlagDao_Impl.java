/*
 * Stores message flag rows in the message_flag table of a Room database and reads them back. The
 * constructor builds three statement adapters once: insert-or-replace, delete by messageId and
 * update by messageId. Each adapter turns the entity's flag, local flag and three DateTime fields
 * into text through the converter fields, and binds SQL NULL wherever the converted value is null.
 * Every write goes through DBUtil.performBlocking on a writable connection inside a transaction,
 * while the two lookups run read-only without one. The public insert and update overloads run the
 * base-class logic inside that same kind of transaction, so everything it does commits or rolls
 * back together.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.internal.EkoLocalFlag;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMessageFlagDao_Impl extends EkoMessageFlagDao {
  // Every method takes its connection from this database through DBUtil.performBlocking instead of
  // holding a connection of its own.
  private final RoomDatabase __db;

  // Shared by the single and list insert paths; each entity is bound into the same six-column
  // INSERT OR REPLACE, so a row that clashes on a unique key is replaced instead of making the
  // insert fail.
  private final EntityInsertAdapter<EkoMessageFlag> __insertAdapter;

  // The same converter instance serves the insert, update and both read paths, so a flag is
  // written and read back through one mapping.
  private final EkoFlagTypeConverter __ekoFlagTypeConverter = new EkoFlagTypeConverter();

  private final EkoLocalFlagTypeConverter __ekoLocalFlagTypeConverter = new EkoLocalFlagTypeConverter();

  // One instance handles all three timestamp columns, createdAt, updatedAt and expiresAt, in both
  // directions.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Rows are matched by messageId alone; every other field of the entity passed in is ignored.
  private final EntityDeleteOrUpdateAdapter<EkoMessageFlag> __deleteAdapterOfEkoMessageFlag;

  // Rewrites all six columns of the row whose messageId equals the entity's own messageId.
  private final EntityDeleteOrUpdateAdapter<EkoMessageFlag> __updateAdapterOfEkoMessageFlag;

  public EkoMessageFlagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<EkoMessageFlag>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message_flag` (`messageId`,`flag`,`localFlag`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageFlag entity) {
        // Placeholder indexes 1 to 6 follow the column order of the INSERT; a null id is stored as
        // SQL NULL, not rejected.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
        // The null test is made on the converted string, not on the enum, so the converter alone
        // decides whether NULL is stored for a given flag.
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
      }
    };
    this.__deleteAdapterOfEkoMessageFlag = new EntityDeleteOrUpdateAdapter<EkoMessageFlag>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `message_flag` WHERE `messageId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageFlag entity) {
        // With a null messageId the WHERE clause compares against NULL, which is never true in
        // SQL, so no row is deleted.
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
        }
      }
    };
    this.__updateAdapterOfEkoMessageFlag = new EntityDeleteOrUpdateAdapter<EkoMessageFlag>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice, in SET and as the WHERE key. Both come from the same getter, so
        // the key value never changes, and an entity with no stored row updates nothing. OR ABORT
        // makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `message_flag` SET `messageId` = ?,`flag` = ?,`localFlag` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageFlag entity) {
        if (entity.getMessageId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessageId());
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
        // Index 7 feeds the WHERE clause; it is bound after the six SET values so the indexes
        // follow the placeholder order.
        if (entity.getMessageId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMessageId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoMessageFlag object) {
    // A null entity throws before any connection is taken.
    if (object == null) throw new NullPointerException();
    // The arguments false, true ask for a writable connection and a transaction, so the single
    // insert commits or rolls back on its own.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoMessageFlag> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is written in one transaction, so an exception part-way through leaves none
      // of the list stored; an empty list writes nothing.
      __insertAdapter.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoMessageFlag model) {
    if (model == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEkoMessageFlag.handle(_connection, model);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoMessageFlag> models) {
    if (models == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the DELETE once per element within one transaction; elements with no stored row
      // simply match nothing.
      __deleteAdapterOfEkoMessageFlag.handleMultiple(_connection, models);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoMessageFlag object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the seven-placeholder UPDATE for this one entity in its own transaction.
      __updateAdapterOfEkoMessageFlag.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final EkoMessageFlag model) {
    // No null check is made here. Whatever the base-class insert does runs inside the transaction
    // opened by this call, so all the statements it issues commit together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoMessageFlagDao_Impl.super.insert(model);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends EkoMessageFlag> models) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same wrapping as the single-model insert, applied to the whole list in one transaction.
      EkoMessageFlagDao_Impl.super.insert(models);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoMessageFlag model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The base-class update runs inside one write transaction, so its statements commit or fail
      // together.
      EkoMessageFlagDao_Impl.super.update(model);
      return Unit.INSTANCE;
    });
  }

  @Override
  EkoMessageFlag getByIdNowImpl(final String messageId) {
    // LIMIT 1 keeps at most one row. A null messageId makes the comparison never true, so the
    // result is then null.
    final String _sql = "SELECT * from message_flag where messageId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        // Columns are looked up by name in the SELECT * result, so the mapping does not depend on
        // column order; a missing column throws instead of reading the wrong index.
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfLocalFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFlag");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoMessageFlag _result;
        // A false step() means no matching row, and the method returns null.
        if (_stmt.step()) {
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final EkoFlag _tmpFlag;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlag);
          }
          // A NULL column reaches the converter as null; what it yields for null is up to the
          // converter.
          _tmpFlag = __ekoFlagTypeConverter.stringToEkoFlag(_tmp);
          final EkoLocalFlag _tmpLocalFlag;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocalFlag)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocalFlag);
          }
          _tmpLocalFlag = __ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1);
          // The constructor takes only the id, the flag and the local flag; the three timestamps
          // are filled in afterwards through setters.
          _result = new EkoMessageFlag(_tmpMessageId,_tmpFlag,_tmpLocalFlag);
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
        _stmt.close();
      }
    });
  }

  @Override
  EkoMessageFlag getByMessageIdImpl(final String messageId) {
    // Same binding and row mapping as getByIdNowImpl; qualifying the column with the table name
    // selects the same rows.
    final String _sql = "SELECT * from message_flag where message_flag.messageId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfLocalFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFlag");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoMessageFlag _result;
        if (_stmt.step()) {
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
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
          _result = new EkoMessageFlag(_tmpMessageId,_tmpFlag,_tmpLocalFlag);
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
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from message_flag";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE over every row of the table; nothing is returned to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the converters this class uses are created as its own fields.
    return Collections.emptyList();
  }
}
