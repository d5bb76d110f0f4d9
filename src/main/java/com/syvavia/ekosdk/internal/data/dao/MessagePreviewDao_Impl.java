/*
 * Maps rows of the `message_preview` table to and from MessagePreviewEntity through Room's
 * connection-based API. The constructor builds three reusable statement adapters:
 * insert-or-replace, delete by subChannelId, and update by subChannelId. Each binds the entity's
 * fields in a fixed column order and turns the JsonObject and DateTime fields into text through
 * two converter instances. Every write runs inside DBUtil.performBlocking as a non-read-only
 * transaction. The blocking reads run read-only and decode each row with the same
 * look-up-columns-then-convert sequence. getById instead returns a Flowable that re-runs its query
 * whenever `message_preview` is invalidated.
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
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.model.MessagePreviewEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagePreviewDao_Impl extends MessagePreviewDao {
  // Database that supplies the connection for every call below; each method goes through it, so
  // all reads and writes share its connection handling and table invalidation.
  private final RoomDatabase __db;

  // Insert statement builder reused by both insertImpl overloads; it prepares its SQL per
  // connection and binds one entity per execution.
  private final EntityInsertAdapter<MessagePreviewEntity> __insertAdapterOfMessagePreviewEntity;

  // Converts the `data` column between JsonObject and its stored text form; the same instance
  // serves the adapters' bind methods and every reader.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Converts the four timestamp columns (subChannelUpdatedAt, createdAt, updatedAt, expiresAt)
  // between DateTime and text, both when binding and when reading rows back.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Delete statement builder keyed only on subChannelId, not on messagePreviewId.
  private final EntityDeleteOrUpdateAdapter<MessagePreviewEntity> __deleteAdapterOfMessagePreviewEntity;

  // Update statement builder that rewrites every column of the rows matching the entity's
  // subChannelId.
  private final EntityDeleteOrUpdateAdapter<MessagePreviewEntity> __updateAdapterOfMessagePreviewEntity;

  // Builds the three adapters once; they hold no connection themselves and receive one on each
  // call, so the same instances are reused for the life of this object.
  public MessagePreviewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMessagePreviewEntity = new EntityInsertAdapter<MessagePreviewEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a conflicting row be removed and the new one written instead of the
        // insert failing; the 13 placeholders are filled by position, so the column list here and
        // the bind order below must stay in step.
        return "INSERT OR REPLACE INTO `message_preview` (`messagePreviewId`,`dataType`,`data`,`channelId`,`subChannelId`,`subChannelName`,`subChannelUpdatedAt`,`creatorId`,`isDeleted`,`segment`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessagePreviewEntity entity) {
        // Each nullable string is bound as SQL NULL when absent, because binding text requires a
        // non-null value; parameter numbers start at 1 and follow the column list above.
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessagePreviewId());
        }
        if (entity.getDataType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDataType());
        }
        // The JsonObject is serialized first; if the converter yields null, the column gets SQL
        // NULL rather than a text value.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSubChannelId());
        }
        if (entity.getSubChannelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSubChannelName());
        }
        // Timestamps are stored as text, so their ordering in SQL follows string comparison of
        // whatever format the converter produces.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getSubChannelUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCreatorId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers turn any
        // non-zero value back into true.
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        // segment is bound without a null check because it is written as a plain number; the
        // readers cast it back to int.
        statement.bindLong(10, entity.getSegment());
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
    this.__deleteAdapterOfMessagePreviewEntity = new EntityDeleteOrUpdateAdapter<MessagePreviewEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Because the match is on subChannelId, deleting one entity removes every row that shares
        // its subChannelId; a null subChannelId binds NULL, and `= NULL` is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `message_preview` WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessagePreviewEntity entity) {
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
      }
    };
    this.__updateAdapterOfMessagePreviewEntity = new EntityDeleteOrUpdateAdapter<MessagePreviewEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all 13 columns on every row whose subChannelId equals parameter 14; OR ABORT makes
        // a constraint conflict fail this statement and raise an error instead of replacing rows.
        return "UPDATE OR ABORT `message_preview` SET `messagePreviewId` = ?,`dataType` = ?,`data` = ?,`channelId` = ?,`subChannelId` = ?,`subChannelName` = ?,`subChannelUpdatedAt` = ?,`creatorId` = ?,`isDeleted` = ?,`segment` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `subChannelId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MessagePreviewEntity entity) {
        // Parameters 1 to 13 mirror the insert adapter's binding exactly, so a column added to one
        // adapter must be added to the other in the same position.
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMessagePreviewId());
        }
        if (entity.getDataType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDataType());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSubChannelId());
        }
        if (entity.getSubChannelName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSubChannelName());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getSubChannelUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCreatorId());
        }
        final int _tmp_2 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        statement.bindLong(10, entity.getSegment());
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
        // The WHERE key is the entity's own subChannelId, the same value bound to parameter 5, so
        // this update cannot move a row to a different subChannelId; an entity with a new
        // subChannelId simply matches no rows.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSubChannelId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final MessagePreviewEntity object) {
    // Rejects null before any database work starts, so no transaction is opened for a null
    // argument.
    if (object == null) throw new NullPointerException();
    // The arguments ask for a writable connection inside a transaction; the block's null return
    // value is discarded.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMessagePreviewEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends MessagePreviewEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All entities in the list are written within the single transaction opened here, so an
      // exception on any of them propagates out and the batch is not committed.
      __insertAdapterOfMessagePreviewEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final MessagePreviewEntity object) {
    // Same null guard as the inserts; an entity with a null subChannelId passes this check but
    // deletes nothing.
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfMessagePreviewEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends MessagePreviewEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the delete statement once per entity inside one transaction; as in delete(object),
      // each entity removes all rows sharing its subChannelId.
      __deleteAdapterOfMessagePreviewEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final MessagePreviewEntity object) {
    // Null is rejected up front; a non-null entity whose subChannelId matches no row leaves the
    // table unchanged without raising an error.
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfMessagePreviewEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final MessagePreviewEntity object) {
    // Runs the superclass's insert inside one write transaction, so whatever statements it issues
    // commit or fail together; unlike insertImpl there is no null check at this level.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      // The block must produce a value for performBlocking; Unit.INSTANCE serves that role and is
      // discarded.
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends MessagePreviewEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same wrapping for the list form: every statement issued by the superclass for the whole
      // list commits together.
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final MessagePreviewEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The superclass's update logic runs in one write transaction, so any read-then-write
      // sequence it performs sees and commits a single consistent state.
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public MessagePreviewEntity getByIdNow(final String subChannelId) {
    // Without ORDER BY, if several rows share the subChannelId, LIMIT 1 returns whichever one
    // SQLite yields first, which is not defined.
    final String _sql = "SELECT * from message_preview where subChannelId = ? LIMIT 1";
    // The arguments ask for a read-only connection without a transaction; the lambda's return
    // value becomes this method's result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null subChannelId binds NULL, and `subChannelId = NULL` is never true, so the result
        // is null.
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        // Column positions are resolved by name once, before stepping, and an exception is thrown
        // if a named column is missing from the result set.
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfSubChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelName");
        final int _columnIndexOfSubChannelUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelUpdatedAt");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final MessagePreviewEntity _result;
        // step() returns true only when a row is available; with no match the method returns null
        // rather than throwing.
        if (_stmt.step()) {
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          // The converter receives either the stored text or null when the column is NULL, and its
          // result becomes the entity's data unchanged.
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          final String _tmpSubChannelName;
          if (_stmt.isNull(_columnIndexOfSubChannelName)) {
            _tmpSubChannelName = null;
          } else {
            _tmpSubChannelName = _stmt.getText(_columnIndexOfSubChannelName);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSubChannelUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSubChannelUpdatedAt);
          }
          final DateTime _tmpSubChannelUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          final int _tmp_2;
          // isDeleted is read as a number, and any non-zero value means true; a stored 1 or 5 both
          // give true, and 0 gives false.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_2 != 0;
          final int _tmpSegment;
          // The narrowing cast keeps only the low 32 bits, so a stored value of 4294967301 (2^32 +
          // 5) would come back as 5.
          _tmpSegment = (int) (_stmt.getLong(_columnIndexOfSegment));
          // The constructor takes ten fields; the three remaining timestamps are applied through
          // setters afterwards, so all three must be set before the entity is returned.
          _result = new MessagePreviewEntity(_tmpMessagePreviewId,_tmpDataType,_tmpData,_tmpChannelId,_tmpSubChannelId,_tmpSubChannelName,_tmpSubChannelUpdatedAt,_tmpCreatorId,_tmpIsDeleted,_tmpSegment);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally so it is released whether the row was mapped or an
        // exception was thrown.
        _stmt.close();
      }
    });
  }

  @Override
  public List<MessagePreviewEntity> getByIdsNow(final List<String> subChannelIds) {
    // The SQL text depends on the input size, so it is built per call; for three ids the clause
    // becomes `IN (?,?,?)`.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from message_preview where message_preview.subChannelId IN (");
    // A null list fails here with NullPointerException before any database access.
    final int _inputSize = subChannelIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in iteration order so each value lands on the matching placeholder; a null
        // item binds NULL and can never match, and duplicate ids do not produce duplicate rows
        // because IN tests membership.
        for (String _item : subChannelIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfSubChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelName");
        final int _columnIndexOfSubChannelUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelUpdatedAt");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Rows are collected in the order SQLite returns them, which the query leaves undefined;
        // if nothing matches, the list is empty, never null.
        final List<MessagePreviewEntity> _result = new ArrayList<MessagePreviewEntity>();
        // Each step advances to the next matching row, and every row is mapped into its own entity
        // with the same decoding as the single-row readers.
        while (_stmt.step()) {
          final MessagePreviewEntity _item_1;
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          final String _tmpSubChannelName;
          if (_stmt.isNull(_columnIndexOfSubChannelName)) {
            _tmpSubChannelName = null;
          } else {
            _tmpSubChannelName = _stmt.getText(_columnIndexOfSubChannelName);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSubChannelUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSubChannelUpdatedAt);
          }
          final DateTime _tmpSubChannelUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_2 != 0;
          final int _tmpSegment;
          _tmpSegment = (int) (_stmt.getLong(_columnIndexOfSegment));
          _item_1 = new MessagePreviewEntity(_tmpMessagePreviewId,_tmpDataType,_tmpData,_tmpChannelId,_tmpSubChannelId,_tmpSubChannelName,_tmpSubChannelUpdatedAt,_tmpCreatorId,_tmpIsDeleted,_tmpSegment);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item_1.setExpiresAt(_tmpExpiresAt);
          // The entity is added only after all three setters have run, so every list element is
          // fully populated.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<MessagePreviewEntity> getById(final String messagePreviewId) {
    // Looks up by messagePreviewId, unlike getByIdNow, which matches on subChannelId.
    final String _sql = "SELECT * from message_preview where messagePreviewId = ? LIMIT 1";
    // The Flowable runs this block without a transaction and runs it again whenever the
    // `message_preview` table is reported as changed, so subscribers receive the current row after
    // each write.
    return RxRoom.createFlowable(__db, false, new String[] {"message_preview"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null messagePreviewId binds NULL, which matches no row, so the block produces null.
        if (messagePreviewId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagePreviewId);
        }
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfSubChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelName");
        final int _columnIndexOfSubChannelUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelUpdatedAt");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final MessagePreviewEntity _result;
        // The first matching row only; LIMIT 1 and this single step mean that later rows, if any,
        // are ignored.
        if (_stmt.step()) {
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          final String _tmpSubChannelName;
          if (_stmt.isNull(_columnIndexOfSubChannelName)) {
            _tmpSubChannelName = null;
          } else {
            _tmpSubChannelName = _stmt.getText(_columnIndexOfSubChannelName);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSubChannelUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSubChannelUpdatedAt);
          }
          final DateTime _tmpSubChannelUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_2 != 0;
          final int _tmpSegment;
          _tmpSegment = (int) (_stmt.getLong(_columnIndexOfSegment));
          _result = new MessagePreviewEntity(_tmpMessagePreviewId,_tmpDataType,_tmpData,_tmpChannelId,_tmpSubChannelId,_tmpSubChannelName,_tmpSubChannelUpdatedAt,_tmpCreatorId,_tmpIsDeleted,_tmpSegment);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on each re-run of the query, including runs
        // that throw.
        _stmt.close();
      }
    });
  }

  @Override
  public MessagePreviewEntity getByIdMessageIdNow(final String messagePreviewId) {
    // Blocking counterpart of getById: the same query and mapping, but run once on the calling
    // thread with a read-only connection.
    final String _sql = "SELECT * from message_preview where messagePreviewId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messagePreviewId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagePreviewId);
        }
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfSubChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelName");
        final int _columnIndexOfSubChannelUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelUpdatedAt");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final MessagePreviewEntity _result;
        // When no row matches, null is returned to the caller directly.
        if (_stmt.step()) {
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          final String _tmpSubChannelName;
          if (_stmt.isNull(_columnIndexOfSubChannelName)) {
            _tmpSubChannelName = null;
          } else {
            _tmpSubChannelName = _stmt.getText(_columnIndexOfSubChannelName);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSubChannelUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSubChannelUpdatedAt);
          }
          final DateTime _tmpSubChannelUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_2 != 0;
          final int _tmpSegment;
          _tmpSegment = (int) (_stmt.getLong(_columnIndexOfSegment));
          _result = new MessagePreviewEntity(_tmpMessagePreviewId,_tmpDataType,_tmpData,_tmpChannelId,_tmpSubChannelId,_tmpSubChannelName,_tmpSubChannelUpdatedAt,_tmpCreatorId,_tmpIsDeleted,_tmpSegment);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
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

  @Override
  public MessagePreviewEntity getByChannelId(final String channelId) {
    // Sorting on updatedAt compares the stored text, so it is newest-first only as far as the
    // converter's text form sorts chronologically; rows with a NULL updatedAt sort last under DESC
    // because SQLite orders NULL below every other value.
    final String _sql = "SELECT * from message_preview where channelId = ? order by updatedAt desc LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null channelId binds NULL, and `channelId = NULL` matches nothing, so the method
        // returns null.
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfSubChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelName");
        final int _columnIndexOfSubChannelUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelUpdatedAt");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segment");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final MessagePreviewEntity _result;
        // Only the top row after sorting is read; with no rows for the channel the result is null.
        if (_stmt.step()) {
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          final String _tmpSubChannelName;
          if (_stmt.isNull(_columnIndexOfSubChannelName)) {
            _tmpSubChannelName = null;
          } else {
            _tmpSubChannelName = _stmt.getText(_columnIndexOfSubChannelName);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfSubChannelUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfSubChannelUpdatedAt);
          }
          final DateTime _tmpSubChannelUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_2 != 0;
          final int _tmpSegment;
          _tmpSegment = (int) (_stmt.getLong(_columnIndexOfSegment));
          _result = new MessagePreviewEntity(_tmpMessagePreviewId,_tmpDataType,_tmpData,_tmpChannelId,_tmpSubChannelId,_tmpSubChannelName,_tmpSubChannelUpdatedAt,_tmpCreatorId,_tmpIsDeleted,_tmpSegment);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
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

  @Override
  public void deleteAll() {
    // Removes every row in the table, including rows not flagged as deleted.
    final String _sql = "DELETE from message_preview";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE; it yields no result rows, so its return value is not
        // checked.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteById(final String messagePreviewId) {
    // Keyed on messagePreviewId, whereas delete(entity) removes by subChannelId; the two can
    // therefore remove different sets of rows for the same entity.
    final String _sql = "DELETE from message_preview where messagePreviewId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messagePreviewId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagePreviewId);
        }
        // Runs once inside a write transaction; if no row has the id, nothing changes and no error
        // is raised.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateSubChannelInfo(final String subChannelId, final String subChannelName,
      final DateTime subChannelUpdatedAt) {
    // Changes only the name and the timestamp, leaving the other eleven columns as they are, on
    // every row that shares the subChannelId.
    final String _sql = "UPDATE message_preview set subChannelName = ?, subChannelUpdatedAt = ? where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChannelName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelName);
        }
        // Each placeholder index is set explicitly, so the binding order follows the SQL text: the
        // name first, then the timestamp, then the key.
        _argIndex = 2;
        // A null subChannelUpdatedAt is expected to come back from the converter as null, which
        // clears the column to NULL instead of leaving its old value.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(subChannelUpdatedAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        // A null subChannelId binds NULL in the WHERE clause, which matches no row, so the update
        // affects nothing.
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clearDeletedMessagePreviews() {
    // Matches rows whose flag was stored as any non-zero value, which is what the insert and
    // update adapters write (1) for a deleted entity.
    final String _sql = "DELETE from message_preview where isDeleted != 0";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Executes the DELETE once; the number of rows removed is not reported to the caller.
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
