/*
 * Stores story-target records in the storyTarget SQLite table through Room and reads them back as
 * StoryTargetEntity objects. Three statement adapters built in the constructor bind an entity's
 * fields to SQL parameters for insert-or-replace, delete by uniqueId and update by uniqueId. Every
 * date field, on both the bind and the read paths, goes through the one shared
 * DateTimeTypeConverter, so dates are stored as text and the boolean flag as 1 or 0. Blocking
 * writes run in a write transaction on the calling thread, and blocking reads run read-only
 * without one. The Flowable and Completable methods hand the same statement work to RxRoom, and
 * the observed queries rerun whenever the tables they list change.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Supplies database-backed bodies for the methods it overrides from StoryTargetDao. These are the
 * *Impl hooks, the wrapped insert and update overrides that run the parent's own logic inside a
 * transaction, and the query and column-update methods. Every method builds a fresh statement per
 * call and closes it before returning, so no statement is kept between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryTargetDao_Impl extends StoryTargetDao {
  // Database that every operation draws its connection from; DBUtil and RxRoom receive it so they
  // can open transactions and track which tables have changed.
  private final RoomDatabase __db;

  // Insert-or-replace adapter holding the 13-column INSERT text and the binder that writes an
  // entity's fields into its placeholders.
  private final EntityInsertAdapter<StoryTargetEntity> __insertAdapterOfStoryTargetEntity;

  // Single converter instance used by every adapter and every query in this class, so a DateTime
  // written here and later read back passes through the same string form. A field initializer runs
  // before the constructor body, so the adapters built below can already use it.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Delete adapter whose statement matches on uniqueId only; the other fields of the entity passed
  // in have no effect on which row is removed.
  private final EntityDeleteOrUpdateAdapter<StoryTargetEntity> __deleteAdapterOfStoryTargetEntity;

  // Update adapter that rewrites all 13 columns of the row whose uniqueId equals the entity's
  // uniqueId.
  private final EntityDeleteOrUpdateAdapter<StoryTargetEntity> __updateAdapterOfStoryTargetEntity;

  // Builds the three adapters once; their SQL text and binding order stay fixed for the life of
  // this object and are reused by every insert, delete and update call.
  public StoryTargetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStoryTargetEntity = new EntityInsertAdapter<StoryTargetEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique or primary-key
        // constraint replaces that row instead of raising an error. Inserting the same entity
        // twice therefore leaves one row, not a failure.
        return "INSERT OR REPLACE INTO `storyTarget` (`uniqueId`,`targetId`,`targetType`,`lastStoryExpiresAt`,`lastStorySeenExpiresAt`,`targetUpdatedAt`,`hasUnseen`,`localSortingDate`,`localLastStoryExpiresAt`,`localLastStorySeenExpiresAt`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list of the INSERT text: 1 uniqueId, 2 targetId, 3
      // targetType, 4 to 6 lastStoryExpiresAt, lastStorySeenExpiresAt and targetUpdatedAt, 7
      // hasUnseen, 8 to 10 the three local dates, 11 to 13 createdAt, updatedAt and expiresAt.
      // Changing the SQL or the binder without the other would write values into the wrong
      // columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StoryTargetEntity entity) {
        // A string that is null is bound as SQL NULL instead of being passed to bindText.
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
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
        // Each date is first turned into a string by the converter, and that text is what the
        // column stores; a null coming back from the converter is bound as NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastStoryExpiresAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastStorySeenExpiresAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getTargetUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        // The flag is always bound, never NULL: true becomes 1 and false becomes 0.
        final int _tmp_3 = entity.getHasUnseen() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getLocalSortingDate());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getLocalLastStoryExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getLocalLastStorySeenExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_9);
        }
      }
    };
    this.__deleteAdapterOfStoryTargetEntity = new EntityDeleteOrUpdateAdapter<StoryTargetEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // An entity whose uniqueId is null binds NULL here, and because `uniqueId = NULL` is never
        // true in SQL, such a delete removes no row.
        return "DELETE FROM `storyTarget` WHERE `uniqueId` = ?";
      }

      // Only one placeholder exists, so only the identifier is bound and the rest of the entity is
      // not read.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StoryTargetEntity entity) {
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
      }
    };
    this.__updateAdapterOfStoryTargetEntity = new EntityDeleteOrUpdateAdapter<StoryTargetEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error instead of
        // replacing rows. The 13 SET values come first, and the WHERE key is placeholder 14.
        return "UPDATE OR ABORT `storyTarget` SET `uniqueId` = ?,`targetId` = ?,`targetType` = ?,`lastStoryExpiresAt` = ?,`lastStorySeenExpiresAt` = ?,`targetUpdatedAt` = ?,`hasUnseen` = ?,`localSortingDate` = ?,`localLastStoryExpiresAt` = ?,`localLastStorySeenExpiresAt` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `uniqueId` = ?";
      }

      // Positions 1 to 13 use the same order as the insert binder above, so a column added to one
      // of them must be added at the same position in the other.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StoryTargetEntity entity) {
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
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
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getLastStoryExpiresAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastStorySeenExpiresAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getTargetUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        final int _tmp_3 = entity.getHasUnseen() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getLocalSortingDate());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getLocalLastStoryExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getLocalLastStorySeenExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_9);
        }
        // The WHERE key is bound from the same getter as SET position 1. This update therefore
        // never changes a row's uniqueId: it rewrites the other columns of the row that already
        // carries that id. It matches no row when the id is null or not stored.
        if (entity.getUniqueId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getUniqueId());
        }
      }
    };
  }

  // Throws NullPointerException for a null entity before touching the database, then writes it
  // through the insert-or-replace adapter.
  @Override
  public void insertImpl(final StoryTargetEntity object) {
    if (object == null) throw new NullPointerException();
    // Arguments false and true request a writable connection inside a transaction; the call blocks
    // the current thread until the insert commits or throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStoryTargetEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts the whole list inside one transaction, so an exception on any element rolls back the
  // rows inserted before it within this call. A null list is rejected before any database work.
  @Override
  public void insertImpl(final List<? extends StoryTargetEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStoryTargetEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the row keyed by this entity's uniqueId inside a blocking write transaction; a null
  // entity is rejected first.
  @Override
  public void delete(final StoryTargetEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfStoryTargetEntity.handle(_connection, object);
      return null;
    });
  }

  // Deletes each element's row by uniqueId within a single transaction, so either all the deletes
  // in this call commit or none do.
  @Override
  public void delete(final List<? extends StoryTargetEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfStoryTargetEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Rewrites every column of the row keyed by the entity's uniqueId through the UPDATE OR ABORT
  // adapter. If no stored row has that id, nothing changes and no error is raised.
  @Override
  public void updateImpl(final StoryTargetEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfStoryTargetEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the parent class's insert inside one write transaction opened here, so any database calls
  // it makes share that transaction and commit or roll back together. Unlike insertImpl, this
  // method does not check for null itself.
  @Override
  public void insert(final StoryTargetEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The qualified super call reaches StoryTargetDao's own insert; an unqualified
      // insert(object) here would call this override again and recurse without end.
      StoryTargetDao_Impl.super.insert(object);
      // The lambda must return a value, and Unit.INSTANCE serves as that placeholder; nothing is
      // passed back to the caller.
      return Unit.INSTANCE;
    });
  }

  // List form of the wrapped insert: the parent's insert for the whole list runs under one
  // transaction.
  @Override
  public void insert(final List<? extends StoryTargetEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      StoryTargetDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the parent class's update in one write transaction, on the same pattern as the wrapped
  // insert.
  @Override
  public void update(final StoryTargetEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      StoryTargetDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Emits the row with the given uniqueId and reruns the query each time the storyTarget table is
  // reported as changed. The block returns null when no row matches, which includes a null
  // uniqueId, because `uniqueId = NULL` never holds.
  @Override
  public Flowable<StoryTargetEntity> observeStory(final String uniqueId) {
    final String _sql = "select * from storyTarget where uniqueId = ?";
    // The false argument means the query is not wrapped in a transaction. The one-element table
    // array is the set of tables whose changes trigger a rerun.
    return RxRoom.createFlowable(__db, false, new String[] {"storyTarget"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        // Column positions are looked up by name in the `select *` result, so the mapping does not
        // depend on the table's column order. A missing column throws here instead of reading the
        // wrong cell.
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStoryExpiresAt");
        final int _columnIndexOfLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStorySeenExpiresAt");
        final int _columnIndexOfTargetUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetUpdatedAt");
        final int _columnIndexOfHasUnseen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasUnseen");
        final int _columnIndexOfLocalSortingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localSortingDate");
        final int _columnIndexOfLocalLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStoryExpiresAt");
        final int _columnIndexOfLocalLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStorySeenExpiresAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryTargetEntity _result;
        // Only the first row is mapped, and any further rows are ignored. When step() returns
        // false because the result is empty, the block yields null.
        if (_stmt.step()) {
          _result = new StoryTargetEntity();
          final String _tmpUniqueId;
          // Each text column is tested with isNull first, so a NULL cell sets the field to null
          // directly instead of going through getText.
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLastStoryExpiresAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastStoryExpiresAt);
          }
          // For a NULL cell the converter receives null, and the entity's field gets whatever the
          // converter returns for it.
          final DateTime _tmpLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setLastStoryExpiresAt(_tmpLastStoryExpiresAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLastStorySeenExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastStorySeenExpiresAt);
          }
          final DateTime _tmpLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setLastStorySeenExpiresAt(_tmpLastStorySeenExpiresAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetUpdatedAt);
          }
          final DateTime _tmpTargetUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setTargetUpdatedAt(_tmpTargetUpdatedAt);
          final int _tmp_3;
          // hasUnseen has no isNull check: any non-zero value becomes true, so a stored 1 gives
          // true and 0 gives false. A NULL cell reads as 0 under SQLite's integer conversion and
          // therefore maps to false.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfHasUnseen));
          final boolean _tmpHasUnseen;
          _tmpHasUnseen = _tmp_3 != 0;
          _result.setHasUnseen(_tmpHasUnseen);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLocalSortingDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLocalSortingDate);
          }
          final DateTime _tmpLocalSortingDate = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setLocalSortingDate(_tmpLocalSortingDate);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocalLastStoryExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLocalLastStoryExpiresAt);
          }
          final DateTime _tmpLocalLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLocalLastStoryExpiresAt(_tmpLocalLastStoryExpiresAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfLocalLastStorySeenExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfLocalLastStorySeenExpiresAt);
          }
          final DateTime _tmpLocalLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setLocalLastStorySeenExpiresAt(_tmpLocalLastStorySeenExpiresAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws partway
        // through.
        _stmt.close();
      }
    });
  }

  // Performs the same lookup as observeStory once and synchronously, returning the first matching
  // row or null.
  @Override
  public StoryTargetEntity getByIdNowImpl(final String uniqueId) {
    final String _sql = "select * from storyTarget where uniqueId = ?";
    // Arguments true and false request a read-only connection with no transaction; the calling
    // thread blocks until the row is mapped.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStoryExpiresAt");
        final int _columnIndexOfLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStorySeenExpiresAt");
        final int _columnIndexOfTargetUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetUpdatedAt");
        final int _columnIndexOfHasUnseen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasUnseen");
        final int _columnIndexOfLocalSortingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localSortingDate");
        final int _columnIndexOfLocalLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStoryExpiresAt");
        final int _columnIndexOfLocalLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStorySeenExpiresAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryTargetEntity _result;
        // A single step is enough because only the first row is wanted. No match, or a null
        // uniqueId, returns null.
        if (_stmt.step()) {
          _result = new StoryTargetEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLastStoryExpiresAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastStoryExpiresAt);
          }
          final DateTime _tmpLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setLastStoryExpiresAt(_tmpLastStoryExpiresAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLastStorySeenExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastStorySeenExpiresAt);
          }
          final DateTime _tmpLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setLastStorySeenExpiresAt(_tmpLastStorySeenExpiresAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetUpdatedAt);
          }
          final DateTime _tmpTargetUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setTargetUpdatedAt(_tmpTargetUpdatedAt);
          final int _tmp_3;
          // The stored integer is narrowed to int before the non-zero test; for 0 and 1, the only
          // values the binders write, this leaves the value unchanged.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfHasUnseen));
          final boolean _tmpHasUnseen;
          _tmpHasUnseen = _tmp_3 != 0;
          _result.setHasUnseen(_tmpHasUnseen);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLocalSortingDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLocalSortingDate);
          }
          final DateTime _tmpLocalSortingDate = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setLocalSortingDate(_tmpLocalSortingDate);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocalLastStoryExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLocalLastStoryExpiresAt);
          }
          final DateTime _tmpLocalLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLocalLastStoryExpiresAt(_tmpLocalLastStoryExpiresAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfLocalLastStorySeenExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfLocalLastStorySeenExpiresAt);
          }
          final DateTime _tmpLocalLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setLocalLastStorySeenExpiresAt(_tmpLocalLastStorySeenExpiresAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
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

  // Finds a row by the pair targetType and targetId and returns the first match or null. If either
  // argument is null, NULL is bound and the `=` test matches no row.
  @Override
  public StoryTargetEntity getStoryTarget(final String targetType, final String targetId) {
    final String _sql = "select * from storyTarget where targetType = ? and targetId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        // _argIndex follows the placeholder order in the SQL: targetType is parameter 1 and
        // targetId is parameter 2.
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStoryExpiresAt");
        final int _columnIndexOfLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStorySeenExpiresAt");
        final int _columnIndexOfTargetUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetUpdatedAt");
        final int _columnIndexOfHasUnseen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasUnseen");
        final int _columnIndexOfLocalSortingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localSortingDate");
        final int _columnIndexOfLocalLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStoryExpiresAt");
        final int _columnIndexOfLocalLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStorySeenExpiresAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryTargetEntity _result;
        // If several rows share the pair, only the first row SQLite returns is mapped; the query
        // has no ORDER BY, so this code does not decide which row that is.
        if (_stmt.step()) {
          _result = new StoryTargetEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfLastStoryExpiresAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfLastStoryExpiresAt);
          }
          final DateTime _tmpLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setLastStoryExpiresAt(_tmpLastStoryExpiresAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLastStorySeenExpiresAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastStorySeenExpiresAt);
          }
          final DateTime _tmpLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setLastStorySeenExpiresAt(_tmpLastStorySeenExpiresAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfTargetUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTargetUpdatedAt);
          }
          final DateTime _tmpTargetUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setTargetUpdatedAt(_tmpTargetUpdatedAt);
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfHasUnseen));
          final boolean _tmpHasUnseen;
          _tmpHasUnseen = _tmp_3 != 0;
          _result.setHasUnseen(_tmpHasUnseen);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLocalSortingDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLocalSortingDate);
          }
          final DateTime _tmpLocalSortingDate = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setLocalSortingDate(_tmpLocalSortingDate);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLocalLastStoryExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLocalLastStoryExpiresAt);
          }
          final DateTime _tmpLocalLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLocalLastStoryExpiresAt(_tmpLocalLastStoryExpiresAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfLocalLastStorySeenExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfLocalLastStorySeenExpiresAt);
          }
          final DateTime _tmpLocalLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setLocalLastStorySeenExpiresAt(_tmpLocalLastStorySeenExpiresAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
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

  // Observes the single most recently updated story target that passes the unseen filter, is newer
  // than now, and is not already listed in the paging id table under this hash and nonce. The
  // query reruns when either table changes, so recording the emitted id in that table under the
  // same hash and nonce makes the next run return the next most recent row.
  @Override
  public Flowable<StoryTargetEntity> getLatestStoryTargetsImpl(final Boolean hasUnseen,
      final int hash, final int nonce, final DateTime now) {
    // The CASE makes the hasUnseen filter optional, and the NOT IN subquery drops ids already
    // stored for this hash and nonce. Rows are sorted by updatedAt descending, and LIMIT 1 keeps
    // the newest. With nothing left after the exclusions, the result is empty.
    final String _sql = "SELECT * from storyTarget where storyTarget.hasUnseen = (case when ? is null then hasUnseen else ? end) and storyTarget.updatedAt > ? and storyTarget.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by storyTarget.updatedAt desc limit 1";
    // Both tables are listed, so a write to either one, such as adding an id to the paging id
    // table, causes the query to run again.
    return RxRoom.createFlowable(__db, false, new String[] {"storyTarget",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Parameters 1 and 2 carry the same three-state value: NULL, 1 or 0. For example, false
        // binds 0 twice, the CASE yields 0, and only rows with hasUnseen = 0 pass. Null binds NULL
        // twice, the CASE yields the row's own hasUnseen, and every row whose column is not NULL
        // passes.
        final Integer _tmp = hasUnseen == null ? null : (hasUnseen ? 1 : 0);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Integer _tmp_1 = hasUnseen == null ? null : (hasUnseen ? 1 : 0);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // now is converted by the same converter as the stored dates. `updatedAt > ?` and the
        // ORDER BY both compare text, so they follow chronological order only as far as the
        // converter's strings sort that way.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        // hash and nonce are ints widened to long. Together they select which rows of the paging
        // id table supply excluded ids; a pair with no rows there excludes nothing.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStoryExpiresAt");
        final int _columnIndexOfLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastStorySeenExpiresAt");
        final int _columnIndexOfTargetUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetUpdatedAt");
        final int _columnIndexOfHasUnseen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasUnseen");
        final int _columnIndexOfLocalSortingDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localSortingDate");
        final int _columnIndexOfLocalLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStoryExpiresAt");
        final int _columnIndexOfLocalLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localLastStorySeenExpiresAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryTargetEntity _result;
        // LIMIT 1 leaves at most one row, so one step either maps it or yields null.
        if (_stmt.step()) {
          _result = new StoryTargetEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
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
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfLastStoryExpiresAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLastStoryExpiresAt);
          }
          final DateTime _tmpLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setLastStoryExpiresAt(_tmpLastStoryExpiresAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLastStorySeenExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastStorySeenExpiresAt);
          }
          final DateTime _tmpLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setLastStorySeenExpiresAt(_tmpLastStorySeenExpiresAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTargetUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTargetUpdatedAt);
          }
          final DateTime _tmpTargetUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setTargetUpdatedAt(_tmpTargetUpdatedAt);
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfHasUnseen));
          final boolean _tmpHasUnseen;
          _tmpHasUnseen = _tmp_6 != 0;
          _result.setHasUnseen(_tmpHasUnseen);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLocalSortingDate)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLocalSortingDate);
          }
          final DateTime _tmpLocalSortingDate = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setLocalSortingDate(_tmpLocalSortingDate);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfLocalLastStoryExpiresAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfLocalLastStoryExpiresAt);
          }
          final DateTime _tmpLocalLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setLocalLastStoryExpiresAt(_tmpLocalLastStoryExpiresAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfLocalLastStorySeenExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfLocalLastStorySeenExpiresAt);
          }
          final DateTime _tmpLocalLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setLocalLastStorySeenExpiresAt(_tmpLocalLastStorySeenExpiresAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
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

  // Returns the uniqueIds of rows that pass the optional hasUnseen filter and whose
  // localSortingDate is later than expiresAfter and equals localLastStoryExpiresAt. The method
  // runs once, blocking, on a read-only connection.
  @Override
  public List<String> findCacheKeysImpl(final Boolean hasUnseen, final DateTime expiresAfter) {
    // Both date conditions compare the stored text. For example, a row whose localSortingDate and
    // localLastStoryExpiresAt hold the same string, later than the expiresAfter string, is
    // returned. If localSortingDate differs from localLastStoryExpiresAt, the row is skipped even
    // when it is later than expiresAfter. A NULL in either column fails the equality test.
    final String _sql = "select storyTarget.uniqueId from storyTarget where storyTarget.hasUnseen = (case when ? is null then hasUnseen else ? end) and storyTarget.localSortingDate > ? and storyTarget.localSortingDate = storyTarget.localLastStoryExpiresAt";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same three-state binding as in the paging query: NULL in both slots turns off the
        // hasUnseen filter for rows whose flag is not NULL.
        final Integer _tmp = hasUnseen == null ? null : (hasUnseen ? 1 : 0);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Integer _tmp_1 = hasUnseen == null ? null : (hasUnseen ? 1 : 0);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(expiresAfter);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // Ids are added in the order the query returns them. When nothing matches, an empty list
        // is returned, not null.
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The query selects only uniqueId, so it is always column 0; a NULL id is added to the
          // list as null.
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

  // Removes every row of storyTarget inside one blocking write transaction. The paging id table is
  // left unchanged.
  @Override
  public void deleteAll() {
    final String _sql = "delete from storyTarget";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE; the statement returns no rows, so there is nothing to
        // read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Completable that, on subscription, sets localLastStoryExpiresAt on every row
  // matching targetType and targetId, inside a write transaction. Nothing runs until the
  // Completable is subscribed. Matching no row still completes normally.
  @Override
  public Completable updateStoryTargetLocalLastStoryExpiresAt(final String targetType,
      final String targetId, final DateTime localLastStoryExpiresAt) {
    final String _sql = "update storyTarget set localLastStoryExpiresAt = ? where targetType = ? and targetId = ?";
    // Arguments false and true request a writable connection inside a transaction for the single
    // UPDATE.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null date converts to whatever the converter returns; a null result clears the column
        // to NULL on the matched rows.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(localLastStoryExpiresAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 3;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        // step() executes the UPDATE; the number of changed rows is not read, so the caller cannot
        // tell whether any row matched.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same pattern as the local variant, but it writes lastStoryExpiresAt; both columns live on the
  // same row and are updated independently.
  @Override
  public Completable updateStoryTargetLastStoryExpiresAt(final String targetType,
      final String targetId, final DateTime lastStoryExpiresAt) {
    final String _sql = "update storyTarget set lastStoryExpiresAt = ? where targetType = ? and targetId = ?";
    // Each subscription runs the UPDATE again, so subscribing twice writes the value twice, with
    // the same result.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(lastStoryExpiresAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 3;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets localLastStorySeenExpiresAt for the rows matching targetType and targetId, on
  // subscription and inside a write transaction. A null targetType or targetId matches nothing.
  @Override
  public Completable updateStoryTargetLocalLastStorySeenExpiresAt(final String targetType,
      final String targetId, final DateTime localLastStorySeenExpiresAt) {
    final String _sql = "update storyTarget set localLastStorySeenExpiresAt = ? where targetType = ? and targetId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(localLastStorySeenExpiresAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 3;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes localSortingDate and hasUnseen in one statement, so a reader never sees one column
  // changed without the other. Setting localSortingDate to the same string that
  // localLastStoryExpiresAt holds makes the row eligible for findCacheKeysImpl; any other value
  // takes it out.
  @Override
  public Completable updateStoryTargetHasUnseen(final String targetType, final String targetId,
      final boolean hasUnseen, final DateTime localSortingDate) {
    // The SET values are bound before the WHERE values: 1 the sorting date, 2 the flag, 3
    // targetType, 4 targetId.
    final String _sql = "update storyTarget set localSortingDate = ?, hasUnseen = ? where targetType = ? and targetId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(localSortingDate);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        // The flag is a primitive here, so it is always bound as 1 or 0, never NULL.
        final int _tmp_1 = hasUnseen ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 4;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        // Executes the UPDATE; rows that do not match both keys stay unchanged.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because this class creates its DateTimeTypeConverter itself rather than
  // having the database supply one.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
