/*
 * Stores and reads StreamModerationEntity rows in the `stream_moderation` table of a Room
 * database. The constructor builds three statement adapters for insert, delete and update. Each
 * holds its SQL and binds an entity's fields by position, turning label arrays and timestamps into
 * text through two converter instances that every adapter and reader shares. Each write method
 * runs inside a blocking, non-read-only transaction. Reads come in two forms: a Flowable that
 * reruns the lookup whenever the table changes, and a blocking one-shot lookup. Both build at most
 * one new entity from the first matching row, or give null when none matches.
 */
package com.elvivik.socialcloud.sdk.video.data.moderation;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.google.gson.JsonArray;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamModerationDao_Impl extends StreamModerationDao {
  // Database that every adapter call, transaction and query in this class runs against; it is set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Used by both insertImpl overloads; because the SQL is INSERT OR REPLACE, a new row that
  // clashes with a unique constraint replaces the existing row instead of failing.
  private final EntityInsertAdapter<StreamModerationEntity> __insertAdapterOfStreamModerationEntity;

  // One converter instance serves all adapters and both readers, so the text written for
  // flagLabels and terminateLabels is the same form that stringToJsonObject later reads back.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Shared the same way for createdAt, updatedAt and expiresAt: dateTimeToString on write,
  // stringToDateTime on read.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Matches rows on moderationId alone, so the other fields of the entity passed in play no part
  // in which row is removed.
  private final EntityDeleteOrUpdateAdapter<StreamModerationEntity> __deleteAdapterOfStreamModerationEntity;

  private final EntityDeleteOrUpdateAdapter<StreamModerationEntity> __updateAdapterOfStreamModerationEntity;

  // All three adapters are created here, before any DAO method can run, and they capture the
  // converter fields initialised above.
  public StreamModerationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStreamModerationEntity = new EntityInsertAdapter<StreamModerationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven column names are in the same order as the bind indices 1 to 7 below; adding or
        // moving a column means changing both together.
        return "INSERT OR REPLACE INTO `stream_moderation` (`moderationId`,`streamId`,`flagLabels`,`terminateLabels`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StreamModerationEntity entity) {
        // A null id is bound as SQL NULL instead of being rejected here; any constraint on the
        // column decides the outcome when the statement runs.
        if (entity.getModerationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getModerationId());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStreamId());
        }
        // The converter's result is checked rather than the raw JsonArray, so whatever the
        // converter returns as null ends up as a NULL column.
        final String _tmp = __jsonArrayTypeConverter.jsonObjectToString(entity.getFlagLabels());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __jsonArrayTypeConverter.jsonObjectToString(entity.getTerminateLabels());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        // Timestamps are stored as text from dateTimeToString, not as numbers; lookups and
        // ordering on these columns in SQL therefore compare strings.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfStreamModerationEntity = new EntityDeleteOrUpdateAdapter<StreamModerationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // If the entity's moderationId is null, the condition becomes `moderationId = NULL`, which
        // SQL never treats as true, so no row is deleted.
        return "DELETE FROM `stream_moderation` WHERE `moderationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StreamModerationEntity entity) {
        if (entity.getModerationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getModerationId());
        }
      }
    };
    this.__updateAdapterOfStreamModerationEntity = new EntityDeleteOrUpdateAdapter<StreamModerationEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight placeholders: 1 to 7 are the new column values and 8 is the key in the WHERE
        // clause. Both come from the same getModerationId, so this update rewrites the id with its
        // own value and cannot move a row to a new key. OR ABORT makes a constraint conflict fail
        // the statement instead of replacing a row.
        return "UPDATE OR ABORT `stream_moderation` SET `moderationId` = ?,`streamId` = ?,`flagLabels` = ?,`terminateLabels` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `moderationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StreamModerationEntity entity) {
        if (entity.getModerationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getModerationId());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStreamId());
        }
        final String _tmp = __jsonArrayTypeConverter.jsonObjectToString(entity.getFlagLabels());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        final String _tmp_1 = __jsonArrayTypeConverter.jsonObjectToString(entity.getTerminateLabels());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_4);
        }
        // Position 8 fills the WHERE clause; if no row has this id the update changes nothing and
        // raises no error.
        if (entity.getModerationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getModerationId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final StreamModerationEntity object) {
    // The null check comes before the transaction opens, so a null argument never reaches the
    // database.
    if (object == null) {
      throw new NullPointerException();
    }
    // Arguments are (database, readOnly = false, inTransaction = true): the call blocks the
    // calling thread and runs the insert in a write transaction.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __insertAdapterOfStreamModerationEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends StreamModerationEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The whole list goes in under one transaction, so an exception part-way through rolls back
      // the rows already written by this call.
      __insertAdapterOfStreamModerationEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final StreamModerationEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // The number of rows deleted is not passed back; callers can't tell whether a matching row
      // existed.
      __deleteAdapterOfStreamModerationEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends StreamModerationEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      // Every entity's delete runs inside the one transaction opened here.
      __deleteAdapterOfStreamModerationEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final StreamModerationEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // Like delete, this gives the caller no count, so an update that matched no row looks the same
    // as one that did.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      __updateAdapterOfStreamModerationEntity.handle(_connection, object);
      return null;
    });
  }

  // Unlike insertImpl there is no null check here. Whatever the parent's insert does runs inside
  // one blocking write transaction, so all its steps commit or roll back together.
  @Override
  public void insert(final StreamModerationEntity object) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      super.insert(object);
      // The block is a Kotlin function type that must return a value, so Unit.INSTANCE stands for
      // the parent's void result.
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends StreamModerationEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final StreamModerationEntity object) {
    // Wraps the parent's update in a write transaction the same way the insert overrides do.
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<StreamModerationEntity> getByIdImpl(final String moderationId) {
    final String _sql = "SELECT * from stream_moderation where moderationId = ?";
    // Arguments are (database, inTransaction = false, watched tables, query block). Room reruns
    // the block whenever a write touches `stream_moderation`, including writes made through this
    // DAO's own methods.
    return RxRoom.createFlowable(__db, false, new String[] {"stream_moderation"}, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL; since `moderationId = NULL` matches nothing, the lookup then finds
        // no row.
        if (moderationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, moderationId);
        }
        // Columns are found by name because `SELECT *` fixes no order in this code;
        // getColumnIndexOrThrow fails if a column is missing from the table.
        final int _columnIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfFlagLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagLabels");
        final int _columnIndexOfTerminateLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminateLabels");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StreamModerationEntity _result;
        // step() is called once, so only the first row is mapped even if more than one row has
        // this id.
        if (_stmt.step()) {
          _result = new StreamModerationEntity();
          final String _tmpModerationId;
          if (_stmt.isNull(_columnIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_columnIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _result.setStreamId(_tmpStreamId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlagLabels)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlagLabels);
          }
          // Any null text from a NULL column is still handed to the converter, so the resulting
          // flagLabels value depends on what stringToJsonObject returns for null.
          final JsonArray _tmpFlagLabels = __jsonArrayTypeConverter.stringToJsonObject(_tmp);
          _result.setFlagLabels(_tmpFlagLabels);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTerminateLabels)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTerminateLabels);
          }
          final JsonArray _tmpTerminateLabels = __jsonArrayTypeConverter.stringToJsonObject(_tmp_1);
          _result.setTerminateLabels(_tmpTerminateLabels);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No matching row leaves the result null instead of an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even if binding, a column lookup
        // or a converter throws.
        _stmt.close();
      }
    });
  }

  @Override
  public StreamModerationEntity getByIdNowImpl(final String moderationId) {
    final String _sql = "SELECT * from stream_moderation where moderationId = ?";
    // Arguments are (database, readOnly = true, inTransaction = false): a plain read that blocks
    // the calling thread and, unlike getByIdImpl, runs only once.
    return DBUtil.performBlocking(__db, true, false, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (moderationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, moderationId);
        }
        final int _columnIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfFlagLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagLabels");
        final int _columnIndexOfTerminateLabels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "terminateLabels");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StreamModerationEntity _result;
        // Row mapping is the same as in getByIdImpl: first row only, each NULL column read as
        // null, then passed through the same converters.
        if (_stmt.step()) {
          _result = new StreamModerationEntity();
          final String _tmpModerationId;
          if (_stmt.isNull(_columnIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_columnIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _result.setStreamId(_tmpStreamId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlagLabels)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlagLabels);
          }
          final JsonArray _tmpFlagLabels = __jsonArrayTypeConverter.stringToJsonObject(_tmp);
          _result.setFlagLabels(_tmpFlagLabels);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTerminateLabels)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTerminateLabels);
          }
          final JsonArray _tmpTerminateLabels = __jsonArrayTypeConverter.stringToJsonObject(_tmp_1);
          _result.setTerminateLabels(_tmpTerminateLabels);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // An absent row is returned as null, so callers must check the result before using it.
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
    // The statement has no WHERE clause, so it removes every row in the table; Flowables from
    // getByIdImpl that are watching the table are then rerun.
    final String _sql = "DELETE from stream_moderation";
    DBUtil.performBlocking(__db, false, true, (SQLiteConnection _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The DELETE returns no rows, so one step() runs it to completion.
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
}
