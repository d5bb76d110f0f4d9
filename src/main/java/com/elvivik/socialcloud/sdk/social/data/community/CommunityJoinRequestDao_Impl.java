/*
 * Stores, reads and watches join-request rows in the SQLite table joinRequest through Room,
 * mapping each row to a JoinRequestEntity of 19 text columns, six of which hold DateTime values
 * converted to and from text by one shared DateTimeTypeConverter. Writes go through three
 * statement adapters built in the constructor, or through hand-prepared UPDATE and DELETE
 * statements, and each runs in DBUtil.performBlocking with a writable transaction. One-shot reads
 * use the same helper read-only, while the two observe methods wrap their query in
 * RxRoom.createFlowable so it runs again whenever joinRequest changes. Every read finds its 19
 * columns by name.
 */
package com.elvivik.socialcloud.sdk.social.data.community;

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

import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Concrete data-access class for JoinRequestEntity rows: it supplies the abstract queries of
 * CommunityJoinRequestDao and wraps that class's insert and update helpers in transactions. Its
 * only state is the final fields set during construction, so calls do not depend on the order of
 * earlier calls beyond what is already stored in the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityJoinRequestDao_Impl extends CommunityJoinRequestDao {
  // Database every statement runs against; DBUtil uses it to get a connection and open
  // transactions, and RxRoom uses it to watch the joinRequest table for the observe methods.
  private final RoomDatabase __db;

  // Insert-or-replace statement for one entity or a list of them; only the two insertImpl
  // overloads use it.
  private final EntityInsertAdapter<JoinRequestEntity> __insertAdapterOfJoinRequestEntity;

  // One converter instance shared by the insert and update adapters' bind methods and by all four
  // read methods, so DateTime fields are written as the text it produces and read back through its
  // stringToDateTime.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes the row whose joinRequestId equals the entity's; only the id is read from each entity,
  // so its other fields have no effect on what is removed.
  private final EntityDeleteOrUpdateAdapter<JoinRequestEntity> __deleteAdapterOfJoinRequestEntity;

  // Rewrites all 19 columns of the row whose joinRequestId equals the entity's; only updateImpl
  // uses it.
  private final EntityDeleteOrUpdateAdapter<JoinRequestEntity> __updateAdapterOfJoinRequestEntity;

  // Builds the three adapters once. Each holds only SQL text and bind logic, and they capture this
  // instance so their bind methods can reach the shared converter; statements are prepared later
  // on the connection each call hands them.
  public CommunityJoinRequestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJoinRequestEntity = new EntityInsertAdapter<JoinRequestEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: when the new row conflicts with an existing row on a primary-key or
        // unique constraint, SQLite deletes the old row and inserts this one, so re-inserting a
        // stored entity overwrites every column instead of failing. The 19 placeholders follow the
        // column list in order, and bind must keep that order.
        return "INSERT OR REPLACE INTO `joinRequest` (`joinRequestId`,`type`,`networkId`,`targetId`,`targetType`,`userId`,`status`,`respondedAt`,`createdDate`,`updatedDate`,`requestorId`,`requestorInternalId`,`requestorPublicId`,`responderId`,`responderInternalId`,`responderPublicId`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity to placeholders 1 to 19 in the same order as the column list; positions
      // are 1-based, so joinRequestId goes to 1 and expiresAt to 19. Null Strings are bound as SQL
      // NULL, never passed to bindText.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final JoinRequestEntity entity) {
        if (entity.getJoinRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getJoinRequestId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getNetworkId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getNetworkId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTargetType());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStatus());
        }
        // Positions 8, 9, 10, 17, 18 and 19 hold DateTime fields. Each is first turned into text,
        // and the converter's result, not the entity field itself, decides between NULL and text.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getRespondedAt());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        // Requestor and responder identifiers take positions 11 to 16, between the two groups of
        // date columns, matching their place in the column list.
        if (entity.getRequestorId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestorId());
        }
        if (entity.getRequestorInternalId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRequestorInternalId());
        }
        if (entity.getRequestorPublicId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRequestorPublicId());
        }
        if (entity.getResponderId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResponderId());
        }
        if (entity.getResponderInternalId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getResponderInternalId());
        }
        if (entity.getResponderPublicId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getResponderPublicId());
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_4);
        }
        // expiresAt is the last placeholder; adding a column means extending the column list, the
        // VALUES list and this bind sequence together, or every later value lands in the wrong
        // column.
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_5);
        }
      }
    };
    this.__deleteAdapterOfJoinRequestEntity = new EntityDeleteOrUpdateAdapter<JoinRequestEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by joinRequestId alone. An entity whose id is null binds NULL, and
        // because NULL = NULL is not true in SQL, that delete removes nothing.
        return "DELETE FROM `joinRequest` WHERE `joinRequestId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final JoinRequestEntity entity) {
        if (entity.getJoinRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getJoinRequestId());
        }
      }
    };
    this.__updateAdapterOfJoinRequestEntity = new EntityDeleteOrUpdateAdapter<JoinRequestEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT: on a constraint violation SQLite stops this statement, undoes its
        // changes and reports an error, which reaches the caller as an exception from inside its
        // transaction. Placeholders 1 to 19 set every column and placeholder 20 selects the row.
        return "UPDATE OR ABORT `joinRequest` SET `joinRequestId` = ?,`type` = ?,`networkId` = ?,`targetId` = ?,`targetType` = ?,`userId` = ?,`status` = ?,`respondedAt` = ?,`createdDate` = ?,`updatedDate` = ?,`requestorId` = ?,`requestorInternalId` = ?,`requestorPublicId` = ?,`responderId` = ?,`responderInternalId` = ?,`responderPublicId` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `joinRequestId` = ?";
      }

      // Binds positions 1 to 19 exactly as the insert adapter does, then binds the id a second
      // time at 20 for the WHERE clause.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final JoinRequestEntity entity) {
        // The id is also written back through SET; since it is the same value the WHERE clause
        // matches on, the row keeps its key. An entity with no stored row matches nothing and the
        // table is left unchanged.
        if (entity.getJoinRequestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getJoinRequestId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getNetworkId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getNetworkId());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTargetType());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStatus());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getRespondedAt());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_2);
        }
        if (entity.getRequestorId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRequestorId());
        }
        if (entity.getRequestorInternalId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRequestorInternalId());
        }
        if (entity.getRequestorPublicId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRequestorPublicId());
        }
        if (entity.getResponderId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResponderId());
        }
        if (entity.getResponderInternalId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getResponderInternalId());
        }
        if (entity.getResponderPublicId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getResponderPublicId());
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_5);
        }
        // Placeholder 20 is the WHERE value; a null id binds NULL here, so the update matches no
        // row.
        if (entity.getJoinRequestId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getJoinRequestId());
        }
      }
    };
  }

  // Throws NullPointerException for a null entity before any transaction opens, then inserts or
  // replaces it with performBlocking set to writable (read-only false) and transactional (true),
  // blocking the calling thread until the work finishes.
  @Override
  public void insertImpl(final JoinRequestEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfJoinRequestEntity.insert(_connection, object);
      return null;
    });
  }

  // List form: the adapter writes every entity inside the one transaction opened here, so if any
  // insert throws the whole batch is rolled back. An empty list commits a transaction that changes
  // nothing; a null list throws before that.
  @Override
  public void insertImpl(final List<? extends JoinRequestEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfJoinRequestEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes each entity's row by joinRequestId within one transaction. handleMultiple reports how
  // many rows went, but that count is discarded, so entities with no stored row are passed over
  // without any signal to the caller.
  @Override
  public void delete(final List<? extends JoinRequestEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfJoinRequestEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Single-entity delete using the same id match; a missing row is not an error and nothing is
  // returned.
  @Override
  public void delete(final JoinRequestEntity joinRequest) {
    if (joinRequest == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfJoinRequestEntity.handle(_connection, joinRequest);
      return null;
    });
  }

  // Applies the full-row update adapter in a writable transaction. The affected-row count from
  // handle is not returned, so the caller cannot tell an updated row from an entity that was never
  // stored.
  @Override
  public void updateImpl(final JoinRequestEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfJoinRequestEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass insert while a writable transaction opened here is active, so whatever
  // database work that method performs is grouped under this transaction. There is no null check
  // here; null handling is left to the superclass. The block's Unit result is discarded.
  @Override
  public void insert(final JoinRequestEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CommunityJoinRequestDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // List variant of the wrapper above: the superclass insert for the whole list runs under the
  // single transaction opened here.
  @Override
  public void insert(final List<? extends JoinRequestEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CommunityJoinRequestDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the superclass update under one writable transaction, in the same way as the insert
  // wrappers.
  @Override
  public void update(final JoinRequestEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      CommunityJoinRequestDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns the row with this id mapped to a new entity, or null when none matches. It runs
  // read-only without a transaction and blocks until the read ends; a null id binds NULL, which no
  // row can equal, so the result is then null.
  @Override
  public JoinRequestEntity getByIdNowImpl(final String joinRequestId) {
    final String _sql = "SELECT * from joinRequest where joinRequestId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (joinRequestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, joinRequestId);
        }
        // Column positions are resolved by name once per query, before the first step.
        // getColumnIndexOrThrow throws if a name is absent from the result, so a table lacking any
        // of these 19 columns fails here instead of yielding a half-filled entity.
        final int _columnIndexOfJoinRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "joinRequestId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
        final int _columnIndexOfRequestorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorId");
        final int _columnIndexOfRequestorInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorInternalId");
        final int _columnIndexOfRequestorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorPublicId");
        final int _columnIndexOfResponderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderId");
        final int _columnIndexOfResponderInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderInternalId");
        final int _columnIndexOfResponderPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderPublicId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final JoinRequestEntity _result;
        // Only the first matching row is read; if several rows shared this id, the rest would be
        // ignored.
        if (_stmt.step()) {
          // The entity is filled through setters one column at a time; each NULL column leaves the
          // matching field null.
          _result = new JoinRequestEntity();
          final String _tmpJoinRequestId;
          if (_stmt.isNull(_columnIndexOfJoinRequestId)) {
            _tmpJoinRequestId = null;
          } else {
            _tmpJoinRequestId = _stmt.getText(_columnIndexOfJoinRequestId);
          }
          _result.setJoinRequestId(_tmpJoinRequestId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _result.setNetworkId(_tmpNetworkId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          // Date columns are read as text first (NULL becomes null) and then passed to the shared
          // converter, whose result is what the entity receives.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setRespondedAt(_tmpRespondedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedDate);
          }
          final DateTime _tmpCreatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setCreatedDate(_tmpCreatedDate);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedDate);
          }
          final DateTime _tmpUpdatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpRequestorId;
          if (_stmt.isNull(_columnIndexOfRequestorId)) {
            _tmpRequestorId = null;
          } else {
            _tmpRequestorId = _stmt.getText(_columnIndexOfRequestorId);
          }
          _result.setRequestorId(_tmpRequestorId);
          final String _tmpRequestorInternalId;
          if (_stmt.isNull(_columnIndexOfRequestorInternalId)) {
            _tmpRequestorInternalId = null;
          } else {
            _tmpRequestorInternalId = _stmt.getText(_columnIndexOfRequestorInternalId);
          }
          _result.setRequestorInternalId(_tmpRequestorInternalId);
          final String _tmpRequestorPublicId;
          if (_stmt.isNull(_columnIndexOfRequestorPublicId)) {
            _tmpRequestorPublicId = null;
          } else {
            _tmpRequestorPublicId = _stmt.getText(_columnIndexOfRequestorPublicId);
          }
          _result.setRequestorPublicId(_tmpRequestorPublicId);
          final String _tmpResponderId;
          if (_stmt.isNull(_columnIndexOfResponderId)) {
            _tmpResponderId = null;
          } else {
            _tmpResponderId = _stmt.getText(_columnIndexOfResponderId);
          }
          _result.setResponderId(_tmpResponderId);
          final String _tmpResponderInternalId;
          if (_stmt.isNull(_columnIndexOfResponderInternalId)) {
            _tmpResponderInternalId = null;
          } else {
            _tmpResponderInternalId = _stmt.getText(_columnIndexOfResponderInternalId);
          }
          _result.setResponderInternalId(_tmpResponderInternalId);
          final String _tmpResponderPublicId;
          if (_stmt.isNull(_columnIndexOfResponderPublicId)) {
            _tmpResponderPublicId = null;
          } else {
            _tmpResponderPublicId = _stmt.getText(_columnIndexOfResponderPublicId);
          }
          _result.setResponderPublicId(_tmpResponderPublicId);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No matching row gives a null entity rather than an exception.
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when a column lookup, a conversion
        // or a setter throws.
        _stmt.close();
      }
    });
  }

  // Returns a Flowable that emits the current list of rows whose id is in joinRequestIds and emits
  // again after each write to joinRequest. The SQL text is built once per call, but the ids are
  // bound from the same list object on every re-run, so the list must keep its size while the
  // stream is subscribed.
  @Override
  public Flowable<List<JoinRequestEntity>> observeByJoinRequestIdsImpl(
      final List<String> joinRequestIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from joinRequest where joinRequest.joinRequestId in (");
    // A null list throws here, at call time, before any Flowable exists.
    final int _inputSize = joinRequestIds.size();
    // One placeholder per id, separated by commas: three ids give in (?,?,?), bound at positions
    // 1, 2 and 3 below. No ids give in (), which SQLite accepts as an empty set, so each emission
    // is then an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Watching the joinRequest table means any committed write to it, even to rows outside the
    // requested ids, runs this block again and emits a fresh list. The false argument runs the
    // block without a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"joinRequest"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order with argIndex counting up from 1. A null id binds NULL and
        // matches nothing, and a duplicate id still yields its row once, since IN only tests
        // membership.
        for (String _item : joinRequestIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfJoinRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "joinRequestId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
        final int _columnIndexOfRequestorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorId");
        final int _columnIndexOfRequestorInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorInternalId");
        final int _columnIndexOfRequestorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorPublicId");
        final int _columnIndexOfResponderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderId");
        final int _columnIndexOfResponderInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderInternalId");
        final int _columnIndexOfResponderPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderPublicId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Starts empty and gains one entity per row, so no match gives an empty list, never null;
        // the query has no ORDER BY, so row order is whatever SQLite returns.
        final List<JoinRequestEntity> _result = new ArrayList<JoinRequestEntity>();
        while (_stmt.step()) {
          final JoinRequestEntity _item_1;
          _item_1 = new JoinRequestEntity();
          final String _tmpJoinRequestId;
          if (_stmt.isNull(_columnIndexOfJoinRequestId)) {
            _tmpJoinRequestId = null;
          } else {
            _tmpJoinRequestId = _stmt.getText(_columnIndexOfJoinRequestId);
          }
          _item_1.setJoinRequestId(_tmpJoinRequestId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _item_1.setNetworkId(_tmpNetworkId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item_1.setUserId(_tmpUserId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item_1.setStatus(_tmpStatus);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item_1.setRespondedAt(_tmpRespondedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedDate);
          }
          final DateTime _tmpCreatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item_1.setCreatedDate(_tmpCreatedDate);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedDate);
          }
          final DateTime _tmpUpdatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpRequestorId;
          if (_stmt.isNull(_columnIndexOfRequestorId)) {
            _tmpRequestorId = null;
          } else {
            _tmpRequestorId = _stmt.getText(_columnIndexOfRequestorId);
          }
          _item_1.setRequestorId(_tmpRequestorId);
          final String _tmpRequestorInternalId;
          if (_stmt.isNull(_columnIndexOfRequestorInternalId)) {
            _tmpRequestorInternalId = null;
          } else {
            _tmpRequestorInternalId = _stmt.getText(_columnIndexOfRequestorInternalId);
          }
          _item_1.setRequestorInternalId(_tmpRequestorInternalId);
          final String _tmpRequestorPublicId;
          if (_stmt.isNull(_columnIndexOfRequestorPublicId)) {
            _tmpRequestorPublicId = null;
          } else {
            _tmpRequestorPublicId = _stmt.getText(_columnIndexOfRequestorPublicId);
          }
          _item_1.setRequestorPublicId(_tmpRequestorPublicId);
          final String _tmpResponderId;
          if (_stmt.isNull(_columnIndexOfResponderId)) {
            _tmpResponderId = null;
          } else {
            _tmpResponderId = _stmt.getText(_columnIndexOfResponderId);
          }
          _item_1.setResponderId(_tmpResponderId);
          final String _tmpResponderInternalId;
          if (_stmt.isNull(_columnIndexOfResponderInternalId)) {
            _tmpResponderInternalId = null;
          } else {
            _tmpResponderInternalId = _stmt.getText(_columnIndexOfResponderInternalId);
          }
          _item_1.setResponderInternalId(_tmpResponderInternalId);
          final String _tmpResponderPublicId;
          if (_stmt.isNull(_columnIndexOfResponderPublicId)) {
            _tmpResponderPublicId = null;
          } else {
            _tmpResponderPublicId = _stmt.getText(_columnIndexOfResponderPublicId);
          }
          _item_1.setResponderPublicId(_tmpResponderPublicId);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item_1.setExpiresAt(_tmpExpiresAt);
          // Each row becomes a new entity, so no entity object is shared between rows or between
          // emissions.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Streams the row with this id and re-reads it after every write to joinRequest, including
  // writes to other rows. RxJava 3 streams cannot carry null, so when no row matches, the null
  // this block returns does not arrive as an item.
  @Override
  public Flowable<JoinRequestEntity> observeJoinRequestImpl(final String joinRequestId) {
    final String _sql = "SELECT * from joinRequest where joinRequestId = ?";
    return RxRoom.createFlowable(__db, false, new String[]{"joinRequest"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (joinRequestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, joinRequestId);
        }
        final int _columnIndexOfJoinRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "joinRequestId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
        final int _columnIndexOfRequestorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorId");
        final int _columnIndexOfRequestorInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorInternalId");
        final int _columnIndexOfRequestorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorPublicId");
        final int _columnIndexOfResponderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderId");
        final int _columnIndexOfResponderInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderInternalId");
        final int _columnIndexOfResponderPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderPublicId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final JoinRequestEntity _result;
        // As in the blocking lookup, only the first matching row is mapped.
        if (_stmt.step()) {
          _result = new JoinRequestEntity();
          final String _tmpJoinRequestId;
          if (_stmt.isNull(_columnIndexOfJoinRequestId)) {
            _tmpJoinRequestId = null;
          } else {
            _tmpJoinRequestId = _stmt.getText(_columnIndexOfJoinRequestId);
          }
          _result.setJoinRequestId(_tmpJoinRequestId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _result.setNetworkId(_tmpNetworkId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _result.setRespondedAt(_tmpRespondedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedDate);
          }
          final DateTime _tmpCreatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setCreatedDate(_tmpCreatedDate);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedDate);
          }
          final DateTime _tmpUpdatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpRequestorId;
          if (_stmt.isNull(_columnIndexOfRequestorId)) {
            _tmpRequestorId = null;
          } else {
            _tmpRequestorId = _stmt.getText(_columnIndexOfRequestorId);
          }
          _result.setRequestorId(_tmpRequestorId);
          final String _tmpRequestorInternalId;
          if (_stmt.isNull(_columnIndexOfRequestorInternalId)) {
            _tmpRequestorInternalId = null;
          } else {
            _tmpRequestorInternalId = _stmt.getText(_columnIndexOfRequestorInternalId);
          }
          _result.setRequestorInternalId(_tmpRequestorInternalId);
          final String _tmpRequestorPublicId;
          if (_stmt.isNull(_columnIndexOfRequestorPublicId)) {
            _tmpRequestorPublicId = null;
          } else {
            _tmpRequestorPublicId = _stmt.getText(_columnIndexOfRequestorPublicId);
          }
          _result.setRequestorPublicId(_tmpRequestorPublicId);
          final String _tmpResponderId;
          if (_stmt.isNull(_columnIndexOfResponderId)) {
            _tmpResponderId = null;
          } else {
            _tmpResponderId = _stmt.getText(_columnIndexOfResponderId);
          }
          _result.setResponderId(_tmpResponderId);
          final String _tmpResponderInternalId;
          if (_stmt.isNull(_columnIndexOfResponderInternalId)) {
            _tmpResponderInternalId = null;
          } else {
            _tmpResponderInternalId = _stmt.getText(_columnIndexOfResponderInternalId);
          }
          _result.setResponderInternalId(_tmpResponderInternalId);
          final String _tmpResponderPublicId;
          if (_stmt.isNull(_columnIndexOfResponderPublicId)) {
            _tmpResponderPublicId = null;
          } else {
            _tmpResponderPublicId = _stmt.getText(_columnIndexOfResponderPublicId);
          }
          _result.setResponderPublicId(_tmpResponderPublicId);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No row for this run: the block returns null.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking, read-only fetch of every row with the given targetId. The result is a list, possibly
  // empty; a null targetId always gives an empty list, since NULL never equals a column value.
  @Override
  public List<JoinRequestEntity> getJoinRequestsByTargetIdImpl(final String targetId) {
    final String _sql = "SELECT * FROM joinRequest WHERE targetId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        final int _columnIndexOfJoinRequestId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "joinRequestId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "respondedAt");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedDate");
        final int _columnIndexOfRequestorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorId");
        final int _columnIndexOfRequestorInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorInternalId");
        final int _columnIndexOfRequestorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestorPublicId");
        final int _columnIndexOfResponderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderId");
        final int _columnIndexOfResponderInternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderInternalId");
        final int _columnIndexOfResponderPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responderPublicId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final List<JoinRequestEntity> _result = new ArrayList<JoinRequestEntity>();
        // Steps until no rows remain, adding one new entity per row.
        while (_stmt.step()) {
          final JoinRequestEntity _item;
          _item = new JoinRequestEntity();
          final String _tmpJoinRequestId;
          if (_stmt.isNull(_columnIndexOfJoinRequestId)) {
            _tmpJoinRequestId = null;
          } else {
            _tmpJoinRequestId = _stmt.getText(_columnIndexOfJoinRequestId);
          }
          _item.setJoinRequestId(_tmpJoinRequestId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _item.setNetworkId(_tmpNetworkId);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item.setTargetId(_tmpTargetId);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item.setTargetType(_tmpTargetType);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRespondedAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRespondedAt);
          }
          final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
          _item.setRespondedAt(_tmpRespondedAt);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCreatedDate);
          }
          final DateTime _tmpCreatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setCreatedDate(_tmpCreatedDate);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUpdatedDate);
          }
          final DateTime _tmpUpdatedDate = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setUpdatedDate(_tmpUpdatedDate);
          final String _tmpRequestorId;
          if (_stmt.isNull(_columnIndexOfRequestorId)) {
            _tmpRequestorId = null;
          } else {
            _tmpRequestorId = _stmt.getText(_columnIndexOfRequestorId);
          }
          _item.setRequestorId(_tmpRequestorId);
          final String _tmpRequestorInternalId;
          if (_stmt.isNull(_columnIndexOfRequestorInternalId)) {
            _tmpRequestorInternalId = null;
          } else {
            _tmpRequestorInternalId = _stmt.getText(_columnIndexOfRequestorInternalId);
          }
          _item.setRequestorInternalId(_tmpRequestorInternalId);
          final String _tmpRequestorPublicId;
          if (_stmt.isNull(_columnIndexOfRequestorPublicId)) {
            _tmpRequestorPublicId = null;
          } else {
            _tmpRequestorPublicId = _stmt.getText(_columnIndexOfRequestorPublicId);
          }
          _item.setRequestorPublicId(_tmpRequestorPublicId);
          final String _tmpResponderId;
          if (_stmt.isNull(_columnIndexOfResponderId)) {
            _tmpResponderId = null;
          } else {
            _tmpResponderId = _stmt.getText(_columnIndexOfResponderId);
          }
          _item.setResponderId(_tmpResponderId);
          final String _tmpResponderInternalId;
          if (_stmt.isNull(_columnIndexOfResponderInternalId)) {
            _tmpResponderInternalId = null;
          } else {
            _tmpResponderInternalId = _stmt.getText(_columnIndexOfResponderInternalId);
          }
          _item.setResponderInternalId(_tmpResponderInternalId);
          final String _tmpResponderPublicId;
          if (_stmt.isNull(_columnIndexOfResponderPublicId)) {
            _tmpResponderPublicId = null;
          } else {
            _tmpResponderPublicId = _stmt.getText(_columnIndexOfResponderPublicId);
          }
          _item.setResponderPublicId(_tmpResponderPublicId);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        // The list is returned only after the last row is read; the finally block then closes the
        // statement.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row of joinRequest in one writable transaction; step() runs the DELETE once and
  // nothing is read back.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from joinRequest";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Assigns joinRequestId to itself on the matching row, so every column keeps its value, yet a
  // matched row still counts as an update of joinRequest, the table the observe methods watch.
  // With no matching row, or a null id, the statement changes nothing.
  @Override
  public void updateJoinRequestItem(final String joinRequestId) {
    final String _sql = "UPDATE joinRequest set joinRequestId = joinRequestId where joinRequestId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (joinRequestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, joinRequestId);
        }
        // step() executes the UPDATE; how many rows changed is not read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets status on every row matching both targetId and userId, which can be zero, one or many
  // rows; all other columns, updatedAt included, keep their values.
  @Override
  public void updateJoinRequestByTargetIdAndUserId(final String targetId, final String userId,
      final String status) {
    // Placeholders follow their order in the SQL, not the parameter order: status is 1 because SET
    // comes first, then targetId is 2 and userId is 3. For example, targetId "t", userId "u" and
    // status "s" bind s, t, u in that order.
    final String _sql = "UPDATE joinRequest SET status = ? WHERE targetId = ? AND userId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, status);
        }
        // argIndex is set to fixed values instead of being incremented, which ties each argument
        // to its placeholder; reordering the SQL requires changing these numbers too.
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // A null targetId or userId binds NULL, so the WHERE clause matches nothing and no status
        // changes.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes every row whose targetId and userId both equal the arguments; the first parameter is
  // compared with the targetId column. If either argument is null it binds NULL and nothing is
  // deleted.
  @Override
  public void deleteJoinRequestByCommunityIdAndUserId(final String targetId, final String userId) {
    final String _sql = "DELETE FROM joinRequest WHERE targetId = ? AND userId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // step() executes the DELETE once; the number of removed rows is not read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Lists no converters, because the DateTimeTypeConverter this class uses is created in its own
  // field rather than supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
