/*
 * Stores, reads and removes ad records in the `ad` SQLite table over Room connections, turning
 * each AdEntity into seventeen text columns and back. The constructor builds three statement
 * adapters that hold the insert-or-replace, delete-by-id and update-by-id SQL and bind an entity's
 * fields in column order, and the write methods run them inside a blocking write transaction. The
 * read methods prepare SELECT statements, find column positions by name and rebuild entities row
 * by row. List, JSON and date values pass through the shared converter fields in both directions.
 * The insert and update overrides wrap the superclass's own logic in a single transaction, and
 * only getByIdImpl hands back its result lazily through an RxJava Single.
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

import com.elvivik.socialcloud.sdk.entity.core.ad.AdEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Concrete Room DAO for AdEntity. Every write method goes through DBUtil.performBlocking with a
 * read-only flag of false and a transaction flag of true, so a batch either commits whole or rolls
 * back. Every blocking read passes true and false, so it uses a read-only connection without
 * opening a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDao_Impl extends AdDao {
  // Database handle that every method passes to DBUtil or RxRoom to get a connection. It is set
  // once in the constructor and used for every statement this DAO runs.
  private final RoomDatabase __db;

  // Binds all seventeen columns for the INSERT OR REPLACE statement. Both insertImpl overloads
  // share it.
  private final EntityInsertAdapter<AdEntity> __insertAdapterOfAdEntity;

  // Turns the placements list into a single text column when writing and back into a list when
  // reading. The same instance serves all three adapters' bind code and every read method.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Serializes the target JsonObject to text for column 12 and parses it back on read, so the
  // column holds JSON text rather than a structured type.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Used for all five timestamp columns (startAt, endAt, createdAt, updatedAt, expiresAt), so
  // every date in the table is stored in the same text form that stringToDateTime reads back.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Binds only the adId for the delete statement that matches on the primary key, so the other
  // fields of the entity passed in play no part in which row goes.
  private final EntityDeleteOrUpdateAdapter<AdEntity> __deleteAdapterOfAdEntity;

  // Binds all seventeen SET values plus the adId again for the WHERE clause, eighteen parameters
  // in all.
  private final EntityDeleteOrUpdateAdapter<AdEntity> __updateAdapterOfAdEntity;

  // Builds the three adapters once so each write method reuses the same SQL text and binding code.
  // The converter fields are initialized before this body runs, so the adapters' bind methods can
  // use them whenever they are called.
  public AdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. The bind order below must match the column list in createQuery position by
    // position, because parameters are bound by index, not by name.
    this.__insertAdapterOfAdEntity = new EntityInsertAdapter<AdEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting an entity whose adId already exists removes the old row
        // and writes the new one instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `ad` (`adId`,`advertiserId`,`name`,`placements`,`headline`,`description`,`body`,`image1_1`,`image9_16`,`callToAction`,`callToActionUrl`,`target`,`startAt`,`endAt`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AdEntity entity) {
        if (entity.getAdId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAdId());
        }
        if (entity.getAdvertiserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAdvertiserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        // The converter may return null, for example for a missing list, so its output gets the
        // same null check as the plain string fields before being bound to parameter 4.
        final String _tmp = __stringListConverter.stringListToString(entity.getPlacements());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        if (entity.getHeadline() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getHeadline());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        if (entity.getBody() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBody());
        }
        if (entity.getImage1_1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getImage1_1());
        }
        if (entity.getImage9_16() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getImage9_16());
        }
        if (entity.getCallToAction() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCallToAction());
        }
        if (entity.getCallToActionUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCallToActionUrl());
        }
        // The target JsonObject becomes text for parameter 12. A null result from the converter is
        // stored as SQL NULL.
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getTarget());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        // Parameters 13 to 17 are the five timestamps in table order: startAt, endAt, createdAt,
        // updatedAt, expiresAt. Each passes through the same converter and the same null check.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getStartAt());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getEndAt());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_6);
        }
      }
    };
    // Delete adapter. It matches rows by adId alone.
    this.__deleteAdapterOfAdEntity = new EntityDeleteOrUpdateAdapter<AdEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // When the entity's adId is null, the bound parameter is NULL, and `adId = NULL` is never
        // true in SQL, so no row is deleted.
        return "DELETE FROM `ad` WHERE `adId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AdEntity entity) {
        if (entity.getAdId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAdId());
        }
      }
    };
    // Update adapter. It rewrites every column of the row whose adId equals the entity's adId.
    this.__updateAdapterOfAdEntity = new EntityDeleteOrUpdateAdapter<AdEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and performBlocking's
        // transaction then rolls back. An entity whose adId matches no row changes nothing, and no
        // error is raised.
        return "UPDATE OR ABORT `ad` SET `adId` = ?,`advertiserId` = ?,`name` = ?,`placements` = ?,`headline` = ?,`description` = ?,`body` = ?,`image1_1` = ?,`image9_16` = ?,`callToAction` = ?,`callToActionUrl` = ?,`target` = ?,`startAt` = ?,`endAt` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `adId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AdEntity entity) {
        // Parameters 1 to 17 follow the same order and null handling as the insert adapter's bind,
        // so the two bind bodies must be changed together when a column is added.
        if (entity.getAdId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAdId());
        }
        if (entity.getAdvertiserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAdvertiserId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        final String _tmp = __stringListConverter.stringListToString(entity.getPlacements());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        if (entity.getHeadline() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getHeadline());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        if (entity.getBody() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBody());
        }
        if (entity.getImage1_1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getImage1_1());
        }
        if (entity.getImage9_16() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getImage9_16());
        }
        if (entity.getCallToAction() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCallToAction());
        }
        if (entity.getCallToActionUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCallToActionUrl());
        }
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getTarget());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getStartAt());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getEndAt());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_6);
        }
        // Parameter 18 fills the WHERE clause with the same adId as parameter 1. The row is found
        // and rewritten under an unchanged key, so this statement can never change an ad's id.
        if (entity.getAdId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getAdId());
        }
      }
    };
  }

  // Inserts or replaces one entity inside a write transaction. A null argument throws
  // NullPointerException before any connection is taken.
  @Override
  public void insertImpl(final AdEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // The arguments are the database, isReadOnly false and inTransaction true. The call blocks the
    // calling thread until the statement has run and the transaction has ended.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdEntity.insert(_connection, object);
      return null;
    });
  }

  // Binds and executes the insert statement for each element in turn inside one transaction, so a
  // failure partway rolls back the earlier rows as well. An empty list writes nothing.
  @Override
  public void insertImpl(final List<? extends AdEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the row whose adId matches the entity's. The row count the adapter reports is not
  // returned to the caller.
  @Override
  public void delete(final AdEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAdEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the delete for each entity in a single transaction. Entities with a null adId or an adId
  // that is not present simply match no row.
  @Override
  public void delete(final List<? extends AdEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAdEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Rewrites one existing row through the update adapter. An ad not yet stored is not inserted, so
  // callers needing upsert behavior must use insertImpl.
  @Override
  public void updateImpl(final AdEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAdEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass's insert logic inside a write transaction, so whatever database work it
  // does commits together or rolls back together. Unit.INSTANCE is the block's return value, since
  // performBlocking expects a value and the superclass method returns nothing.
  @Override
  public void insert(final AdEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // List form of the wrapper above, running the superclass's list insert in one transaction.
  @Override
  public void insert(final List<? extends AdEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the superclass's update logic inside one write transaction, following the same pattern as
  // the insert wrappers.
  @Override
  public void update(final AdEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Looks up one ad by id and returns it as a list of at most one element. A missing id gives an
  // empty list, not an error.
  @Override
  public Single<List<AdEntity>> getByIdImpl(final String adId) {
    // LIMIT 1 caps the result at one row, and the result list therefore never has more than one
    // entry.
    final String _sql = "SELECT * from ad where ad.adId = ? LIMIT 1";
    // The arguments are isReadOnly true and inTransaction false. The block runs when the Single is
    // subscribed, not when this method returns, so the adId is captured here and bound later.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null adId binds NULL, and `adId = NULL` is never true, so a null id always yields an
        // empty list.
        if (adId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adId);
        }
        // Column positions are looked up by name, so the order of the columns that SELECT *
        // returns does not matter. A missing column throws rather than reading the wrong field.
        final int _columnIndexOfAdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adId");
        final int _columnIndexOfAdvertiserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertiserId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPlacements = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placements");
        final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfImage11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image1_1");
        final int _columnIndexOfImage916 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image9_16");
        final int _columnIndexOfCallToAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToAction");
        final int _columnIndexOfCallToActionUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToActionUrl");
        final int _columnIndexOfTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target");
        final int _columnIndexOfStartAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startAt");
        final int _columnIndexOfEndAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Built as an empty list first, so a query with no rows returns an empty list rather than
        // null.
        final List<AdEntity> _result = new ArrayList<AdEntity>();
        // Each step advances to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          final String _tmpAdId;
          if (_stmt.isNull(_columnIndexOfAdId)) {
            _tmpAdId = null;
          } else {
            _tmpAdId = _stmt.getText(_columnIndexOfAdId);
          }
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPlacements)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPlacements);
          }
          // The raw text, null or not, goes to the converter, which alone decides what a null
          // placements column becomes in the entity.
          final List<String> _tmpPlacements = __stringListConverter.stringToStringList(_tmp);
          final String _tmpHeadline;
          if (_stmt.isNull(_columnIndexOfHeadline)) {
            _tmpHeadline = null;
          } else {
            _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          final String _tmpImage1_1;
          if (_stmt.isNull(_columnIndexOfImage11)) {
            _tmpImage1_1 = null;
          } else {
            _tmpImage1_1 = _stmt.getText(_columnIndexOfImage11);
          }
          final String _tmpImage9_16;
          if (_stmt.isNull(_columnIndexOfImage916)) {
            _tmpImage9_16 = null;
          } else {
            _tmpImage9_16 = _stmt.getText(_columnIndexOfImage916);
          }
          final String _tmpCallToAction;
          if (_stmt.isNull(_columnIndexOfCallToAction)) {
            _tmpCallToAction = null;
          } else {
            _tmpCallToAction = _stmt.getText(_columnIndexOfCallToAction);
          }
          final String _tmpCallToActionUrl;
          if (_stmt.isNull(_columnIndexOfCallToActionUrl)) {
            _tmpCallToActionUrl = null;
          } else {
            _tmpCallToActionUrl = _stmt.getText(_columnIndexOfCallToActionUrl);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTarget)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTarget);
          }
          // The target column is parsed back from its stored JSON text. What a NULL column yields
          // is left to the converter.
          final JsonObject _tmpTarget = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStartAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStartAt);
          }
          // startAt and endAt are converted before the constructor call because they are
          // constructor arguments.
          final DateTime _tmpStartAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEndAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEndAt);
          }
          final DateTime _tmpEndAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          final AdEntity _item;
          // The constructor takes the first fourteen columns in table order. createdAt, updatedAt
          // and expiresAt are not constructor parameters, so they are filled in through setters
          // after the object exists.
          _item = new AdEntity(_tmpAdId,_tmpAdvertiserId,_tmpName,_tmpPlacements,_tmpHeadline,_tmpDescription,_tmpBody,_tmpImage1_1,_tmpImage9_16,_tmpCallToAction,_tmpCallToActionUrl,_tmpTarget,_tmpStartAt,_tmpEndAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          // Each remaining timestamp is read, converted and set in the same way. Without these
          // setters the entity would keep whatever defaults the AdEntity constructor gives these
          // three fields.
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally so it is released even when a column lookup or a
        // converter throws partway through.
        _stmt.close();
      }
    });
  }

  // Blocking form of the id lookup. It returns the entity directly, or null when no row matches.
  @Override
  public AdEntity getByIdNowImpl(final String adId) {
    final String _sql = "SELECT * from ad where ad.adId = ? LIMIT 1";
    // Runs on the calling thread with a read-only connection and no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (adId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, adId);
        }
        final int _columnIndexOfAdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adId");
        final int _columnIndexOfAdvertiserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertiserId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPlacements = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placements");
        final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfImage11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image1_1");
        final int _columnIndexOfImage916 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image9_16");
        final int _columnIndexOfCallToAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToAction");
        final int _columnIndexOfCallToActionUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToActionUrl");
        final int _columnIndexOfTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target");
        final int _columnIndexOfStartAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startAt");
        final int _columnIndexOfEndAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final AdEntity _result;
        // A single step is enough because the query is limited to one row. A false result means
        // there is no match.
        if (_stmt.step()) {
          final String _tmpAdId;
          if (_stmt.isNull(_columnIndexOfAdId)) {
            _tmpAdId = null;
          } else {
            _tmpAdId = _stmt.getText(_columnIndexOfAdId);
          }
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPlacements)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPlacements);
          }
          final List<String> _tmpPlacements = __stringListConverter.stringToStringList(_tmp);
          final String _tmpHeadline;
          if (_stmt.isNull(_columnIndexOfHeadline)) {
            _tmpHeadline = null;
          } else {
            _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          final String _tmpImage1_1;
          if (_stmt.isNull(_columnIndexOfImage11)) {
            _tmpImage1_1 = null;
          } else {
            _tmpImage1_1 = _stmt.getText(_columnIndexOfImage11);
          }
          final String _tmpImage9_16;
          if (_stmt.isNull(_columnIndexOfImage916)) {
            _tmpImage9_16 = null;
          } else {
            _tmpImage9_16 = _stmt.getText(_columnIndexOfImage916);
          }
          final String _tmpCallToAction;
          if (_stmt.isNull(_columnIndexOfCallToAction)) {
            _tmpCallToAction = null;
          } else {
            _tmpCallToAction = _stmt.getText(_columnIndexOfCallToAction);
          }
          final String _tmpCallToActionUrl;
          if (_stmt.isNull(_columnIndexOfCallToActionUrl)) {
            _tmpCallToActionUrl = null;
          } else {
            _tmpCallToActionUrl = _stmt.getText(_columnIndexOfCallToActionUrl);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTarget)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTarget);
          }
          final JsonObject _tmpTarget = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStartAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStartAt);
          }
          final DateTime _tmpStartAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEndAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEndAt);
          }
          final DateTime _tmpEndAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          // The same construction-then-setters sequence as in the list readers, applied to the
          // single result.
          _result = new AdEntity(_tmpAdId,_tmpAdvertiserId,_tmpName,_tmpPlacements,_tmpHeadline,_tmpDescription,_tmpBody,_tmpImage1_1,_tmpImage9_16,_tmpCallToAction,_tmpCallToActionUrl,_tmpTarget,_tmpStartAt,_tmpEndAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // Both branches assign the final variable, so callers must handle a null return for an
          // unknown or null id.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads every stored ad into a new list in whatever order SQLite returns them. An empty table
  // gives an empty list.
  @Override
  public List<AdEntity> getAllNowImpl() {
    // No parameters are bound, so the statement is prepared and stepped directly.
    final String _sql = "SELECT * from ad";
    // Loads the whole table in one blocking call, so the time and memory used grow with the number
    // of stored ads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfAdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adId");
        final int _columnIndexOfAdvertiserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertiserId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPlacements = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placements");
        final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfImage11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image1_1");
        final int _columnIndexOfImage916 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image9_16");
        final int _columnIndexOfCallToAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToAction");
        final int _columnIndexOfCallToActionUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToActionUrl");
        final int _columnIndexOfTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target");
        final int _columnIndexOfStartAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startAt");
        final int _columnIndexOfEndAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<AdEntity> _result = new ArrayList<AdEntity>();
        while (_stmt.step()) {
          final String _tmpAdId;
          if (_stmt.isNull(_columnIndexOfAdId)) {
            _tmpAdId = null;
          } else {
            _tmpAdId = _stmt.getText(_columnIndexOfAdId);
          }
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPlacements)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPlacements);
          }
          final List<String> _tmpPlacements = __stringListConverter.stringToStringList(_tmp);
          final String _tmpHeadline;
          if (_stmt.isNull(_columnIndexOfHeadline)) {
            _tmpHeadline = null;
          } else {
            _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          final String _tmpImage1_1;
          if (_stmt.isNull(_columnIndexOfImage11)) {
            _tmpImage1_1 = null;
          } else {
            _tmpImage1_1 = _stmt.getText(_columnIndexOfImage11);
          }
          final String _tmpImage9_16;
          if (_stmt.isNull(_columnIndexOfImage916)) {
            _tmpImage9_16 = null;
          } else {
            _tmpImage9_16 = _stmt.getText(_columnIndexOfImage916);
          }
          final String _tmpCallToAction;
          if (_stmt.isNull(_columnIndexOfCallToAction)) {
            _tmpCallToAction = null;
          } else {
            _tmpCallToAction = _stmt.getText(_columnIndexOfCallToAction);
          }
          final String _tmpCallToActionUrl;
          if (_stmt.isNull(_columnIndexOfCallToActionUrl)) {
            _tmpCallToActionUrl = null;
          } else {
            _tmpCallToActionUrl = _stmt.getText(_columnIndexOfCallToActionUrl);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTarget)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTarget);
          }
          final JsonObject _tmpTarget = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStartAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStartAt);
          }
          final DateTime _tmpStartAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEndAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEndAt);
          }
          final DateTime _tmpEndAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          final AdEntity _item;
          _item = new AdEntity(_tmpAdId,_tmpAdvertiserId,_tmpName,_tmpPlacements,_tmpHeadline,_tmpDescription,_tmpBody,_tmpImage1_1,_tmpImage9_16,_tmpCallToAction,_tmpCallToActionUrl,_tmpTarget,_tmpStartAt,_tmpEndAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Fetches all ads whose adId is in the given list. The ids argument must not be null, since its
  // size is read before any database work starts.
  @Override
  public List<AdEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from ad where ad.adId IN (");
    // One placeholder is emitted per list element. For three ids the SQL becomes `SELECT * from ad
    // where ad.adId IN (?,?,?)`, and an empty list produces no placeholders at all.
    final int _inputSize = ids.size();
    // Placeholders are appended while the SQL is built, before any connection is taken, because
    // the number of parameters has to be fixed before the statement can be prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL string is fixed at this point. The lambda only binds the values and reads the rows.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order to parameters 1 to n. A null entry binds NULL, which matches
        // nothing in an IN list.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          // The index advances even for null entries so that every later id still lands on its own
          // placeholder.
          _argIndex++;
        }
        final int _columnIndexOfAdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adId");
        final int _columnIndexOfAdvertiserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advertiserId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPlacements = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placements");
        final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfImage11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image1_1");
        final int _columnIndexOfImage916 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image9_16");
        final int _columnIndexOfCallToAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToAction");
        final int _columnIndexOfCallToActionUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callToActionUrl");
        final int _columnIndexOfTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target");
        final int _columnIndexOfStartAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startAt");
        final int _columnIndexOfEndAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endAt");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<AdEntity> _result = new ArrayList<AdEntity>();
        // Rows come back in SQLite's order, not in the order of ids. A duplicated id still yields
        // its row only once, because IN tests each row a single time.
        while (_stmt.step()) {
          final String _tmpAdId;
          if (_stmt.isNull(_columnIndexOfAdId)) {
            _tmpAdId = null;
          } else {
            _tmpAdId = _stmt.getText(_columnIndexOfAdId);
          }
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
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPlacements)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPlacements);
          }
          final List<String> _tmpPlacements = __stringListConverter.stringToStringList(_tmp);
          final String _tmpHeadline;
          if (_stmt.isNull(_columnIndexOfHeadline)) {
            _tmpHeadline = null;
          } else {
            _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          final String _tmpImage1_1;
          if (_stmt.isNull(_columnIndexOfImage11)) {
            _tmpImage1_1 = null;
          } else {
            _tmpImage1_1 = _stmt.getText(_columnIndexOfImage11);
          }
          final String _tmpImage9_16;
          if (_stmt.isNull(_columnIndexOfImage916)) {
            _tmpImage9_16 = null;
          } else {
            _tmpImage9_16 = _stmt.getText(_columnIndexOfImage916);
          }
          final String _tmpCallToAction;
          if (_stmt.isNull(_columnIndexOfCallToAction)) {
            _tmpCallToAction = null;
          } else {
            _tmpCallToAction = _stmt.getText(_columnIndexOfCallToAction);
          }
          final String _tmpCallToActionUrl;
          if (_stmt.isNull(_columnIndexOfCallToActionUrl)) {
            _tmpCallToActionUrl = null;
          } else {
            _tmpCallToActionUrl = _stmt.getText(_columnIndexOfCallToActionUrl);
          }
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTarget)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTarget);
          }
          final JsonObject _tmpTarget = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStartAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStartAt);
          }
          final DateTime _tmpStartAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEndAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEndAt);
          }
          final DateTime _tmpEndAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          final AdEntity _item_1;
          // Named _item_1 because _item is already the loop variable of the id-binding loop above.
          // The construction and setters match the other readers.
          _item_1 = new AdEntity(_tmpAdId,_tmpAdvertiserId,_tmpName,_tmpPlacements,_tmpHeadline,_tmpDescription,_tmpBody,_tmpImage1_1,_tmpImage9_16,_tmpCallToAction,_tmpCallToActionUrl,_tmpTarget,_tmpStartAt,_tmpEndAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row from the ad table in one write transaction.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from ad";
    // Uses the same write flags as the adapter-based writes, so this delete also runs inside its
    // own transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so a single step executes it in full and the step result can
        // be ignored.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, so the database builder does not have to supply any converter
  // instances. All three converters this DAO uses are created directly in its fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
