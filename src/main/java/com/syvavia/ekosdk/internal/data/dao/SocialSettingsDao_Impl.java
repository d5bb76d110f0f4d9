/*
 * Reads and writes SocialSettingsEntity rows in the social_settings table for the Room database
 * passed to the constructor. The constructor builds three reusable statement adapters:
 * insert-or-replace, delete by settingId, and update-or-abort by settingId. All three convert the
 * three DateTime fields to text through one shared DateTimeTypeConverter. Every write method runs
 * on the caller's thread through DBUtil.performBlocking as a non-read-only transaction.
 * getSocialSettings instead returns a Flowable that runs its query again whenever the
 * social_settings table changes.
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

import com.syvavia.ekosdk.internal.SocialSettingsEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialSettingsDao_Impl extends SocialSettingsDao {
  // Every method reaches the database only through this handle, both for blocking writes and for
  // the observed query.
  private final RoomDatabase __db;

  // Because the adapter's SQL is INSERT OR REPLACE, an insert whose key conflicts with an existing
  // row replaces that row instead of failing.
  private final EntityInsertAdapter<SocialSettingsEntity> __insertAdapterOfSocialSettingsEntity;

  // This single instance converts createdAt, updatedAt and expiresAt in both directions, for all
  // adapters and for the query mapper; because it is created here, getRequiredConverters can
  // return an empty list.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EntityDeleteOrUpdateAdapter<SocialSettingsEntity> __deleteAdapterOfSocialSettingsEntity;

  private final EntityDeleteOrUpdateAdapter<SocialSettingsEntity> __updateAdapterOfSocialSettingsEntity;

  public SocialSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSocialSettingsEntity = new EntityInsertAdapter<SocialSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven placeholders are filled by bind in this exact column order, so a new column
        // needs a matching change to both the SQL and the bind indexes.
        return "INSERT OR REPLACE INTO `social_settings` (`settingId`,`enabled`,`allowAllUserToCreateStory`,`membershipAcceptance`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SocialSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        // SQLite has no boolean type, so flags are stored as integers: enabled true binds 1 and
        // false binds 0.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getAllowAllUserToCreateStory() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMembershipAcceptance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMembershipAcceptance());
        }
        // The converter's output decides the binding: a null result binds SQL NULL, and any other
        // string is stored as text.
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
    this.__deleteAdapterOfSocialSettingsEntity = new EntityDeleteOrUpdateAdapter<SocialSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the settingId column identifies the row to delete; the entity's other fields are
        // ignored.
        return "DELETE FROM `social_settings` WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SocialSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
      }
    };
    this.__updateAdapterOfSocialSettingsEntity = new EntityDeleteOrUpdateAdapter<SocialSettingsEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There are eight placeholders: seven for the SET list and one for the WHERE key. With OR
        // ABORT, a constraint violation undoes this statement's changes and raises an error, but
        // earlier statements in the same transaction are kept.
        return "UPDATE OR ABORT `social_settings` SET `settingId` = ?,`enabled` = ?,`allowAllUserToCreateStory` = ?,`membershipAcceptance` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `settingId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SocialSettingsEntity entity) {
        if (entity.getSettingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSettingId());
        }
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.getAllowAllUserToCreateStory() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMembershipAcceptance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMembershipAcceptance());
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
        // The WHERE key comes from the same settingId bound at index 1, so the entity's current id
        // selects the row. If no row has that id, nothing is changed.
        if (entity.getSettingId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getSettingId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final SocialSettingsEntity object) {
    // A null entity fails here with a NullPointerException, before any connection or transaction
    // is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    // The arguments mean read-write and inside a transaction. The call blocks the current thread
    // until the insert commits or throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSocialSettingsEntity.insert(_connection, object);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends SocialSettingsEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Every entity in the list is inserted in one transaction, so an exception partway through
      // rolls back the rows already inserted by this call.
      __insertAdapterOfSocialSettingsEntity.insert(_connection, objects);
      return null;
    });
  }

  @Override
  public void delete(final SocialSettingsEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds only settingId, so the delete matches on the key alone.
      __deleteAdapterOfSocialSettingsEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends SocialSettingsEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the delete once per entity, and all of those deletes share this
      // transaction.
      __deleteAdapterOfSocialSettingsEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  @Override
  public void updateImpl(final SocialSettingsEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The update runs inside its own transaction; an OR ABORT failure surfaces to the caller as
      // an exception.
      __updateAdapterOfSocialSettingsEntity.handle(_connection, object);
      return null;
    });
  }

  @Override
  public void insert(final SocialSettingsEntity object) {
    // Whatever the superclass insert does runs inside this one transaction; the lambda returns
    // Unit.INSTANCE because the block must produce a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SocialSettingsDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends SocialSettingsEntity> objects) {
    // The list form wraps the superclass logic the same way, so all of its work commits or rolls
    // back together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SocialSettingsDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final SocialSettingsEntity object) {
    // The superclass update logic runs inside a single write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SocialSettingsDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Flowable<SocialSettingsEntity> getSocialSettings(final String settingId) {
    // If settingId is null it is bound as NULL, and "settingId = NULL" is never true in SQL, so no
    // row matches and the result is null.
    final String _sql = "select * from social_settings where settingId = ?";
    // The table-name array tells Room which invalidations should re-run this block; any write to
    // social_settings triggers a fresh query and emission.
    return RxRoom.createFlowable(__db, false, new String[] {"social_settings"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (settingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, settingId);
        }
        // Columns are looked up by name because select * fixes no column order; a missing column
        // throws instead of reading the wrong index.
        final int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
        final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
        final int _columnIndexOfAllowAllUserToCreateStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowAllUserToCreateStory");
        final int _columnIndexOfMembershipAcceptance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membershipAcceptance");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SocialSettingsEntity _result;
        // Only the first matching row is mapped. If step finds no row, the result is null.
        if (_stmt.step()) {
          _result = new SocialSettingsEntity();
          final String _tmpSettingId;
          if (_stmt.isNull(_columnIndexOfSettingId)) {
            _tmpSettingId = null;
          } else {
            _tmpSettingId = _stmt.getText(_columnIndexOfSettingId);
          }
          _result.setSettingId(_tmpSettingId);
          final boolean _tmpEnabled;
          final int _tmp;
          // Any nonzero stored value counts as true, so 2 maps to enabled true and only 0 maps to
          // false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfEnabled));
          _tmpEnabled = _tmp != 0;
          _result.setEnabled(_tmpEnabled);
          final boolean _tmpAllowAllUserToCreateStory;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfAllowAllUserToCreateStory));
          _tmpAllowAllUserToCreateStory = _tmp_1 != 0;
          _result.setAllowAllUserToCreateStory(_tmpAllowAllUserToCreateStory);
          final String _tmpMembershipAcceptance;
          if (_stmt.isNull(_columnIndexOfMembershipAcceptance)) {
            _tmpMembershipAcceptance = null;
          } else {
            _tmpMembershipAcceptance = _stmt.getText(_columnIndexOfMembershipAcceptance);
          }
          _result.setMembershipAcceptance(_tmpMembershipAcceptance);
          final DateTime _tmpCreatedAt;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // A NULL column reaches the converter as null text; the converter decides the resulting
          // DateTime.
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
        // The statement is closed in finally, so it is released even when a column lookup or
        // conversion throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // This removes every row in the table; one step executes the statement, since a DELETE returns
    // no rows.
    final String _sql = "DELETE from social_settings";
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
    return Collections.<Class<?>>emptyList();
  }
}
