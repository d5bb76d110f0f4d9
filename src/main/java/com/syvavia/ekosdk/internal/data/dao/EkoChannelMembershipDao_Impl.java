/*
 * Stores and reads channel membership rows in the channel_membership SQLite table through Room,
 * implementing the abstract membership DAO it extends. Writes go through one of two routes, each
 * run with DBUtil.performBlocking in a write transaction. The first is three statement adapters
 * built once in the constructor: an insert-or-replace, a delete and a full-row update, the last
 * two matched on channelId and userId. The second is fixed UPDATE and DELETE statements. Reads
 * either run once and return at once (the Now methods) or return RxJava Flowables that Room
 * re-runs when a registered table changes. Writers and readers share one roles, one permissions
 * and one date converter, so values are written and read back in the same text form.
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

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions;
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoPermissionsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoRolesTypeConverter;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Each hand-written statement is prepared on the connection Room passes into the block and closed
 * in a finally clause, so a failed bind, step or mapping still releases it. The overridden Impl
 * methods are the plain table operations. The overridden insert and updateUser methods instead run
 * superclass logic inside a transaction opened here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelMembershipDao_Impl extends EkoChannelMembershipDao {
  // Database that every adapter call, performBlocking block and createFlowable query in this class
  // runs against. It is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Insert adapter whose statement is INSERT OR REPLACE. A row that clashes with an existing one
  // on a unique constraint therefore replaces that row instead of making the insert fail. It binds
  // all thirteen columns in the order of its column list.
  private final EntityInsertAdapter<ChannelMembershipEntity> __insertAdapterOfChannelMembershipEntity;

  // Turns the roles value into the text kept in the roles column and back again. One instance
  // serves binding in both adapters and decoding in every reader, so both directions agree on the
  // format.
  private final EkoRolesTypeConverter __ekoRolesTypeConverter = new EkoRolesTypeConverter();

  // Counterpart of the roles converter for the permissions column, shared in the same way by the
  // two binding adapters and all six readers.
  private final EkoPermissionsTypeConverter __ekoPermissionsTypeConverter = new EkoPermissionsTypeConverter();

  // Converts createdAt, updatedAt and expiresAt, and the now argument of the latest-membership
  // query, to and from text. Because that query filters and sorts on these strings, its results
  // depend on the string form this converter writes.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Delete adapter that finds rows only by channelId and userId. The entity's other fields, id
  // included, play no part in choosing what is removed.
  private final EntityDeleteOrUpdateAdapter<ChannelMembershipEntity> __deleteAdapterOfChannelMembershipEntity;

  // Update adapter that rewrites all thirteen columns of the row found by channelId and userId.
  // Every field of the entity passed in therefore replaces the stored value, not just the changed
  // ones.
  private final EntityDeleteOrUpdateAdapter<ChannelMembershipEntity> __updateAdapterOfChannelMembershipEntity;

  // Builds the three adapters up front. Each holds its SQL text and a bind routine, and the same
  // adapter object is reused for every later insert, delete or update call.
  public EkoChannelMembershipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChannelMembershipEntity = new EntityInsertAdapter<ChannelMembershipEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder positions 1 to 13 follow this column list, and bind below must number its
        // values the same way. A column added here needs its bind step added at the matching
        // position, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `channel_membership` (`id`,`channelId`,`userId`,`readToSegment`,`lastMentionedSegment`,`membership`,`isMuted`,`isBanned`,`roles`,`permissions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity. Nullable strings become SQL NULL when absent, and the two segment ints
      // go in as longs. Booleans are written as 1 or 0. Roles, permissions and dates are written
      // as converter text, or as NULL when the converter returns null.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelMembershipEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        // Segment counters are plain ints, so they always bind a number and never NULL.
        statement.bindLong(4, entity.getReadToSegment());
        statement.bindLong(5, entity.getLastMentionedSegment());
        if (entity.getMembership() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMembership());
        }
        // Booleans are stored as integers, and readers turn any nonzero value back into true. A
        // muted member is written as 1 here and read back as true.
        final int _tmp = entity.isMuted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isBanned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The converter result may be null. This branch writes that as SQL NULL rather than as
        // text.
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        // Each timestamp is stored as converter text. Whenever the converter yields null for a
        // date, the column gets NULL instead.
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_6);
        }
      }
    };
    this.__deleteAdapterOfChannelMembershipEntity = new EntityDeleteOrUpdateAdapter<ChannelMembershipEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A NULL channelId or userId makes its equality test never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `channel_membership` WHERE `channelId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelMembershipEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
      }
    };
    this.__updateAdapterOfChannelMembershipEntity = new EntityDeleteOrUpdateAdapter<ChannelMembershipEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause uses placeholders 14 and 15, which come after the thirteen SET values,
        // so bind supplies channelId and userId a second time. OR ABORT makes a constraint
        // violation stop this statement with an error instead of replacing rows.
        return "UPDATE OR ABORT `channel_membership` SET `id` = ?,`channelId` = ?,`userId` = ?,`readToSegment` = ?,`lastMentionedSegment` = ?,`membership` = ?,`isMuted` = ?,`isBanned` = ?,`roles` = ?,`permissions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelMembershipEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        statement.bindLong(4, entity.getReadToSegment());
        statement.bindLong(5, entity.getLastMentionedSegment());
        if (entity.getMembership() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMembership());
        }
        final int _tmp = entity.isMuted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.isBanned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final String _tmp_2 = __ekoRolesTypeConverter.ekoRolesToString(entity.getRoles());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __ekoPermissionsTypeConverter.ekoPermissionsToString(entity.getPermissions());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_5);
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_6);
        }
        // Positions 14 and 15 repeat channelId and userId for the WHERE clause. Since the SET list
        // writes those same two values, the key columns of the matched row keep their values.
        if (entity.getChannelId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getUserId());
        }
      }
    };
  }

  // Rejects a null entity before any database work. It then runs the single insert-or-replace
  // through performBlocking with read-only false and transaction true. The lambda returns null
  // only because the block has to yield a value.
  @Override
  public void insertImpl(final ChannelMembershipEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChannelMembershipEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts every entity in the list with the one adapter statement inside a single write
  // transaction. An exception part-way through means the transaction is not committed, so the
  // whole batch is dropped. The null check covers the list, not its elements.
  @Override
  public void insertImpl(final List<? extends ChannelMembershipEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChannelMembershipEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the row holding this entity's channelId and userId. If no such row exists, nothing is
  // deleted and no error is raised.
  @Override
  public void delete(final ChannelMembershipEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfChannelMembershipEntity.handle(_connection, object);
      return null;
    });
  }

  // Deletes each listed entity's row inside one transaction. A duplicate in the list is harmless,
  // because the second delete of the same key pair matches nothing.
  @Override
  public void delete(final List<? extends ChannelMembershipEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfChannelMembershipEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Overwrites the stored row keyed by the entity's channelId and userId with all of its fields.
  // If no row matches, nothing is written and no row is added, unlike with insertImpl.
  @Override
  public void updateImpl(final ChannelMembershipEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfChannelMembershipEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass insert inside one write transaction, so all writes it makes on this
  // database commit together. If it throws, none of them is committed. The lambda returns Unit to
  // give the block a value.
  @Override
  public void insert(final ChannelMembershipEntity membership) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(membership);
      return Unit.INSTANCE;
    });
  }

  // List form of the same wrapping: the superclass logic for all memberships runs inside one write
  // transaction, so a failure on a later element also discards writes made for earlier ones.
  @Override
  public void insert(final List<? extends ChannelMembershipEntity> memberships) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(memberships);
      return Unit.INSTANCE;
    });
  }

  // Runs the superclass user update inside a write transaction, so the steps it performs on this
  // database are atomic.
  @Override
  public void updateUser(final String userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.updateUser(userId);
      return Unit.INSTANCE;
    });
  }

  // Looks up one row by id and returns it, or null when no row matches. It runs on a read-only
  // connection without a transaction. A null id binds NULL, and because id = NULL is never true in
  // SQL, that case also returns null.
  @Override
  public ChannelMembershipEntity getByIdNow(final String id) {
    // LIMIT 1 stops after the first match. There is no ORDER BY, so if several rows shared an id,
    // which one comes back is not fixed.
    final String _sql = "SELECT * from channel_membership where id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Column positions are looked up by name once, before stepping. The mapping therefore does
        // not rely on the table's column order, and a missing column throws here instead of
        // producing wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ChannelMembershipEntity _result;
        // step returns false when the query found no row, which leads to the null result in the
        // else branch.
        if (_stmt.step()) {
          _result = new ChannelMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final int _tmpReadToSegment;
          // Segment counters are read as 64-bit longs and narrowed to int for the entity's setter.
          // A stored value outside the int range would not survive the cast unchanged.
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _result.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
          _result.setLastMentionedSegment(_tmpLastMentionedSegment);
          final String _tmpMembership;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership);
          }
          _result.setMembership(_tmpMembership);
          final boolean _tmpIsMuted;
          final int _tmp;
          // isMuted comes back as an integer, and anything other than 0 counts as muted. So 1
          // gives true and 0 gives false, matching how the adapters wrote it.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsBanned;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          _tmpIsBanned = _tmp_1 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_2;
          // A NULL roles column is passed to the converter as null. What the entity then receives
          // is whatever the converter returns for null.
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _result.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _result.setPermissions(_tmpPermissions);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // Timestamps are read as text and parsed by the shared date converter, the reverse of
          // how the adapters wrote them.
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Builds an IN list with one placeholder per id before the database is touched, then binds the
  // ids in list order. It returns every matching row, in whatever order the query yields rather
  // than the order of ids. Ids with no row are simply absent from the result.
  @Override
  public List<ChannelMembershipEntity> getByIdsNow(final List<String> ids) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from channel_membership where id IN (");
    final int _inputSize = ids.size();
    // With three ids the SQL becomes id IN (?,?,?), and the loop below binds them at positions 1,
    // 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null element binds NULL, which matches no row and adds nothing. A repeated id still
        // brings its row back only once, since IN tests membership.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The list starts empty, so a call with no matches returns an empty list rather than null.
        final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>();
        // Each step builds a new entity from the current row with the same field rules as the
        // single-row lookup.
        while (_stmt.step()) {
          final ChannelMembershipEntity _item_1;
          _item_1 = new ChannelMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item_1.setId(_tmpId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item_1.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item_1.setUserId(_tmpUserId);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _item_1.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
          _item_1.setLastMentionedSegment(_tmpLastMentionedSegment);
          final String _tmpMembership;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership);
          }
          _item_1.setMembership(_tmpMembership);
          final boolean _tmpIsMuted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp != 0;
          _item_1.setMuted(_tmpIsMuted);
          final boolean _tmpIsBanned;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          _tmpIsBanned = _tmp_1 != 0;
          _item_1.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _item_1.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _item_1.setPermissions(_tmpPermissions);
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

  // Returns a Flowable that runs the channel-and-user lookup. Because channel_membership is
  // registered, the lookup runs again after each change to that table, so subscribers see the
  // row's current state. The false argument means the query runs outside a transaction.
  @Override
  Flowable<ChannelMembershipEntity> getByChannelIdAndUserIdImpl(final String channelId,
      final String userId) {
    final String _sql = "SELECT * from channel_membership where channelId = ? and userId = ? LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"channel_membership"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        // Positions are fixed, with channelId at 1 and userId at 2, matching their order in the
        // SQL. A null for either binds NULL and matches no row.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ChannelMembershipEntity _result;
        // With no matching row the block returns null. How that reaches subscribers is left to
        // RxRoom.createFlowable.
        if (_stmt.step()) {
          _result = new ChannelMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _result.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
          _result.setLastMentionedSegment(_tmpLastMentionedSegment);
          final String _tmpMembership;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership);
          }
          _result.setMembership(_tmpMembership);
          final boolean _tmpIsMuted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsBanned;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          _tmpIsBanned = _tmp_1 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _result.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _result.setPermissions(_tmpPermissions);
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes all members of one channel. The whole list is rebuilt on each change to the table, so
  // subscribers receive a complete fresh list each time rather than a difference. An unknown or
  // null channelId gives an empty list.
  @Override
  Flowable<List<ChannelMembershipEntity>> getByChannelIdImpl(final String channelId) {
    final String _sql = "SELECT * from channel_membership where channelId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"channel_membership"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // A new list is built on every run of the query, so lists already emitted are not changed
        // by later updates.
        final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>();
        while (_stmt.step()) {
          final ChannelMembershipEntity _item;
          _item = new ChannelMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _item.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
          _item.setLastMentionedSegment(_tmpLastMentionedSegment);
          final String _tmpMembership;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership);
          }
          _item.setMembership(_tmpMembership);
          final boolean _tmpIsMuted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp != 0;
          _item.setMuted(_tmpIsMuted);
          final boolean _tmpIsBanned;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          _tmpIsBanned = _tmp_1 != 0;
          _item.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _item.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _item.setPermissions(_tmpPermissions);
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

  // Blocking counterpart of getByChannelIdAndUserIdImpl. It runs the same query once on a
  // read-only connection and returns the row, or null when nothing matches.
  @Override
  public ChannelMembershipEntity getByChannelIdAndUserIdNow(final String channelId,
      final String userId) {
    final String _sql = "SELECT * from channel_membership where channelId = ? and userId = ? LIMIT 1";
    // Read-only and outside a transaction, so this lookup opens no write lock. The result reflects
    // the table at the moment of the call.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ChannelMembershipEntity _result;
        if (_stmt.step()) {
          _result = new ChannelMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _result.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
          _result.setLastMentionedSegment(_tmpLastMentionedSegment);
          final String _tmpMembership;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership);
          }
          _result.setMembership(_tmpMembership);
          final boolean _tmpIsMuted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsBanned;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          _tmpIsBanned = _tmp_1 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _result.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _result.setPermissions(_tmpPermissions);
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking counterpart of getByChannelIdImpl. It returns every row of the channel, or an empty
  // list, with no ordering imposed.
  @Override
  public List<ChannelMembershipEntity> getByChannelIdNow(final String channelId) {
    final String _sql = "SELECT * from channel_membership where channelId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<ChannelMembershipEntity> _result = new ArrayList<ChannelMembershipEntity>();
        while (_stmt.step()) {
          final ChannelMembershipEntity _item;
          _item = new ChannelMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _item.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
          _item.setLastMentionedSegment(_tmpLastMentionedSegment);
          final String _tmpMembership;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership);
          }
          _item.setMembership(_tmpMembership);
          final boolean _tmpIsMuted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp != 0;
          _item.setMuted(_tmpIsMuted);
          final boolean _tmpIsBanned;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          _tmpIsBanned = _tmp_1 != 0;
          _item.setBanned(_tmpIsBanned);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_2);
          _item.setRoles(_tmpRoles);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_3);
          _item.setPermissions(_tmpPermissions);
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

  // Observes the most recently updated member of a channel that passes several optional filters.
  // Members already listed in amity_paging_id under the given hash and nonce are left out. Only
  // rows updated strictly after now qualify. The query re-runs when any of its three tables
  // changes, so recording ids for that hash and nonce lets the next newest member take over.
  @Override
  Flowable<ChannelMembershipEntity> getLatestChannelMembershipImpl(final String channelId,
      final String[] memberships, final Boolean isFilterMuted, final Boolean isMuted,
      final Boolean isFilterByRoles, final String[] roles, final int hash, final int nonce,
      final DateTime now) {
    StringBuilder _stringBuilder = new StringBuilder();
    // channelId is bound twice: here for the membership row, and again in the role subquery so
    // roles are checked within the same channel.
    _stringBuilder.append("SELECT * from channel_membership where channel_membership.channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and channel_membership.membership in (");
    // a null array still takes one placeholder, bound to NULL below
    final int _inputSize = memberships == null ? 1 : memberships.length;
    // With memberships null, membership in (NULL) is never true in SQL, so the query then finds no
    // row at all.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Each case when turns a Boolean flag into an optional filter. When the flag binds 1, the then
    // branch applies. When it binds 0 or NULL, the else branch applies instead, and it only asks
    // the column to be non-null.
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel_membership.isMuted = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" else isMuted is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel_membership.userId in (SELECT userId from channel_role where channelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and roleName in (");
    // Like memberships, a null roles array still reserves one placeholder. With the role filter
    // on, roleName in (NULL) matches nothing, so no member passes.
    final int _inputSize_1 = roles == null ? 1 : roles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // updatedAt is compared as text with now, formatted by the same converter. The strict
    // greater-than keeps only rows whose string sorts after now's, and a row whose timestamp
    // string equals now's is excluded.
    _stringBuilder.append(")) else userId is not null end and channel_membership.updatedAt > ");
    _stringBuilder.append("?");
    // The subquery removes members whose userId is already stored in amity_paging_id for this hash
    // and nonce pair, so each run only sees members not yet recorded there.
    _stringBuilder.append(" and channel_membership.userId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Sorting by updatedAt descending with limit 1 returns the newest remaining row. When several
    // rows share the top updatedAt, which one comes back is not fixed.
    _stringBuilder.append(") ) order by channel_membership.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // All three tables the SQL reads are registered, so a change to any of them, such as a new
    // amity_paging_id entry, re-runs the query.
    return RxRoom.createFlowable(__db, false, new String[] {"channel_membership",
        "channel_role", "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholder numbering depends on both array sizes. With two memberships and three roles:
        // channelId is at 1, memberships at 2 and 3, isFilterMuted at 4, isMuted at 5,
        // isFilterByRoles at 6 and channelId again at 7. Roles follow at 8 to 10, then now at 11,
        // hash at 12 and nonce at 13.
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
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
        // Resets to an absolute position using the count reserved above, which is 1 for a null
        // array. So with null memberships isFilterMuted lands at 3, after the single NULL slot at
        // 2.
        _argIndex = 2 + _inputSize;
        final Integer _tmp;
        // A null Boolean binds NULL. Case when treats NULL like false and takes the else branch,
        // so a null flag turns that filter off.
        _tmp = isFilterMuted == null ? null : (isFilterMuted ? 1 : 0);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3 + _inputSize;
        final Integer _tmp_1;
        // isMuted only matters when isFilterMuted is true, and then it is compared with the stored
        // 0 or 1. A null isMuted with the filter on compares with NULL, matches nothing and so
        // drops every row.
        _tmp_1 = isMuted == null ? null : (isMuted ? 1 : 0);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 4 + _inputSize;
        final Integer _tmp_2;
        _tmp_2 = isFilterByRoles == null ? null : (isFilterByRoles ? 1 : 0);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        // The second channelId binding belongs to the role subquery. It is bound even when the
        // role filter is off, because the placeholder is always present in the SQL.
        _argIndex = 5 + _inputSize;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 6 + _inputSize;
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
        // now follows the role placeholders. With null roles, _inputSize_1 is 1, so the single
        // NULL role slot is still counted: with one membership and null roles, now sits at 8.
        _argIndex = 6 + _inputSize + _inputSize_1;
        // If the converter gives null here, the bound NULL makes updatedAt > NULL never true, so
        // the query returns no row.
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_3);
        }
        _argIndex = 7 + _inputSize + _inputSize_1;
        // hash and nonce are ints, bound as longs and compared with the amity_paging_id columns. A
        // recorded id excludes a member only when both numbers equal the ones passed here.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 8 + _inputSize + _inputSize_1;
        _stmt.bindLong(_argIndex, nonce);
        // From here the row is mapped with the same rules as the other readers. The temporaries
        // start at _tmp_4 because _tmp to _tmp_3 already hold the converted arguments.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastMentionedSegment");
        final int _columnIndexOfMembership = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final ChannelMembershipEntity _result;
        if (_stmt.step()) {
          _result = new ChannelMembershipEntity();
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final int _tmpReadToSegment;
          _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
          _result.setReadToSegment(_tmpReadToSegment);
          final int _tmpLastMentionedSegment;
          _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
          _result.setLastMentionedSegment(_tmpLastMentionedSegment);
          final String _tmpMembership;
          if (_stmt.isNull(_columnIndexOfMembership)) {
            _tmpMembership = null;
          } else {
            _tmpMembership = _stmt.getText(_columnIndexOfMembership);
          }
          _result.setMembership(_tmpMembership);
          final boolean _tmpIsMuted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp_4 != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsBanned;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          _tmpIsBanned = _tmp_5 != 0;
          _result.setBanned(_tmpIsBanned);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfRoles)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfRoles);
          }
          final AmityRoles _tmpRoles = __ekoRolesTypeConverter.stringToEkoRoles(_tmp_6);
          _result.setRoles(_tmpRoles);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfPermissions);
          }
          final AmityPermissions _tmpPermissions = __ekoPermissionsTypeConverter.stringToEkoPermissions(_tmp_7);
          _result.setPermissions(_tmpPermissions);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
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

  // Removes every row of the table in one write transaction, leaving other tables untouched. A
  // single step is enough to run a DELETE, and its row count is not read.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from channel_membership";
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

  // Sets the membership text of one member and marks that member banned as well, whatever
  // membership value is passed. The channelId and userId pair picks the row, and if none matches
  // nothing changes.
  @Override
  public void updateMembership(final String channelId, final String userId,
      final String membership) {
    // Placeholders: membership at 1, channelId at 2, userId at 3. The isBanned value is fixed in
    // the SQL, not bound.
    final String _sql = "UPDATE channel_membership set membership = ?, isBanned = 1 where channelId = ? and userId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (membership == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, membership);
        }
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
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

  // Moves the read position forward only, because the readToSegment < ? guard skips the row unless
  // the new value is larger. With 5 stored, passing 3 or 5 changes nothing and passing 8 stores 8.
  // Positions 1 and 4 both receive readToSegment.
  @Override
  public void updateReadToSegment(final String channelId, final String userId,
      final int readToSegment) {
    final String _sql = "UPDATE channel_membership set readToSegment = ? where channelId = ? and userId = ? and readToSegment < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, readToSegment);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, readToSegment);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same forward-only rule for the last mentioned position. With 12 stored, passing 10 is ignored
  // and passing 15 stores 15, so updates that arrive out of order cannot move it back.
  @Override
  public void updateLastMentionedSegment(final String channelId, final String userId,
      final int lastMentionedSegment) {
    final String _sql = "UPDATE channel_membership set lastMentionedSegment = ? where channelId = ? and userId = ? and lastMentionedSegment < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastMentionedSegment);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, lastMentionedSegment);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes isMuted as 1 or 0 for one member. Unlike the segment updates there is no guard, so the
  // last call wins even if it repeats the current value.
  @Override
  public void updateMemberIsMuted(final String channelId, final String userId,
      final boolean isMuted) {
    final String _sql = "UPDATE channel_membership set isMuted = ? where channelId = ? and userId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isMuted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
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

  // Deletes every member row of one channel inside a write transaction. A null channelId binds
  // NULL and deletes nothing.
  @Override
  public void deleteAllFromChannel(final String channelId) {
    final String _sql = "DELETE from channel_membership where channelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  void updateUserImpl(final String userId) {
    final String _sql = "UPDATE channel_membership set userId = ? where userId = ?";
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

  // Lists no converters that must be supplied from outside, because this class creates its three
  // converters itself in the field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
