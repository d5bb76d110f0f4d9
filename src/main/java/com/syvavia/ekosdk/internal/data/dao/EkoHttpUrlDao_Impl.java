/*
 * Stores and reads EkoHttpUrl rows in the http_url table through Room. insert writes one entity
 * with a prepared INSERT OR REPLACE, and both readers run the same SELECT ... LIMIT 1, mapping the
 * first row back into an EkoHttpUrl. The insert adapter is built once in the constructor and
 * reused on every insert. Each reader prepares, steps and closes its own statement on the
 * connection Room supplies. Reads are wrapped in RxJava3 types, and the Flowable re-runs its query
 * whenever the http_url table is invalidated.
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

import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoHttpUrlDao_Impl extends EkoHttpUrlDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoHttpUrl> __insertAdapterOfEkoHttpUrl;

  public EkoHttpUrlDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoHttpUrl = new EntityInsertAdapter<EkoHttpUrl>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Any row that conflicts on a unique or primary key constraint is replaced, so inserting
        // again with the same key overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `http_url` (`id`,`httpUrl`,`updateAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoHttpUrl entity) {
        // Bind indexes are 1-based and follow the column list in the query; null strings are bound
        // as SQL NULL because bindText needs a value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getHttpUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getHttpUrl());
        }
        // updateAt is a primitive long, so it is always bound and can't be NULL here.
        statement.bindLong(3, entity.getUpdateAt());
      }
    };
  }

  @Override
  public void insert(final EkoHttpUrl ekohttpUrl) {
    // Arguments are read-only false and in-transaction true, so the write blocks the calling
    // thread inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoHttpUrl.insert(_connection, ekohttpUrl);
      return null;
    });
  }

  @NonNull
  @Override
  public Flowable<EkoHttpUrl> observeCurrentHttpUrl() {
    final String _sql = "SELECT * from http_url LIMIT 1";
    // Listing http_url as the observed table makes Room re-run this query after any write to it,
    // including writes from insert.
    return RxRoom.createFlowable(__db, false, new String[] {"http_url"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name because SELECT * order follows the table schema; a missing
        // column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHttpUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "httpUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoHttpUrl _result;
        // When the table is empty, step returns false and the result is null.
        if (_stmt.step()) {
          _result = new EkoHttpUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpHttpUrl;
          if (_stmt.isNull(_columnIndexOfHttpUrl)) {
            _tmpHttpUrl = null;
          } else {
            _tmpHttpUrl = _stmt.getText(_columnIndexOfHttpUrl);
          }
          _result.setHttpUrl(_tmpHttpUrl);
          final long _tmpUpdateAt;
          // No null check: SQLite reads a NULL integer as 0.
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even if mapping a column throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<EkoHttpUrl> getCurrentHttpUrl() {
    final String _sql = "SELECT * from http_url LIMIT 1";
    // Arguments mean read-only true and in-transaction false, a single one-shot read with no table
    // observation.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfHttpUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "httpUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final EkoHttpUrl _result;
        if (_stmt.step()) {
          _result = new EkoHttpUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpHttpUrl;
          if (_stmt.isNull(_columnIndexOfHttpUrl)) {
            _tmpHttpUrl = null;
          } else {
            _tmpHttpUrl = _stmt.getText(_columnIndexOfHttpUrl);
          }
          _result.setHttpUrl(_tmpHttpUrl);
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
    // The entity's fields map straight to text and integer columns, so no type converters are
    // listed.
    return Collections.emptyList();
  }
}
