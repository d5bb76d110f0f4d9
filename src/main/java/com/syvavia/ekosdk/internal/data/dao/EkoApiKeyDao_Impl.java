/*
 * Stores and reads API key records in the api_key table, each holding an id, a key string and an
 * updateAt number. One insert adapter writes a record with insert-or-replace inside a write
 * transaction. Four readers run the same LIMIT 1 query and map the first row identically; they
 * differ only in how the result is delivered. The options are a Flowable that re-emits on api_key
 * changes, a Maybe, a Single, and a blocking call that returns the record or null.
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

import com.syvavia.ekosdk.internal.data.model.EkoApiKey;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EkoApiKeyDao_Impl extends EkoApiKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoApiKey> __insertAdapterOfEkoApiKey;

  public EkoApiKeyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoApiKey = new EntityInsertAdapter<EkoApiKey>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a record that clashes with an existing row on a unique or
        // primary key replaces that row instead of failing, so saving a key again overwrites the
        // earlier one.
        return "INSERT OR REPLACE INTO `api_key` (`id`,`apiKey`,`updateAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoApiKey entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getApiKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getApiKey());
        }
        // updateAt is a primitive long, so it is always bound as a number and never as NULL.
        statement.bindLong(3, entity.getUpdateAt());
      }
    };
  }

  @Override
  public void insert(final EkoApiKey apiKey) {
    // The arguments false, true give a writable connection inside a transaction, and the caller
    // blocks until the row is written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoApiKey.insert(_connection, apiKey);
      return null;
    });
  }

  @Override
  public Flowable<EkoApiKey> getCurrentApiKeyFlowable() {
    final String _sql = "SELECT * from api_key LIMIT 1";
    // Each change to api_key re-runs this query and emits the current row, so subscribers see a
    // newly saved key without polling.
    return RxRoom.createFlowable(__db, false, new String[] {"api_key"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apiKey");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoApiKey _result;
        // An empty table leaves _result null. When several rows exist, LIMIT 1 means only the
        // first one returned is mapped.
        if (_stmt.step()) {
          _result = new EkoApiKey();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpApiKey;
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null;
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey);
          }
          _result.setApiKey(_tmpApiKey);
          final long _tmpUpdateAt;
          // getLong on a NULL column yields 0 in SQLite, so a missing updateAt reads back as 0.
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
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
  public Maybe<EkoApiKey> getCurrentApiKey() {
    final String _sql = "SELECT * from api_key LIMIT 1";
    // The arguments true, false make this a read-only query outside a transaction. A null result
    // makes the Maybe complete empty instead of emitting a value.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apiKey");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoApiKey _result;
        if (_stmt.step()) {
          _result = new EkoApiKey();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpApiKey;
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null;
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey);
          }
          _result.setApiKey(_tmpApiKey);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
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
  public Single<EkoApiKey> getCurrentApiKeySingle() {
    final String _sql = "SELECT * from api_key LIMIT 1";
    // A Single cannot carry null, so when the table is empty, Room reports an error to the
    // subscriber instead of a value.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apiKey");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoApiKey _result;
        if (_stmt.step()) {
          _result = new EkoApiKey();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpApiKey;
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null;
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey);
          }
          _result.setApiKey(_tmpApiKey);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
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
  public EkoApiKey getCurrentApiKeyNow() {
    final String _sql = "SELECT * from api_key LIMIT 1";
    // Runs on the calling thread as a read-only query with no transaction, blocking until it
    // finishes, and returns null when the table is empty.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apiKey");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoApiKey _result;
        if (_stmt.step()) {
          _result = new EkoApiKey();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpApiKey;
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null;
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey);
          }
          _result.setApiKey(_tmpApiKey);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All three columns map directly to text or integer, so no database-supplied type converter is
    // required.
    return Collections.emptyList();
  }
}
