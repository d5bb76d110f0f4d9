/*
 * Keeps a token row in the fcm_token table and exposes it as a stream. insert writes or replaces a
 * row in a blocking write transaction. getFcmToken returns a Flowable that Room re-queries
 * whenever fcm_token changes, so a later insert reaches existing subscribers.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.model.EkoFcmToken;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoFcmTokenDao_Impl extends EkoFcmTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoFcmToken> __insertAdapter;

  public EkoFcmTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // token binds at 1 and id at 2 to match the column list. A row that clashes on a key of
    // fcm_token is replaced rather than rejected.
    this.__insertAdapter = new EntityInsertAdapter<EkoFcmToken>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `fcm_token` (`token`,`id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoFcmToken entity) {
        if (entity.getToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getToken());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final EkoFcmToken fcmToken) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, fcmToken);
      return null;
    });
  }

  @Override
  public Flowable<EkoFcmToken> getFcmToken() {
    // The query has no ORDER BY, so when there are several rows, SQLite decides which one comes
    // back.
    final String _sql = "SELECT * from fcm_token LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"fcm_token"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the column order of SELECT * doesn't matter, and a
        // missing column throws.
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final EkoFcmToken _result;
        // With no row, step returns false and the result is null. Otherwise token goes through the
        // constructor and id through setId, and each is null when its column is NULL.
        if (_stmt.step()) {
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _result = new EkoFcmToken(_tmpToken);
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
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
    return Collections.emptyList();
  }
}
