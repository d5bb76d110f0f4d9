/*
 * Stores, queries and deletes reaction rows in the SQLite table `reaction` through a Room database
 * connection. Each entity has eight text columns. Its three timestamps pass through a shared
 * DateTimeTypeConverter in both directions. Writes run as blocking calls inside a write
 * transaction, using one of three prepared adapters or a hand-bound DELETE. Reads bind their
 * arguments, resolve column positions by name and copy each row into a new entity. One lookup
 * returns an Rx Maybe and two "latest reaction" lookups return Flowables that re-query when the
 * `reaction` table changes. The public insert and update wrappers run the base class's logic
 * inside a single transaction, so any database work that logic does commits or fails together.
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
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Implements the abstract EkoReactionDao on top of one RoomDatabase. All state is set in the
 * constructor and never reassigned, so one instance can serve every call made against that
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoReactionDao_Impl extends EkoReactionDao {
  // Every operation passes this database to DBUtil or RxRoom, which supply the SQLiteConnection
  // that the statements are prepared on.
  private final RoomDatabase __db;

  // Used by all three adapters and every read, so a timestamp written here comes back through the
  // matching stringToDateTime call on the same converter.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Prepared once and reused by both insertImpl overloads. Its query text and bind order must stay
  // in step, or values land in the wrong columns.
  private final EntityInsertAdapter<EkoReactionEntity> __insertAdapterOfEkoReactionEntity;

  // Matches rows on userId, reactionName, referenceType and referenceId only, so two entities that
  // differ only in other fields delete the same row.
  private final EntityDeleteOrUpdateAdapter<EkoReactionEntity> __deleteAdapterOfEkoReactionEntity;

  // Rewrites all eight columns of the row found by the same four matching columns that the delete
  // adapter uses.
  private final EntityDeleteOrUpdateAdapter<EkoReactionEntity> __updateAdapterOfEkoReactionEntity;

  // Builds the three adapters as anonymous subclasses. Each captures the converter field, so the
  // field initializer must run first, which Java guarantees before the constructor body.
  public EkoReactionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoReactionEntity = new EntityInsertAdapter<EkoReactionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing one on a unique
        // constraint replaces that row instead of failing. Re-inserting a reaction with the same
        // key therefore overwrites it.
        return "INSERT OR REPLACE INTO `reaction` (`reactionId`,`reactionName`,`userId`,`referenceId`,`referenceType`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds positions 1 to 8 in the order of the column list above. Swapping two binds would
      // silently store, for example, a userId in the reactionName column, because all of them are
      // text.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoReactionEntity entity) {
        // A null Java field is bound as SQL NULL rather than skipped, so every placeholder always
        // receives a value.
        if (entity.getReactionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getReactionId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getReactionName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getReferenceType());
        }
        // Timestamps are stored as the converter's string form. If the converter returns null for
        // a null DateTime, the column receives NULL.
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
    // Used by both delete overloads, one entity per statement execution.
    this.__deleteAdapterOfEkoReactionEntity = new EntityDeleteOrUpdateAdapter<EkoReactionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Because SQL `=` is never true against NULL, an entity with any of these four fields null
        // binds NULL here and deletes nothing.
        return "DELETE FROM `reaction` WHERE `userId` = ? AND `reactionName` = ? AND `referenceType` = ? AND `referenceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoReactionEntity entity) {
        // The binding order here is userId, reactionName, referenceType, referenceId, which
        // follows the WHERE clause and not the insert column order.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUserId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getReactionName());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getReferenceId());
        }
      }
    };
    // Used only by updateImpl. The OR ABORT conflict mode makes a constraint violation abort this
    // statement and undo its changes rather than replace another row.
    this.__updateAdapterOfEkoReactionEntity = new EntityDeleteOrUpdateAdapter<EkoReactionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Positions 1 to 8 are the new values and positions 9 to 12 locate the row. Both sets come
        // from the same entity, so the four matching columns are rewritten to the values they
        // already had. A row whose key fields differ from the entity's is not touched at all.
        return "UPDATE OR ABORT `reaction` SET `reactionId` = ?,`reactionName` = ?,`userId` = ?,`referenceId` = ?,`referenceType` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `userId` = ? AND `reactionName` = ? AND `referenceType` = ? AND `referenceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EkoReactionEntity entity) {
        // The first eight binds repeat the insert adapter's order exactly, since the SET list
        // names the columns in the same sequence.
        if (entity.getReactionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getReactionId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getReactionName());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getReferenceType());
        }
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
        // From here on the four WHERE placeholders are filled, following the clause order: userId
        // at 9, reactionName at 10, referenceType at 11 and referenceId at 12.
        if (entity.getUserId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUserId());
        }
        if (entity.getReactionName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getReactionName());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getReferenceType());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getReferenceId());
        }
      }
    };
  }

  // Inserts or replaces one row. It runs on the calling thread and blocks until the transaction
  // ends, so it must not be called where blocking I/O is disallowed.
  @Override
  public void insertImpl(final EkoReactionEntity object) {
    // A null entity fails fast with NullPointerException before any connection or transaction is
    // opened.
    if (object == null) throw new NullPointerException();
    // The arguments request a writable connection and a transaction. The lambda must return a
    // value, so null stands for "no result".
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoReactionEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts a whole list inside one transaction. Either every row is written, or an exception
  // rolls all of them back.
  @Override
  public void insertImpl(final List<? extends EkoReactionEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter reuses one prepared statement and binds and executes it once per element. An
      // empty list opens and commits a transaction that writes nothing.
      __insertAdapterOfEkoReactionEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes each listed entity by its four matching columns, all inside one transaction.
  @Override
  public void delete(final List<? extends EkoReactionEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete statement once per entity. An entity with no matching row
      // contributes nothing and does not raise an error.
      __deleteAdapterOfEkoReactionEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Deletes the single row matching this entity's userId, reactionName, referenceType and
  // referenceId.
  @Override
  public void delete(final EkoReactionEntity reaction) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEkoReactionEntity.handle(_connection, reaction);
      return null;
    });
  }

  // Updates the row whose four matching columns equal this entity's. If no row matches, nothing is
  // changed.
  @Override
  public void updateImpl(final EkoReactionEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle runs the UPDATE once for this entity inside the transaction opened by
      // performBlocking.
      __updateAdapterOfEkoReactionEntity.handle(_connection, object);
      return null;
    });
  }

  // Delegates to the base class's insert inside a write transaction. Any database calls that
  // method makes, such as reaching insertImpl, join this transaction and commit or roll back as
  // one unit.
  @Override
  public void insert(final EkoReactionEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The qualified super call is needed because a plain super is not reachable from inside the
      // lambda. Calling this.insert here instead would recurse into this same override.
      EkoReactionDao_Impl.super.insert(object);
      // The block's result is typed for Kotlin callers, so it returns Unit.INSTANCE instead of
      // null.
      return Unit.INSTANCE;
    });
  }

  // This is the list form of the transactional wrapper above. The base class's list insert runs
  // once, inside a single transaction.
  @Override
  public void insert(final List<? extends EkoReactionEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoReactionDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the base class's update inside a write transaction, so its database steps commit
  // together.
  @Override
  public void update(final EkoReactionEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoReactionDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Looks up at most one reaction by reference, user and reaction name. The query runs when the
  // Maybe is subscribed to, not when this method is called.
  @Override
  Maybe<EkoReactionEntity> getReactionByReferenceAndReactionNameImpl(final String referenceType,
      final String referenceId, final String reactionName, final String userId) {
    // LIMIT 1 keeps a single row even if several match. With no ORDER BY, which row is returned
    // among duplicates is left to SQLite.
    final String _sql = "SELECT * from reaction where reaction.referenceType = ? and reaction.referenceId = ? and reaction.userId = ? and reaction.reactionName = ? LIMIT 1";
    // The flags ask for a read-only connection without a transaction. The lambda's return value
    // becomes the Maybe's outcome.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The bind order here is referenceType, referenceId, userId, reactionName, which follows
        // the SQL placeholders and not the method's parameter order, where userId comes last.
        int _argIndex = 1;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        _argIndex = 2;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 4;
        if (reactionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reactionName);
        }
        // Column positions are resolved by name from the SELECT * result. A column missing from
        // the table throws immediately instead of reading the wrong index.
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoReactionEntity _result;
        // step() returns false when no row matched. In that case no entity is built and _result
        // stays null.
        if (_stmt.step()) {
          _result = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _result.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _result.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL createdAt column yields a null string here, and the converter decides what
          // DateTime, if any, that becomes.
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No match is reported as null, not as an empty entity with null fields.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released whether binding, reading or
        // conversion throws.
        _stmt.close();
      }
    });
  }

  // This is the blocking counterpart of the Maybe lookup. It returns every reaction of one user on
  // one reference right away, without any Rx wrapper.
  @Override
  List<EkoReactionEntity> getAllMyReactionsByReferenceTypeAndReferenceIdNowImpl(
      final String referenceType, final String referenceId, final String userId) {
    // All three conditions must hold. A null argument binds NULL, which never satisfies `=`, so
    // the result is empty.
    final String _sql = "SELECT * from reaction where reaction.referenceType = ? and reaction.referenceId = ? and reaction.userId = ?";
    // The call blocks on the calling thread under a read-only, non-transactional connection, and
    // its list is returned directly to the caller.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        _argIndex = 2;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The list starts empty and gains one entity per row, so no match returns an empty list,
        // never null.
        final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>();
        // Each step() advances one row. The column indices found above stay valid for every row of
        // this statement.
        while (_stmt.step()) {
          final EkoReactionEntity _item;
          _item = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _item.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _item.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _item.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _item.setReferenceType(_tmpReferenceType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every reaction on a reference, from any user, newest createdAt first.
  @Override
  public List<EkoReactionEntity> getAllByReferenceTypeAndReferenceId(final String referenceType,
      final String referenceId) {
    // createdAt is stored as text, so DESC orders by string comparison. That equals time order
    // only as far as the converter's strings sort chronologically.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.referenceType = ? order by reaction.createdAt DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // referenceId is bound first because the SQL names it first, even though referenceType is
        // the first parameter.
        int _argIndex = 1;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 2;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>();
        while (_stmt.step()) {
          final EkoReactionEntity _item;
          _item = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _item.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _item.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _item.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _item.setReferenceType(_tmpReferenceType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose reactionId sorts at or after the given id, newest createdAt first.
  @Override
  public List<EkoReactionEntity> getAllAfterReactionId(final String reactionId) {
    // The >= test compares reactionId strings, so the given id itself is included. For example,
    // with ids "a", "b" and "c", "b" yields b and c.
    final String _sql = "SELECT * from reaction where reaction.reactionId >= ? order by reaction.createdAt DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and a comparison against NULL is never true, so the result is an
        // empty list.
        if (reactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reactionId);
        }
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>();
        while (_stmt.step()) {
          final EkoReactionEntity _item;
          _item = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _item.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _item.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _item.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _item.setReferenceType(_tmpReferenceType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose reactionId sorts strictly before the given id. Together with
  // getAllAfterReactionId this covers every row with a non-null reactionId exactly once.
  @Override
  public List<EkoReactionEntity> getAllBeforeReactionId(final String reactionId) {
    // The < test excludes the given id. With ids "a", "b" and "c", "b" yields only a.
    final String _sql = "SELECT * from reaction where reaction.reactionId < ? order by reaction.createdAt DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (reactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reactionId);
        }
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>();
        while (_stmt.step()) {
          final EkoReactionEntity _item;
          _item = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _item.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _item.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _item.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _item.setReferenceType(_tmpReferenceType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose reactionId falls from fromReactionId up to, but not including,
  // tillReactionId, newest createdAt first.
  @Override
  public List<EkoReactionEntity> getAllBetweenReactionId(final String fromReactionId,
      final String tillReactionId) {
    // BETWEEN includes both ends, and the != test then removes the upper one, giving a half-open
    // range. With ids "a", "b" and "c", from "a" till "c" yields a and b. If from sorts after
    // till, BETWEEN matches nothing.
    final String _sql = "SELECT * from reaction where reaction.reactionId BETWEEN ? and ? and reaction.reactionId != ? order by reaction.createdAt DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fromReactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fromReactionId);
        }
        _argIndex = 2;
        if (tillReactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tillReactionId);
        }
        // tillReactionId is bound a second time for the != placeholder, since each ? takes its own
        // value even when they repeat.
        _argIndex = 3;
        if (tillReactionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tillReactionId);
        }
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<EkoReactionEntity> _result = new ArrayList<EkoReactionEntity>();
        while (_stmt.step()) {
          final EkoReactionEntity _item;
          _item = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _item.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _item.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _item.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _item.setReferenceType(_tmpReferenceType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the newest reaction on a reference created after the given time, whatever its name.
  // Because "reaction" is listed as the observed table, the query runs again on every change to
  // that table.
  @Override
  public Flowable<EkoReactionEntity> getLatestReactionWithoutReactionNameImpl(
      final String referenceType, final String referenceId, final DateTime now) {
    // The > test compares createdAt as text against the converted now. Rows stamped exactly at now
    // are excluded, and the ordering relies on the converter's string form sorting by time.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.referenceType = ? and reaction.createdAt > ? order by reaction.createdAt DESC limit 1";
    // The false flag means no transaction wraps each re-query. Each table invalidation runs this
    // lambda again with fresh bindings from the same captured arguments.
    return RxRoom.createFlowable(__db, false, new String[] {"reaction"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 2;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        _argIndex = 3;
        // now goes through the same converter as stored timestamps, so both sides of the
        // comparison use one string format.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoReactionEntity _result;
        // Only the first row is read. Together with ORDER BY ... DESC and limit 1, that row is the
        // one with the greatest createdAt string.
        if (_stmt.step()) {
          _result = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _result.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _result.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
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
          // The suffixes here start at _tmp_1 because _tmp already holds the converted now value
          // bound above.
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

  // Like the nameless variant, this emits the newest reaction after now, but only for one
  // reactionName, and it re-queries whenever the `reaction` table changes.
  @Override
  public Flowable<EkoReactionEntity> getLatestReactionImpl(final String referenceType,
      final String referenceId, final String reactionName, final DateTime now) {
    // Four conditions are combined with AND. A null referenceId, referenceType or reactionName
    // binds NULL and matches no row.
    final String _sql = "SELECT * from reaction where reaction.referenceId = ? and reaction.referenceType = ? and reaction.reactionName = ? and reaction.createdAt > ? order by reaction.createdAt DESC limit 1";
    return RxRoom.createFlowable(__db, false, new String[] {"reaction"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 2;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        _argIndex = 3;
        if (reactionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reactionName);
        }
        _argIndex = 4;
        // The time bound is converted once per query run. A null now binds NULL, and `createdAt >
        // NULL` is never true.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfReactionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionId");
        final int _columnIndexOfReactionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionName");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoReactionEntity _result;
        // If step() finds no row, _result is null, just as in the other single-row reads.
        if (_stmt.step()) {
          _result = new EkoReactionEntity();
          final String _tmpReactionId;
          if (_stmt.isNull(_columnIndexOfReactionId)) {
            _tmpReactionId = null;
          } else {
            _tmpReactionId = _stmt.getText(_columnIndexOfReactionId);
          }
          _result.setReactionId(_tmpReactionId);
          final String _tmpReactionName;
          if (_stmt.isNull(_columnIndexOfReactionName)) {
            _tmpReactionName = null;
          } else {
            _tmpReactionName = _stmt.getText(_columnIndexOfReactionName);
          }
          _result.setReactionName(_tmpReactionName);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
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

  // Removes every reaction row in one statement, inside a write transaction.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from reaction";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() executes the DELETE. The statement produces no rows, so nothing is read
        // back.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  void deleteByPrimaryKeyImpl(final String referenceType, final String referenceId,
      final String userId, final String reactionName) {
    // Deletes by the same four columns that the delete adapter matches on, but takes them as
    // separate arguments instead of an entity.
    final String _sql = "DELETE from reaction where referenceType = ? and referenceId = ? and userId = ? and reactionName = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The binding order here follows the SQL: referenceType, referenceId, userId,
        // reactionName. This differs from the adapter's userId-first order, but both address the
        // same row.
        int _argIndex = 1;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        _argIndex = 2;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 4;
        if (reactionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, reactionName);
        }
        // Running the DELETE when no row matches is not an error. The transaction simply commits
        // with no change.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes one user's reactions on a reference, whatever their reactionName.
  @Override
  void deleteByReferenceIdAndUserIdImpl(final String referenceId, final String referenceType,
      final String userId) {
    // The SQL places userId between referenceId and referenceType, so the binds below follow that
    // order instead of the parameter order.
    final String _sql = "DELETE from reaction where referenceId = ? and userId = ? and referenceType = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        // userId takes position 2 here, although it is the last parameter of the method.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every user's reactions on one reference.
  @Override
  void deleteByReferenceIdImpl(final String referenceId, final String referenceType) {
    // Both conditions must match. A null in either binds NULL and deletes nothing.
    final String _sql = "DELETE from reaction where referenceId = ? and referenceType = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (referenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceId);
        }
        _argIndex = 2;
        if (referenceType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceType);
        }
        // One step() executes the DELETE, and the transaction around this block commits it.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports that no converter instances need to be supplied from outside, since
  // DateTimeTypeConverter is created directly in the field initializer above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
