/*
 * Maps `FeedEntity` objects to and from rows of the SQLite `feed` table through Room, using one
 * database handle shared by every method. Writes go through three adapters built once in the
 * constructor: insert-or-replace, delete by `feedId`, and full-row update keyed by `feedId`. Each
 * write runs inside `DBUtil.performBlocking` with read-only false and a transaction, so it blocks
 * the caller until it commits. Reads prepare a statement, find column positions by name, and copy
 * each column into a new entity. `DateTime` fields pass through one `DateTimeTypeConverter` as
 * text in both directions. One lookup is exposed as a `Flowable` that re-queries when the table
 * changes.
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
import com.syvavia.ekosdk.internal.entity.FeedEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoFeedDao_Impl extends EkoFeedDao {
  // The database every adapter call and query runs against; it is fixed at construction and never
  // replaced.
  private final RoomDatabase __db;

  // Built once and reused for both single and list inserts, so its bind order must keep matching
  // the eight columns named in its SQL.
  private final EntityInsertAdapter<FeedEntity> __insertAdapterOfFeedEntity;

  // Shared by all adapters and read paths, so a `DateTime` written as text here is read back
  // through the same instance's `stringToDateTime`.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<FeedEntity> __deleteAdapterOfFeedEntity;

  private final EntityDeleteOrUpdateAdapter<FeedEntity> __updateAdapterOfFeedEntity;

  // All three adapters are created here rather than per call, so changing a column means editing
  // the matching SQL string and bind method together.
  public EkoFeedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFeedEntity = new EntityInsertAdapter<FeedEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is replaced instead of
        // the insert failing.
        return "INSERT OR REPLACE INTO `feed` (`feedId`,`feedType`,`targetId`,`targetType`,`postCount`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FeedEntity entity) {
        // Every text field takes this null check because `bindText` needs a non-null string, while
        // SQL NULL is a valid column value.
        if (entity.getFeedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFeedId());
        }
        if (entity.getFeedType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFeedType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetType());
        }
        // `postCount` is a primitive int, so it is always bound as an integer with no null branch.
        statement.bindLong(5, (long) entity.getPostCount());
        // The converter may return null (for example for a null `DateTime`), which is bound as SQL
        // NULL rather than text.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfFeedEntity = new EntityDeleteOrUpdateAdapter<FeedEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the `feedId` of the passed entity matters; the other fields are ignored, so a
        // partly filled entity still deletes the stored row.
        return "DELETE FROM `feed` WHERE `feedId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FeedEntity entity) {
        // With a null `feedId`, the WHERE clause compares against NULL, which is never true in
        // SQL, so no row is deleted.
        if (entity.getFeedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFeedId());
        }
      }
    };
    this.__updateAdapterOfFeedEntity = new EntityDeleteOrUpdateAdapter<FeedEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash undo just this statement and report the failure,
        // unlike the insert adapter, which replaces.
        return "UPDATE OR ABORT `feed` SET `feedId` = ?,`feedType` = ?,`targetId` = ?,`targetType` = ?,`postCount` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `feedId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FeedEntity entity) {
        if (entity.getFeedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFeedId());
        }
        if (entity.getFeedType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFeedType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetType());
        }
        statement.bindLong(5, (long) entity.getPostCount());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        // Parameter 9 is the WHERE key, so the row is matched by the entity's own `feedId`, while
        // parameter 1 writes the same value back; a null id matches no row and updates nothing.
        if (entity.getFeedId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFeedId());
        }
      }
    };
  }

  // Fails fast on a null entity before opening a write transaction.
  @Override
  public void insertImpl(final FeedEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // Arguments are the database, read-only false, and in-transaction true, so the insert either
    // commits whole or rolls back on an exception.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFeedEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts the whole list inside one transaction, so if any element's insert throws, the rows
  // already written in this call roll back too.
  @Override
  public void insertImpl(final List<? extends FeedEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFeedEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the row whose `feedId` matches the entity, inside a write transaction.
  @Override
  public void delete(final FeedEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfFeedEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends FeedEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // `handleMultiple` runs the delete statement once per entity inside this single transaction;
      // an empty list runs no deletes.
      __deleteAdapterOfFeedEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Writes every column of the stored row matched by the entity's `feedId`; if no row matches,
  // nothing changes and no error is raised here.
  @Override
  public void updateImpl(final FeedEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfFeedEntity.handle(_connection, object);
      return null;
    });
  }

  // Wraps the parent's `insert` in a blocking write transaction, so whatever database work it does
  // commits or rolls back as one unit.
  @Override
  public void insert(final FeedEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The lambda returns `Unit.INSTANCE` because the parent method is called for its side
      // effects only and the block must still return a value.
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same transactional wrapping as the single insert, applied to the parent's list insert.
  @Override
  public void insert(final List<? extends FeedEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the parent's `update` inside a write transaction so all its database steps share one
  // commit.
  @Override
  public void update(final FeedEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns the row with this `feedId`, or null when none matches; a null id also yields null,
  // since `= NULL` never matches.
  @Override
  public FeedEntity getByIdNowImpl(final String feedId) {
    final String _sql = "SELECT * from feed where feed.feedId = ? LIMIT 1";
    // Opened read-only and without a transaction because this is a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (feedId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedId);
        }
        // Column positions are found by name before stepping, so the lookup does not depend on the
        // order of columns in `SELECT *`; a missing column throws here before any row is read.
        final int _cursorIndexOfFeedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedId");
        final int _cursorIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfPostCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postCount");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final FeedEntity _result;
        // Only one `step` is taken, matching LIMIT 1; false means no row, which leads to the null
        // result below.
        if (_stmt.step()) {
          _result = new FeedEntity();
          final String _tmpFeedId;
          if (_stmt.isNull(_cursorIndexOfFeedId)) {
            _tmpFeedId = null;
          } else {
            _tmpFeedId = _stmt.getText(_cursorIndexOfFeedId);
          }
          _result.setFeedId(_tmpFeedId);
          final String _tmpFeedType;
          if (_stmt.isNull(_cursorIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_cursorIndexOfFeedType);
          }
          _result.setFeedType(_tmpFeedType);
          final String _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final int _tmpPostCount;
          // The stored integer is read as a long and narrowed to int, so a value above the int
          // range wraps: 4294967297 becomes 1.
          _tmpPostCount = (int) (_stmt.getLong(_cursorIndexOfPostCount));
          _result.setPostCount(_tmpPostCount);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          // The raw text, or null for a NULL column, goes straight to the converter, which decides
          // what a missing date becomes.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // a converter throws.
        _stmt.close();
      }
    });
  }

  // Returns every row whose `feedId` is in `ids`, in the order the database yields them rather
  // than the order of `ids`; ids with no row are simply absent.
  @Override
  public List<FeedEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from feed where feed.feedId IN (");
    // The SQL is built before the transaction opens, so a null `ids` list throws here before the
    // database is touched.
    final int _inputSize = ids.size();
    // Appends one `?` per id, comma-separated, so for three ids the SQL ends with `IN (?,?,?)`,
    // and the bind loop below must fill exactly that many.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameters start at 1 and rise by one per id in list order; a null element binds SQL
        // NULL, which matches no row.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _cursorIndexOfFeedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedId");
        final int _cursorIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfPostCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postCount");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<FeedEntity> _result = new ArrayList<FeedEntity>();
        // Steps until the statement reports no more rows, building a fresh entity each time; with
        // no matches the list stays empty rather than null.
        while (_stmt.step()) {
          final FeedEntity _item_1;
          _item_1 = new FeedEntity();
          final String _tmpFeedId;
          if (_stmt.isNull(_cursorIndexOfFeedId)) {
            _tmpFeedId = null;
          } else {
            _tmpFeedId = _stmt.getText(_cursorIndexOfFeedId);
          }
          _item_1.setFeedId(_tmpFeedId);
          final String _tmpFeedType;
          if (_stmt.isNull(_cursorIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_cursorIndexOfFeedType);
          }
          _item_1.setFeedType(_tmpFeedType);
          final String _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final int _tmpPostCount;
          _tmpPostCount = (int) (_stmt.getLong(_cursorIndexOfPostCount));
          _item_1.setPostCount(_tmpPostCount);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds feeds by target id and feed type and wraps the lookup in a `Flowable` that re-runs the
  // query whenever Room reports a change to the `feed` table.
  @Override
  public Flowable<FeedEntity> getCommunityFeedImpl(final String targetId, final String feedType) {
    final String _sql = "SELECT * from feed where feed.targetId = ? and feed.feedType = ?";
    // The array lists the tables to observe; a table that is not listed here would not trigger a
    // new query when it changes.
    return RxRoom.createFlowable(__db, false, new String[] {"feed"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _argIndex = 2;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        final int _cursorIndexOfFeedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedId");
        final int _cursorIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfPostCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postCount");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final FeedEntity _result;
        // Only the first matching row is read on each run, even though the query has no LIMIT; any
        // further matches are not emitted.
        if (_stmt.step()) {
          _result = new FeedEntity();
          final String _tmpFeedId;
          if (_stmt.isNull(_cursorIndexOfFeedId)) {
            _tmpFeedId = null;
          } else {
            _tmpFeedId = _stmt.getText(_cursorIndexOfFeedId);
          }
          _result.setFeedId(_tmpFeedId);
          final String _tmpFeedType;
          if (_stmt.isNull(_cursorIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_cursorIndexOfFeedType);
          }
          _result.setFeedType(_tmpFeedType);
          final String _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final int _tmpPostCount;
          _tmpPostCount = (int) (_stmt.getLong(_cursorIndexOfPostCount));
          _result.setPostCount(_tmpPostCount);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row from `feed` in one write transaction.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from feed";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so a single `step` executes it and the return value is not
        // needed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists no converters to be supplied from outside, since this class creates its own
  // `DateTimeTypeConverter` instance.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
