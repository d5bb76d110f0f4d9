/*
 * Stores comment flag rows in the `comment_flag` table and reads them back, converting between
 * EkoCommentFlagEntity and text columns. The constructor builds three statement adapters:
 * insert-or-replace, delete by commentId, and update by commentId. All three share the flag,
 * local-flag and DateTime converters held in fields. Write methods run an adapter inside
 * DBUtil.performBlocking on a writable connection within a transaction. The two lookups map one
 * row back through the same converters, either once on a read-only connection or as a Flowable
 * that re-queries when the table changes. The public insert and update overrides run the
 * superclass logic inside one such transaction, so everything it does commits or rolls back
 * together.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.internal.EkoLocalFlag;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoLocalFlagTypeConverter;
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommentFlagDao_Impl extends EkoCommentFlagDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EkoCommentFlagEntity> __insertAdapterOfEkoCommentFlagEntity;

  // One converter instance per DAO, used by every adapter and both queries, so encoding and
  // decoding of a field always go through the same object.
  private final EkoFlagTypeConverter __ekoFlagTypeConverter = new EkoFlagTypeConverter();

  private final EkoLocalFlagTypeConverter __ekoLocalFlagTypeConverter = new EkoLocalFlagTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<EkoCommentFlagEntity> __deleteAdapterOfEkoCommentFlagEntity;

  private final EntityDeleteOrUpdateAdapter<EkoCommentFlagEntity> __updateAdapterOfEkoCommentFlagEntity;

  public EkoCommentFlagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoCommentFlagEntity = new EntityInsertAdapter<EkoCommentFlagEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that collides with a uniqueness constraint is deleted and
        // replaced by the new values instead of raising an error.
        return "INSERT OR REPLACE INTO `comment_flag` (`commentId`,`flag`,`localFlag`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoCommentFlagEntity entity) {
        // Placeholders are 1-based and follow the column order of the INSERT. Each value that is
        // null binds SQL NULL instead of text.
        if (entity.getCommentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommentId());
        }
        // A null string from the converter is stored as NULL, so any value the converter cannot
        // express as text is saved as NULL.
        final String _tmp = __ekoFlagTypeConverter.ekoFlagToString(entity.getFlag());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(entity.getLocalFlag());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // All three timestamps use the same converter, so createdAt, updatedAt and expiresAt share
        // one text format in the table.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
      }
    };
    this.__deleteAdapterOfEkoCommentFlagEntity = new EntityDeleteOrUpdateAdapter<EkoCommentFlagEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only commentId is matched, so the other fields of the entity passed in have no effect on
        // which row is removed. A null commentId binds NULL, and `= NULL` is never true in SQL, so
        // nothing is deleted.
        return "DELETE FROM `comment_flag` WHERE `commentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoCommentFlagEntity entity) {
        if (entity.getCommentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommentId());
        }
      }
    };
    this.__updateAdapterOfEkoCommentFlagEntity = new EntityDeleteOrUpdateAdapter<EkoCommentFlagEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // commentId appears twice: as the new value (placeholder 1) and as the WHERE key
        // (placeholder 7). OR ABORT makes a constraint violation fail this statement rather than
        // replace another row.
        return "UPDATE OR ABORT `comment_flag` SET `commentId` = ?,`flag` = ?,`localFlag` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `commentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoCommentFlagEntity entity) {
        if (entity.getCommentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommentId());
        }
        final String _tmp = __ekoFlagTypeConverter.ekoFlagToString(entity.getFlag());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __ekoLocalFlagTypeConverter.ekoLocalFlagToString(entity.getLocalFlag());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_4);
        }
        // The key comes from the same getter as placeholder 1, so an update can never move a row
        // to a different commentId. If commentId is null, WHERE matches no row and the update
        // changes nothing.
        if (entity.getCommentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getCommentId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoCommentFlagEntity object) {
    // The null check fails fast with NullPointerException before any connection is taken or a
    // transaction is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    // The arguments false and true request a writable connection in a transaction. The calling
    // thread blocks until the insert finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoCommentFlagEntity.insert(_connection, object);
      return null;
    });
  }

  // The whole list is inserted in one transaction, so a failure on one entity rolls back the
  // others. An empty list opens the transaction and writes nothing.
  @Override
  public void insertImpl(final List<? extends EkoCommentFlagEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoCommentFlagEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoCommentFlagEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEkoCommentFlagEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoCommentFlagEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each entity is deleted by its commentId within the same transaction. The count of deleted
      // rows is discarded.
      __deleteAdapterOfEkoCommentFlagEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoCommentFlagEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // The row is located by commentId, so an entity whose id is not in the table updates zero rows
    // without an error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfEkoCommentFlagEntity.handle(_connection, object);
      return null;
    });
  }

  // Unlike insertImpl, this override does no null check of its own. It runs the superclass insert
  // inside a writable transaction so all the statements it issues commit together.
  @Override
  public void insert(final EkoCommentFlagEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommentFlagDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // The list variant behaves the same way: the superclass logic for the whole list runs in a
  // single transaction.
  @Override
  public void insert(final List<? extends EkoCommentFlagEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommentFlagDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoCommentFlagEntity object) {
    // The superclass update runs in one transaction, so any read-then-write it performs cannot
    // interleave with other writes on this database.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommentFlagDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  EkoCommentFlagEntity getByIdNowImpl(final String commentId) {
    final String _sql = "SELECT * from comment_flag where commentId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
        // Columns are located by name rather than by position, so the mapping does not depend on
        // the column order of SELECT *. A missing column throws.
        final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfLocalFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFlag");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoCommentFlagEntity _result;
        // A single step reads at most the one row allowed by LIMIT 1. If step returns false the
        // result is null.
        if (_stmt.step()) {
          final String _tmpCommentId;
          if (_stmt.isNull(_columnIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
          }
          final EkoFlag _tmpFlag;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlag);
          }
          _tmpFlag = __ekoFlagTypeConverter.stringToEkoFlag(_tmp);
          final EkoLocalFlag _tmpLocalFlag;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocalFlag)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocalFlag);
          }
          _tmpLocalFlag = __ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1);
          // The constructor takes only id, flag and local flag. The three timestamps are assigned
          // afterwards through setters, so each one passes through stringToDateTime separately.
          _result = new EkoCommentFlagEntity(_tmpCommentId,_tmpFlag,_tmpLocalFlag);
          final DateTime _tmpCreatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL column reaches the converter as null, so the entity's timestamp is whatever
          // stringToDateTime returns for null.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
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
  Flowable<EkoCommentFlagEntity> getByCommentIdImpl(final String commentId) {
    final String _sql = "SELECT * from comment_flag where comment_flag.commentId = ? LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[]{"comment_flag"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT * from comment_flag where comment_flag.commentId = ? LIMIT 1");
      try {
        int _argIndex = 1;
        if (commentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, commentId);
        }
        // This mapping is the same as in getByIdNowImpl. A change to the columns or converters has
        // to be made in both places.
        final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
        final int _columnIndexOfFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flag");
        final int _columnIndexOfLocalFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFlag");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoCommentFlagEntity _result;
        if (_stmt.step()) {
          final String _tmpCommentId;
          if (_stmt.isNull(_columnIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
          }
          final EkoFlag _tmpFlag;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFlag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFlag);
          }
          _tmpFlag = __ekoFlagTypeConverter.stringToEkoFlag(_tmp);
          final EkoLocalFlag _tmpLocalFlag;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLocalFlag)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocalFlag);
          }
          _tmpLocalFlag = __ekoLocalFlagTypeConverter.stringToEkoLocalFlag(_tmp_1);
          _result = new EkoCommentFlagEntity(_tmpCommentId,_tmpFlag,_tmpLocalFlag);
          final DateTime _tmpCreatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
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
    // Removes every row of the table in one statement. Stepping once executes the DELETE, since it
    // returns no rows.
    final String _sql = "DELETE from comment_flag";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
