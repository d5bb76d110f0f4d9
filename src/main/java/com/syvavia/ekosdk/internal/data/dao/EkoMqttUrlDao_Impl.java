/*
 * Stores and reads a single MQTT URL record in the `mqtt_url` table of a Room database. Writes go
 * through one insert adapter, built in the constructor, that binds an entity's id, URL and
 * timestamp into an INSERT OR REPLACE statement. Both reads select the first row and map its three
 * columns onto a new entity in the same way. The Flowable read runs again whenever the `mqtt_url`
 * table changes, while the Maybe read queries once.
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

import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoMqttUrlDao_Impl extends EkoMqttUrlDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding steps, and is reused by every insert call.
  private final EntityInsertAdapter<EkoMqttUrl> __insertAdapterOfEkoMqttUrl;

  public EkoMqttUrlDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoMqttUrl = new EntityInsertAdapter<EkoMqttUrl>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a key instead of failing the insert.
        return "INSERT OR REPLACE INTO `mqtt_url` (`id`,`mqttUrl`,`updateAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final EkoMqttUrl entity) {
        // Null strings are bound as SQL NULL because bindText needs a value; updateAt is a
        // primitive long, so it is bound directly.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getMqttUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMqttUrl());
        }
        statement.bindLong(3, entity.getUpdateAt());
      }
    };
  }

  @Override
  public void insert(final EkoMqttUrl url) {
    // Blocks the calling thread and runs the insert as a write inside a transaction.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfEkoMqttUrl.insert(_connection, url);
      return null;
    });
  }

  @Override
  public Flowable<EkoMqttUrl> getCurrentMqttUrlFlowable() {
    // LIMIT 1 without ORDER BY returns whichever row SQLite yields first.
    final String _sql = "SELECT * from mqtt_url LIMIT 1";
    // Registers on the `mqtt_url` table so any change to it re-runs this query.
    return RxRoom.createFlowable(__db, false, new String[] {"mqtt_url"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so SELECT * column order does not matter, and a missing
        // column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMqttUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mqttUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoMqttUrl _result;
        // step() returns false on an empty table, so the result stays null.
        if (_stmt.step()) {
          _result = new EkoMqttUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpMqttUrl;
          if (_stmt.isNull(_columnIndexOfMqttUrl)) {
            _tmpMqttUrl = null;
          } else {
            _tmpMqttUrl = _stmt.getText(_columnIndexOfMqttUrl);
          }
          _result.setMqttUrl(_tmpMqttUrl);
          final long _tmpUpdateAt;
          // No null check is made here; under SQLite a NULL in this column reads as 0.
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when the mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<EkoMqttUrl> getCurrentMqttUrl() {
    final String _sql = "SELECT * from mqtt_url LIMIT 1";
    // Runs as a read-only query outside a transaction, and a null result completes the Maybe
    // empty.
    return RxRoom.createMaybe(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMqttUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mqttUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoMqttUrl _result;
        if (_stmt.step()) {
          _result = new EkoMqttUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpMqttUrl;
          if (_stmt.isNull(_columnIndexOfMqttUrl)) {
            _tmpMqttUrl = null;
          } else {
            _tmpMqttUrl = _stmt.getText(_columnIndexOfMqttUrl);
          }
          _result.setMqttUrl(_tmpMqttUrl);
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
    // Returns an empty list because all three columns map directly to strings or a long.
    return Collections.emptyList();
  }
}
