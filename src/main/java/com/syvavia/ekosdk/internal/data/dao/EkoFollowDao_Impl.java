/*
 * Implements the follow DAO against the user_follow table. Writes go through three statement
 * adapters built once in the constructor. The insert adapter is an INSERT OR REPLACE of all seven
 * columns. The delete and update adapters both find a row by its sourceUserId and targetUserId
 * pair. Blocking reads and writes run through DBUtil.performBlocking, while the observe methods
 * return RxRoom Flowables that re-run their query whenever user_follow changes. Every read maps
 * rows back to entities through one shared row converter, and all three timestamps pass through
 * the same DateTimeTypeConverter in both directions.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.joda.time.DateTime;

/**
 * Room implementation of EkoFollowDao for the `user_follow` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoFollowDao_Impl extends EkoFollowDao {
  // Database every method gets its connections from; RxRoom also watches its table invalidation to
  // re-run the observe queries.
  private final RoomDatabase __db;

  // Binds an entity to the seven-column INSERT OR REPLACE below; shared by the single-entity and
  // list inserts.
  private final EntityInsertAdapter<EkoUserFollowStatusEntity> __insertAdapterOfEkoUserFollowStatusEntity;

  // One converter instance shared by the three adapters and the row converter: it turns DateTime
  // into text for bound columns 5 to 7, and turns text back into DateTime on read.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Locates the row by the (sourceUserId, targetUserId) pair, not by id, so deleting an entity
  // removes the stored relation for that pair even when the ids differ.
  private final EntityDeleteOrUpdateAdapter<EkoUserFollowStatusEntity> __deleteAdapterOfEkoUserFollowStatusEntity;

  // Also locates the row by the pair, so the id column is just one more value to overwrite, not
  // the key.
  private final EntityDeleteOrUpdateAdapter<EkoUserFollowStatusEntity> __updateAdapterOfEkoUserFollowStatusEntity;

  public EkoFollowDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoUserFollowStatusEntity = new EntityInsertAdapter<EkoUserFollowStatusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 7 below, so changing one means
        // changing the other. With OR REPLACE, a new row that clashes with a stored row's key
        // replaces it, so storing the same relation again overwrites its status and timestamps
        // instead of failing.
        return "INSERT OR REPLACE INTO `user_follow` (`id`,`sourceUserId`,`targetUserId`,`status`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoUserFollowStatusEntity entity) {
        // A null field is bound as SQL NULL, so the stored column becomes NULL rather than keeping
        // an older value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getSourceUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetUserId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStatus());
        }
        // Timestamps are stored as the converter's text; when the converter returns null, the
        // column is bound NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfEkoUserFollowStatusEntity = new EntityDeleteOrUpdateAdapter<EkoUserFollowStatusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A null source or target binds NULL, and `= NULL` is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `user_follow` WHERE `sourceUserId` = ? AND `targetUserId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoUserFollowStatusEntity entity) {
        // Binds the two key parts in the order of the WHERE clause: source at 1, target at 2.
        if (entity.getSourceUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTargetUserId());
        }
      }
    };
    this.__updateAdapterOfEkoUserFollowStatusEntity = new EntityDeleteOrUpdateAdapter<EkoUserFollowStatusEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameters 1 to 7 carry the new values, and 8 and 9 find the row by the entity's own
        // pair. The pair columns are therefore rewritten with the values they already hold, and
        // this adapter cannot move a relation to a different pair. When no row matches, nothing
        // changes and no error is raised. OR ABORT makes a constraint violation abort the
        // statement.
        return "UPDATE OR ABORT `user_follow` SET `id` = ?,`sourceUserId` = ?,`targetUserId` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `sourceUserId` = ? AND `targetUserId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoUserFollowStatusEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getSourceUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetUserId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getStatus());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // The WHERE parameters reuse the same getters as parameters 2 and 3, which keeps the pair
        // the row is found by equal to the pair written.
        if (entity.getSourceUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSourceUserId());
        }
        if (entity.getTargetUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTargetUserId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoUserFollowStatusEntity obj) {
    // The null check throws before any connection is taken.
    if (obj == null) {
      throw new NullPointerException();
    }
    // Runs on a writable connection inside a transaction, blocking the calling thread until the
    // insert commits.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfEkoUserFollowStatusEntity.insert(_connection, obj);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoUserFollowStatusEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    // The whole list goes through one transaction, so a failing row rolls back the rows inserted
    // before it.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfEkoUserFollowStatusEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoUserFollowStatusEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Removes at most the one row matching the entity's pair.
      __deleteAdapterOfEkoUserFollowStatusEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoUserFollowStatusEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // handleMultiple runs the pair-keyed delete once per entity, all within this one
      // transaction.
      __deleteAdapterOfEkoUserFollowStatusEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoUserFollowStatusEntity obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    // Updates the row with the entity's pair; an unknown pair leaves the table unchanged.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfEkoUserFollowStatusEntity.handle(_connection, obj);
      return null;
    });
  }

  @Override
  public void insert(final EkoUserFollowStatusEntity obj) {
    // The inherited insert runs inside this blocking transaction, so all the database work it does
    // commits together or not at all.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      EkoFollowDao_Impl.super.insert(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends EkoUserFollowStatusEntity> objects) {
    // Same wrapping for the list form: the inherited list insert shares a single transaction.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      EkoFollowDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoUserFollowStatusEntity obj) {
    // The inherited update likewise runs inside one write transaction.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      EkoFollowDao_Impl.super.update(obj);
      return Unit.INSTANCE;
    });
  }

  @Override
  public EkoUserFollowStatusEntity getByIdNow(final String id) {
    final String _sql = "SELECT * from user_follow where id = ? LIMIT 1";
    // Runs on a read-only connection without a transaction. A null id binds NULL, which matches no
    // row, so the result is null.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex++;
        final EkoUserFollowStatusEntity _result;
        // step() returns false when no row matches, giving null; with LIMIT 1, at most the first
        // matching row is read.
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoUserFollowStatusEntity(_stmt);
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
  public EkoUserFollowStatusEntity getFollowNow(final String sourceUserId, final String targetUserId) {
    final String _sql = "SELECT * from user_follow where sourceUserId = ? and targetUserId = ? LIMIT 1";
    // Returns the first row for the exact pair, or null. A null for either id binds NULL, so the
    // lookup finds nothing.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sourceUserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sourceUserId);
        }
        _argIndex++;
        if (targetUserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetUserId);
        }
        _argIndex++;
        final EkoUserFollowStatusEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_EkoUserFollowStatusEntity(_stmt);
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
  public Flowable<List<EkoUserFollowStatusEntity>> observeFollow(final String sourceUserId, final String targetUserId) {
    final String _sql = "SELECT * from user_follow where sourceUserId = ? and targetUserId = ? LIMIT 1";
    // The lambda runs on subscription and again after each change to user_follow. Each run
    // prepares a fresh statement and closes it in finally. Because of LIMIT 1, every emitted list
    // has zero or one element.
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sourceUserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sourceUserId);
        }
        _argIndex++;
        if (targetUserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetUserId);
        }
        _argIndex++;
        final List<EkoUserFollowStatusEntity> _result = new ArrayList<EkoUserFollowStatusEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_EkoUserFollowStatusEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<EkoUserFollowStatusEntity>> observeLatestFollowing(final String userId, final List<String> statuses) {
    // The SQL is built once, when the Flowable is created, so its placeholder count is fixed at
    // the list's size at that moment. The bind loop walks the same list on every re-run, and the
    // two agree only while the list keeps that size.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from user_follow where sourceUserId = ? and status in (");
    // A null list still gets one placeholder, bound NULL below, and `status in (NULL)` matches no
    // row. For example, statuses ["a","b"] give `status in (?,?)`, with userId at index 1 and the
    // statuses at 2 and 3. An empty list gives `in ()`, which SQLite treats as matching nothing,
    // so the emission is an empty list.
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by updatedAt desc LIMIT 1");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        // Status values are bound starting at index 2, right after userId, and each null item
        // binds NULL, which no status equals.
        if (statuses == null) {
          _stmt.bindNull(_argIndex);
          _argIndex++;
        } else {
          for (String _item : statuses) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // The list is filled by a loop even though LIMIT 1 allows at most one row, so callers see
        // an empty list when nothing matches.
        final List<EkoUserFollowStatusEntity> _result = new ArrayList<EkoUserFollowStatusEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_EkoUserFollowStatusEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<EkoUserFollowStatusEntity>> observeLatestFollower(final String userId, final List<String> statuses) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from user_follow where targetUserId = ? and status in (");
    // Same placeholder building as observeLatestFollowing, but the match is on targetUserId, so
    // this finds who follows the user rather than whom the user follows.
    final int _inputSize = statuses == null ? 1 : statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by updatedAt desc LIMIT 1");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"user_follow"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        // A null list binds a single NULL, so the emission is an empty list.
        if (statuses == null) {
          _stmt.bindNull(_argIndex);
          _argIndex++;
        } else {
          for (String _item : statuses) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final List<EkoUserFollowStatusEntity> _result = new ArrayList<EkoUserFollowStatusEntity>();
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_EkoUserFollowStatusEntity(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateUser(final String userId) {
    // The same userId fills both placeholders, covering rows where the user is either side of the
    // relation.
    final String _sql = "UPDATE user_follow set sourceUserId = sourceUserId where sourceUserId = ? or targetUserId = ?";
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
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex++;
        // One step executes the write. No row values actually change, but the write still marks
        // user_follow as changed, so the observe Flowables re-run.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Removes every relation in one write transaction, and every observe Flowable re-runs and
    // emits an empty list.
    final String _sql = "DELETE from user_follow";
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
    return Collections.emptyList();
  }

  /**
   * Reads one row of `user_follow` into an entity; the columns are looked up by name.
   */
  private EkoUserFollowStatusEntity __entityStatementConverter_EkoUserFollowStatusEntity(@NonNull final SQLiteStatement _stmt) {
    // Column indices are looked up on every call; getColumnIndexOrThrow throws when the statement
    // lacks a column, which is why every read here selects all columns.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfSourceUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceUserId");
    final int _columnIndexOfTargetUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetUserId");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
    // The entity is built with its no-argument constructor and then filled through setters, one
    // column at a time.
    final EkoUserFollowStatusEntity _entity = new EkoUserFollowStatusEntity();
    final String _tmpId;
    if (_stmt.isNull(_columnIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _stmt.getText(_columnIndexOfId);
    }
    _entity.setId(_tmpId);
    final String _tmpSourceUserId;
    if (_stmt.isNull(_columnIndexOfSourceUserId)) {
      _tmpSourceUserId = null;
    } else {
      _tmpSourceUserId = _stmt.getText(_columnIndexOfSourceUserId);
    }
    _entity.setSourceUserId(_tmpSourceUserId);
    final String _tmpTargetUserId;
    if (_stmt.isNull(_columnIndexOfTargetUserId)) {
      _tmpTargetUserId = null;
    } else {
      _tmpTargetUserId = _stmt.getText(_columnIndexOfTargetUserId);
    }
    _entity.setTargetUserId(_tmpTargetUserId);
    final String _tmpStatus;
    if (_stmt.isNull(_columnIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = _stmt.getText(_columnIndexOfStatus);
    }
    _entity.setStatus(_tmpStatus);
    final String _tmp_4;
    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
    }
    // The stored text, or null for a NULL column, is handed to stringToDateTime, and whatever the
    // converter returns is set on the entity.
    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
    _entity.setCreatedAt(_tmpCreatedAt);
    final String _tmp_5;
    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
    }
    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
    _entity.setUpdatedAt(_tmpUpdatedAt);
    final String _tmp_6;
    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
      _tmp_6 = null;
    } else {
      _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
    }
    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
    _entity.setExpiresAt(_tmpExpiresAt);
    return _entity;
  }
}
