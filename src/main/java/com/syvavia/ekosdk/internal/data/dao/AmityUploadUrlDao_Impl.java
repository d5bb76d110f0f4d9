/*
 * Stores and reads an upload URL record in the `upload_url` SQLite table through Room. `insert`
 * writes `id`, `uploadUrl` and `updateAt` with INSERT OR REPLACE, so a row that clashes on a key
 * is overwritten rather than rejected. Both readers run the same LIMIT 1 query and map the first
 * row to an `AmityUploadUrl`, or to null when the table is empty. `observeCurrentUploadUrl` wraps
 * that query in a `Flowable` tied to the `upload_url` table, and `getCurrentUploadUrl` wraps it in
 * a `Maybe`. All database work goes through the `RoomDatabase` passed to the constructor.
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

import com.syvavia.ekosdk.internal.data.model.AmityUploadUrl;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityUploadUrlDao_Impl extends AmityUploadUrlDao {
  private final RoomDatabase __db;

  // Holds the INSERT statement and the binding from an entity to its three placeholders, and is
  // reused by every insert call.
  private final EntityInsertAdapter<AmityUploadUrl> __insertAdapterOfAmityUploadUrl;

  public AmityUploadUrlDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAmityUploadUrl = new EntityInsertAdapter<AmityUploadUrl>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `upload_url` (`id`,`uploadUrl`,`updateAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AmityUploadUrl entity) {
        // Placeholders are 1-based, and a null id or URL is bound as SQL NULL instead of being
        // passed to `bindText`.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getUploadUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUploadUrl());
        }
        // `updateAt` is a primitive long, so it is bound directly with no null check.
        statement.bindLong(3, entity.getUpdateAt());
      }
    };
  }

  @Override
  public void insert(final AmityUploadUrl url) {
    // Null is rejected before any database access takes place.
    if (url == null) throw new NullPointerException();
    // Blocks the calling thread for the write, which runs as not read-only (false) and inside a
    // transaction (true).
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfAmityUploadUrl.insert(_connection, url);
      return null;
    });
  }

  @Override
  public Flowable<AmityUploadUrl> observeCurrentUploadUrl() {
    // With no ORDER BY, the row returned when several exist is whichever one SQLite yields first.
    final String _sql = "SELECT * from upload_url LIMIT 1";
    // Runs the query again whenever the `upload_url` table is invalidated, and the false argument
    // means the query does not run in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"upload_url"}, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the mapping does not depend on column order but throws
        // if a column is absent.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final AmityUploadUrl _result;
        // `step()` returns false on an empty table, which makes the result null.
        if (_stmt.step()) {
          _result = new AmityUploadUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUploadUrl;
          if (_stmt.isNull(_columnIndexOfUploadUrl)) {
            _tmpUploadUrl = null;
          } else {
            _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl);
          }
          _result.setUploadUrl(_tmpUploadUrl);
          final long _tmpUpdateAt;
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt);
          _result.setUpdateAt(_tmpUpdateAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<AmityUploadUrl> getCurrentUploadUrl() {
    final String _sql = "SELECT * from upload_url LIMIT 1";
    // Runs once, marked read-only (true) and outside a transaction (false), unlike the observing
    // variant above.
    return RxRoom.createMaybe(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUploadUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadUrl");
        final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateAt");
        final AmityUploadUrl _result;
        if (_stmt.step()) {
          _result = new AmityUploadUrl();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUploadUrl;
          if (_stmt.isNull(_columnIndexOfUploadUrl)) {
            _tmpUploadUrl = null;
          } else {
            _tmpUploadUrl = _stmt.getText(_columnIndexOfUploadUrl);
          }
          _result.setUploadUrl(_tmpUploadUrl);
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
    // No type converters are needed, because every column maps directly to a String or a long.
    return Collections.emptyList();
  }
}
