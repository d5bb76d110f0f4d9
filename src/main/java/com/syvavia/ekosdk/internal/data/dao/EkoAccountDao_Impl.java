/*
 * Implements the account DAO against the `account` table through Room's connection API. Every
 * statement runs inside DBUtil.performBlocking, whose flags mark reads as read-only without a
 * transaction and writes as writable inside one. Writes go through two adapters that bind the same
 * eight columns in the same order. The three DateTime fields are turned into text by one shared
 * DateTimeTypeConverter, which the row reader also uses to turn them back. The three
 * account-switching methods run the abstract class's logic inside a transaction opened here, and
 * getAll re-queries whenever the table changes.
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
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of EkoAccountDao for the `account` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoAccountDao_Impl extends EkoAccountDao {
  // The database every statement here runs against; performBlocking takes its connections from it.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoAccount> __insertAdapterOfEkoAccount;

  // Created with the DAO instead of being supplied by the database, which is why
  // getRequiredConverters lists none. Field initializers run before the constructor body, so both
  // adapters built there can already use it.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<EkoAccount> __updateAdapterOfEkoAccount;

  // Builds both write adapters once per DAO; each pairs the SQL text from createQuery with a bind
  // that fills its placeholders from one entity.
  public EkoAccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoAccount = new EntityInsertAdapter<EkoAccount>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: when the new row clashes with a stored one on a unique or primary key,
        // SQLite deletes the stored row first, so writing an account the table already holds
        // overwrites it instead of failing. The column list fixes the placeholder order that bind
        // must follow.
        return "INSERT OR REPLACE INTO `account` (`userId`,`deviceId`,`refreshToken`,`accessToken`,`issuedAt`,`expiresAt`,`aboutToExpireAt`,`userType`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoAccount entity) {
        // Placeholders are 1-based; each nullable String is bound either as NULL or as text, so a
        // null field is stored as SQL NULL rather than skipped.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDeviceId());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRefreshToken());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAccessToken());
        }
        // The three timestamps are stored as text: the converter turns each DateTime into a
        // String, and a null result is bound as NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getIssuedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getAboutToExpireAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getUserType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserType());
        }
      }
    };
    this.__updateAdapterOfEkoAccount = new EntityDeleteOrUpdateAdapter<EkoAccount>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The row to change is found by the entity's own userId, bound both as the new value (1)
        // and in the WHERE clause (9). So an update never moves a row to another userId, and an
        // update for a userId with no row changes nothing. OR ABORT makes a constraint violation
        // fail only this statement.
        return "UPDATE OR ABORT `account` SET `userId` = ?,`deviceId` = ?,`refreshToken` = ?,`accessToken` = ?,`issuedAt` = ?,`expiresAt` = ?,`aboutToExpireAt` = ?,`userType` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoAccount entity) {
        // Binds placeholders 1 to 8 exactly as the insert adapter does, so both statements see the
        // same column order.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDeviceId());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRefreshToken());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAccessToken());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getIssuedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getAboutToExpireAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        if (entity.getUserType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserType());
        }
        // Placeholder 9 is the WHERE value, again the userId: with userId "u1" the statement ends
        // WHERE `userId` = 'u1'.
        if (entity.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUserId());
        }
      }
    };
  }

  // Runs the superclass's lookup, deleteAllExcept and insert on a writable connection inside one
  // transaction (flags false, true). An exception from any step rolls the transaction back,
  // leaving the earlier account rows as they were.
  @Override
  public EkoAccount activateAccount(final String userId) {
    return DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      return EkoAccountDao_Impl.super.activateAccount(userId);
    });
  }

  // Same wrapping as activateAccount for the visitor path, where the superclass finds the visitor
  // row by userType instead of userId.
  @Override
  public EkoAccount activateVisitor() {
    return DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      return EkoAccountDao_Impl.super.activateVisitor();
    });
  }

  @Override
  public void logoutAccount(final String userId) {
    // The lambda has to return a value, so it hands back Unit.INSTANCE once the superclass has
    // cleared the table.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      EkoAccountDao_Impl.super.logoutAccount(userId);
      return Unit.INSTANCE;
    });
  }

  // A null account throws NullPointerException before any connection is taken; otherwise the row
  // is written with the INSERT OR REPLACE adapter inside its own write transaction.
  @Override
  void insert(final EkoAccount account) {
    if (account == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfEkoAccount.insert(_connection, account);
      return null;
    });
  }

  // Also rejects null up front; the update adapter's handle then runs its UPDATE for this one
  // entity, matched by userId.
  @Override
  public void update(final EkoAccount account) {
    if (account == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfEkoAccount.handle(_connection, account);
      return null;
    });
  }

  @Override
  public EkoAccount getCurrentAccountNow() {
    // LIMIT 1 without ORDER BY returns whichever row SQLite reads first; the result is well
    // defined only because activation leaves a single row.
    final String _sql = "SELECT * from account LIMIT 1";
    // Flags true, false: a read-only connection with no transaction. A step() that returns false
    // means the table is empty, so the result is null.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final EkoAccount _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoAccount(_stmt);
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
  public Flowable<List<EkoAccount>> getAll() {
    final String _sql = "SELECT * from account";
    // Naming "account" as the observed table is what makes the Flowable run this block again after
    // writes to it; false means each run is not wrapped in a transaction. An empty table emits an
    // empty list, not nothing.
    return RxRoom.createFlowable(__db, false, new String[] {"account"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final List<EkoAccount> _result = new ArrayList<EkoAccount>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_EkoAccount(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  EkoAccount getByUserIdNow(final String userId) {
    final String _sql = "SELECT * from account where userId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId is bound as NULL. Since `userId = NULL` is never true in SQL, the lookup
        // then matches no row and returns null.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final EkoAccount _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoAccount(_stmt);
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
  EkoAccount getByUserTypeNow(final String userType) {
    final String _sql = "SELECT * from account where userType = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Same null rule as getByUserIdNow: a null userType matches no row, so the result is null.
        if (userType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userType);
        }
        _argIndex++;
        final EkoAccount _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoAccount(_stmt);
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
  void deleteAllExcept(final String userId) {
    // `userId != NULL` is NULL for every row, so deleteAllExcept(null) deletes nothing. A stored
    // row whose userId is NULL is never deleted by this either, since NULL != 'u1' is also NULL.
    final String _sql = "DELETE from account where userId != ?";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        // Runs the DELETE once; how many rows it removed is not read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  void deleteAll() {
    // Clears every row with no condition; logoutAccount relies on this inside its transaction.
    final String _sql = "DELETE from account";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the converters the database must be handed from outside; empty because the DateTime
  // converter is created by this DAO itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads one row of `account` into an entity; the columns are looked up by name.
   */
  private EkoAccount __entityStatementConverter_EkoAccount(@NonNull final SQLiteStatement _stmt) {
    // Column indices are looked up by name on every call, and a missing column throws rather than
    // reading the wrong one.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
    final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
    final int _columnIndexOfRefreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
    final int _columnIndexOfAccessToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessToken");
    final int _columnIndexOfIssuedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    final int _columnIndexOfAboutToExpireAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aboutToExpireAt");
    final int _columnIndexOfUserType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userType");
    // The entity starts empty and is filled through setters, one column at a time.
    final EkoAccount _entity = new EkoAccount();
    final String _tmpUserId;
    if (_stmt.isNull(_columnIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _stmt.getText(_columnIndexOfUserId);
    }
    _entity.setUserId(_tmpUserId);
    final String _tmpDeviceId;
    if (_stmt.isNull(_columnIndexOfDeviceId)) {
      _tmpDeviceId = null;
    } else {
      _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
    }
    _entity.setDeviceId(_tmpDeviceId);
    final String _tmpRefreshToken;
    if (_stmt.isNull(_columnIndexOfRefreshToken)) {
      _tmpRefreshToken = null;
    } else {
      _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken);
    }
    _entity.setRefreshToken(_tmpRefreshToken);
    final String _tmpAccessToken;
    if (_stmt.isNull(_columnIndexOfAccessToken)) {
      _tmpAccessToken = null;
    } else {
      _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken);
    }
    _entity.setAccessToken(_tmpAccessToken);
    final String _tmp_4;
    // Each timestamp is read as text first, or as null for SQL NULL, and the converter turns that
    // into a DateTime.
    if (_stmt.isNull(_columnIndexOfIssuedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfIssuedAt);
    }
    final DateTime _tmpIssuedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
    _entity.setIssuedAt(_tmpIssuedAt);
    final String _tmp_5;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
    _entity.setExpiresAt(_tmpExpiresAt);
    final String _tmp_6;
    if (_stmt.isNull(_columnIndexOfAboutToExpireAt)) {
      _tmp_6 = null;
    } else {
      _tmp_6 = _stmt.getText(_columnIndexOfAboutToExpireAt);
    }
    final DateTime _tmpAboutToExpireAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
    _entity.setAboutToExpireAt(_tmpAboutToExpireAt);
    final String _tmpUserType;
    if (_stmt.isNull(_columnIndexOfUserType)) {
      _tmpUserType = null;
    } else {
      _tmpUserType = _stmt.getText(_columnIndexOfUserType);
    }
    _entity.setUserType(_tmpUserType);
    return _entity;
  }
}
