/*
 * Stores sub-channel rows in the sub_channel table of a Room database and reads them back, either
 * once or as RxJava streams that re-run their query whenever a watched table changes. Whole-entity
 * writes go through three statement adapters built in the constructor: insert-or-replace, delete,
 * and update, with the last two matching rows on channelId plus subChannelId. Targeted column
 * changes use fixed SQL instead, and every blocking write runs in its own transaction on the
 * shared database handle. Readers map each column back into a new SubChannelEntity by name,
 * turning 0/1 integers into booleans and stored date text back into DateTime through one shared
 * converter. One query also checks amity_paging_id to pick the newest updated row not yet recorded
 * under a given hash and nonce.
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

import com.syvavia.ekosdk.internal.SubChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Implements SubChannelDao on a RoomDatabase. The adapters are built once per instance and reused
 * for every call, so their SQL text and bind order must stay in step with each other and with the
 * sub_channel columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubChannelDao_Impl extends SubChannelDao {
  // Database every operation runs on. Blocking calls take a connection from it, and the Flowable
  // and Completable factories use it to register table observers.
  private final RoomDatabase __db;

  // One converter instance shared by the three adapters and every query. It turns DateTime values
  // into the text stored in the five date columns and turns that text back into DateTime on read.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Writes whole entities with INSERT OR REPLACE, so inserting an entity whose key collides with
  // an existing row replaces that row instead of failing.
  private final EntityInsertAdapter<SubChannelEntity> __insertAdapterOfSubChannelEntity;

  // Deletes by the pair channelId and subChannelId; every other field of the passed entity is
  // ignored by this adapter.
  private final EntityDeleteOrUpdateAdapter<SubChannelEntity> __deleteAdapterOfSubChannelEntity;

  // Rewrites all twenty columns of the row whose channelId and subChannelId equal the entity's.
  private final EntityDeleteOrUpdateAdapter<SubChannelEntity> __updateAdapterOfSubChannelEntity;

  // Only stores the database and builds the three adapters; no SQL runs here.
  public SubChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSubChannelEntity = new EntityInsertAdapter<SubChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The twenty column names and the twenty placeholders are positional: bind() below fills
        // placeholder N with the Nth listed column. Adding, removing or reordering a column needs
        // the same change in this list and in every bind call after it.
        return "INSERT OR REPLACE INTO `sub_channel` (`subChannelId`,`channelId`,`channelPublicId`,`networkId`,`channelType`,`name`,`messageCount`,`isDeleted`,`latestMessageId`,`lastActivity`,`creatorId`,`creatorPublicId`,`path`,`editedAt`,`subChannelMarkerHash`,`userSubChannelMarkerHash`,`messagePreviewId`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 20 from the entity in column-list order. Nullable text fields
      // become SQL NULL instead of a string, while the count, flag and hash fields are bound as
      // integers without a null check.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelEntity entity) {
        // Position 1 is subChannelId because it is the first column named in the INSERT.
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChannelId());
        }
        if (entity.getChannelPublicId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelPublicId());
        }
        if (entity.getNetworkId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNetworkId());
        }
        if (entity.getChannelType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getChannelType());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        // messageCount goes in as an integer with no null branch, so this column always receives a
        // number from this adapter.
        statement.bindLong(7, entity.getMessageCount());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below map any nonzero value back to true.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getLatestMessageId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLatestMessageId());
        }
        // Dates are stored in the converter's text form. The null check is on the converted string
        // rather than on the DateTime, so whatever the converter returns null for is stored as
        // NULL.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastActivity());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCreatorId());
        }
        if (entity.getCreatorPublicId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCreatorPublicId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPath());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        // Both marker hashes are bound as integers. The readers cast them back from long to int.
        statement.bindLong(15, entity.getSubChannelMarkerHash());
        statement.bindLong(16, entity.getUserSubChannelMarkerHash());
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessagePreviewId());
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_5);
        }
      }
    };
    this.__deleteAdapterOfSubChannelEntity = new EntityDeleteOrUpdateAdapter<SubChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder 1 is channelId and placeholder 2 is subChannelId, in the order bind()
        // supplies them. A row matches only when both are equal, so an entity with either id null
        // deletes nothing, because NULL equals nothing in SQL.
        return "DELETE FROM `sub_channel` WHERE `channelId` = ? AND `subChannelId` = ?";
      }

      // Binds only the two columns used by the WHERE clause, in WHERE-clause order.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSubChannelId());
        }
      }
    };
    this.__updateAdapterOfSubChannelEntity = new EntityDeleteOrUpdateAdapter<SubChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its changes when a constraint is
        // violated. Placeholders 1 to 20 carry the new values and 21 to 22 the WHERE keys, so
        // channelId and subChannelId each appear twice: once as new values and once to find the
        // row.
        return "UPDATE OR ABORT `sub_channel` SET `subChannelId` = ?,`channelId` = ?,`channelPublicId` = ?,`networkId` = ?,`channelType` = ?,`name` = ?,`messageCount` = ?,`isDeleted` = ?,`latestMessageId` = ?,`lastActivity` = ?,`creatorId` = ?,`creatorPublicId` = ?,`path` = ?,`editedAt` = ?,`subChannelMarkerHash` = ?,`userSubChannelMarkerHash` = ?,`messagePreviewId` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ? AND `subChannelId` = ?";
      }

      // Binds the same twenty values in the same order as the insert adapter, then repeats
      // channelId and subChannelId at positions 21 and 22. Because the SET keys and WHERE keys
      // come from the same entity, an update never moves a row to a different key.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SubChannelEntity entity) {
        if (entity.getSubChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSubChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getChannelId());
        }
        if (entity.getChannelPublicId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelPublicId());
        }
        if (entity.getNetworkId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNetworkId());
        }
        if (entity.getChannelType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getChannelType());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        statement.bindLong(7, entity.getMessageCount());
        // Same 0/1 encoding as the insert adapter, so rows written by either adapter read back
        // identically.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getLatestMessageId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLatestMessageId());
        }
        // Date columns go through the converter exactly as on insert; a converted null becomes SQL
        // NULL.
        final String _tmp_1 = __dateTimeTypeConverter.dateTimeToString(entity.getLastActivity());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getCreatorId());
        }
        if (entity.getCreatorPublicId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCreatorPublicId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPath());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        statement.bindLong(15, entity.getSubChannelMarkerHash());
        statement.bindLong(16, entity.getUserSubChannelMarkerHash());
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessagePreviewId());
        }
        final String _tmp_3 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_3);
        }
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_5);
        }
        // Positions 21 and 22 follow the WHERE clause order: channelId first, then subChannelId.
        // Swapping them would make the update match no row for most entities.
        if (entity.getChannelId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getChannelId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getSubChannelId());
        }
      }
    };
  }

  // Rejects a null entity with NullPointerException before any connection is taken. It then
  // inserts the entity through the insert-or-replace adapter.
  @Override
  public void insertImpl(final SubChannelEntity object) {
    if (object == null) throw new NullPointerException();
    // The flags request a writable connection (read-only false) inside a transaction (true). The
    // lambda returns null because the call has no result to hand back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubChannelEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts every entity of the list within one transaction. A failure partway through rolls back
  // the earlier rows of this call, and a null list throws before any work.
  @Override
  public void insertImpl(final List<? extends SubChannelEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSubChannelEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the single row keyed by the entity's channelId and subChannelId. A null entity throws
  // before the database is touched.
  @Override
  public void delete(final SubChannelEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle() binds the two keys and executes the DELETE; the row count it yields is discarded,
      // so a missing row is not reported.
      __deleteAdapterOfSubChannelEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the delete statement once per entity inside one transaction. Entities whose keys match no
  // row are passed over without error.
  @Override
  public void delete(final List<? extends SubChannelEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSubChannelEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Updates the row matching the entity's keys. If no row matches, nothing changes and no row is
  // inserted, unlike insertImpl.
  @Override
  public void updateImpl(final SubChannelEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfSubChannelEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass's insert inside one write transaction, so the database work it does while
  // the transaction is open commits or rolls back together. There is no null check here, unlike
  // insertImpl.
  @Override
  public void insert(final SubChannelEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SubChannelDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // Same transactional wrapping as the single-entity insert, applied to the superclass's list
  // insert.
  @Override
  public void insert(final List<? extends SubChannelEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SubChannelDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass's update in one write transaction, so its writes land together or not at
  // all.
  @Override
  public void update(final SubChannelEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SubChannelDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns a Flowable that runs the query on subscription and again each time sub_channel
  // changes, emitting the matching row. The SQL has no LIMIT, but the body calls step() only once,
  // so if ids repeat, only the first row SQLite returns is mapped.
  @Override
  public Flowable<SubChannelEntity> getSubChannel(final String subChanelId) {
    final String _sql = "select * from sub_channel where subChannelId = ?";
    // The table-name array is what the Flowable watches. Any committed write to sub_channel,
    // including the targeted UPDATEs further down, triggers a fresh query.
    return RxRoom.createFlowable(__db, false, new String[] {"sub_channel"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds SQL NULL. Since subChannelId = NULL is never true, the query then finds
        // no row and the result is null.
        if (subChanelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChanelId);
        }
        // Columns are looked up by name rather than position, so the mapping does not depend on
        // the order select * returns them in. A missing column throws instead of filling the wrong
        // field.
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelPublicId");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLatestMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestMessageId");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfCreatorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorPublicId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelMarkerHash");
        final int _columnIndexOfUserSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userSubChannelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SubChannelEntity _result;
        // With no row, _result stays null. Otherwise every column is copied into a fresh entity
        // through its setter.
        if (_stmt.step()) {
          // The entity is built with its no-argument constructor and filled by setters, so the
          // entity class needs both for this mapping to compile.
          _result = new SubChannelEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _result.setSubChannelId(_tmpSubChannelId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpChannelPublicId;
          if (_stmt.isNull(_columnIndexOfChannelPublicId)) {
            _tmpChannelPublicId = null;
          } else {
            _tmpChannelPublicId = _stmt.getText(_columnIndexOfChannelPublicId);
          }
          _result.setChannelPublicId(_tmpChannelPublicId);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _result.setNetworkId(_tmpNetworkId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final int _tmpMessageCount;
          // The column is read as a long and narrowed to int, so a stored value past the int range
          // wraps; for example, 2147483648 reads back as -2147483648.
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _result.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          // Any nonzero stored value reads back as true, so 1, 2 or -1 all mean deleted and only 0
          // means not deleted.
          _tmpIsDeleted = _tmp != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpLatestMessageId;
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null;
          } else {
            _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId);
          }
          _result.setLatestMessageId(_tmpLatestMessageId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastActivity);
          }
          // A NULL column gives a null string, which is still handed to the converter; the
          // converter decides what DateTime, if any, that becomes.
          final DateTime _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final String _tmpCreatorPublicId;
          if (_stmt.isNull(_columnIndexOfCreatorPublicId)) {
            _tmpCreatorPublicId = null;
          } else {
            _tmpCreatorPublicId = _stmt.getText(_columnIndexOfCreatorPublicId);
          }
          _result.setCreatorPublicId(_tmpCreatorPublicId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setEditedAt(_tmpEditedAt);
          final int _tmpSubChannelMarkerHash;
          // Read back as long and narrowed to int, matching the integer bind used on write.
          _tmpSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfSubChannelMarkerHash));
          _result.setSubChannelMarkerHash(_tmpSubChannelMarkerHash);
          final int _tmpUserSubChannelMarkerHash;
          _tmpUserSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfUserSubChannelMarkerHash));
          _result.setUserSubChannelMarkerHash(_tmpUserSubChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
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
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or
        // conversion throws.
        _stmt.close();
      }
    });
  }

  // Synchronous counterpart of getSubChannel: it blocks the caller, runs the query once and
  // returns the entity or null. It does not observe later changes.
  @Override
  public SubChannelEntity getByIdNowImpl(final String id) {
    final String _sql = "select * from sub_channel where subChannelId = ? limit 1";
    // The flags select a read-only connection (true) with no transaction (false), since a single
    // SELECT needs none.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelPublicId");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLatestMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestMessageId");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfCreatorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorPublicId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelMarkerHash");
        final int _columnIndexOfUserSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userSubChannelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SubChannelEntity _result;
        // LIMIT 1 and the single step() agree here: at most one row is ever mapped.
        if (_stmt.step()) {
          _result = new SubChannelEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _result.setSubChannelId(_tmpSubChannelId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpChannelPublicId;
          if (_stmt.isNull(_columnIndexOfChannelPublicId)) {
            _tmpChannelPublicId = null;
          } else {
            _tmpChannelPublicId = _stmt.getText(_columnIndexOfChannelPublicId);
          }
          _result.setChannelPublicId(_tmpChannelPublicId);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _result.setNetworkId(_tmpNetworkId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _result.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsDeleted;
          final int _tmp;
          // Same nonzero-means-true rule as the other readers.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpLatestMessageId;
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null;
          } else {
            _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId);
          }
          _result.setLatestMessageId(_tmpLatestMessageId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final String _tmpCreatorPublicId;
          if (_stmt.isNull(_columnIndexOfCreatorPublicId)) {
            _tmpCreatorPublicId = null;
          } else {
            _tmpCreatorPublicId = _stmt.getText(_columnIndexOfCreatorPublicId);
          }
          _result.setCreatorPublicId(_tmpCreatorPublicId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setEditedAt(_tmpEditedAt);
          final int _tmpSubChannelMarkerHash;
          _tmpSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfSubChannelMarkerHash));
          _result.setSubChannelMarkerHash(_tmpSubChannelMarkerHash);
          final int _tmpUserSubChannelMarkerHash;
          _tmpUserSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfUserSubChannelMarkerHash));
          _result.setUserSubChannelMarkerHash(_tmpUserSubChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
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
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits a list, possibly empty, of all rows whose subChannelId equals the single bound value. IN
  // (?) with one placeholder behaves like equality, so a null id yields an empty list. The list is
  // emitted again whenever sub_channel changes.
  @Override
  public Flowable<List<SubChannelEntity>> observeSubChanel(final String subChanelId) {
    final String _sql = "select * from sub_channel where subChannelId IN (?)";
    // Watches only sub_channel, so the list refreshes after any committed write to that table.
    return RxRoom.createFlowable(__db, false, new String[] {"sub_channel"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChanelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChanelId);
        }
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelPublicId");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLatestMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestMessageId");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfCreatorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorPublicId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelMarkerHash");
        final int _columnIndexOfUserSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userSubChannelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // A new list is built on each run, so each emission is independent of the one before it.
        final List<SubChannelEntity> _result = new ArrayList<SubChannelEntity>();
        // Unlike the single-row readers, this loops until step() returns false, mapping every
        // matching row. The rows come in SQLite's order, since the query has no ORDER BY.
        while (_stmt.step()) {
          final SubChannelEntity _item;
          _item = new SubChannelEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _item.setSubChannelId(_tmpSubChannelId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final String _tmpChannelPublicId;
          if (_stmt.isNull(_columnIndexOfChannelPublicId)) {
            _tmpChannelPublicId = null;
          } else {
            _tmpChannelPublicId = _stmt.getText(_columnIndexOfChannelPublicId);
          }
          _item.setChannelPublicId(_tmpChannelPublicId);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _item.setNetworkId(_tmpNetworkId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _item.setChannelType(_tmpChannelType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _item.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpLatestMessageId;
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null;
          } else {
            _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId);
          }
          _item.setLatestMessageId(_tmpLatestMessageId);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
          _item.setLastActivity(_tmpLastActivity);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _item.setCreatorId(_tmpCreatorId);
          final String _tmpCreatorPublicId;
          if (_stmt.isNull(_columnIndexOfCreatorPublicId)) {
            _tmpCreatorPublicId = null;
          } else {
            _tmpCreatorPublicId = _stmt.getText(_columnIndexOfCreatorPublicId);
          }
          _item.setCreatorPublicId(_tmpCreatorPublicId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setEditedAt(_tmpEditedAt);
          final int _tmpSubChannelMarkerHash;
          _tmpSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfSubChannelMarkerHash));
          _item.setSubChannelMarkerHash(_tmpSubChannelMarkerHash);
          final int _tmpUserSubChannelMarkerHash;
          _tmpUserSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfUserSubChannelMarkerHash));
          _item.setUserSubChannelMarkerHash(_tmpUserSubChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _item.setMessagePreviewId(_tmpMessagePreviewId);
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
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Emits the most recently updated sub-channel whose updatedAt is later than now and whose id is
  // not recorded in amity_paging_id under the given hash and nonce, optionally filtered by the
  // deleted flag. Adding ids to amity_paging_id for this hash and nonce re-runs the query, which
  // then moves on to the next candidate or finds none.
  @Override
  public Flowable<SubChannelEntity> getLatestSubChannelImpl(final Boolean isDeleted, final int hash,
      final int nonce, final DateTime now) {
    // The CASE makes the deleted filter optional: when the first parameter is NULL, the branch
    // falls back to subChannelId is not null, which accepts every row with an id. updatedAt is
    // compared and ordered as its stored text, against now converted by the same converter.
    final String _sql = "SELECT * from sub_channel where case when ? is not null then sub_channel.isDeleted = ? else sub_channel.subChannelId is not null end and sub_channel.updatedAt > ? and sub_channel.subChannelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by sub_channel.updatedAt desc limit 1";
    // Listing amity_paging_id alongside sub_channel means committed writes to either table re-run
    // the query.
    return RxRoom.createFlowable(__db, false, new String[] {"sub_channel",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Placeholders 1 and 2 both carry isDeleted: the first is only tested for NULL, the second
        // is compared with the column. For isDeleted = true both get 1, so only rows with
        // isDeleted = 1 pass. For null both get NULL and no deleted filter applies.
        final Integer _tmp;
        if (isDeleted == null) {
          _tmp = null;
        } else {
          _tmp = isDeleted ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        final Integer _tmp_1;
        if (isDeleted == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isDeleted ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // now goes through the converter so it compares with updatedAt in the same text form. If
        // the converted value is null, updatedAt > NULL is never true and no row matches.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        // hash and nonce fill the subquery's two placeholders at positions 4 and 5, choosing which
        // amity_paging_id entries exclude sub-channel ids.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelPublicId");
        final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLatestMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latestMessageId");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfCreatorPublicId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorPublicId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelMarkerHash");
        final int _columnIndexOfUserSubChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userSubChannelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final SubChannelEntity _result;
        // Because of ORDER BY updatedAt DESC LIMIT 1, the first step() yields the newest
        // qualifying row; with none, the result is null.
        if (_stmt.step()) {
          _result = new SubChannelEntity();
          final String _tmpSubChannelId;
          if (_stmt.isNull(_columnIndexOfSubChannelId)) {
            _tmpSubChannelId = null;
          } else {
            _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
          }
          _result.setSubChannelId(_tmpSubChannelId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpChannelPublicId;
          if (_stmt.isNull(_columnIndexOfChannelPublicId)) {
            _tmpChannelPublicId = null;
          } else {
            _tmpChannelPublicId = _stmt.getText(_columnIndexOfChannelPublicId);
          }
          _result.setChannelPublicId(_tmpChannelPublicId);
          final String _tmpNetworkId;
          if (_stmt.isNull(_columnIndexOfNetworkId)) {
            _tmpNetworkId = null;
          } else {
            _tmpNetworkId = _stmt.getText(_columnIndexOfNetworkId);
          }
          _result.setNetworkId(_tmpNetworkId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _result.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsDeleted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_3 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpLatestMessageId;
          if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
            _tmpLatestMessageId = null;
          } else {
            _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId);
          }
          _result.setLatestMessageId(_tmpLatestMessageId);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final String _tmpCreatorPublicId;
          if (_stmt.isNull(_columnIndexOfCreatorPublicId)) {
            _tmpCreatorPublicId = null;
          } else {
            _tmpCreatorPublicId = _stmt.getText(_columnIndexOfCreatorPublicId);
          }
          _result.setCreatorPublicId(_tmpCreatorPublicId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setEditedAt(_tmpEditedAt);
          final int _tmpSubChannelMarkerHash;
          _tmpSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfSubChannelMarkerHash));
          _result.setSubChannelMarkerHash(_tmpSubChannelMarkerHash);
          final int _tmpUserSubChannelMarkerHash;
          _tmpUserSubChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfUserSubChannelMarkerHash));
          _result.setUserSubChannelMarkerHash(_tmpUserSubChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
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

  // Removes every row of sub_channel in one write transaction. Flowables watching the table
  // re-query afterwards and see no rows.
  @Override
  public void deleteAll() {
    final String _sql = "delete from sub_channel";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the whole DELETE; there is no result set to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Completable whose DELETE runs only when it is subscribed, inside a write transaction
  // (read-only false, transaction true). It completes normally even when no row had that id, and a
  // null id deletes nothing.
  @Override
  public Completable deleteById(final String subChanelId) {
    final String _sql = "delete from sub_channel where subChannelId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChanelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChanelId);
        }
        // One step() executes the DELETE. Unit.INSTANCE is returned only to satisfy the non-null
        // return the Completable factory expects from the block.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks rows deleted by setting isDeleted to 1 while keeping them in the table, so readers still
  // return them, now with isDeleted true. getLatestSubChannelImpl with isDeleted false then skips
  // them. Like deleteById, it runs only on subscription.
  @Override
  public Completable softDeleteById(final String subChanelId) {
    final String _sql = "update sub_channel set isDeleted = 1 where subChannelId = ? ";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (subChanelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChanelId);
        }
        // Re-applying the flag to an already soft-deleted row leaves it at 1, so repeated calls
        // have the same effect as one.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Overwrites only subChannelMarkerHash on the matching row and leaves every other column as it
  // was. A null id matches nothing.
  @Override
  public void updateMarkerHash(final String subChannelId, final int hash) {
    final String _sql = "UPDATE sub_channel set subChannelMarkerHash = ? where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // hash is bound first because its placeholder precedes the id placeholder in the SQL.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same shape as updateMarkerHash but targets userSubChannelMarkerHash, so the two hashes can be
  // changed independently.
  @Override
  public void updateUserMarkerHash(final String subChannelId, final int hash) {
    final String _sql = "UPDATE sub_channel set userSubChannelMarkerHash = ? where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Stores lastActivity in the converter's text form. If the converter yields null for the given
  // value, the column is set to NULL rather than left unchanged.
  @Override
  public void updateLastActivity(final String subChannelId, final DateTime lastActivity) {
    final String _sql = "UPDATE sub_channel set lastActivity = ? where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Converted with the shared converter so the readers can turn the text back with
        // stringToDateTime.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(lastActivity);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets latestMessageId on the matching row. A null messageId clears the column to NULL instead
  // of keeping the previous id.
  @Override
  public void updateLatestMessage(final String subChannelId, final String messageId) {
    final String _sql = "UPDATE sub_channel set latestMessageId = ? where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets messagePreviewId on the matching row. As with updateLatestMessage, passing null clears
  // the stored id.
  @Override
  public void updateMessagePreview(final String subChannelId, final String messagePreviewId) {
    final String _sql = "UPDATE sub_channel set messagePreviewId = ? where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messagePreviewId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagePreviewId);
        }
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // No column value changes. With a null id, subChannelId = NULL matches no row, so nothing is
  // updated.
  @Override
  public void notifyChanges(final String subChannelId) {
    // Writes the row's id onto itself so observers of the table are invalidated
    final String _sql = "UPDATE sub_channel set subChannelId = ? where subChannelId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Both placeholders get the same id: the first as the new value and the second to find the
        // row.
        int _argIndex = 1;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _argIndex = 2;
        if (subChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, subChannelId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets subChannelMarkerHash to the same hash on every listed sub-channel in one statement and
  // one transaction, which also leads observers of sub_channel to re-query. The SQL is built per
  // call because the placeholder count depends on the list size. A null list throws
  // NullPointerException at size().
  @Override
  public void notifySubChannelsChanges(final List<String> subChannelIds, final int hash) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE sub_channel set subChannelMarkerHash = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where subChannelId in (");
    final int _inputSize = subChannelIds.size();
    // Adds one comma-separated placeholder per id. For three ids the SQL ends in subChannelId in
    // (?,?,?), with hash at position 1 and the ids at 2, 3 and 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL string is fixed before the transaction starts, so the list must not change size
    // between here and the binding loop.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        // Ids are bound in list order from position 2, matching the placeholders. A null element
        // binds NULL, which matches no row, and a repeated id just matches the same row again.
        for (String _item : subChannelIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step() applies the UPDATE to every matched row at once.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list: the DateTime converter is created directly in a field, so no converter
  // instances need to be supplied to the database for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
