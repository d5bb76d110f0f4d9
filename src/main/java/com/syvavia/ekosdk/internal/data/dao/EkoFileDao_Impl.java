/*
 * Stores file records in the `file` table of a Room database and reads them back. The constructor
 * builds three statement adapters that bind the same ten columns in the same order:
 * insert-or-replace, delete by fileId, and update by fileId. The write methods hand these adapters
 * a connection from DBUtil.performBlocking inside a transaction. Reads prepare a SELECT, bind the
 * id or ids, find each column by name, and copy every row into a new EkoFileEntity. Along the way
 * the two shared converter fields turn the attributes text into a JsonObject and the three
 * timestamp texts into DateTime. Lookups come in three forms: a deferred RxJava Single holding a
 * list of at most one entity, a blocking lookup that yields one entity or null, and a blocking
 * lookup over a list of ids.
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

import com.syvavia.ekosdk.internal.EkoFileEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Implements the EkoFileDao members with SQL against the `file` table, sending every call through
 * the same database field.
 */
public final class EkoFileDao_Impl extends EkoFileDao {
  /**
   * Every method borrows its connection from this database for the length of one call only.
   */
  private final RoomDatabase __db;

  /**
   * Turns the attributes JsonObject into text on write and back on read; one instance serves the
   * insert adapter, the update adapter and all three queries.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Converts createdAt, updatedAt and expiresAt between DateTime and text in both directions, for
   * both write adapters and every query.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Built once in the constructor and reused by both insertImpl overloads.
   */
  private final EntityInsertAdapter<EkoFileEntity> __insertAdapterOfEkoFileEntity;

  /**
   * Deletes by fileId alone; the other fields of the entity passed in play no part.
   */
  private final EntityDeleteOrUpdateAdapter<EkoFileEntity> __deleteAdapterOfEkoFileEntity;

  /**
   * Rewrites every column of the row whose fileId matches the entity's fileId.
   */
  private final EntityDeleteOrUpdateAdapter<EkoFileEntity> __updateAdapterOfEkoFileEntity;

  /**
   * Builds the adapters once. Each holds its SQL text and a bind step that maps entity getters to
   * 1-based parameter positions.
   */
  public EkoFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoFileEntity = new EntityInsertAdapter<EkoFileEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns insert into an upsert: a row that conflicts with a unique constraint is
        // removed and the new one written. The column order here fixes the parameter numbers used
        // in bind below.
        return "INSERT OR REPLACE INTO `file` (`fileId`,`fileUrl`,`filePath`,`type`,`accessType`,`attributes`,`altText`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoFileEntity entity) {
        // Every nullable field follows this pattern: a null getter result binds SQL NULL at its
        // position, otherwise the text is bound. Positions 1 to 10 must stay in the same order as
        // the column list in createQuery.
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFileId());
        }
        if (entity.getFileUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFileUrl());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFilePath());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        if (entity.getAccessType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAccessType());
        }
        // The attributes object is stored as text. Whatever string the converter returns is bound,
        // and a null result becomes NULL in column 6.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getAttributes());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getAltText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAltText());
        }
        // Timestamps are stored as the converter's text, so sorting or comparing them in SQL
        // depends on that string format.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
      }
    };
    this.__deleteAdapterOfEkoFileEntity = new EntityDeleteOrUpdateAdapter<EkoFileEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // If getFileId is null, NULL is bound, and `fileId = NULL` matches no row in SQL, so
        // nothing is deleted.
        return "DELETE FROM `file` WHERE `fileId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoFileEntity entity) {
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFileId());
        }
      }
    };
    this.__updateAdapterOfEkoFileEntity = new EntityDeleteOrUpdateAdapter<EkoFileEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing rows. The
        // SET list reuses parameters 1 to 10 as in insert, and parameter 11 is the WHERE key.
        return "UPDATE OR ABORT `file` SET `fileId` = ?,`fileUrl` = ?,`filePath` = ?,`type` = ?,`accessType` = ?,`attributes` = ?,`altText` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `fileId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EkoFileEntity entity) {
        if (entity.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFileId());
        }
        if (entity.getFileUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFileUrl());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFilePath());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        if (entity.getAccessType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAccessType());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getAttributes());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        if (entity.getAltText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAltText());
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        // fileId is bound a second time, as parameter 11 for the WHERE clause. Because it equals
        // parameter 1, an update can rewrite the other fields of an existing row but can never
        // move that row to a different fileId.
        if (entity.getFileId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getFileId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoFileEntity object) {
    // Rejects a null entity with NullPointerException before any connection or transaction is
    // opened.
    if (object == null) throw new NullPointerException();
    // performBlocking blocks the caller until the work is done. The arguments false and true ask
    // for a writable connection inside a transaction, so a thrown exception rolls the write back.
    // The block returns null only because the lambda must yield a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoFileEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoFileEntity> objects) {
    // The null check covers the list itself, not its elements.
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is written on one connection within one transaction, so if one insert
      // throws, none of the list stays.
      __insertAdapterOfEkoFileEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final EkoFileEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEkoFileEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends EkoFileEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete for each element inside the single transaction. An element
      // with no matching row deletes nothing and does not fail.
      __deleteAdapterOfEkoFileEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final EkoFileEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // An entity whose fileId has no row changes nothing, and no error is raised.
      __updateAdapterOfEkoFileEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final EkoFileEntity object) {
    // Runs the base class's insert inside a writable transaction, so the database work it does on
    // this database commits or rolls back as one unit. This method has no null check; null
    // handling is left to the base method.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      // Unit.INSTANCE satisfies the block's return type; the value is discarded.
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends EkoFileEntity> objects) {
    // Same transaction wrapping as the single-entity insert, applied to the base list insert.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final EkoFileEntity object) {
    // The base update runs inside a writable transaction, as the insert wrappers do.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Single<List<EkoFileEntity>> getByIdImpl(final String fileId) {
    // LIMIT 1 caps the result, so the list holds zero or one entity; no match gives an empty list
    // rather than an error.
    final String _sql = "SELECT * from file where file.fileId = ? LIMIT 1";
    // createSingle defers the query until subscription. The arguments true and false request a
    // read-only connection without a transaction.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, and `= NULL` never matches, so the Single emits an empty list.
        if (fileId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fileId);
        }
        // Columns are found by name in the SELECT * result, so extra table columns do not shift
        // these indexes. A renamed or dropped column throws here, before any row is read.
        final int _columnIndexOfFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileId");
        final int _columnIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileUrl");
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAccessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessType");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final int _columnIndexOfAltText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "altText");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<EkoFileEntity> _result = new ArrayList<EkoFileEntity>();
        // Each step advances one row and returns false once rows run out.
        while (_stmt.step()) {
          final EkoFileEntity _item;
          _item = new EkoFileEntity();
          final String _tmpFileId;
          // Each column is read as text only when it is not NULL, so a NULL column leaves the
          // matching property null.
          if (_stmt.isNull(_columnIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _stmt.getText(_columnIndexOfFileId);
          }
          _item.setFileId(_tmpFileId);
          final String _tmpFileUrl;
          if (_stmt.isNull(_columnIndexOfFileUrl)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl);
          }
          _item.setFileUrl(_tmpFileUrl);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _item.setFilePath(_tmpFilePath);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpAccessType;
          if (_stmt.isNull(_columnIndexOfAccessType)) {
            _tmpAccessType = null;
          } else {
            _tmpAccessType = _stmt.getText(_columnIndexOfAccessType);
          }
          _item.setAccessType(_tmpAccessType);
          final String _tmpAttributes;
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null;
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes);
          }
          // The converter receives the raw text, or null for a NULL column, and its result is set
          // as-is; the three date columns below follow the same path.
          final JsonObject _tmpAttributes_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpAttributes);
          _item.setAttributes(_tmpAttributes_1);
          final String _tmpAltText;
          if (_stmt.isNull(_columnIndexOfAltText)) {
            _tmpAltText = null;
          } else {
            _tmpAltText = _stmt.getText(_columnIndexOfAltText);
          }
          _item.setAltText(_tmpAltText);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
          _item.setCreatedAt(_tmpCreatedAt_1);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
          _item.setUpdatedAt(_tmpUpdatedAt_1);
          final String _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
          _item.setExpiresAt(_tmpExpiresAt_1);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // a converter throws.
        _stmt.close();
      }
    });
  }

  @Override
  public EkoFileEntity getByIdNowImpl(final String fileId) {
    // Same query as getByIdImpl, but run at once on the calling thread, with the row, if any, as
    // the return value.
    final String _sql = "SELECT * from file where file.fileId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fileId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fileId);
        }
        final int _columnIndexOfFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileId");
        final int _columnIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileUrl");
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAccessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessType");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final int _columnIndexOfAltText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "altText");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoFileEntity _result;
        // A single step is enough because LIMIT 1 allows at most one row.
        if (_stmt.step()) {
          _result = new EkoFileEntity();
          final String _tmpFileId;
          if (_stmt.isNull(_columnIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _stmt.getText(_columnIndexOfFileId);
          }
          _result.setFileId(_tmpFileId);
          final String _tmpFileUrl;
          if (_stmt.isNull(_columnIndexOfFileUrl)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl);
          }
          _result.setFileUrl(_tmpFileUrl);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _result.setFilePath(_tmpFilePath);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpAccessType;
          if (_stmt.isNull(_columnIndexOfAccessType)) {
            _tmpAccessType = null;
          } else {
            _tmpAccessType = _stmt.getText(_columnIndexOfAccessType);
          }
          _result.setAccessType(_tmpAccessType);
          final String _tmpAttributes;
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null;
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes);
          }
          final JsonObject _tmpAttributes_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpAttributes);
          _result.setAttributes(_tmpAttributes_1);
          final String _tmpAltText;
          if (_stmt.isNull(_columnIndexOfAltText)) {
            _tmpAltText = null;
          } else {
            _tmpAltText = _stmt.getText(_columnIndexOfAltText);
          }
          _result.setAltText(_tmpAltText);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
          _result.setCreatedAt(_tmpCreatedAt_1);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
          _result.setUpdatedAt(_tmpUpdatedAt_1);
          final String _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
          _result.setExpiresAt(_tmpExpiresAt_1);
        } else {
          // No matching row, including the case of a null fileId, yields null rather than an
          // exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<EkoFileEntity> getByIdsNowImpl(final List<String> ids) {
    // The SQL is built before any connection is taken; a null ids list throws at size().
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from file where file.fileId IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per element. For ids ["a", "b", "c"] the text becomes `SELECT * from
    // file where file.fileId IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds ids in list order starting at 1, so the number bound matches the placeholders
        // appended above. In the example, "a" goes to 1, "b" to 2 and "c" to 3, and a null element
        // binds NULL, which matches nothing.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileId");
        final int _columnIndexOfFileUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileUrl");
        final int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfAccessType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessType");
        final int _columnIndexOfAttributes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attributes");
        final int _columnIndexOfAltText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "altText");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them. Ids with
        // no row are simply absent, and a repeated id yields its row once because IN only tests
        // membership.
        final List<EkoFileEntity> _result = new ArrayList<EkoFileEntity>();
        while (_stmt.step()) {
          final EkoFileEntity _item_1;
          _item_1 = new EkoFileEntity();
          final String _tmpFileId;
          if (_stmt.isNull(_columnIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _stmt.getText(_columnIndexOfFileId);
          }
          _item_1.setFileId(_tmpFileId);
          final String _tmpFileUrl;
          if (_stmt.isNull(_columnIndexOfFileUrl)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl);
          }
          _item_1.setFileUrl(_tmpFileUrl);
          final String _tmpFilePath;
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          }
          _item_1.setFilePath(_tmpFilePath);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpAccessType;
          if (_stmt.isNull(_columnIndexOfAccessType)) {
            _tmpAccessType = null;
          } else {
            _tmpAccessType = _stmt.getText(_columnIndexOfAccessType);
          }
          _item_1.setAccessType(_tmpAccessType);
          final String _tmpAttributes;
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null;
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes);
          }
          final JsonObject _tmpAttributes_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpAttributes);
          _item_1.setAttributes(_tmpAttributes_1);
          final String _tmpAltText;
          if (_stmt.isNull(_columnIndexOfAltText)) {
            _tmpAltText = null;
          } else {
            _tmpAltText = _stmt.getText(_columnIndexOfAltText);
          }
          _item_1.setAltText(_tmpAltText);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
          _item_1.setCreatedAt(_tmpCreatedAt_1);
          final String _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
          _item_1.setUpdatedAt(_tmpUpdatedAt_1);
          final String _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
          _item_1.setExpiresAt(_tmpExpiresAt_1);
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
    // Removes every row of the table in one statement, inside a writable transaction.
    final String _sql = "DELETE from file";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE. It produces no rows, so no result is read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because the converters this class uses are created by its own fields rather than
    // supplied from outside.
    return Collections.emptyList();
  }
}
