/*
 * Stores notification tray items in the SQLite table notificationTrayItem through Room and reads
 * them back. The constructor builds three statement adapters. One inserts or replaces all 19
 * columns. One deletes by notificationId. One rewrites a whole row matched by notificationId. Two
 * converter fields turn the actors list and the date fields into text on the way in, and parse
 * them back on the way out. Writes go through DBUtil.performBlocking on a writable connection
 * inside a transaction, the single-row lookup runs read-only, and a second lookup is exposed as an
 * RxJava Flowable that re-runs whenever the table is written.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayActorIdMapTypeConverter;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity;
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityNotificationTrayItemDao_Impl extends AmityNotificationTrayItemDao {
  // Database whose connections every method borrows, through DBUtil.performBlocking for blocking
  // calls or RxRoom for the observable query; each statement is prepared on the connection handed
  // to the lambda.
  private final RoomDatabase db;

  // Insert adapter built on INSERT OR REPLACE. If a row already exists with the same
  // notificationId (the key the delete and update adapters match on), SQLite drops that row and
  // inserts the new one, so inserting an existing item acts as an upsert rather than failing.
  private final EntityInsertAdapter<NotificationTrayItemEntity> insertAdapter;

  // Turns the actors list into one text value for column 6 when binding, and turns that text back
  // into a list when reading; the insert adapter, the update adapter and both read queries share
  // this one instance.
  private final NotificationTrayActorIdMapTypeConverter
      __notificationTrayActorIdMapTypeConverter = new NotificationTrayActorIdMapTypeConverter();

  // Turns DateTime values into text for the six date columns and for updateLastSeenAt, and parses
  // them back on reads. Dates are therefore stored as whatever string form this converter
  // produces.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Delete adapter that matches rows only by notificationId; no other field of the passed entity
  // affects which row is removed.
  private final EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity> deleteAdapter;

  // Update adapter that rewrites every column of the row whose notificationId equals the entity's
  // own notificationId.
  private final EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity> updateAdapter;

  // Builds the three adapters once, so every later call reuses the same SQL text and bind
  // routines.
  public AmityNotificationTrayItemDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new EntityInsertAdapter<NotificationTrayItemEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The 19 placeholders follow the column list in order, and bind() below must use the same
        // 1-based positions. Adding or reordering a column means changing the list, the
        // placeholder count and the bind indexes together.
        return "INSERT OR REPLACE INTO `notificationTrayItem` (`notificationId`,`targetId`,`targetType`,`actionType`,`actionReferenceId`,`actors`,`actorsCount`,`daySegment`,`lastOccurredAt`,`lastSeenAt`,`parentId`,`referenceId`,`referenceType`,`templatedText`,`text`,`trayItemCategory`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationTrayItemEntity entity) {
        // Each field is bound to its 1-based position in the column list. A null getter result is
        // bound as SQL NULL instead of being skipped, so every column is written on each insert
        // and a null field clears any stored value.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNotificationId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetType());
        }
        if (entity.getActionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getActionType());
        }
        if (entity.getActionReferenceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActionReferenceId());
        }
        // The actors list is stored as the converter's text output; if the converter returns null,
        // the column is set to NULL.
        final String _tmp = AmityNotificationTrayItemDao_Impl.this.__notificationTrayActorIdMapTypeConverter.toString(entity.getActors());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // actorsCount is a nullable Integer. It is unboxed only in the else branch, so a null
        // count becomes NULL instead of throwing, and a count of 5 is stored as the integer 5.
        if (entity.getActorsCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getActorsCount());
        }
        // Each date goes through the shared converter and is stored as text. A null converter
        // result becomes NULL, which is what the read path turns back into a null-or-converted
        // DateTime.
        final String _tmp_1 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getDaySegment());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getLastOccurredAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getLastSeenAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        if (entity.getParentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getParentId());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getReferenceType());
        }
        if (entity.getTemplatedText() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTemplatedText());
        }
        if (entity.getText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getText());
        }
        if (entity.getTrayItemCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTrayItemCategory());
        }
        // createdAt, updatedAt and expiresAt use the same converter as the earlier dates, so all
        // six date columns share one text format.
        final String _tmp_4 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_4);
        }
        final String _tmp_5 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        final String _tmp_6 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_6);
        }
      }
    };
    this.deleteAdapter = new EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A null notificationId binds NULL. Because "= NULL" is never true in SQL, deleting an
        // entity with a null id removes no row and raises no error.
        return "DELETE FROM `notificationTrayItem` WHERE `notificationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationTrayItemEntity entity) {
        // Only the key is bound; the other 18 fields of the entity are ignored by deletion.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNotificationId());
        }
      }
    };
    this.updateAdapter = new EntityDeleteOrUpdateAdapter<NotificationTrayItemEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause writes all 19 columns, including the key itself, and the 20th placeholder
        // is the WHERE key. With UPDATE OR ABORT, a constraint violation stops this statement,
        // undoes its changes and raises an error, instead of replacing other rows as the insert
        // adapter would.
        return "UPDATE OR ABORT `notificationTrayItem` SET `notificationId` = ?,`targetId` = ?,`targetType` = ?,`actionType` = ?,`actionReferenceId` = ?,`actors` = ?,`actorsCount` = ?,`daySegment` = ?,`lastOccurredAt` = ?,`lastSeenAt` = ?,`parentId` = ?,`referenceId` = ?,`referenceType` = ?,`templatedText` = ?,`text` = ?,`trayItemCategory` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `notificationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final NotificationTrayItemEntity entity) {
        // Positions 1 to 19 repeat the insert adapter's binding exactly, so a column added there
        // must be added here as well.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNotificationId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTargetType());
        }
        if (entity.getActionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getActionType());
        }
        if (entity.getActionReferenceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActionReferenceId());
        }
        final String _tmp = AmityNotificationTrayItemDao_Impl.this.__notificationTrayActorIdMapTypeConverter.toString(entity.getActors());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getActorsCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getActorsCount());
        }
        final String _tmp_1 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getDaySegment());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getLastOccurredAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getLastSeenAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        if (entity.getParentId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getParentId());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getReferenceType());
        }
        if (entity.getTemplatedText() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTemplatedText());
        }
        if (entity.getText() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getText());
        }
        if (entity.getTrayItemCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTrayItemCategory());
        }
        final String _tmp_4 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_4);
        }
        final String _tmp_5 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_5);
        }
        final String _tmp_6 = AmityNotificationTrayItemDao_Impl.this.__dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_6);
        }
        // Parameter 20 is the WHERE value, and it reuses the same notificationId bound at position
        // 1. The key is therefore set to itself: an update can never move a row to a different id,
        // and an entity whose id has no row changes nothing.
        if (entity.getNotificationId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getNotificationId());
        }
      }
    };
  }

  // Writes one entity through the insert-or-replace adapter. A null argument throws
  // NullPointerException before any connection is taken.
  @Override
  public void insertImpl(final NotificationTrayItemEntity item) {
    if (item == null) {
      throw new NullPointerException();
    }
    // The arguments false and true mean a writable connection and a transaction around the lambda;
    // the lambda returns null because it produces no result.
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      insertAdapter.insert(_connection, item);
      return null;
    });
  }

  // Inserts every element of the list inside the single transaction that performBlocking opens. If
  // one element fails, the exception leaves the transaction and the earlier inserts from the same
  // call are rolled back with it. An empty list writes nothing.
  @Override
  public void insertImpl(final List<? extends NotificationTrayItemEntity> items) {
    if (items == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      insertAdapter.insert(_connection, items);
      return null;
    });
  }

  // Deletes each listed entity by its notificationId in one transaction. Entities with no matching
  // row simply delete nothing, and an empty list is a no-op apart from the transaction.
  @Override
  public void delete(final List<? extends NotificationTrayItemEntity> items) {
    if (items == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      deleteAdapter.handleMultiple(_connection, items);
      return null;
    });
  }

  // Deletes the single row whose notificationId matches the argument; a null argument throws
  // before any database work.
  @Override
  public void delete(final NotificationTrayItemEntity notitray) {
    if (notitray == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      deleteAdapter.handle(_connection, notitray);
      return null;
    });
  }

  // Runs the full-row UPDATE for one entity. When no row has that notificationId the statement
  // changes zero rows and no error is raised, so this does not insert missing items.
  @Override
  public void updateImpl(final NotificationTrayItemEntity item) {
    if (item == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      updateAdapter.handle(_connection, item);
      return null;
    });
  }

  // Runs the parent class's insert body inside one write transaction. The lambda ignores
  // _connection, because the work is whatever the superclass method does. It returns
  // Unit.INSTANCE, the value a Kotlin block with no result must return. Unlike insertImpl, there
  // is no null check here.
  @Override
  public void insert(final NotificationTrayItemEntity item) {
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      AmityNotificationTrayItemDao_Impl.super.insert(item);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single-item insert: the parent's list insert runs inside one write
  // transaction, so everything it does commits or rolls back together.
  @Override
  public void insert(final List<? extends NotificationTrayItemEntity> items) {
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      AmityNotificationTrayItemDao_Impl.super.insert(items);
      return Unit.INSTANCE;
    });
  }

  // Runs the parent class's update body inside one write transaction, with the same unused
  // connection and Unit return as the insert overrides.
  @Override
  public void update(final NotificationTrayItemEntity item) {
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      AmityNotificationTrayItemDao_Impl.super.update(item);
      return Unit.INSTANCE;
    });
  }

  // Synchronous lookup of one item by notificationId. The arguments true and false mean a
  // read-only connection and no transaction. It returns the mapped entity, or null when no row
  // matches.
  @Override
  public NotificationTrayItemEntity getByIdNowImpl(final String notificationId) {
    final String _sql = "SELECT * from notificationTrayItem where notificationId = ?";
    return DBUtil.performBlocking(this.db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL. Because "notificationId = NULL" never matches in SQL, a null
        // argument always yields a null result rather than finding rows whose key is NULL.
        if (notificationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notificationId);
        }
        // Column positions are looked up by name so that the mapping does not depend on the column
        // order SELECT * returns. A column missing from the table makes this throw before any row
        // is read.
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionType");
        final int _columnIndexOfActionReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionReferenceId");
        final int _columnIndexOfActors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actors");
        final int _columnIndexOfActorsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actorsCount");
        final int _columnIndexOfDaySegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daySegment");
        final int _columnIndexOfLastOccurredAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastOccurredAt");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTemplatedText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "templatedText");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfTrayItemCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trayItemCategory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final NotificationTrayItemEntity _result;
        // step() is called once, so only the first matching row is mapped; with notificationId as
        // the match key there is at most one. When step() returns false, the method returns null
        // instead of an empty entity.
        if (_stmt.step()) {
          _result = new NotificationTrayItemEntity();
          final String _tmpNotificationId;
          // Every text column follows the same pattern: a SQL NULL becomes a null field, otherwise
          // the stored text is copied as is.
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getText(_columnIndexOfNotificationId);
          }
          _result.setNotificationId(_tmpNotificationId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpActionType;
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null;
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType);
          }
          _result.setActionType(_tmpActionType);
          final String _tmpActionReferenceId;
          if (_stmt.isNull(_columnIndexOfActionReferenceId)) {
            _tmpActionReferenceId = null;
          } else {
            _tmpActionReferenceId = _stmt.getText(_columnIndexOfActionReferenceId);
          }
          _result.setActionReferenceId(_tmpActionReferenceId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfActors)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfActors);
          }
          // The actors text is handed to the converter even when it is null, so the converter
          // alone decides what a NULL actors column becomes on the entity.
          final List<AmityNotificationTrayActor> _tmpActors = __notificationTrayActorIdMapTypeConverter.fromString(_tmp_1);
          _result.setActors(_tmpActors);
          final Integer _tmpActorsCount;
          if (_stmt.isNull(_columnIndexOfActorsCount)) {
            _tmpActorsCount = null;
          } else {
            // actorsCount is read as a 64-bit integer and narrowed with an int cast; for example,
            // a stored 3 comes back as Integer 3, and a NULL column stays a null Integer.
            _tmpActorsCount = (int) (_stmt.getLong(_columnIndexOfActorsCount));
          }
          _result.setActorsCount(_tmpActorsCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDaySegment)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDaySegment);
          }
          // Date text, or null for a NULL column, is passed to stringToDateTime, so the stored
          // string must be in the format dateTimeToString wrote for the round trip to hold.
          final DateTime _tmpDaySegment = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setDaySegment(_tmpDaySegment);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastOccurredAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastOccurredAt);
          }
          final DateTime _tmpLastOccurredAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setLastOccurredAt(_tmpLastOccurredAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLastSeenAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastSeenAt);
          }
          final DateTime _tmpLastSeenAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setLastSeenAt(_tmpLastSeenAt);
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          _result.setParentId(_tmpParentId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
          final String _tmpTemplatedText;
          if (_stmt.isNull(_columnIndexOfTemplatedText)) {
            _tmpTemplatedText = null;
          } else {
            _tmpTemplatedText = _stmt.getText(_columnIndexOfTemplatedText);
          }
          _result.setTemplatedText(_tmpTemplatedText);
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          _result.setText(_tmpText);
          final String _tmpTrayItemCategory;
          if (_stmt.isNull(_columnIndexOfTrayItemCategory)) {
            _tmpTrayItemCategory = null;
          } else {
            _tmpTrayItemCategory = _stmt.getText(_columnIndexOfTrayItemCategory);
          }
          _result.setTrayItemCategory(_tmpTrayItemCategory);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on the normal return, on the null return and
        // when a column lookup or conversion throws.
        _stmt.close();
      }
    });
  }

  // Observable version of the id lookup. It maps the first matching row exactly as getByIdNowImpl
  // does, and when no row matches the query block returns null.
  @Override
  public Flowable<NotificationTrayItemEntity> observeNotificationTrayItemImpl(
      final String notificationItemId) {
    final String _sql = "SELECT * from notificationTrayItem where notificationId = ?";
    // RxRoom runs the block on subscription and again each time Room records a write to the
    // notificationTrayItem table. A write to any row of the table, not only the observed one,
    // triggers a re-query, so the same item can be emitted repeatedly.
    return RxRoom.createFlowable(this.db, false, new String[]{"notificationTrayItem"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in the synchronous lookup, a null id binds NULL, which matches no row, so each run of
        // the block returns null.
        if (notificationItemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notificationItemId);
        }
        // Columns are resolved by name on every re-run, because each change notification prepares
        // a fresh statement.
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionType");
        final int _columnIndexOfActionReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actionReferenceId");
        final int _columnIndexOfActors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actors");
        final int _columnIndexOfActorsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actorsCount");
        final int _columnIndexOfDaySegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daySegment");
        final int _columnIndexOfLastOccurredAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastOccurredAt");
        final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSeenAt");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTemplatedText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "templatedText");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfTrayItemCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trayItemCategory");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final NotificationTrayItemEntity _result;
        // Only the first row is read. The mapping below matches getByIdNowImpl field for field, so
        // a change to one mapping should be copied to the other.
        if (_stmt.step()) {
          _result = new NotificationTrayItemEntity();
          final String _tmpNotificationId;
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getText(_columnIndexOfNotificationId);
          }
          _result.setNotificationId(_tmpNotificationId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpActionType;
          if (_stmt.isNull(_columnIndexOfActionType)) {
            _tmpActionType = null;
          } else {
            _tmpActionType = _stmt.getText(_columnIndexOfActionType);
          }
          _result.setActionType(_tmpActionType);
          final String _tmpActionReferenceId;
          if (_stmt.isNull(_columnIndexOfActionReferenceId)) {
            _tmpActionReferenceId = null;
          } else {
            _tmpActionReferenceId = _stmt.getText(_columnIndexOfActionReferenceId);
          }
          _result.setActionReferenceId(_tmpActionReferenceId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfActors)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfActors);
          }
          // The actors text, or null, goes through the same shared converter instance the write
          // adapters use.
          final List<AmityNotificationTrayActor> _tmpActors = __notificationTrayActorIdMapTypeConverter.fromString(_tmp_1);
          _result.setActors(_tmpActors);
          final Integer _tmpActorsCount;
          if (_stmt.isNull(_columnIndexOfActorsCount)) {
            _tmpActorsCount = null;
          } else {
            // Same narrowing read as the synchronous lookup: the stored integer is cast from long
            // to int before boxing.
            _tmpActorsCount = (int) (_stmt.getLong(_columnIndexOfActorsCount));
          }
          _result.setActorsCount(_tmpActorsCount);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDaySegment)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDaySegment);
          }
          final DateTime _tmpDaySegment = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setDaySegment(_tmpDaySegment);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastOccurredAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastOccurredAt);
          }
          final DateTime _tmpLastOccurredAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setLastOccurredAt(_tmpLastOccurredAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLastSeenAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastSeenAt);
          }
          final DateTime _tmpLastSeenAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setLastSeenAt(_tmpLastSeenAt);
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          _result.setParentId(_tmpParentId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
          final String _tmpTemplatedText;
          if (_stmt.isNull(_columnIndexOfTemplatedText)) {
            _tmpTemplatedText = null;
          } else {
            _tmpTemplatedText = _stmt.getText(_columnIndexOfTemplatedText);
          }
          _result.setTemplatedText(_tmpTemplatedText);
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          _result.setText(_tmpText);
          final String _tmpTrayItemCategory;
          if (_stmt.isNull(_columnIndexOfTrayItemCategory)) {
            _tmpTrayItemCategory = null;
          } else {
            _tmpTrayItemCategory = _stmt.getText(_columnIndexOfTrayItemCategory);
          }
          _result.setTrayItemCategory(_tmpTrayItemCategory);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Each re-run prepares and then closes its own statement, so no statement outlives a
        // single query pass.
        _stmt.close();
      }
    });
  }

  // Removes every row of the table in one write transaction. The missing WHERE clause means there
  // is no filter, and Room's change tracking then re-runs any Flowable observing the table.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from notificationTrayItem";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Assigns notificationId to itself for the matching row. The stored data stays the same, but
  // SQLite still counts it as an UPDATE of the table, so Room's table observers, such as the
  // Flowable above, re-query and emit again. An id that matches no row touches nothing.
  @Override
  public void updateNotificationItem(final String id) {
    final String _sql = "UPDATE notificationTrayItem set notificationId = notificationId where notificationId = ?";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // step() executes the UPDATE; there is no result set to read, so the lambda returns null.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets only the lastSeenAt column of one item and leaves the other 18 columns alone. It returns
  // the number of rows the UPDATE changed.
  @Override
  public int updateLastSeenAt(final String notificationId, final DateTime lastSeenAt) {
    final String _sql = "UPDATE notificationTrayItem SET lastSeenAt = ? WHERE notificationId = ?";
    return DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The new timestamp goes through the same converter as the adapters, so it is stored in
        // the same text format as the other date columns; a null converter result stores NULL and
        // clears the column.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(lastSeenAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // The placeholder order in the SQL is value first and key second, so the id is bound at
        // position 2.
        _argIndex = 2;
        if (notificationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notificationId);
        }
        _stmt.step();
        // The count comes from the connection after step(). For example, an existing
        // notificationId gives 1, and an unknown or null id gives 0, because the WHERE matched
        // nothing.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list: both converters are constructed directly as fields of this class, so
  // none have to be supplied by the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
