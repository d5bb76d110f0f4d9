/*
 * Persists per-channel extra state (read status, two segment counters and three timestamps) in the
 * channel_extra table and reads it back. The constructor builds three statement adapters once:
 * insert-or-replace, delete by channelId and update by channelId. The insertImpl, delete and
 * updateImpl methods run these adapters through DBUtil.performBlocking on a write connection
 * inside a transaction. The insert, update and insertOrUpdate overrides wrap the superclass logic
 * in one such transaction. Read paths turn stored text back into enum and DateTime values through
 * the two converter fields, and bind their query parameters through the same converters.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoChannelReadStatusTypeConverter;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelExtraDao_Impl extends EkoChannelExtraDao {
  // Database whose connections every method borrows, whether blocking, Flowable or Single.
  private final RoomDatabase __db;

  // Binds all seven columns into an INSERT OR REPLACE, so inserting an entity whose channelId
  // already exists replaces that whole row instead of failing.
  private final EntityInsertAdapter<EkoChannelExtra> __insertAdapterOfEkoChannelExtra;

  // Matches rows on channelId alone; the other fields of the entity passed to delete play no part.
  private final EntityDeleteOrUpdateAdapter<EkoChannelExtra> __deleteAdapterOfEkoChannelExtra;

  // Rewrites all seven columns of the row whose channelId matches; with OR ABORT, a constraint
  // failure aborts only this statement.
  private final EntityDeleteOrUpdateAdapter<EkoChannelExtra> __updateAdapterOfEkoChannelExtra;

  // Turns EkoChannelReadStatus into the text kept in readStatus and back again; it is used both
  // for entity columns and for query parameters, so comparisons match what was stored.
  private final EkoChannelReadStatusTypeConverter __ekoChannelReadStatusTypeConverter = new EkoChannelReadStatusTypeConverter();

  // Does the same for the createdAt, updatedAt and expiresAt columns, which are stored as text.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // The SQL strings are fixed, so each bind method must set parameters in exactly the order of the
  // column list in its query.
  public EkoChannelExtraDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoChannelExtra = new EntityInsertAdapter<EkoChannelExtra>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `channel_extra` (`channelId`,`readStatus`,`localReadToSegment`,`localLastMentionedSegment`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoChannelExtra entity) {
        // Parameter indices are 1-based and follow the column list; a null channelId is bound as
        // SQL NULL rather than rejected here.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        // Whenever the converter returns null for the read status, the column is stored as NULL
        // instead of text.
        final String _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(entity.getReadStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        // The two segment counters are bound as 64-bit integers without a null check; the read
        // paths narrow them back to int.
        statement.bindLong(3, entity.getLocalReadToSegment());
        statement.bindLong(4, entity.getLocalLastMentionedSegment());
        // Each timestamp goes through the DateTime converter, and a null result stores NULL, the
        // same rule used for readStatus.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
      }
    };
    this.__deleteAdapterOfEkoChannelExtra = new EntityDeleteOrUpdateAdapter<EkoChannelExtra>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `channel_extra` WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoChannelExtra entity) {
        // Only parameter 1 exists here, the channelId used in the WHERE clause.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
      }
    };
    this.__updateAdapterOfEkoChannelExtra = new EntityDeleteOrUpdateAdapter<EkoChannelExtra>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `channel_extra` SET `channelId` = ?,`readStatus` = ?,`localReadToSegment` = ?,`localLastMentionedSegment` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoChannelExtra entity) {
        // Index 1 writes channelId back from the same getter that index 8 uses to find the row, so
        // an update always keeps the row's key unchanged.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        final String _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(entity.getReadStatus());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        statement.bindLong(3, entity.getLocalReadToSegment());
        statement.bindLong(4, entity.getLocalLastMentionedSegment());
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_3);
        }
        // Parameter 8 fills the WHERE clause; if no row has this channelId, the update changes
        // nothing.
        if (entity.getChannelId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getChannelId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoChannelExtra object) {
    // A null argument fails with NullPointerException before any connection is taken.
    if (object == null) throw new NullPointerException();
    // The arguments false and true ask for a writable connection and a transaction; the caller's
    // thread blocks until the insert commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoChannelExtra.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoChannelExtra> objects) {
    // The whole list is inserted inside one transaction, so an exception from any element aborts
    // the batch as a unit.
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoChannelExtra.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoChannelExtra object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The affected-row count from handle is discarded, so deleting an entity with no matching
      // row is not an error.
      __deleteAdapterOfEkoChannelExtra.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoChannelExtra> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple binds and runs the delete once per element, all inside the one transaction.
      __deleteAdapterOfEkoChannelExtra.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoChannelExtra object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Routes through the UPDATE OR ABORT adapter; an entity with no stored row leaves the table
      // unchanged.
      __updateAdapterOfEkoChannelExtra.handle(_connection, object);
      return null;
    });
  }

  // Unlike insertImpl, this has no null check of its own; it runs the superclass insert inside one
  // write transaction, so the database work that method does commits or rolls back together.
  @Override
  public void insert(final EkoChannelExtra object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The qualified super call reaches the parent class's implementation rather than this
      // override, which would otherwise call itself forever.
      EkoChannelExtraDao_Impl.super.insert(object);
      // The block is typed as a Kotlin function, so it returns Unit.INSTANCE; the value is
      // discarded.
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends EkoChannelExtra> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoChannelExtraDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoChannelExtra object) {
    // Wraps the superclass update in the same single write transaction used by the insert
    // overrides.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoChannelExtraDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insertOrUpdate(final String id) {
    // The superclass logic for one id runs inside one write transaction, so its steps are applied
    // together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoChannelExtraDao_Impl.super.insertOrUpdate(id);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insertOrUpdate(final List<String> ids) {
    // The list variant also uses a single transaction for every id in the list, not one per id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoChannelExtraDao_Impl.super.insertOrUpdate(ids);
      return Unit.INSTANCE;
    });
  }

  @Override
  public EkoChannelExtra getByIdNow(final String id) {
    // LIMIT 1 stops after the first match, so at most one entity is built.
    final String _sql = "SELECT * from channel_extra where channelId = ? LIMIT 1";
    // The arguments true and false request a read-only connection with no transaction; the result
    // is returned straight to the blocking caller.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Indices are looked up by name because the query selects *, and getColumnIndexOrThrow
        // fails at once if a column is absent from the result.
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfReadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readStatus");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localReadToSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastMentionedSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoChannelExtra _result;
        // When step returns false, no row matched and the method returns null.
        if (_stmt.step()) {
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          // The entity is built from channelId alone, and the setters below fill in every other
          // field.
          _result = new EkoChannelExtra(_tmpChannelId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfReadStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfReadStatus);
          }
          // A NULL column reaches the converter as null; the enum value produced in that case
          // depends on the converter.
          final EkoChannelReadStatus _tmpReadStatus = __ekoChannelReadStatusTypeConverter.stringToReadStatus(_tmp);
          _result.setReadStatus(_tmpReadStatus);
          final int _tmpLocalReadToSegment;
          // The stored 64-bit value is narrowed to int, so a value above the int range keeps only
          // its low 32 bits; for example, 4294967301 reads back as 5.
          _tmpLocalReadToSegment = (int) (_stmt.getLong(_columnIndexOfLocalReadToSegment));
          _result.setLocalReadToSegment(_tmpLocalReadToSegment);
          final int _tmpLocalLastMentionedSegment;
          _tmpLocalLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment));
          _result.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The finally block closes the statement even if a column lookup throws.
        _stmt.close();
      }
    });
  }

  // createFlowable watches the channel_extra table and reruns this query after each write to it,
  // so subscribers see the row's latest state; the false argument runs each query outside a
  // transaction.
  @Override
  public Flowable<EkoChannelExtra> getById(final String id) {
    final String _sql = "SELECT * from channel_extra where channelId = ? LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"channel_extra"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfReadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readStatus");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localReadToSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastMentionedSegment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoChannelExtra _result;
        // The row is mapped exactly as in getByIdNow; a change to the mapping must be made in both
        // places.
        if (_stmt.step()) {
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result = new EkoChannelExtra(_tmpChannelId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfReadStatus)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfReadStatus);
          }
          final EkoChannelReadStatus _tmpReadStatus = __ekoChannelReadStatusTypeConverter.stringToReadStatus(_tmp);
          _result.setReadStatus(_tmpReadStatus);
          final int _tmpLocalReadToSegment;
          _tmpLocalReadToSegment = (int) (_stmt.getLong(_columnIndexOfLocalReadToSegment));
          _result.setLocalReadToSegment(_tmpLocalReadToSegment);
          final int _tmpLocalLastMentionedSegment;
          _tmpLocalLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment));
          _result.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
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

  // createSingle runs the query once per subscription on a read-only connection without a
  // transaction.
  @Override
  public Single<List<String>> getAllIdsByReadStatus(final EkoChannelReadStatus readStatus) {
    final String _sql = "SELECT channelId from channel_extra where readStatus = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The status is converted with the same converter used when storing, so the text
        // comparison in the WHERE clause matches stored values.
        final String _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(readStatus);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final List<String> _result = new ArrayList<>();
        // Column 0 is the only selected column, channelId; every matching row adds one entry, a
        // NULL id adds null, and no matches yield an empty list.
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Has no WHERE clause, so every row in channel_extra is removed in one write transaction.
    final String _sql = "DELETE from channel_extra";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateAllReadStatuses(final EkoChannelReadStatus status) {
    // Under SQL rules, readStatus != ? is not true for rows whose readStatus is NULL, so those
    // rows keep NULL; rows already at the target status are skipped.
    final String _sql = "UPDATE channel_extra set readStatus = ? where readStatus != ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The same converted status is bound a second time, once for SET and once for the !=
        // filter.
        _argIndex = 2;
        final String _tmp_1 = __ekoChannelReadStatusTypeConverter.readStatusToString(status);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        // A single step runs the UPDATE, since a data-changing statement returns no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateReadStatus(final String id, final EkoChannelReadStatus readMode) {
    // Changes only readStatus on rows whose channelId matches; an unknown id updates nothing and
    // raises no error.
    final String _sql = "UPDATE channel_extra set readStatus = ? where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __ekoChannelReadStatusTypeConverter.readStatusToString(readMode);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateLocalReadToSegment(final String channelId, final int localReadToSegment) {
    // The extra condition localReadToSegment < ? makes the counter only move up; with 5 stored,
    // passing 3 leaves 5, while passing 8 stores 8.
    final String _sql = "UPDATE channel_extra set localReadToSegment = ? where channelId = ? and localReadToSegment < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameters 1 and 3 both receive localReadToSegment, once as the new value and once as
        // the lower bound for the row filter.
        _stmt.bindLong(_argIndex, localReadToSegment);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, localReadToSegment);
        // If there is no row for the channel, or the stored value is already equal or higher, the
        // statement changes nothing.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateLocalLastMentionedSegment(final String channelId,
      final int localLastMentionedSegment) {
    // The same only-increase rule applies to localLastMentionedSegment: with 10 stored, passing 10
    // or 7 leaves 10, and passing 12 stores 12.
    final String _sql = "UPDATE channel_extra set localLastMentionedSegment = ? where channelId = ? and localLastMentionedSegment < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localLastMentionedSegment);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        // The third parameter repeats the new value so the WHERE clause can compare it with the
        // stored counter.
        _stmt.bindLong(_argIndex, localLastMentionedSegment);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllFromChannel(final String channelId) {
    // Removes every row whose channelId equals the argument; a null argument is bound as NULL, and
    // = NULL matches no row.
    final String _sql = "DELETE from channel_extra where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list: this DAO creates both of its converters itself, so the database needs
  // to supply none to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
