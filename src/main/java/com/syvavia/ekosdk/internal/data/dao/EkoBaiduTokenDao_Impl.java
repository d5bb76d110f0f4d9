/*
 * Stores and reads push-token records in the baidu_token table for the abstract EkoBaiduTokenDao,
 * using Room's SQLite connection API. Every write runs through DBUtil.performBlocking as a
 * writable transaction. insert binds all five columns through an INSERT OR REPLACE adapter, while
 * updateToken and update have no WHERE clause and rewrite every row. Both reads select one row
 * with LIMIT 1 and map it the same way: getBaiduToken wraps that in a Flowable that re-queries
 * when the table changes, and get runs it once on the calling thread. insertOrUpdate runs the
 * inherited implementation so that all of its work happens in one write transaction.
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

import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoBaiduTokenDao_Impl extends EkoBaiduTokenDao {
  // Room database that every method runs its statements against, through DBUtil or RxRoom.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binding of one EkoBaiduToken, reused by every
  // insert call.
  private final EntityInsertAdapter<EkoBaiduToken> __insertAdapterOfEkoBaiduToken;

  public EkoBaiduTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoBaiduToken = new EntityInsertAdapter<EkoBaiduToken>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes and replaces a row that clashes on a unique or primary key, so a
        // repeated insert of the same key overwrites instead of failing. The column order here
        // fixes the bind positions 1 to 5 used below.
        return "INSERT OR REPLACE INTO `baidu_token` (`apiKey`,`id`,`token`,`userId`,`channelId`) VALUES (?,?,?,?,?)";
      }

      // Binds each getter to its position in the column list; a null getter becomes SQL NULL
      // rather than text, so any field may be absent.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoBaiduToken entity) {
        if (entity.getApiKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getApiKey());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getToken());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUserId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getChannelId());
        }
      }
    };
  }

  @Override
  void insert(final EkoBaiduToken baiduToken) {
    // The arguments false, true ask for a writable connection inside a transaction; the lambda
    // returns null because the block must yield a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoBaiduToken.insert(_connection, baiduToken);
      return null;
    });
  }

  @Override
  public void insertOrUpdate(final EkoBaiduToken baiduToken) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The inherited insertOrUpdate runs inside this one write transaction, so its work commits
      // or rolls back together; Unit.INSTANCE satisfies the block's return type.
      super.insertOrUpdate(baiduToken);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<EkoBaiduToken> getBaiduToken() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite reads first, so the table is used as
    // if it holds at most one token.
    final String _sql = "SELECT * from baidu_token LIMIT 1";
    // Listing baidu_token makes the Flowable re-run this query whenever that table is written, for
    // example after insert or updateToken; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"baidu_token"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the order of SELECT * does not matter; a missing
        // column throws instead of reading the wrong field.
        final int _columnIndexOfApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apiKey");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final EkoBaiduToken _result;
        if (_stmt.step()) {
          final String _tmpApiKey;
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null;
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey);
          }
          // apiKey is set through the constructor and the other four fields through setters, all
          // read from the same current row.
          _result = new EkoBaiduToken(_tmpApiKey);
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _result.setToken(_tmpToken);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
        } else {
          // An empty table yields null instead of throwing.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or getText throws.
        _stmt.close();
      }
    });
  }

  @Override
  EkoBaiduToken get() {
    final String _sql = "SELECT * from baidu_token LIMIT 1";
    // Same mapping as getBaiduToken but read once: true, false asks for a read-only connection
    // without a transaction, and the call blocks until the row is mapped.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfApiKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apiKey");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final EkoBaiduToken _result;
        if (_stmt.step()) {
          final String _tmpApiKey;
          if (_stmt.isNull(_columnIndexOfApiKey)) {
            _tmpApiKey = null;
          } else {
            _tmpApiKey = _stmt.getText(_columnIndexOfApiKey);
          }
          _result = new EkoBaiduToken(_tmpApiKey);
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _result.setToken(_tmpToken);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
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
  public void updateToken(final String token, final String userId, final String channelId) {
    // No WHERE clause, so token, userId and channelId change on every row while apiKey and id keep
    // their values.
    final String _sql = "UPDATE baidu_token set token = ?, userId = ?, channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes 1 to 3 follow the placeholders in order; a null argument is stored as NULL.
        int _argIndex = 1;
        if (token == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, token);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        // A single step executes the UPDATE, which returns no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  void update(final String apiKey) {
    // Also has no WHERE clause, so apiKey is replaced on every row; a null argument clears it.
    final String _sql = "UPDATE baidu_token set apiKey = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (apiKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, apiKey);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The list is empty because every column is text and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
