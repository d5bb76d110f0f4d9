/*
 * Writes, watches and deletes push_config rows through Room's SQLite connection API. Writes run as
 * blocking transactions via DBUtil.performBlocking. The two reads are RxRoom Flowables that run
 * their query again whenever push_config is invalidated. Inserts reuse one prebuilt adapter, and
 * rows are read back by a private converter that rebuilds the state enum from its stored api key.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig;
import io.reactivex.rxjava3.core.Flowable;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of EkoPushConfigDao for the `push_config` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoPushConfigDao_Impl extends EkoPushConfigDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert. It holds the SQL statement and how
  // one entity is bound to it.
  private final EntityInsertAdapter<EkoPushConfig> __insertAdapterOfEkoPushConfig;

  public EkoPushConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoPushConfig = new EntityInsertAdapter<EkoPushConfig>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert that collides on the table's key overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `push_config` (`userId`,`deviceId`,`state`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoPushConfig entity) {
        // Placeholders are 1-based and follow the INSERT's column order. A null user or device id
        // is bound as SQL NULL.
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
        // The state is stored as its api key text, so it must not be null. The queries below match
        // the literals 'registered' and 'unregistered' against this text.
        statement.bindText(3, entity.getState().getApiKey());
      }
    };
  }

  @Override
  public void insert(final EkoPushConfig pushConfig) {
    // The Kotlin declaration takes a non-null config, so a null is rejected before any database
    // work.
    if (pushConfig == null) {
      throw new NullPointerException();
    }
    // The arguments mean not read-only and inside a transaction. The call blocks the calling
    // thread until the row is written.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfEkoPushConfig.insert(_connection, pushConfig);
      return null;
    });
  }

  @Override
  public Flowable<EkoPushConfig> getPushConfig(final String userId) {
    final String _sql = "SELECT * from push_config where userId = ? LIMIT 1";
    // This table list decides which invalidations run the query again, so a write to push_config
    // for any user triggers a fresh read for this one.
    return RxRoom.createFlowable(__db, false, new String[] {"push_config"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        final EkoPushConfig _result;
        // Because of LIMIT 1 there is at most one step. With no matching row, the callable returns
        // null.
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoPushConfig(_stmt);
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
  public Flowable<Boolean> hasRegisteredConfig() {
    final String _sql = "SELECT exists (SELECT 1 from push_config where state = 'registered')";
    return RxRoom.createFlowable(__db, false, new String[] {"push_config"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final Boolean _result;
        // EXISTS always yields exactly one row holding 0 or 1, so step succeeds. For example, one
        // 'registered' row among many gives true.
        if (_stmt.step()) {
          _result = ((int) (_stmt.getLong(0))) != 0;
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
  public void clearUnregisteredPushConfigForUser(final String userId) {
    final String _sql = "DELETE from push_config where userId = ? and state = 'unregistered'";
    // Deletes only this user's rows in the 'unregistered' state; rows in other states stay.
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
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE from push_config";
    // With no WHERE clause this clears every row, in a write transaction like the other writes.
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
    // No type converter classes are needed, because the state enum is mapped by hand in bind and
    // in the row converter.
    return Collections.emptyList();
  }

  /**
   * Reads one row of `push_config` into an entity; the columns are looked up by name.
   */
  private EkoPushConfig __entityStatementConverter_EkoPushConfig(@NonNull final SQLiteStatement _stmt) {
    // Each call looks the indexes up by name and throws if a column is missing from the result.
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
    final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
    final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
    final EkoPushConfig _entity = new EkoPushConfig();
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
    // This is the inverse of getApiKey in bind. The column is read without a null check, so it
    // must hold text.
    final EkoPushConfig.State _tmpState = EkoPushConfig.State.enumOf(_stmt.getText(_columnIndexOfState));
    _entity.setState(_tmpState);
    return _entity;
  }
}
