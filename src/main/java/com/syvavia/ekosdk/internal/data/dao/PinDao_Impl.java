/*
 * Stores pin records in the SQLite table `pin` through Room, with each PinEntity field kept in one
 * text column. The constructor builds three statement adapters: insert-or-replace, delete by
 * pinId, and update by pinId. Each adapter binds an entity's fields to 1-based placeholders, and
 * DateTime values pass through one shared DateTimeTypeConverter on the way in and out. The public
 * methods run these adapters, or plain SQL, on a connection lent by DBUtil.performBlocking. Every
 * write runs as non-read-only work inside a transaction, while the single-row lookup reads without
 * one and rebuilds a PinEntity from the row it finds.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.PinEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Overrides the PinDao operations with bodies that run against the database given at construction,
 * and wraps the base class's insert and update logic in transactions.
 */
public final class PinDao_Impl extends PinDao {
    /**
     * Database that every method runs against; all statements here use connections that
     * DBUtil.performBlocking takes from it.
     */
    private final RoomDatabase __db;

    /**
     * Single converter instance used by the insert and update adapters and by the lookup, so
     * DateTime values are written and read back through the same object.
     */
    private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

    /**
     * Writes a whole entity with INSERT OR REPLACE: a new row that clashes with an existing one on
     * a unique constraint replaces it instead of failing.
     */
    private final EntityInsertAdapter<PinEntity> __insertAdapterOfPinEntity;

    /**
     * Removes only the row whose pinId equals the entity's pinId; the entity's other fields play
     * no part.
     */
    private final EntityDeleteOrUpdateAdapter<PinEntity> __deleteAdapterOfPinEntity;

    /**
     * Overwrites all twelve columns of the row found by pinId; OR ABORT makes a constraint
     * violation stop the statement with an error.
     */
    private final EntityDeleteOrUpdateAdapter<PinEntity> __updateAdapterOfPinEntity;

    public PinDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPinEntity = new EntityInsertAdapter<PinEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Column order here fixes the placeholder indexes that bind() fills, so adding or
                // moving a column means changing both places together.
                return "INSERT OR REPLACE INTO `pin` (`pinId`,`referenceId`,`referenceType`,`placement`,`targetId`,`targetType`,`pinnedBy`,`pinnedAt`,`lastPinsUpdatedAt`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final PinEntity entity) {
                // Each field is bound in column order: null becomes SQL NULL, anything else is
                // bound as text, so an entity whose placement is null binds NULL at index 4.
                if (entity.getPinId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getPinId());
                }
                if (entity.getReferenceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getReferenceId());
                }
                if (entity.getReferenceType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getReferenceType());
                }
                if (entity.getPlacement() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getPlacement());
                }
                if (entity.getTargetId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getTargetId());
                }
                if (entity.getTargetType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getTargetType());
                }
                if (entity.getPinnedBy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getPinnedBy());
                }
                // DateTime fields go through the converter first, and whenever it returns null the
                // column is stored as NULL.
                final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getPinnedAt());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, _tmp);
                }
                final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastPinsUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, _tmp_1);
                }
                final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _tmp_2);
                }
                final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _tmp_3);
                }
                final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
                if (_tmp_4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, _tmp_4);
                }
            }
        };
        this.__deleteAdapterOfPinEntity = new EntityDeleteOrUpdateAdapter<PinEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // A single placeholder that takes the entity's pinId.
                return "DELETE FROM `pin` WHERE `pinId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final PinEntity entity) {
                // A null pinId binds NULL, and because `pinId = NULL` is never true in SQL, no row
                // is deleted.
                if (entity.getPinId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getPinId());
                }
            }
        };
        this.__updateAdapterOfPinEntity = new EntityDeleteOrUpdateAdapter<PinEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Thirteen placeholders: indexes 1 to 12 feed the SET list in the same order as
                // the insert, and index 13 feeds the WHERE clause.
                return "UPDATE OR ABORT `pin` SET `pinId` = ?,`referenceId` = ?,`referenceType` = ?,`placement` = ?,`targetId` = ?,`targetType` = ?,`pinnedBy` = ?,`pinnedAt` = ?,`lastPinsUpdatedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `pinId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final PinEntity entity) {
                if (entity.getPinId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getPinId());
                }
                if (entity.getReferenceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getReferenceId());
                }
                if (entity.getReferenceType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getReferenceType());
                }
                if (entity.getPlacement() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getPlacement());
                }
                if (entity.getTargetId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getTargetId());
                }
                if (entity.getTargetType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getTargetType());
                }
                if (entity.getPinnedBy() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getPinnedBy());
                }
                final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getPinnedAt());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, _tmp);
                }
                final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastPinsUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, _tmp_1);
                }
                final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _tmp_2);
                }
                final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _tmp_3);
                }
                final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
                if (_tmp_4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, _tmp_4);
                }
                // Index 13 repeats the pinId bound at index 1, so the matched row keeps its key; a
                // null pinId matches no row and nothing is updated.
                if (entity.getPinId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, entity.getPinId());
                }
            }
        };
    }

    @Override
    public void insertImpl(final PinEntity object) {
        // The explicit null check throws before any connection or transaction is opened.
        if (object == null) throw new NullPointerException();
        // The flags passed are not-read-only and in-transaction, so the insert commits only if the
        // lambda returns normally.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfPinEntity.insert(_connection, object);
            return null;
        });
    }

    /**
     * Inserts the whole list inside one transaction, so an exception partway through leaves none
     * of its rows written.
     */
    @Override
    public void insertImpl(final List<? extends PinEntity> objects) {
        // A null list fails here; an empty list reaches the adapter and simply writes nothing.
        if (objects == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfPinEntity.insert(_connection, objects);
            return null;
        });
    }

    /**
     * Deletes one entity by its pinId inside a write transaction.
     */
    @Override
    public void delete(final PinEntity object) {
        if (object == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __deleteAdapterOfPinEntity.handle(_connection, object);
            return null;
        });
    }

    /**
     * Deletes each listed entity by pinId, all within the same transaction.
     */
    @Override
    public void delete(final List<? extends PinEntity> objects) {
        if (objects == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // handleMultiple runs the DELETE once per element; entities with unknown or null
            // pinIds just match nothing.
            __deleteAdapterOfPinEntity.handleMultiple(_connection, objects);
            return null;
        });
    }

    /**
     * Updates one entity by its pinId in a write transaction; if no row has that pinId, the
     * statement changes nothing.
     */
    @Override
    public void updateImpl(final PinEntity object) {
        if (object == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __updateAdapterOfPinEntity.handle(_connection, object);
            return null;
        });
    }

    /**
     * Runs the base class's insert inside a write transaction, so all the writes it makes on this
     * database commit or roll back together.
     */
    @Override
    public void insert(final PinEntity object) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // The connection argument is not used; the base method does its own calls while this
            // transaction is open.
            super.insert(object);
            // The lambda must return a value, and Unit.INSTANCE is returned only to satisfy that;
            // performBlocking's result is discarded.
            return Unit.INSTANCE;
        });
    }

    /**
     * Transaction-wrapped base insert for a list, with the same all-or-nothing effect as the
     * single-entity form.
     */
    @Override
    public void insert(final List<? extends PinEntity> objects) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            super.insert(objects);
            return Unit.INSTANCE;
        });
    }

    /**
     * Runs the base class's update inside a write transaction.
     */
    @Override
    public void update(final PinEntity object) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            super.update(object);
            return Unit.INSTANCE;
        });
    }

    /**
     * Looks up one pin by id on the calling thread and returns it, or null when no row matches.
     */
    @Override
    public PinEntity getByIdNowImpl(final String id) {
        // LIMIT 1 stops reading after the first match, so at most one row is ever turned into an
        // entity.
        final String _sql = "select * from pin where pinId = ? limit 1";
        // Read-only with no transaction, since this method only reads a single row.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // A null id is bound as NULL, which `pinId = ?` can never match, so the method
                // then returns null.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, id);
                }
                // Column positions are looked up by name in the `select *` result, and a lookup
                // throws if a named column is absent, for example after a schema change.
                final int _columnIndexOfPinId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinId");
                final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
                final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
                final int _columnIndexOfPlacement = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placement");
                final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
                final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
                final int _columnIndexOfPinnedBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedBy");
                final int _columnIndexOfPinnedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pinnedAt");
                final int _columnIndexOfLastPinsUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastPinsUpdatedAt");
                final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
                final PinEntity _result;
                // step() is true only when a row was found; otherwise the else branch returns
                // null.
                if (_stmt.step()) {
                    final String _tmpPinId;
                    if (_stmt.isNull(_columnIndexOfPinId)) {
                        _tmpPinId = null;
                    } else {
                        _tmpPinId = _stmt.getText(_columnIndexOfPinId);
                    }
                    final String _tmpReferenceId;
                    if (_stmt.isNull(_columnIndexOfReferenceId)) {
                        _tmpReferenceId = null;
                    } else {
                        _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
                    }
                    final String _tmpReferenceType;
                    if (_stmt.isNull(_columnIndexOfReferenceType)) {
                        _tmpReferenceType = null;
                    } else {
                        _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
                    }
                    final String _tmpPlacement;
                    if (_stmt.isNull(_columnIndexOfPlacement)) {
                        _tmpPlacement = null;
                    } else {
                        _tmpPlacement = _stmt.getText(_columnIndexOfPlacement);
                    }
                    final String _tmpTargetId;
                    if (_stmt.isNull(_columnIndexOfTargetId)) {
                        _tmpTargetId = null;
                    } else {
                        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
                    }
                    final String _tmpTargetType;
                    if (_stmt.isNull(_columnIndexOfTargetType)) {
                        _tmpTargetType = null;
                    } else {
                        _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
                    }
                    final String _tmpPinnedBy;
                    if (_stmt.isNull(_columnIndexOfPinnedBy)) {
                        _tmpPinnedBy = null;
                    } else {
                        _tmpPinnedBy = _stmt.getText(_columnIndexOfPinnedBy);
                    }
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfPinnedAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfPinnedAt);
                    }
                    // The text, null included, goes to the converter unchanged, and whatever it
                    // returns becomes pinnedAt.
                    final DateTime _tmpPinnedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfLastPinsUpdatedAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfLastPinsUpdatedAt);
                    }
                    final DateTime _tmpLastPinsUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
                    // The constructor takes the first nine values; createdAt, updatedAt and
                    // expiresAt are read next and applied through setters on the new object.
                    _result = new PinEntity(_tmpPinId,_tmpReferenceId,_tmpReferenceType,_tmpPlacement,_tmpTargetId,_tmpTargetType,_tmpPinnedBy,_tmpPinnedAt,_tmpLastPinsUpdatedAt);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
                    }
                    final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
                    // Like the other date columns, createdAt is read as text and converted before
                    // it is set.
                    _result.setCreatedAt(_tmpCreatedAt);
                    final String _tmp_3;
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
                    }
                    final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
                    _result.setUpdatedAt(_tmpUpdatedAt);
                    final String _tmp_4;
                    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
                    }
                    final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
                    _result.setExpiresAt(_tmpExpiresAt);
                } else {
                    // No matching row gives null rather than an exception.
                    _result = null;
                }
                return _result;
            } finally {
                // The statement is closed in finally, so it is released both when the method
                // returns and when reading throws.
                _stmt.close();
            }
        });
    }

    /**
     * Removes every row from `pin` inside a write transaction.
     */
    @Override
    public void deleteAll() {
        final String _sql = "delete from pin";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A single step() runs the DELETE; the statement returns no rows to read.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Rewrites every row's pinId to its own value, so no data changes, yet SQLite still counts it
     * as an UPDATE on `pin`.
     */
    @Override
    public void updatePin() {
        final String _sql = "UPDATE pin set pinId = pinId";
        // Running it as a write transaction means Room sees `pin` as modified, so anything
        // observing that table is told the table changed.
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

    /**
     * Lists converter classes the database must provide to this DAO.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The list is empty because this class creates its own DateTimeTypeConverter instead of
        // asking the database for one.
        return Collections.emptyList();
    }
}
