/*
 * Stores and reads AdsSettingsEntity rows in the ads_settings table of a Room database, matched on
 * the settingId text column. The constructor builds three statement adapters. Each binds an
 * entity's fields to an INSERT OR REPLACE, DELETE or UPDATE OR ABORT statement. In the insert and
 * update adapters, the frequency JsonObject and the three DateTime fields become text through the
 * two converter fields, and the enabled flag becomes 1 or 0. Writes run through
 * DBUtil.performBlocking as writable transactions, and the public insert and update overrides run
 * the superclass versions inside such a transaction. Reads prepare a SELECT, find each column by
 * name, rebuild entities through the four-argument constructor plus three timestamp setters, and
 * close the statement in a finally block.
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

import com.elvivik.socialcloud.sdk.entity.core.ad.AdsSettingsEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsSettingsDao_Impl extends AdsSettingsDao {
  // Database that supplies the connection for every read and write in this class; set once by the
  // constructor.
  private final RoomDatabase __db;

  // Binds all seven columns of an entity for insertion; used by both insertImpl overloads.
  private final EntityInsertAdapter<AdsSettingsEntity> __insertAdapterOfAdsSettingsEntity;

  // Converts frequency between JsonObject and stored text in both directions, shared by the insert
  // and update bind methods and by every row mapper.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Converts createdAt, updatedAt and expiresAt between DateTime and stored text, in the same
  // places as the JSON converter.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Binds only the settingId, so a delete matches rows by that column alone and ignores every
  // other field of the entity.
  private final EntityDeleteOrUpdateAdapter<AdsSettingsEntity> __deleteAdapterOfAdsSettingsEntity;

  // Binds all seven columns plus settingId a second time for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<AdsSettingsEntity> __updateAdapterOfAdsSettingsEntity;

  // Builds the three adapters once. The converter fields they call are already set by their field
  // initializers, which run before this constructor body.
  public AdsSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAdsSettingsEntity = new EntityInsertAdapter<AdsSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the clashing row and inserts this one instead of
        // failing, so re-inserting an existing key overwrites that row. Placeholders 1 to 7 follow
        // the column list in order.
        return "INSERT OR REPLACE INTO `ads_settings` (`settingId`,`enabled`,`maxActiveAds`,`frequency`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      // Fills placeholders in the same order as the column list above; a null settingId is bound
      // as SQL NULL rather than text.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdsSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        // Stores the boolean as an integer. The readers treat any nonzero value as true, so 1
        // reads back true and 0 false.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getMaxActiveAds());
        // The converter's text is bound as-is, and a null result is stored as SQL NULL, which the
        // readers turn back into a null string before converting.
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getFrequency());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
        // Each timestamp goes through the same null check, so an absent time is stored as NULL
        // rather than as text.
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
    this.__deleteAdapterOfAdsSettingsEntity = new EntityDeleteOrUpdateAdapter<AdsSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching with = means a null settingId, bound as NULL, compares as unknown and deletes
        // nothing.
        return "DELETE FROM `ads_settings` WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdsSettingsEntity entity) {
        // The single placeholder is the WHERE key.
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
      }
    };
    this.__updateAdapterOfAdsSettingsEntity = new EntityDeleteOrUpdateAdapter<AdsSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder 8 is the WHERE key. An entity whose settingId has no row changes nothing. A
        // constraint failure aborts this statement and leaves the row as it was.
        return "UPDATE OR ABORT `ads_settings` SET `settingId` = ?,`enabled` = ?,`maxActiveAds` = ?,`frequency` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdsSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        // Binding repeats the insert adapter's conversions so both write paths store fields the
        // same way.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getMaxActiveAds());
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getFrequency());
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
        // The key is bound again for the WHERE clause. Because SET and WHERE get the same value,
        // an update can never move a row to a different settingId.
        if (entity.getSettingId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSettingId());
        }
      }
    };
  }

  // Rejects a null entity before opening a connection; otherwise inserts it in one writable
  // transaction (read-only false, transaction true).
  @Override
  public void insertImpl(final AdsSettingsEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdsSettingsEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts every element of the list within one transaction; a null list is rejected before any
  // database work.
  @Override
  public void insertImpl(final List<? extends AdsSettingsEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdsSettingsEntity.insert(_connection, objects);
      return null;
    });
  }

  // Removes the row whose settingId equals the entity's. The affected-row count from handle is
  // discarded, so a missing row is not reported.
  @Override
  public void delete(final AdsSettingsEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAdsSettingsEntity.handle(_connection, object);
      return null;
    });
  }

  // Deletes each listed entity by its settingId inside one shared transaction.
  @Override
  public void delete(final List<? extends AdsSettingsEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAdsSettingsEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Writes the entity over the row with the same settingId; a null entity throws before any
  // transaction starts.
  @Override
  public void updateImpl(final AdsSettingsEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAdsSettingsEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass insert inside one writable transaction, so any database calls it makes
  // share that transaction. Unlike insertImpl, this method does no null check of its own.
  @Override
  public void insert(final AdsSettingsEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdsSettingsDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single-entity insert, applied to the superclass list insert.
  @Override
  public void insert(final List<? extends AdsSettingsEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdsSettingsDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass update in a writable transaction; the returned Unit only completes the
  // lambda and is discarded.
  @Override
  public void update(final AdsSettingsEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AdsSettingsDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns a Single that runs the query read-only when subscribed rather than at call time. The
  // list holds at most one entity because of LIMIT 1, and an unknown id yields an empty list
  // rather than an error.
  @Override
  public Single<List<AdsSettingsEntity>> getByIdImpl(final String id) {
    final String _sql = "SELECT * from ads_settings where ads_settings.settingId = ? LIMIT 1";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and settingId = NULL matches no row, so the Single then emits an
        // empty list.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Columns are found by name, so their order under SELECT * does not matter; a missing
        // column throws before any row is read.
        final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfMaxActiveAds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxActiveAds");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequency");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<AdsSettingsEntity> _result = new ArrayList<AdsSettingsEntity>();
        // Each step advances to the next row; with LIMIT 1 the loop body runs zero or one time.
        while (_stmt.step()) {
          final String _tmpSettingId;
          if (_stmt.isNull(_columnIndexOfSettingId)) {
            _tmpSettingId = null;
          } else {
            _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
          }
          final boolean _tmpEnabled;
          final int _tmp;
          // Reads the stored integer and maps any nonzero value to true, the reverse of the 1 or 0
          // written by the bind methods.
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final int _tmpMaxActiveAds;
          // The cast keeps only the low 32 bits, so a stored value outside int range would come
          // back changed.
          _tmpMaxActiveAds = (int) (_stmt.getLong(_columnIndexOfMaxActiveAds));
          final JsonObject _tmpFrequency;
          final String _tmp_1;
          // A NULL frequency column becomes a null string, which is handed to the converter rather
          // than skipped.
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFrequency);
          }
          _tmpFrequency = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          // Builds the entity from the four fields its constructor takes; the three timestamps are
          // applied through setters right after.
          final AdsSettingsEntity _item = new AdsSettingsEntity(_tmpSettingId,_tmpEnabled,_tmpMaxActiveAds,_tmpFrequency);
          final DateTime _tmpCreatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // Each timestamp is read as text or null and converted by the shared DateTime converter
          // before being set.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the statement in finally, so it is released even when binding, a column lookup or
        // conversion throws.
        _stmt.close();
      }
    });
  }

  // Same query and row mapping as getByIdImpl, but blocks the calling thread and returns the
  // single entity or null when no row has that id.
  @Override
  public AdsSettingsEntity getByIdNowImpl(final String id) {
    final String _sql = "SELECT * from ads_settings where ads_settings.settingId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfMaxActiveAds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxActiveAds");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequency");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final AdsSettingsEntity _result;
        // Only one step is taken because LIMIT 1 allows at most one row; an empty result leaves
        // _result null.
        if (_stmt.step()) {
          final String _tmpSettingId;
          if (_stmt.isNull(_columnIndexOfSettingId)) {
            _tmpSettingId = null;
          } else {
            _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
          }
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final int _tmpMaxActiveAds;
          _tmpMaxActiveAds = (int) (_stmt.getLong(_columnIndexOfMaxActiveAds));
          final JsonObject _tmpFrequency;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFrequency);
          }
          _tmpFrequency = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          // The entity is created before its timestamps are read, then completed by the three
          // setters below.
          _result = new AdsSettingsEntity(_tmpSettingId,_tmpEnabled,_tmpMaxActiveAds,_tmpFrequency);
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
          // No matching row, including a null id, yields null rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocks and returns the first row of the table, or null when it is empty. With no ORDER BY,
  // which row comes first is up to SQLite when several exist.
  @Override
  public AdsSettingsEntity getNowImpl() {
    final String _sql = "SELECT * from ads_settings LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfMaxActiveAds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxActiveAds");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequency");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final AdsSettingsEntity _result;
        // A single step reads at most one row, matching LIMIT 1.
        if (_stmt.step()) {
          final String _tmpSettingId;
          if (_stmt.isNull(_columnIndexOfSettingId)) {
            _tmpSettingId = null;
          } else {
            _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
          }
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final int _tmpMaxActiveAds;
          _tmpMaxActiveAds = (int) (_stmt.getLong(_columnIndexOfMaxActiveAds));
          final JsonObject _tmpFrequency;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFrequency);
          }
          _tmpFrequency = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          // Row mapping is identical to the by-id readers, so a change to columns or conversions
          // must be made in all four readers.
          _result = new AdsSettingsEntity(_tmpSettingId,_tmpEnabled,_tmpMaxActiveAds,_tmpFrequency);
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

  // Blocks and returns every row whose settingId is in ids. ids.size() is called before any
  // database work, so a null list throws right away. Rows come back in the order SQLite reads
  // them, not the order of ids.
  @Override
  public List<AdsSettingsEntity> getByIdsNowImpl(final List<String> ids) {
    // Builds the IN list with one placeholder per id, for example ids ["a","b"] gives IN (?,?) and
    // then binds "a" to 1 and "b" to 2.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from ads_settings where ads_settings.settingId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds ids in list order from index 1, matching the placeholders appended above; a null
        // entry binds NULL and so matches no row.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfMaxActiveAds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxActiveAds");
        final int _columnIndexOfFrequency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "frequency");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<AdsSettingsEntity> _result = new ArrayList<AdsSettingsEntity>();
        // Each matched row becomes one entity; an id listed twice still matches its row only once,
        // since IN tests membership.
        while (_stmt.step()) {
          final String _tmpSettingId;
          if (_stmt.isNull(_columnIndexOfSettingId)) {
            _tmpSettingId = null;
          } else {
            _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
          }
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          final int _tmpMaxActiveAds;
          _tmpMaxActiveAds = (int) (_stmt.getLong(_columnIndexOfMaxActiveAds));
          final JsonObject _tmpFrequency;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfFrequency)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFrequency);
          }
          _tmpFrequency = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          // Same constructor-then-setters mapping as the other readers.
          final AdsSettingsEntity _item_1 = new AdsSettingsEntity(_tmpSettingId,_tmpEnabled,_tmpMaxActiveAds,_tmpFrequency);
          final DateTime _tmpCreatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Deletes every row of the table, leaving it empty for later reads.
    final String _sql = "DELETE from ads_settings";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which returns no rows to read.
        _stmt.step();
        return null;
      } finally {
        // The statement is closed whether or not the delete succeeds.
        _stmt.close();
      }
    });
  }

  // Reports no converters that must be supplied from outside, since both converters used here are
  // created by this class's own field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
