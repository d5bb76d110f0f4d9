/*
 * Stores, changes, reads and removes rows of the analytics_event table for AnalyticsEventDao,
 * turning each AnalyticsEventEntity into eleven bound text parameters and back again. The
 * constructor builds three statement adapters (insert-or-replace, delete by eventId, update by
 * eventId) that share one column layout, with metadata and the three DateTime fields passed
 * through two converter instances held by this object. Writes run synchronously on the calling
 * thread through DBUtil.performBlocking as write transactions. The filtered list and the row count
 * are wrapped in RxJava Singles through RxRoom and run only when subscribed. The insert and update
 * overrides run the base class's own logic inside one write transaction, while the *Impl methods
 * and delete call the adapters directly.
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

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsEventDao_Impl extends AnalyticsEventDao {
  // Database that every method opens connections and transactions on; it is passed in once and
  // never replaced.
  private final RoomDatabase __db;

  // Shared by both insertImpl overloads, so single and batch inserts bind parameters in exactly
  // the same order.
  private final EntityInsertAdapter<AnalyticsEventEntity> __insertAdapter;

  // Binds only the eventId, so two entities with the same eventId delete the same rows whatever
  // their other fields hold.
  private final EntityDeleteOrUpdateAdapter<AnalyticsEventEntity> __deleteAdapter;

  // Used only by updateImpl; rows are matched on the entity's current eventId.
  private final EntityDeleteOrUpdateAdapter<AnalyticsEventEntity> __updateAdapter;

  // One converter per DAO instance, used both to write metadata as text and to parse it back when
  // rows are read.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Handles createdAt, updatedAt and expiresAt in both directions, so changing its string format
  // changes how all three timestamps are stored and read.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // All three adapters are created here, before any method runs, so each method can assume its
  // adapter exists.
  public AnalyticsEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter for inserts; its SQL and bind order must stay in step, because parameter n in the
    // VALUES list receives whatever is bound at index n.
    this.__insertAdapter = new EntityInsertAdapter<AnalyticsEventEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique constraint replaces
        // it instead of failing the insert.
        return "INSERT OR REPLACE INTO `analytics_event` (`eventId`,`userId`,`contentId`,`contentType`,`activityType`,`metadata`,`deduplicationKey`,`syncPriority`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters 1 to 11 follow the column order of the INSERT list; each null field is bound as
      // SQL NULL instead of text.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContentId());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContentType());
        }
        if (entity.getActivityType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActivityType());
        }
        // Metadata is stored as its string form; if the converter returns null, the column is set
        // to NULL.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getDeduplicationKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDeduplicationKey());
        }
        if (entity.getSyncPriority() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSyncPriority());
        }
        // Each timestamp is converted separately, so a null createdAt with a set updatedAt stores
        // NULL in one column and text in the other.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
      }
    };
    // Adapter for deletes, used by both delete overloads.
    this.__deleteAdapter = new EntityDeleteOrUpdateAdapter<AnalyticsEventEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With SQL equality, a NULL bound here matches no row, so deleting an entity whose eventId
        // is null removes nothing.
        return "DELETE FROM `analytics_event` WHERE `eventId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventId());
        }
      }
    };
    // Adapter for updates, matching rows on eventId.
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<AnalyticsEventEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash end this statement with an error instead of replacing
        // or skipping the row; twelve parameters, eleven SET values plus the WHERE key.
        return "UPDATE OR ABORT `analytics_event` SET `eventId` = ?,`userId` = ?,`contentId` = ?,`contentType` = ?,`activityType` = ?,`metadata` = ?,`deduplicationKey` = ?,`syncPriority` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `eventId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AnalyticsEventEntity entity) {
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getEventId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContentId());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContentType());
        }
        if (entity.getActivityType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getActivityType());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getDeduplicationKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDeduplicationKey());
        }
        if (entity.getSyncPriority() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSyncPriority());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_3);
        }
        // Parameter 12 is the WHERE key and reuses the same eventId as parameter 1, so an update
        // rewrites the row in place and cannot move it to a different eventId.
        if (entity.getEventId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getEventId());
        }
      }
    };
  }

  // Inserts one entity at once; a null argument throws NullPointerException before the database is
  // touched.
  @Override
  public void insertImpl(final AnalyticsEventEntity object) {
    if (object == null) {
      throw new NullPointerException();
    } else {
      // The flags ask for a writable connection inside a transaction, and the call blocks until
      // the insert has committed.
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        __insertAdapter.insert(_connection, object);
        return null;
      });
    }
  }

  // Inserts a batch inside one transaction, so if one row fails, none of the batch is kept.
  @Override
  public void insertImpl(final List<? extends AnalyticsEventEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    } else {
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        // An empty list runs the transaction but binds no rows.
        __insertAdapter.insert(_connection, objects);
        return null;
      });
    }
  }

  // Removes rows whose eventId matches this entity's; a null argument throws before any database
  // work.
  @Override
  public void delete(final AnalyticsEventEntity object) {
    if (object == null) {
      throw new NullPointerException();
    } else {
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        __deleteAdapter.handle(_connection, object);
        return null;
      });
    }
  }

  // Deletes every listed entity in one transaction, one statement execution per entity.
  @Override
  public void delete(final List<? extends AnalyticsEventEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    } else {
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        // Entities that share an eventId just repeat a delete that by then matches nothing.
        __deleteAdapter.handleMultiple(_connection, objects);
        return null;
      });
    }
  }

  // Rewrites the row with this entity's eventId with every field of the entity; a null argument
  // throws NullPointerException.
  @Override
  public void updateImpl(final AnalyticsEventEntity object) {
    if (object == null) {
      throw new NullPointerException();
    } else {
      DBUtil.performBlocking(__db, false, true, (_connection) -> {
        // If no row has this eventId, no row changes and no error is raised here.
        __updateAdapter.handle(_connection, object);
        return null;
      });
    }
  }

  // Runs the base class's insert logic inside one write transaction, so any database calls it
  // makes commit or roll back together.
  @Override
  public void insert(final AnalyticsEventEntity object) {
    // The lambda must return a value, so it returns Unit once the base logic ends; the base
    // method's own result is not used.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AnalyticsEventDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single insert, applied to the base class's list insert.
  @Override
  public void insert(final List<? extends AnalyticsEventEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AnalyticsEventDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the base class's update logic in a write transaction, so the whole of it commits or none
  // of it does.
  @Override
  public void update(final AnalyticsEventEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AnalyticsEventDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns up to limit events for one user and sync priority, newest createdAt first, as a Single
  // that queries when subscribed.
  @Override
  public Single<List<AnalyticsEventEntity>> getAnalyticEvents(final String userId,
      final String syncPriority, final int limit) {
    // Rows are ordered by the stored createdAt values, so the order depends on how
    // DateTimeTypeConverter writes them as strings.
    final String _sql = "select * from analytics_event where userId =? and syncPriority = ? order by createdAt desc limit ?";
    // A read-only connection without a transaction; the Single emits the list, which is empty when
    // no row matches.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null userId or syncPriority is bound as NULL, and since equality with NULL is never
        // true, the result is then always an empty list.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (syncPriority == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, syncPriority);
        }
        _argIndex = 3;
        // The limit is bound as a long; SQLite returns no rows for 0 and treats a negative limit
        // as no upper bound, so a limit of -1 returns every matching row.
        _stmt.bindLong(_argIndex, limit);
        // Column positions are looked up by name once before the loop; if a column is missing from
        // the result, this throws and no list is emitted.
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentId");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfActivityType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activityType");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfDeduplicationKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deduplicationKey");
        final int _columnIndexOfSyncPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncPriority");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // A fresh list is built on each subscription, so two subscribers never share the same
        // list.
        final List<AnalyticsEventEntity> _result = new ArrayList<AnalyticsEventEntity>();
        // Each step moves to the next row and returns false after the last, so the loop runs once
        // per row returned by the query.
        while (_stmt.step()) {
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpContentId;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _stmt.getText(_columnIndexOfContentId);
          }
          final String _tmpContentType;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType);
          }
          final String _tmpActivityType;
          if (_stmt.isNull(_columnIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _stmt.getText(_columnIndexOfActivityType);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          // Null metadata text is passed to the converter unchanged, so what the entity gets for a
          // NULL column depends on the converter.
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          final String _tmpDeduplicationKey;
          if (_stmt.isNull(_columnIndexOfDeduplicationKey)) {
            _tmpDeduplicationKey = null;
          } else {
            _tmpDeduplicationKey = _stmt.getText(_columnIndexOfDeduplicationKey);
          }
          final String _tmpSyncPriority;
          if (_stmt.isNull(_columnIndexOfSyncPriority)) {
            _tmpSyncPriority = null;
          } else {
            _tmpSyncPriority = _stmt.getText(_columnIndexOfSyncPriority);
          }
          // The constructor takes eight fields; the three timestamps are not among them and are
          // set after construction, overwriting whatever the constructor left.
          final AnalyticsEventEntity _item = new AnalyticsEventEntity(_tmpEventId, _tmpUserId, _tmpContentId, _tmpContentType, _tmpActivityType, _tmpMetadata, _tmpDeduplicationKey, _tmpSyncPriority);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL createdAt column gives a null string, which the converter turns into the
          // entity's createdAt.
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        // The statement is closed in the finally block below even when binding, column lookup or
        // reading throws, so no prepared statement is left open.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts every row in the table, whatever its user or priority, as a Single evaluated on
  // subscription.
  @Override
  public Single<Integer> getAnalyticEventsCount() {
    // count(*) returns one row even for an empty table, holding 0.
    final String _sql = "SELECT count(*) from analytics_event";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The count is read as a long and narrowed to int, so a count above Integer.MAX_VALUE
            // would wrap to a wrong value.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up one event by eventId on the caller's thread and returns it directly, or null when no
  // row matches.
  @Override
  public AnalyticsEventEntity getByIdNowImpl(final String id) {
    final String _sql = "select * from analytics_event where eventId = ? limit 1";
    // Read-only and outside any transaction; the call blocks until the row is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // As in getAnalyticEvents, a missing column throws here before any row is read.
        final int _columnIndexOfEventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentId");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfActivityType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activityType");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfDeduplicationKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deduplicationKey");
        final int _columnIndexOfSyncPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncPriority");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final AnalyticsEventEntity _result;
        // Only the first row is read; the query's limit 1 means there is never a second one.
        if (_stmt.step()) {
          final String _tmpEventId;
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final String _tmpContentId;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            _tmpContentId = _stmt.getText(_columnIndexOfContentId);
          }
          final String _tmpContentType;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType);
          }
          final String _tmpActivityType;
          if (_stmt.isNull(_columnIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _stmt.getText(_columnIndexOfActivityType);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          final String _tmpDeduplicationKey;
          if (_stmt.isNull(_columnIndexOfDeduplicationKey)) {
            _tmpDeduplicationKey = null;
          } else {
            _tmpDeduplicationKey = _stmt.getText(_columnIndexOfDeduplicationKey);
          }
          final String _tmpSyncPriority;
          if (_stmt.isNull(_columnIndexOfSyncPriority)) {
            _tmpSyncPriority = null;
          } else {
            _tmpSyncPriority = _stmt.getText(_columnIndexOfSyncPriority);
          }
          _result = new AnalyticsEventEntity(_tmpEventId, _tmpUserId, _tmpContentId, _tmpContentType, _tmpActivityType, _tmpMetadata, _tmpDeduplicationKey, _tmpSyncPriority);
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
          // Both no matching row and a null id end here, because equality with a bound NULL
          // matches nothing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every analytics event in one write transaction.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from analytics_event";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the whole DELETE, since the statement returns no rows to step
        // through.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes the row with the smallest createdAt value, or nothing when the table is empty.
  @Override
  public void deleteOldestEvent() {
    // SQLite sorts NULL before any value in ascending order, so a row with a NULL createdAt is
    // removed before any dated row; among equal createdAt values, limit 1 picks one without a
    // defined order. If the chosen row's eventId is NULL, the IN test matches nothing and nothing
    // is deleted.
    final String _sql = "delete from analytics_event where eventId in (select eventId from analytics_event order by createdAt asc limit 1)";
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

  // Returns an empty list because both converters are created as fields of this class, so the
  // database needs to supply none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
