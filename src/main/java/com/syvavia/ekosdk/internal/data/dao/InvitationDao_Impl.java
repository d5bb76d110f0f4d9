/*
 * Stores and reads invitation rows in the SQLite table `invitation` for the abstract
 * InvitationDao. The constructor builds three statement adapters once: insert-or-replace, delete
 * by invitationId, and update-or-abort matched on invitationId. Every write runs through
 * DBUtil.performBlocking with a writable connection inside a transaction, while getInvitation uses
 * a read-only connection without one. The three date columns are stored as text, converted in both
 * directions by the single DateTimeTypeConverter field. The non-Impl insert and update overrides
 * wrap the superclass logic so that all of its database work shares one transaction.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.InvitationEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvitationDao_Impl extends InvitationDao {
  private final RoomDatabase __db;

  // One converter instance is shared by the insert and update binders and by getInvitation, so
  // DateTime values are written and read back in the same text form.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Built once in the constructor and reused by both insertImpl overloads. The list overload goes
  // through the same statement for each element.
  private final EntityInsertAdapter<InvitationEntity> __insertionAdapterOfInvitationEntity;

  private final EntityDeleteOrUpdateAdapter<InvitationEntity> __deletionAdapterOfInvitationEntity;

  // Binds all eleven columns plus a twelfth parameter for the WHERE clause, so the row it touches
  // is the one whose invitationId equals the entity's current id.
  private final EntityDeleteOrUpdateAdapter<InvitationEntity> __updateAdapterOfInvitationEntity;

  public InvitationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvitationEntity = new EntityInsertAdapter<InvitationEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique constraint is removed and this one is
        // written in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `invitation` (`invitationId`,`type`,`targetId`,`targetType`,`invitedUserId`,`inviterUserId`,`status`,`communityId`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt, @NonNull final InvitationEntity value) {
        if (value.getInvitationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getInvitationId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, value.getTargetId());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getTargetType());
        }
        if (value.getInvitedUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, value.getInvitedUserId());
        }
        if (value.getInviterUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, value.getInviterUserId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getStatus());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getCommunityId());
        }
        // A DateTime is turned into text before binding. If the converter gives null, the column
        // is stored as SQL NULL rather than as a string.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfInvitationEntity = new EntityDeleteOrUpdateAdapter<InvitationEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        // Deletion matches only on invitationId. The other fields of the passed entity are
        // ignored, and an entity whose id matches no row deletes nothing.
        return "DELETE FROM `invitation` WHERE `invitationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt, @NonNull final InvitationEntity value) {
        if (value.getInvitationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getInvitationId());
        }
      }
    };
    this.__updateAdapterOfInvitationEntity = new EntityDeleteOrUpdateAdapter<InvitationEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error rather than
        // replacing or skipping rows.
        return "UPDATE OR ABORT `invitation` SET `invitationId` = ?,`type` = ?,`targetId` = ?,`targetType` = ?,`invitedUserId` = ?,`inviterUserId` = ?,`status` = ?,`communityId` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `invitationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement stmt, @NonNull final InvitationEntity value) {
        if (value.getInvitationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getInvitationId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, value.getType());
        }
        if (value.getTargetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, value.getTargetId());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getTargetType());
        }
        if (value.getInvitedUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, value.getInvitedUserId());
        }
        if (value.getInviterUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, value.getInviterUserId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getStatus());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getCommunityId());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindText(10, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(value.getExpiresAt());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, _tmp_2);
        }
        // Position 12 feeds the WHERE clause. Because it reuses the entity's own id, an entity
        // cannot be moved to a new id through this update; it only rewrites the row already
        // holding that id.
        if (value.getInvitationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindText(12, value.getInvitationId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final InvitationEntity invitation) {
    // The null check throws before a connection or transaction is opened, so a null argument never
    // starts any database work.
    if (invitation == null) {
      throw new NullPointerException();
    }
    // The arguments (false, true) request a writable connection inside a transaction. For the list
    // overload, this means all rows are inserted together or none are if one fails.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertionAdapterOfInvitationEntity.insert(_connection, invitation);
      return null;
    });
  }

  @Override
  public void insertImpl(final List<? extends InvitationEntity> invitations) {
    if (invitations == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertionAdapterOfInvitationEntity.insert(_connection, invitations);
      return null;
    });
  }

  @Override
  public void delete(final List<? extends InvitationEntity> invitations) {
    if (invitations == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // handleMultiple runs the delete statement once per list element within this one
      // transaction. An empty list opens the transaction and changes nothing.
      __deletionAdapterOfInvitationEntity.handleMultiple(_connection, invitations);
      return null;
    });
  }

  @Override
  public void delete(final InvitationEntity invitation) {
    if (invitation == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __deletionAdapterOfInvitationEntity.handle(_connection, invitation);
      return null;
    });
  }

  @Override
  public void updateImpl(final InvitationEntity invitation) {
    if (invitation == null) {
      throw new NullPointerException();
    }
    // The update goes through the OR ABORT adapter. An entity whose invitationId matches no row
    // leaves the table unchanged, without an error.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __updateAdapterOfInvitationEntity.handle(_connection, invitation);
      return null;
    });
  }

  @Override
  public void insert(final InvitationEntity invitation) {
    // The superclass insert runs inside this write transaction, so any adapter calls it makes
    // share one transaction. The Unit result is discarded.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      super.insert(invitation);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void insert(final List<? extends InvitationEntity> invitations) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      super.insert(invitations);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void update(final InvitationEntity invitation) {
    // Like insert, the superclass update logic runs inside one write transaction opened here.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      super.update(invitation);
      return Unit.INSTANCE;
    });
  }

  @Override
  public InvitationEntity getInvitation(final String targetId) {
    // The lookup is by targetId, not by invitationId, so several rows can match. Only the first
    // row returned by SQLite is read, and any others are ignored.
    final String _sql = "SELECT * FROM invitation WHERE targetId = ?";
    // (true, false) asks for a read-only connection with no transaction, since the query only
    // reads.
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null targetId binds SQL NULL. Because `targetId = NULL` is never true in SQL, a null
        // argument always yields a null result rather than matching rows with a null targetId.
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        // Columns are located by name in the SELECT * result, so column order in the table does
        // not matter. A missing column throws before any row is read.
        final int _cursorIndexOfInvitationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invitationId");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _cursorIndexOfInvitedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invitedUserId");
        final int _cursorIndexOfInviterUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inviterUserId");
        final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _cursorIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final InvitationEntity _result;
        // A single step() reads at most one row. When it returns false there was no match, and the
        // method returns null instead of throwing.
        if(_stmt.step()) {
          final String _tmpInvitationId;
          if (_stmt.isNull(_cursorIndexOfInvitationId)) {
            _tmpInvitationId = null;
          } else {
            _tmpInvitationId = _stmt.getText(_cursorIndexOfInvitationId);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpTargetId;
          if (_stmt.isNull(_cursorIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
          }
          final String _tmpTargetType;
          if (_stmt.isNull(_cursorIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
          }
          final String _tmpInvitedUserId;
          if (_stmt.isNull(_cursorIndexOfInvitedUserId)) {
            _tmpInvitedUserId = null;
          } else {
            _tmpInvitedUserId = _stmt.getText(_cursorIndexOfInvitedUserId);
          }
          final String _tmpInviterUserId;
          if (_stmt.isNull(_cursorIndexOfInviterUserId)) {
            _tmpInviterUserId = null;
          } else {
            _tmpInviterUserId = _stmt.getText(_cursorIndexOfInviterUserId);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
          }
          final String _tmpCommunityId;
          if (_stmt.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_cursorIndexOfCommunityId);
          }
          // The constructor takes only the eight text fields. The three timestamps are filled in
          // afterwards through setters, so they must be read from this same row before the result
          // is returned.
          _result = new InvitationEntity(_tmpInvitationId,_tmpType,_tmpTargetId,_tmpTargetType,_tmpInvitedUserId,_tmpInviterUserId,_tmpStatus,_tmpCommunityId);
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          // A NULL column passes null into stringToDateTime. The result is stored as given, so the
          // entity's date reflects whatever the converter returns for null.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even if a column lookup or conversion
        // throws partway through the row.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Without a WHERE clause, every invitation row is removed. The statement runs in a write
    // transaction like the adapter-based writes.
    final String _sql = "DELETE from invitation";
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step() executes the DELETE. There are no result rows to read, so the lambda returns
        // null.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int updateStatus(final String invitationId, final String status) {
    // Only the status column is changed. The updatedAt and other columns keep their stored values.
    final String _sql = "UPDATE invitation SET status = ? WHERE invitationId = ?";
    return DBUtil.performBlocking(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding order follows the SQL text: status is parameter 1 and invitationId is parameter
        // 2. Swapping them would write the id into status and match rows by the status value.
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, status);
        }
        _argIndex = 2;
        if (invitationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, invitationId);
        }
        _stmt.step();
        // The count is read right after the step, on the same connection, so it reflects this
        // UPDATE. It returns 0 when no row has the given id (including a null id) and 1 for a
        // single match.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied by the database, because this class creates its own
    // DateTimeTypeConverter as a field.
    return Collections.emptyList();
  }
}
