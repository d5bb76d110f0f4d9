/*
 * Stores CommunityMembershipEntity objects as rows of the community_membership SQLite table
 * through a RoomDatabase, and reads them back. Writes go through three statement adapters built
 * once in the constructor: an insert-or-replace, plus a delete and an update that both find rows
 * by the communityId and userId pair. Reads prepare a SELECT, bind its arguments, and copy each
 * column into a new entity. The metadata, roles, permissions and three timestamp columns are
 * turned to and from text by the shared converter fields. Blocking methods run through
 * DBUtil.performBlocking, the two Flowable methods re-run their query when a table they name
 * changes, and several public methods run the parent class's logic inside one write transaction.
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
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * All methods share one database handle and one instance of each converter, and the three adapters
 * are reused on every call. The instance therefore holds no per-call state beyond what each lambda
 * captures.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityMembershipDao_Impl extends EkoCommunityMembershipDao {
  // Supplies every connection used here, both for blocking work and for the Flowable queries that
  // watch its tables.
  private final RoomDatabase __db;

  // Used in both directions for the metadata column: JsonObject to text when binding an insert or
  // update, and text back to JsonObject when a row is read.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns AmityRoles into the text stored in the roles column, and back on read.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  // Turns AmityPermissions into the text stored in the permissions column, and back on read.
  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  // Serves the createdAt, updatedAt and expiresAt columns, and also the now argument of
  // getLatestCommunityMembershipImpl. Stored timestamps and that argument are therefore compared
  // in the same text form.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Holds the INSERT OR REPLACE statement and the binder that fills its twelve placeholders from
  // one entity.
  private final EntityInsertAdapter<CommunityMembershipEntity> __insertAdapterOfCommunityMembershipEntity;

  // Holds the DELETE statement that removes the row matching an entity's communityId and userId.
  // The entity's other fields are ignored.
  private final EntityDeleteOrUpdateAdapter<CommunityMembershipEntity> __deleteAdapterOfCommunityMembershipEntity;

  // Holds the UPDATE statement that rewrites all twelve columns of the row found by the entity's
  // communityId and userId.
  private final EntityDeleteOrUpdateAdapter<CommunityMembershipEntity> __updateAdapterOfCommunityMembershipEntity;

  // Only stores the database and builds the three adapters, so no SQL runs and no connection is
  // opened while the DAO is constructed.
  public EkoCommunityMembershipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCommunityMembershipEntity = new EntityInsertAdapter<CommunityMembershipEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 12 follow the column list in order, and the bind method below must
        // keep that order. With OR REPLACE, a row that clashes with a unique or primary key
        // constraint is deleted and the new row is written in its place. No error is raised in
        // that case.
        return "INSERT OR REPLACE INTO `community_membership` (`id`,`userId`,`communityId`,`channelId`,`metadata`,`communityMembership`,`isBanned`,`roles`,`permissions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityMembershipEntity entity) {
        // Each nullable field is bound as SQL NULL rather than skipped. This leaves no placeholder
        // of the prepared statement holding a value from an earlier entity in a batch.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCommunityId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        // The converter's result, not the raw field, decides NULL versus text. A null string from
        // jsonObjectToString becomes SQL NULL.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getCommunityMembership() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCommunityMembership());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null becomes NULL.
        // For example, isBanned() == false binds 0 at position 7.
        final Integer _tmp_1 = entity.isBanned() == null ? null : (entity.isBanned() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        // Roles and permissions are stored as converter text, so a query that filters on them must
        // match the exact string form the converters produce.
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        // All three timestamps use the same converter, and a null DateTime field ends up as NULL
        // only if dateTimeToString returns null for it.
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_6);
        }
      }
    };
    this.__deleteAdapterOfCommunityMembershipEntity = new EntityDeleteOrUpdateAdapter<CommunityMembershipEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id column plays no part in finding the row. Two entities with different ids but the
        // same communityId and userId delete the same row.
        return "DELETE FROM `community_membership` WHERE `communityId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityMembershipEntity entity) {
        // In SQL, communityId = NULL is never true, so an entity with a null communityId or userId
        // deletes nothing.
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommunityId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfCommunityMembershipEntity = new EntityDeleteOrUpdateAdapter<CommunityMembershipEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Positions 1 to 12 are the new column values and positions 13 and 14 are the WHERE key.
        // With OR ABORT, a constraint violation stops this statement and the error propagates to
        // the caller.
        return "UPDATE OR ABORT `community_membership` SET `id` = ?,`userId` = ?,`communityId` = ?,`channelId` = ?,`metadata` = ?,`communityMembership` = ?,`isBanned` = ?,`roles` = ?,`permissions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `communityId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityMembershipEntity entity) {
        // Positions 1 to 12 are bound exactly as in the insert adapter, so any change to column
        // order must be made in both binders.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCommunityId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        if (entity.getCommunityMembership() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCommunityMembership());
        }
        final Integer _tmp_1 = entity.isBanned() == null ? null : (entity.isBanned() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_6);
        }
        // The key is read from the same entity as the SET values. For example, an entity with
        // communityId c1 and userId u1 updates only the row (c1, u1) and writes c1 and u1 back. A
        // row therefore can't be moved to a new key through this method.
        if (entity.getCommunityId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCommunityId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getUserId());
        }
      }
    };
  }

  // Rejects a null entity before any connection is taken.
  @Override
  public void insertImpl(final CommunityMembershipEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // The flags ask for a writable connection (read-only false) inside a transaction (true). If
    // the insert throws, nothing is committed and the exception reaches the caller.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommunityMembershipEntity.insert(_connection, object);
      return null;
    });
  }

  // Every entity in the list is written in the same transaction, so one failing row rolls back the
  // whole batch. An empty list writes nothing.
  @Override
  public void insertImpl(final List<? extends CommunityMembershipEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommunityMembershipEntity.insert(_connection, objects);
      return null;
    });
  }

  // Runs the keyed DELETE once per entity within one transaction. Entities with no matching row
  // are passed over without error.
  @Override
  public void delete(final List<? extends CommunityMembershipEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCommunityMembershipEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Unlike the list form, this overload has no explicit null check before the adapter is called.
  @Override
  public void delete(final CommunityMembershipEntity communityMembership) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCommunityMembershipEntity.handle(_connection, communityMembership);
      return null;
    });
  }

  // If no row has the entity's communityId and userId, the UPDATE changes nothing and no error is
  // raised. It doesn't fall back to an insert.
  @Override
  public void updateImpl(final CommunityMembershipEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCommunityMembershipEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the parent class's insert inside one write transaction, so any statements it issues
  // through this DAO commit or roll back together. Unit.INSTANCE is returned only because the
  // lambda must yield a value.
  @Override
  public void insert(final CommunityMembershipEntity membership) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommunityMembershipDao_Impl.super.insert(membership);
      return Unit.INSTANCE;
    });
  }

  // Same wrapping as the single-entity insert: the parent's list logic runs in one write
  // transaction.
  @Override
  public void insert(final List<? extends CommunityMembershipEntity> memberships) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommunityMembershipDao_Impl.super.insert(memberships);
      return Unit.INSTANCE;
    });
  }

  // Runs the parent's deleteByCommunityId in a write transaction. Any nested calls that reach
  // deleteByCommunityIdImpl join that same transaction.
  @Override
  public void deleteByCommunityId(final String communityId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommunityMembershipDao_Impl.super.deleteByCommunityId(communityId);
      return Unit.INSTANCE;
    });
  }

  // Runs the parent's updateUser inside a write transaction, so its statements apply as one unit.
  @Override
  public void updateUser(final String userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoCommunityMembershipDao_Impl.super.updateUser(userId);
      return Unit.INSTANCE;
    });
  }

  // Returns the first row for the community and user pair, or null when none exists. The caller's
  // thread waits until the query finishes.
  @Override
  CommunityMembershipEntity getByCommunityIdAndUserIdNowImpl(final String communityId,
      final String userId) {
    final String _sql = "SELECT * from community_membership where communityId = ? and userId = ? LIMIT 1";
    // Read-only is true and the transaction flag is false, because a single SELECT needs no
    // transaction to see a consistent row.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds SQL NULL, and communityId = NULL never matches, so a null
        // communityId or userId always yields null.
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Columns are looked up by name in the SELECT * result. Each lookup throws if the table
        // lacks that column, so the method fails rather than reading the wrong position.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfCommunityMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityMembership");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityMembershipEntity _result;
        // step() returns false when the query yields no row, and that case gives null instead of
        // an empty entity.
        if (_stmt.step()) {
          _result = new CommunityMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _result.setCommunityId(_tmpCommunityId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          // The raw text is read first and the converter builds the JsonObject, so a NULL column
          // reaches the converter as a null string.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmpCommunityMembership;
          if (_stmt.isNull(_columnIndexOfCommunityMembership)) {
            _tmpCommunityMembership = null;
          } else {
            _tmpCommunityMembership = _stmt.getText(_columnIndexOfCommunityMembership);
          }
          _result.setCommunityMembership(_tmpCommunityMembership);
          // Any non-zero integer reads back as true and 0 as false, while NULL stays null. For
          // example, a stored 1 sets banned to true.
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          final Boolean _tmpIsBanned;
          _tmpIsBanned = _tmp_1 == null ? null : _tmp_1 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles;
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _result.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions;
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _result.setPermissions(_tmpPermissions);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or
        // converter throws.
        _stmt.close();
      }
    });
  }

  // Matches on the id column and returns at most one entity, with null when no row has that id. A
  // null id binds NULL and so never matches.
  @Override
  CommunityMembershipEntity getByIdNowImpl(final String id) {
    final String _sql = "SELECT * from community_membership where id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfCommunityMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityMembership");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityMembershipEntity _result;
        if (_stmt.step()) {
          _result = new CommunityMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _result.setCommunityId(_tmpCommunityId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmpCommunityMembership;
          if (_stmt.isNull(_columnIndexOfCommunityMembership)) {
            _tmpCommunityMembership = null;
          } else {
            _tmpCommunityMembership = _stmt.getText(_columnIndexOfCommunityMembership);
          }
          _result.setCommunityMembership(_tmpCommunityMembership);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          final Boolean _tmpIsBanned;
          _tmpIsBanned = _tmp_1 == null ? null : _tmp_1 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles;
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _result.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions;
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _result.setPermissions(_tmpPermissions);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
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

  // Despite the method's name, the query matches on communityId and userId, like
  // getByCommunityIdAndUserIdNowImpl. The result is a Flowable, not a single read.
  @Override
  Flowable<CommunityMembershipEntity> getByIdImpl(final String communityId, final String userId) {
    final String _sql = "SELECT * from community_membership where communityId = ? and userId = ? LIMIT 1";
    // Only community_membership is watched, so the query runs again after any write to that table,
    // including writes to rows for other users.
    return RxRoom.createFlowable(__db, false, new String[] {"community_membership"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfCommunityMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityMembership");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityMembershipEntity _result;
        if (_stmt.step()) {
          _result = new CommunityMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _result.setCommunityId(_tmpCommunityId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmpCommunityMembership;
          if (_stmt.isNull(_columnIndexOfCommunityMembership)) {
            _tmpCommunityMembership = null;
          } else {
            _tmpCommunityMembership = _stmt.getText(_columnIndexOfCommunityMembership);
          }
          _result.setCommunityMembership(_tmpCommunityMembership);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          final Boolean _tmpIsBanned;
          _tmpIsBanned = _tmp_1 == null ? null : _tmp_1 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles;
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _result.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions;
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _result.setPermissions(_tmpPermissions);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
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

  // Matches on the membership id, as getByIdNowImpl does.
  @Override
  List<CommunityMembershipEntity> getByIdsNowImpl(final List<String> ids) {
    // The SQL is built outside the lambda because the number of placeholders depends on the list
    // size. A null list throws at ids.size() before any connection is used.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from community_membership where id in (");
    final int _inputSize = ids.size();
    // One placeholder is added per element. For example, three ids give "id in (?,?,?)", bound at
    // positions 1, 2 and 3 by the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders are filled in list order, and a null element binds NULL, which matches no
        // row.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfCommunityMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityMembership");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<CommunityMembershipEntity> _result = new ArrayList<CommunityMembershipEntity>();
        // Every matching row becomes one entity. Duplicate ids in the input don't duplicate rows
        // in the output, and with no ORDER BY the list order need not follow the order of ids.
        while (_stmt.step()) {
          final CommunityMembershipEntity _item_1;
          _item_1 = new CommunityMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item_1.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item_1.setUserId(_tmpUserId);
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _item_1.setCommunityId(_tmpCommunityId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item_1.setChannelId(_tmpChannelId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item_1.setMetadata(_tmpMetadata);
          final String _tmpCommunityMembership;
          if (_stmt.isNull(_columnIndexOfCommunityMembership)) {
            _tmpCommunityMembership = null;
          } else {
            _tmpCommunityMembership = _stmt.getText(_columnIndexOfCommunityMembership);
          }
          _item_1.setCommunityMembership(_tmpCommunityMembership);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          final Boolean _tmpIsBanned;
          _tmpIsBanned = _tmp_1 == null ? null : _tmp_1 != 0;
          _item_1.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles;
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _item_1.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions;
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _item_1.setPermissions(_tmpPermissions);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Watches for the newest membership row in one community whose status is in memberships, that
  // passes an optional role filter, and that has an updatedAt later than now. Users listed under
  // the given hash and nonce in amity_paging_id are left out.
  @Override
  Flowable<CommunityMembershipEntity> getLatestCommunityMembershipImpl(
      final String communityId, final String[] memberships, final Boolean isFilterByRoles,
      final String[] roles, final int hash, final int nonce, final DateTime now) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from community_membership where community_membership.communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and community_membership.communityMembership in (");
    // A null array still gets one placeholder, which is bound NULL below. "in (NULL)" matches
    // nothing, so a null memberships array yields no row.
    final int _inputSize = memberships == null ? 1 : memberships.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The CASE takes its THEN branch only when the bound flag is 1. A flag of 0 or NULL falls to
    // the ELSE branch, which accepts any row whose userId isn't NULL.
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    // The role subquery is scoped by a second communityId placeholder, so a role counts only if it
    // was recorded for the same community.
    _stringBuilder.append(" then community_membership.userId in (SELECT userId from community_role where communityId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and roleName in (");
    // As with memberships, a null roles array gets one NULL placeholder. With the flag on, that
    // makes the role test match no user.
    final int _inputSize_1 = roles == null ? 1 : roles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // updatedAt and now are compared as stored strings, so the result depends on the text form the
    // DateTime converter produces.
    _stringBuilder.append(")) else userId is not null end and community_membership.updatedAt > ");
    _stringBuilder.append("?");
    // hash and nonce choose one set of rows in amity_paging_id, and every user id in that set is
    // excluded from the result.
    _stringBuilder.append(" and community_membership.userId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Sorting by updatedAt descending with LIMIT 1 keeps only the single latest qualifying row.
    _stringBuilder.append(") ) order by community_membership.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // All three tables the SQL reads are watched, so a change to memberships, roles or paging ids
    // makes the query run again.
    return RxRoom.createFlowable(__db, false, new String[] {"community_membership",
        "community_role", "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        // Placeholder positions depend on both array sizes. With 2 memberships and 3 roles:
        // communityId 1, memberships 2 to 3, flag 4, communityId 5, roles 6 to 8, now 9, hash 10,
        // nonce 11.
        _argIndex = 2;
        if (memberships == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : memberships) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // This reset is needed for the null case. With memberships null the loop doesn't run and
        // _argIndex stays 2, while the flag belongs at 2 + 1 = 3.
        _argIndex = 2 + _inputSize;
        final Integer _tmp;
        // The Boolean is bound as 1, 0 or NULL, and only 1 turns on the role filter in the CASE.
        if (isFilterByRoles == null) {
          _tmp = null;
        } else {
          _tmp = isFilterByRoles ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // The same communityId is bound again for the role subquery's own placeholder.
        _argIndex = 3 + _inputSize;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        _argIndex = 4 + _inputSize;
        if (roles == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item_1 : roles) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item_1);
            }
            _argIndex++;
          }
        }
        // now follows the last role placeholder. A null now binds NULL, and updatedAt > NULL is
        // never true, so no row qualifies.
        _argIndex = 4 + _inputSize + _inputSize_1;
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 5 + _inputSize + _inputSize_1;
        // hash and nonce are ints widened to long, so their values bind unchanged.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 6 + _inputSize + _inputSize_1;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfCommunityMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityMembership");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityMembershipEntity _result;
        // At most one row can be returned because of LIMIT 1, and an empty result gives null.
        if (_stmt.step()) {
          _result = new CommunityMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _result.setCommunityId(_tmpCommunityId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          _result.setMetadata(_tmpMetadata);
          final String _tmpCommunityMembership;
          if (_stmt.isNull(_columnIndexOfCommunityMembership)) {
            _tmpCommunityMembership = null;
          } else {
            _tmpCommunityMembership = _stmt.getText(_columnIndexOfCommunityMembership);
          }
          _result.setCommunityMembership(_tmpCommunityMembership);
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          final Boolean _tmpIsBanned;
          _tmpIsBanned = _tmp_3 == null ? null : _tmp_3 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles;
          _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_4);
          _result.setRoles(_tmpRoles);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions;
          _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_5);
          _result.setPermissions(_tmpPermissions);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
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

  // Removes every row of community_membership in one write transaction.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from community_membership";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so one step() call runs it to completion.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every membership in the community. A null communityId binds NULL and therefore deletes
  // nothing.
  @Override
  void deleteByCommunityIdImpl(final String communityId) {
    final String _sql = "DELETE from community_membership where community_membership.communityId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Binds the same userId to both placeholders and runs the UPDATE in a write transaction. A null
  // userId matches no row.
  @Override
  void updateUserImpl(final String userId) {
    final String _sql = "UPDATE community_membership set userId = ? where userId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // All four converters are created here as fields rather than supplied from outside, so the list
  // of converter types to provide is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
