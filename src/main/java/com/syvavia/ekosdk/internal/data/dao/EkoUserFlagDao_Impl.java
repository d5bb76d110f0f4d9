/*
 * Stores and reads EkoUserFlag rows in user_flag through Room's connection API. The constructor
 * builds three statement adapters, for insert-or-replace, delete by userId and full-row update by
 * userId, and each holds its SQL and a bind method. Every write method hands a connection to one
 * adapter inside DBUtil.performBlocking with a write transaction, while getByIdNow reads with a
 * read-only connection. Flag, local flag and the three timestamps go through type converters to
 * text on the way in, and from text on the way out in the private row reader, with SQL NULL
 * standing for a null value.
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
import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.internal.EkoLocalFlag;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of EkoUserFlagDao for the `user_flag` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoUserFlagDao_Impl extends EkoUserFlagDao {
  // Every method borrows its connection from this database through DBUtil.performBlocking.
  private final RoomDatabase __db;

  // Writes whole rows; both insertImpl overloads use it.
  private final EntityInsertAdapter<EkoUserFlag> __insertAdapterOfEkoUserFlag;

  // Turns createdAt, updatedAt and expiresAt into text when binding and back when reading. One
  // instance serves both the insert and update adapters and the row reader, so all three
  // timestamps are stored in the same text form.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoFlagTypeConverter __ekoFlagTypeConverter = new EkoFlagTypeConverter();

  private final EkoLocalFlagTypeConverter __ekoLocalFlagTypeConverter = new EkoLocalFlagTypeConverter();

  // Deletes one row per entity, matched on userId alone; the other fields of the entity play no
  // part.
  private final EntityDeleteOrUpdateAdapter<EkoUserFlag> __deleteAdapterOfEkoUserFlag;

  private final EntityDeleteOrUpdateAdapter<EkoUserFlag> __updateAdapterOfEkoUserFlag;

  // Builds the three adapters once per DAO instance, so each write only binds values and runs.
  public EkoUserFlagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoUserFlag = new EntityInsertAdapter<EkoUserFlag>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with a stored one on a unique constraint
        // replaces it instead of failing, so insert also serves as an upsert.
        return "INSERT OR REPLACE INTO `user_flag` (`userId`,`flag`,`localFlag`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoUserFlag entity) {
        // Placeholders follow the column list: 1 userId, 2 flag, 3 localFlag, 4 to 6 the three
        // timestamps. A null id is bound as SQL NULL.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        // The flag is stored as the converter's text; a null result binds NULL, so the column
        // later reads back as null.
        final String _tmp = __ekoFlagTypeConverter.ekoFlagToString(entity.getFlag());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // localFlag has its own converter and is kept apart from flag in column 3.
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
    this.__deleteAdapterOfEkoUserFlag = new EntityDeleteOrUpdateAdapter<EkoUserFlag>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A null userId binds NULL, and userId = NULL is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `user_flag` WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoUserFlag entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfEkoUserFlag = new EntityDeleteOrUpdateAdapter<EkoUserFlag>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint failure stops this statement and undoes its changes. An
        // entity whose userId has no row matches nothing, changes nothing and raises no error.
        return "UPDATE OR ABORT `user_flag` SET `userId` = ?,`flag` = ?,`localFlag` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoUserFlag entity) {
        // Position 1 sets userId to the very value the WHERE clause matches in position 7, so the
        // key itself never changes.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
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
        // The key is bound a second time for the WHERE clause. A parameter left unbound counts as
        // NULL, and the update would then match no row.
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoUserFlag obj) {
    // A null argument is rejected before any connection is taken, so nothing is written.
    if (obj == null) {
      throw new NullPointerException();
    }
    // Arguments are the database, read-only false and in-transaction true: the insert runs on a
    // writer connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfEkoUserFlag.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoUserFlag> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The whole list is written within one transaction, so a failure part way rolls back the
      // rows already inserted.
      __insertAdapterOfEkoUserFlag.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoUserFlag obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handle runs the delete for this one entity; the count of removed rows it yields is not
      // passed on.
      __deleteAdapterOfEkoUserFlag.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoUserFlag> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handleMultiple deletes each entity of the list, all within the same transaction.
      __deleteAdapterOfEkoUserFlag.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoUserFlag obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Writes every column of the stored row from the entity, including the converters' text for
      // the flags and timestamps.
      __updateAdapterOfEkoUserFlag.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final EkoUserFlag obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the base class's insert inside a single write transaction, so everything it writes
      // commits or rolls back together. Unlike insertImpl, this method has no null check of its
      // own.
      EkoUserFlagDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends EkoUserFlag> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the inherited list insert inside a single write transaction.
      EkoUserFlagDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoUserFlag obj) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Runs the inherited update inside a single write transaction.
      EkoUserFlagDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public EkoUserFlag getByIdNow(final String userId) {
    // LIMIT 1 ends the query at the first matching row.
    final String _sql = "SELECT * from user_flag where userId = ? LIMIT 1";
    // Read-only true and in-transaction false: the lookup can use a reader connection and opens no
    // transaction.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the lookup then returns null.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final EkoUserFlag _result;
        // step() is false when no row matched, and the method then returns null instead of
        // throwing.
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoUserFlag(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed on every path, including when the row reader throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from user_flag";
    // Runs in a write transaction; a single step() executes the delete over the whole table.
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
    // No type converter has to be supplied from outside; the three this class uses are created in
    // its own fields.
    return Collections.emptyList();
  }

  /**
   * Reads one row of `user_flag` into an entity; the columns are looked up by name.
   */
  private EkoUserFlag __entityStatementConverter_EkoUserFlag(@NonNull final SQLiteStatement _stmt) {
    // Indices are found by column name, so the reader does not depend on the order SELECT *
    // returns; a missing column throws.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
    final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
    final int _columnIndexOfLocalFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFlag");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    // The entity starts empty and each column is set through its setter.
    final EkoUserFlag _entity = new EkoUserFlag();
    final String _tmpUserId;
    // A NULL cell is kept as null without calling getText.
    if (_stmt.isNull(_columnIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _stmt.getText(_columnIndexOfUserId);
    }
    _entity.setUserId(_tmpUserId);
    final String _tmp_1;
    if (_stmt.isNull(_columnIndexOfFlag)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _stmt.getText(_columnIndexOfFlag);
    }
    // The converter receives the raw text, or null, and decides the EkoFlag.
    final EkoFlag _tmpFlag = __ekoFlagTypeConverter.stringToEkoFlag(_tmp_1);
    _entity.setFlag(_tmpFlag);
    final String _tmp_2;
    if (_stmt.isNull(_columnIndexOfLocalFlag)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _stmt.getText(_columnIndexOfLocalFlag);
    }
    final EkoLocalFlag _tmpLocalFlag = __ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_2);
    _entity.setLocalFlag(_tmpLocalFlag);
    final String _tmp_3;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    // Each timestamp's text goes back through the same converter that wrote it.
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_5;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
