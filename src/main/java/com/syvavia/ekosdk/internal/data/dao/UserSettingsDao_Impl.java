/*
 * Persists UserSettingsEntity rows in the Room table user_settings and reads them back, one row
 * per settingId. The constructor builds three statement adapters: insert-or-replace, delete by
 * settingId, and update-or-abort. They share one DateTimeTypeConverter, which turns the three
 * DateTime fields into text columns. Each write runs through DBUtil.performBlocking as a blocking
 * write transaction. getUserSettings instead returns an RxJava Flowable that Room runs again
 * whenever user_settings changes. The insert and update overrides wrap the superclass logic in one
 * such transaction.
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

import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSettingsDao_Impl extends UserSettingsDao {
    // Database handed in by the constructor; every query and transaction in this class runs
    // against it.
    private final RoomDatabase __db;

    // Binds all five columns in table order; used by both insertImpl overloads.
    private final EntityInsertAdapter<UserSettingsEntity> __insertAdapterOfUserSettingsEntity;

    // Created here rather than supplied by the database, which is why getRequiredConverters can
    // return an empty list; the adapters and the query reuse this one instance.
    private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

    // Binds only the key, so a delete matches on settingId alone and ignores the other fields of
    // the passed entity.
    private final EntityDeleteOrUpdateAdapter<UserSettingsEntity> __deleteAdapterOfUserSettingsEntity;

    // Binds six parameters: the five SET values followed by the WHERE key.
    private final EntityDeleteOrUpdateAdapter<UserSettingsEntity> __updateAdapterOfUserSettingsEntity;

    public UserSettingsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUserSettingsEntity = new EntityInsertAdapter<UserSettingsEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR REPLACE, a row whose key collides is deleted and the new row written in
                // its place, so inserting an existing settingId overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `user_settings` (`settingId`,`isAllowUpdateDisplayName`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final UserSettingsEntity entity) {
                if (entity.getSettingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getSettingId());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                final int _tmp = entity.isAllowUpdateDisplayName() ? 1 : 0;
                statement.bindLong(2, _tmp);
                // A null text from the converter is stored as SQL NULL instead of being passed to
                // bindText.
                final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp_1);
                }
                final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _tmp_2);
                }
                final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmp_3);
                }
            }
        };
        this.__deleteAdapterOfUserSettingsEntity = new EntityDeleteOrUpdateAdapter<UserSettingsEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `user_settings` WHERE `settingId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final UserSettingsEntity entity) {
                if (entity.getSettingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getSettingId());
                }
            }
        };
        this.__updateAdapterOfUserSettingsEntity = new EntityDeleteOrUpdateAdapter<UserSettingsEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation, such as changing settingId to one that
                // already exists, cancel this statement and throw.
                return "UPDATE OR ABORT `user_settings` SET `settingId` = ?,`isAllowUpdateDisplayName` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `settingId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final UserSettingsEntity entity) {
                if (entity.getSettingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getSettingId());
                }
                final int _tmp = entity.isAllowUpdateDisplayName() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp_1);
                }
                final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _tmp_2);
                }
                final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
                if (_tmp_3 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmp_3);
                }
                // Parameter 6 is the WHERE key; it repeats parameter 1, so an update never moves a
                // row to another key. It only rewrites the row whose settingId matches the entity.
                // A null id binds NULL, and because settingId = NULL is never true, no row
                // changes.
                if (entity.getSettingId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getSettingId());
                }
            }
        };
    }

    @Override
    public void insertImpl(final UserSettingsEntity object) {
        // The null check throws before any transaction is opened, so nothing touches the database.
        if (object == null) {
            throw new NullPointerException();
        }
        // The arguments false and true request a writable connection inside a transaction; the
        // call blocks the calling thread until the insert commits.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            __insertAdapterOfUserSettingsEntity.insert(_connection, object);
            return null;
        });
    }

    @Override
    public void insertImpl(final List<? extends UserSettingsEntity> objects) {
        if (objects == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            __insertAdapterOfUserSettingsEntity.insert(_connection, objects);
            return null;
        });
    }

    @Override
    public void delete(final UserSettingsEntity object) {
        if (object == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            __deleteAdapterOfUserSettingsEntity.handle(_connection, object);
            return null;
        });
    }

    @Override
    public void delete(final List<? extends UserSettingsEntity> objects) {
        if (objects == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            // Each entity is deleted by its own settingId within the same single transaction.
            __deleteAdapterOfUserSettingsEntity.handleMultiple(_connection, objects);
            return null;
        });
    }

    @Override
    public void updateImpl(final UserSettingsEntity object) {
        if (object == null) {
            throw new NullPointerException();
        }
        // A row that does not exist is not an error; the update simply affects zero rows.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            __updateAdapterOfUserSettingsEntity.handle(_connection, object);
            return null;
        });
    }

    // Unlike insertImpl, this does no null check of its own; the superclass method decides how
    // null is handled, and its work runs inside one write transaction here.
    @Override
    public void insert(final UserSettingsEntity object) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            UserSettingsDao_Impl.super.insert(object);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void insert(final List<? extends UserSettingsEntity> objects) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            UserSettingsDao_Impl.super.insert(objects);
            return Unit.INSTANCE;
        });
    }

    // The superclass update logic runs wrapped in a single blocking write transaction, so all the
    // writes it makes commit or roll back together.
    @Override
    public void update(final UserSettingsEntity object) {
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            UserSettingsDao_Impl.super.update(object);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Flowable<UserSettingsEntity> getUserSettings(
            final String settingId) {
        // The query matches on settingId, but only the first returned row is mapped.
        final String _sql = "select * from user_settings where settingId = ?";
        // Room watches the user_settings table and runs this lambda again after each change to it,
        // pushing the new result downstream. The false argument means the query is not wrapped in
        // a transaction.
        return RxRoom.createFlowable(__db, false, new String[] {"user_settings"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // If settingId is null, the query binds NULL; the comparison settingId = NULL is
                // never true in SQLite, so no row comes back.
                if (settingId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, settingId);
                }
                // Because the query uses select *, column positions are looked up by name. The
                // lookup throws if a column is missing from the table.
                final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
                final int _columnIndexOfIsAllowUpdateDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAllowUpdateDisplayName");
                final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
                final UserSettingsEntity _result;
                // step returns false when no row matches; in that case the lambda yields null
                // instead of an entity.
                if (_stmt.step()) {
                    _result = new UserSettingsEntity();
                    final String _tmpSettingId;
                    if (_stmt.isNull(_columnIndexOfSettingId)) {
                        _tmpSettingId = null;
                    } else {
                        _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
                    }
                    _result.setSettingId(_tmpSettingId);
                    final boolean _tmpIsAllowUpdateDisplayName;
                    final int _tmp;
                    // Any nonzero stored value reads back as true, so 1 gives true, 0 gives false
                    // and 2 also gives true.
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsAllowUpdateDisplayName));
                    _tmpIsAllowUpdateDisplayName = _tmp != 0;
                    _result.setAllowUpdateDisplayName(_tmpIsAllowUpdateDisplayName);
                    final String _tmp_1;
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfCreatedAt);
                    }
                    final DateTime _tmpCreatedAt;
                    // A NULL column reaches the converter as null; how it turns null into a
                    // DateTime depends on the converter.
                    _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
                    _result.setCreatedAt(_tmpCreatedAt);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
                    }
                    final DateTime _tmpUpdatedAt;
                    _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
                    _result.setUpdatedAt(_tmpUpdatedAt);
                    final String _tmp_3;
                    if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfExpiresAt);
                    }
                    final DateTime _tmpExpiresAt;
                    _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
                    _result.setExpiresAt(_tmpExpiresAt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // the conversion throws.
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAll() {
        // Has no WHERE clause, so it removes every row in the table; on an empty table it succeeds
        // and changes nothing.
        final String _sql = "DELETE from user_settings";
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A DELETE produces no result rows, so a single step runs the whole statement.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    // Returns the converter classes that the database must supply to this DAO; here the list is
    // empty because the converter is built locally in the field above.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
