/*
 * Stores and reads advertiser rows in an SQLite table through Room, mapping each
 * AdvertiserEntity's four text fields and three timestamps to seven columns. The constructor
 * builds three reusable statement adapters: insert-or-replace, delete by id, and full-row update
 * by id. All three share one date converter that turns timestamps into text. Write methods run
 * those adapters through DBUtil.performBlocking on a writable connection inside a transaction.
 * Read methods run their own SELECTs, find column positions by name, and rebuild each entity with
 * the four-argument constructor followed by the three timestamp setters.
 */
package com.elvivik.socialcloud.sdk.core.data.ad;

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

import com.elvivik.socialcloud.sdk.entity.core.ad.AdvertiserEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvertiserDao_Impl extends AdvertiserDao {
  // Database whose connections every method here borrows; all statements act on its advertiser
  // table.
  private final RoomDatabase __db;

  // One converter instance serves all three adapters and all three readers, so the text stored in
  // createdAt, updatedAt and expiresAt is exactly what it produces and what it must parse back.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Built once in the constructor and reused by both insertImpl overloads.
  private final EntityInsertAdapter<AdvertiserEntity> __insertAdapterOfAdvertiserEntity;

  // Binds only the id, so deleting needs nothing from the entity but its advertiserId.
  private final EntityDeleteOrUpdateAdapter<AdvertiserEntity> __deleteAdapterOfAdvertiserEntity;

  // Binds all seven columns plus the id again for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<AdvertiserEntity> __updateAdapterOfAdvertiserEntity;

  public AdvertiserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAdvertiserEntity = new EntityInsertAdapter<AdvertiserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row clashing on a unique or primary key constraint is removed and the
        // new one written, so inserting an existing advertiser overwrites all seven columns
        // instead of failing.
        return "INSERT OR REPLACE INTO `advertiser` (`advertiserId`,`name`,`companyName`,`avatarFileId`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      // Slots 1 to 7 follow the column order in the query above; each null value becomes SQL NULL,
      // e.g. an entity with no companyName binds NULL at slot 3. Reordering columns in the query
      // requires the same reordering here.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdvertiserEntity entity) {
        if (entity.getAdvertiserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAdvertiserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCompanyName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAvatarFileId());
        }
        // Timestamps go through the converter first; a null result is bound as NULL rather than
        // handed to bindText.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfAdvertiserEntity = new EntityDeleteOrUpdateAdapter<AdvertiserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches by advertiserId only; an entity whose id is null binds NULL, and since NULL =
        // NULL is not true in SQL, no row is deleted.
        return "DELETE FROM `advertiser` WHERE `advertiserId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdvertiserEntity entity) {
        if (entity.getAdvertiserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAdvertiserId());
        }
      }
    };
    this.__updateAdapterOfAdvertiserEntity = new EntityDeleteOrUpdateAdapter<AdvertiserEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all seven columns of the row whose advertiserId equals the entity's id; OR
        // ABORT makes a constraint clash fail the statement. If no row has that id, nothing
        // changes and no row is added.
        return "UPDATE OR ABORT `advertiser` SET `advertiserId` = ?,`name` = ?,`companyName` = ?,`avatarFileId` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `advertiserId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdvertiserEntity entity) {
        if (entity.getAdvertiserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAdvertiserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getCompanyName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCompanyName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAvatarFileId());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // Slot 8 feeds the WHERE clause and binds the same id as slot 1, so the row is found by
        // its key and the key is rewritten with the same value.
        if (entity.getAdvertiserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAdvertiserId());
        }
      }
    };
  }

  // Rejects a null entity before touching the database, then inserts it on a writable connection
  // inside a transaction.
  @Override
  public void insertImpl(final AdvertiserEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdvertiserEntity.insert(_connection, object);
      return null;
    });
  }

  // The whole list goes through the adapter inside one transaction rather than one transaction per
  // entity; a null list is rejected first.
  @Override
  public void insertImpl(final List<? extends AdvertiserEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdvertiserEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the row matching this entity's id in a write transaction; a null entity throws before
  // any database work.
  @Override
  public void delete(final AdvertiserEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAdvertiserEntity.handle(_connection, object);
      return null;
    });
  }

  // handleMultiple runs the delete once per entity, all inside the single transaction opened here.
  @Override
  public void delete(final List<? extends AdvertiserEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAdvertiserEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Applies the full-row update for one entity in a write transaction; a null entity throws up
  // front.
  @Override
  public void updateImpl(final AdvertiserEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAdvertiserEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass insert inside a write transaction opened here, so every database call it
  // makes shares that one transaction; Unit.INSTANCE is only the block's required return value.
  @Override
  public void insert(final AdvertiserEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdvertiserDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single-entity insert: the superclass list insert runs within one
  // transaction.
  @Override
  public void insert(final List<? extends AdvertiserEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdvertiserDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the superclass update within one write transaction, so whatever calls it makes commit
  // together.
  @Override
  public void update(final AdvertiserEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdvertiserDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Deferred lookup: the query runs on a read-only connection without a transaction when the
  // Single is subscribed, and emits a list of at most one entity because of LIMIT 1; an unknown or
  // null id emits an empty list.
  @Override
  public Single<List<AdvertiserEntity>> getByIdImpl(final String advertiserId) {
    final String _sql = "SELECT * from advertiser where advertiser.advertiserId = ? LIMIT 1";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (advertiserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, advertiserId);
        }
        // Positions are found by name because SELECT * fixes no column order in this code; a
        // missing column throws instead of reading the wrong field.
        final int _columnIndexOfAdvertiserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertiserId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<AdvertiserEntity> _result = new ArrayList<AdvertiserEntity>();
        // Loops over every row, but LIMIT 1 keeps the list at size 0 or 1.
        while (_stmt.step()) {
          final String _tmpAdvertiserId;
          if (_stmt.isNull(_columnIndexOfAdvertiserId)) {
            _tmpAdvertiserId = null;
          } else {
            _tmpAdvertiserId = _stmt.getText(_columnIndexOfAdvertiserId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          // The constructor takes only the four text fields; the three timestamps are set
          // afterwards from their text columns through the converter.
          final AdvertiserEntity _item = new AdvertiserEntity(_tmpAdvertiserId,_tmpName,_tmpCompanyName,_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL column arrives here as null; what that becomes is left to the converter.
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
        // Closing in finally releases the prepared statement even when a bind or read throws.
        _stmt.close();
      }
    });
  }

  // Blocking form of getByIdImpl: runs on the calling thread and returns the first matching
  // entity, or null when no row matches, e.g. for an id not in the table or a null id.
  @Override
  public AdvertiserEntity getByIdNowImpl(final String advertiserId) {
    final String _sql = "SELECT * from advertiser where advertiser.advertiserId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (advertiserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, advertiserId);
        }
        final int _columnIndexOfAdvertiserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertiserId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final AdvertiserEntity _result;
        // An if rather than a loop, since only the first row is wanted.
        if (_stmt.step()) {
          final String _tmpAdvertiserId;
          if (_stmt.isNull(_columnIndexOfAdvertiserId)) {
            _tmpAdvertiserId = null;
          } else {
            _tmpAdvertiserId = _stmt.getText(_columnIndexOfAdvertiserId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result = new AdvertiserEntity(_tmpAdvertiserId,_tmpName,_tmpCompanyName,_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Builds the IN list at call time: for three ids the SQL ends in IN (?,?,?), and the loop below
  // binds them to slots 1, 2 and 3 in list order. A null ids list throws at size() before any
  // database work.
  @Override
  public List<AdvertiserEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from advertiser where advertiser.advertiserId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null element binds NULL and matches no row; duplicate ids still return each matching
        // row once, because IN tests membership.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          // Moves to the next slot so the n-th id fills the n-th placeholder.
          _argIndex++;
        }
        final int _columnIndexOfAdvertiserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertiserId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCompanyName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "companyName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // No ORDER BY, so the order of returned entities is not tied to the order of ids, and ids
        // with no row are simply absent.
        final List<AdvertiserEntity> _result = new ArrayList<AdvertiserEntity>();
        while (_stmt.step()) {
          final String _tmpAdvertiserId;
          if (_stmt.isNull(_columnIndexOfAdvertiserId)) {
            _tmpAdvertiserId = null;
          } else {
            _tmpAdvertiserId = _stmt.getText(_columnIndexOfAdvertiserId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCompanyName;
          if (_stmt.isNull(_columnIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName);
          }
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          final AdvertiserEntity _item_1 = new AdvertiserEntity(_tmpAdvertiserId,_tmpName,_tmpCompanyName,_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every advertiser row with a single statement inside a write transaction; step()
  // executes it and its result is ignored because DELETE returns no rows.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from advertiser";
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

  // Empty because the only converter this class uses is created in its own field rather than
  // supplied from outside.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
