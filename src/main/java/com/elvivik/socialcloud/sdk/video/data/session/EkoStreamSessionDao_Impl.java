/*
 * Stores and reads stream-session rows in the `stream_session` table of a Room database. Writes go
 * through three prepared adapters (insert-or-replace, delete by sessionId, update by sessionId) or
 * through raw SQL, and each one runs in DBUtil.performBlocking as a blocking write transaction.
 * Reads are RxJava Flowables from RxRoom that run their query again whenever `stream_session`
 * changes. One DateTimeTypeConverter is shared by every adapter and query, and it turns the six
 * DateTime fields to and from text. The typed public methods (insert, update, updateSyncState)
 * hand their work to the base class inside a transaction, while the *Impl methods and the queries
 * here run the SQL themselves.
 */
package com.elvivik.socialcloud.sdk.video.data.session;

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

import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamSessionEntity;
import com.elvivik.socialcloud.sdk.video.data.stream.StreamSessionSyncState;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Extends EkoStreamSessionDao. It overrides the base class's query and write methods with SQL
 * against `stream_session` and runs the base class's own write logic inside transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoStreamSessionDao_Impl extends EkoStreamSessionDao {
  // Every method here opens its connections and transactions on this database, and RxRoom uses it
  // to watch the table for changes.
  private final RoomDatabase __db;

  // Column values are stored as text. Each write calls dateTimeToString and each read calls
  // stringToDateTime, so any change to this converter's format must still parse rows that were
  // written earlier.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Binds all thirteen columns. It is built once in the constructor and reused for single and
  // batch inserts.
  private final EntityInsertAdapter<EkoStreamSessionEntity> __insertAdapterOfEkoStreamSessionEntity;

  // Matches rows only on sessionId and ignores the entity's other fields.
  private final EntityDeleteOrUpdateAdapter<EkoStreamSessionEntity> __deleteAdapterOfEkoStreamSessionEntity;

  // Rewrites every column of the row whose sessionId equals the entity's sessionId.
  private final EntityDeleteOrUpdateAdapter<EkoStreamSessionEntity> __updateAdapterOfEkoStreamSessionEntity;

  // Builds the three adapters. Their bind methods use fixed 1-based positions, so each position
  // must line up with the column order in that adapter's SQL text.
  public EkoStreamSessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoStreamSessionEntity = new EntityInsertAdapter<EkoStreamSessionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row breaking a uniqueness constraint is removed and the new row
        // is written, so the insert does not fail.
        return "INSERT OR REPLACE INTO `stream_session` (`sessionId`,`streamId`,`title`,`watchSeconds`,`startTime`,`endTime`,`resolution`,`syncState`,`syncedAt`,`retryCount`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoStreamSessionEntity entity) {
        // Positions 1 to 13 follow the column list in the query above. Each nullable string binds
        // SQL NULL in place of text.
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStreamId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        // watchSeconds and retryCount come from primitives, so they are bound with bindLong and
        // have no null branch.
        statement.bindLong(4, entity.getWatchSeconds());
        // Each DateTime goes through the converter first, and a null result is stored as NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        if (entity.getResolution() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getResolution());
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSyncState());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getSyncedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        // The int retryCount is widened to long for binding.
        statement.bindLong(10, entity.getRetryCount());
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
      }
    };
    this.__deleteAdapterOfEkoStreamSessionEntity = new EntityDeleteOrUpdateAdapter<EkoStreamSessionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `stream_session` WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoStreamSessionEntity entity) {
        // A null sessionId binds NULL, and `sessionId = NULL` is never true in SQL, so such an
        // entity deletes nothing.
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
      }
    };
    this.__updateAdapterOfEkoStreamSessionEntity = new EntityDeleteOrUpdateAdapter<EkoStreamSessionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Has 14 placeholders: the 13 SET values in column order, then the WHERE key. OR ABORT
        // stops the statement on a constraint conflict and undoes that statement's changes.
        return "UPDATE OR ABORT `stream_session` SET `sessionId` = ?,`streamId` = ?,`title` = ?,`watchSeconds` = ?,`startTime` = ?,`endTime` = ?,`resolution` = ?,`syncState` = ?,`syncedAt` = ?,`retryCount` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoStreamSessionEntity entity) {
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSessionId());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStreamId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getWatchSeconds());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        if (entity.getResolution() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getResolution());
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSyncState());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getSyncedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        statement.bindLong(10, entity.getRetryCount());
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_5);
        }
        // Position 14 is the WHERE key, taken from the same entity, so the row updated is the one
        // already stored under that sessionId. A null sessionId matches no row.
        if (entity.getSessionId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSessionId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoStreamSessionEntity object) {
    // Rejects null before a transaction is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    // The arguments ask for a non-read-only connection inside a transaction. The call blocks the
    // calling thread until the block has committed or thrown.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoStreamSessionEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoStreamSessionEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is written in one transaction, so an exception part way through rolls back
      // the entire batch.
      __insertAdapterOfEkoStreamSessionEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoStreamSessionEntity object) {
    // Rejects null before a transaction is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEkoStreamSessionEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoStreamSessionEntity> objects) {
    // Rejects a null list before a transaction is opened.
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Binds and runs the delete once per entity, all within the same transaction.
      __deleteAdapterOfEkoStreamSessionEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoStreamSessionEntity object) {
    // Rejects null before a transaction is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // If no stored row has the entity's sessionId, the update changes zero rows and raises no
      // error.
      __updateAdapterOfEkoStreamSessionEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final EkoStreamSessionEntity object) {
    // Runs the base class's insert inside one write transaction, so all the database work it does
    // commits or rolls back together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends EkoStreamSessionEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same wrapping as the single insert: the base class's list insert runs as one transaction.
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoStreamSessionEntity object) {
    // Runs the base class's update logic inside one write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void updateSyncState(final StreamSessionSyncState fromState,
      final StreamSessionSyncState toState) {
    // Runs the base class's typed state change inside one write transaction. The String-based SQL
    // is in updateSyncStateImpl below.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.updateSyncState(fromState, toState);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<List<EkoStreamSessionEntity>> getAllImpl(final String[] syncStates) {
    // The SQL is built at call time because the number of placeholders depends on the array
    // length. For example, two states give "...where syncState in (?,?) AND watchSeconds > 0 order
    // by startTime DESC".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from stream_session where syncState in (");
    // A null array throws here, before any Flowable is created. An empty array gives an IN list
    // with no placeholders.
    final int _inputSize = syncStates.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Keeps only rows with positive watchSeconds, newest first. startTime is a text column, so it
    // is sorted by the text the converter produced.
    _stringBuilder.append(") AND watchSeconds > 0 order by startTime DESC");
    final String _sql = _stringBuilder.toString();
    // Not run in a transaction. The Flowable watches only `stream_session`, and each time it emits
    // it runs this block again with a freshly prepared statement.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_session"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the states in array order starting at position 1, matching the placeholders built
        // above. A null element binds NULL, which the IN test never matches.
        int _argIndex = 1;
        for (String _item : syncStates) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Column positions are looked up by name once per run rather than once per row.
        // getColumnIndexOrThrow throws if the result set has no column by that name.
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfWatchSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watchSeconds");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncedAt");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Filled row by row. When nothing matches, the list stays empty and is never null.
        final List<EkoStreamSessionEntity> _result = new ArrayList<EkoStreamSessionEntity>();
        while (_stmt.step()) {
          final EkoStreamSessionEntity _item_1;
          _item_1 = new EkoStreamSessionEntity();
          final String _tmpSessionId;
          // A NULL text column becomes a null field on the entity.
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _item_1.setSessionId(_tmpSessionId);
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _item_1.setStreamId(_tmpStreamId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item_1.setTitle(_tmpTitle);
          final long _tmpWatchSeconds;
          // watchSeconds is read as a long without a NULL check.
          _tmpWatchSeconds = _stmt.getLong(_columnIndexOfWatchSeconds);
          _item_1.setWatchSeconds(_tmpWatchSeconds);
          final DateTime _tmpStartTime;
          final String _tmp;
          // A NULL date column passes null to the converter, and the entity gets whatever
          // stringToDateTime returns for it.
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item_1.setStartTime(_tmpStartTime);
          final DateTime _tmpEndTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item_1.setEndTime(_tmpEndTime);
          final String _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution);
          }
          _item_1.setResolution(_tmpResolution);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          _item_1.setSyncState(_tmpSyncState);
          final DateTime _tmpSyncedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSyncedAt);
          }
          _tmpSyncedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setSyncedAt(_tmpSyncedAt);
          final int _tmpRetryCount;
          // retryCount is read as a 64-bit value and narrowed to int, so a stored value outside
          // int range wraps around.
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          _item_1.setRetryCount(_tmpRetryCount);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<EkoStreamSessionEntity> getByIdImpl(final String sessionId) {
    // The SQL is fixed, with one placeholder for the key.
    final String _sql = "SELECT * from stream_session where sessionId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"stream_session"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null sessionId binds NULL, which `=` never matches, so the query returns no row.
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionId);
        }
        // Column positions are looked up by name before the single step, the same way the list
        // query does it.
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfWatchSeconds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watchSeconds");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfSyncedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncedAt");
        final int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retryCount");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoStreamSessionEntity _result;
        // Reads only the first row, if there is one. Any further matching rows are ignored.
        if (_stmt.step()) {
          _result = new EkoStreamSessionEntity();
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          _result.setSessionId(_tmpSessionId);
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _result.setStreamId(_tmpStreamId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final long _tmpWatchSeconds;
          _tmpWatchSeconds = _stmt.getLong(_columnIndexOfWatchSeconds);
          _result.setWatchSeconds(_tmpWatchSeconds);
          final DateTime _tmpStartTime;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfStartTime);
          }
          _tmpStartTime = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setStartTime(_tmpStartTime);
          final DateTime _tmpEndTime;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfEndTime);
          }
          _tmpEndTime = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setEndTime(_tmpEndTime);
          final String _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution);
          }
          _result.setResolution(_tmpResolution);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          _result.setSyncState(_tmpSyncState);
          final DateTime _tmpSyncedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfSyncedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSyncedAt);
          }
          _tmpSyncedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setSyncedAt(_tmpSyncedAt);
          final int _tmpRetryCount;
          _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
          _result.setRetryCount(_tmpRetryCount);
          final DateTime _tmpCreatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No matching row gives a null result from this block.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Has no WHERE clause, so it removes every row. Flowables from the two queries above then run
    // again.
    final String _sql = "DELETE from stream_session";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE. The statement produces no rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateSyncStateImpl(final String fromState, final String toState) {
    // The SET placeholder comes before the WHERE one, so toState binds to position 1 and fromState
    // to position 2. Every row whose syncState equals fromState is changed to toState in a single
    // statement.
    final String _sql = "UPDATE stream_session set syncState = ? where syncState = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (toState == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, toState);
        }
        _argIndex = 2;
        // A null fromState binds NULL, which matches no row, so nothing changes.
        if (fromState == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fromState);
        }
        // One step runs the UPDATE. The number of affected rows is not returned.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside, because the DateTime converter is constructed
    // in a field of this class.
    return Collections.emptyList();
  }
}
