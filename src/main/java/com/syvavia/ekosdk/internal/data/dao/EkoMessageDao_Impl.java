package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO for the `message` table. Each bind() must match its SQL exactly in placeholder count
 * and order, or values land in the wrong columns.
 */
public final class EkoMessageDao_Impl extends EkoMessageDao {
  private final RoomDatabase __db;

  /**
   * Writes use INSERT OR REPLACE, so inserting a known uniqueId overwrites the row.
   */
  private final EntityInsertAdapter<EkoMessageEntity> __insertAdapterOfEkoMessageEntity;

  /**
   * One converter instance per DAO is reused for every bind, so converters must not keep per-call
   * state.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EntityDeleteOrUpdateAdapter<EkoMessageEntity> __deleteAdapterOfEkoMessageEntity;

  /**
   * Unlike insert, this never creates a row, so an unmatched entity is dropped.
   */
  private final EntityDeleteOrUpdateAdapter<EkoMessageEntity> __updateAdapterOfEkoMessageEntity;

  public EkoMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoMessageEntity = new EntityInsertAdapter<EkoMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on the primary key or a unique
        // constraint, then writes this one, so the columns it omits are never merged. The column
        // order here fixes bind indices 1 to 25 in bind() below, and the two must change together.
        return "INSERT OR REPLACE INTO `message` (`uniqueId`,`messageId`,`subChannelId`,`channelId`,`userId`,`parentId`,`channelSegment`,`childrenNumber`,`editedAt`,`isDeleted`,`flagCount`,`tags`,`reactions`,`reactionCount`,`type`,`data`,`metadata`,`mentionees`,`pii`,`path`,`syncState`,`messageMarkerHash`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
        if (entity.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMessageId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSubChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getParentId());
        }
        // These are primitive values, so they are always bound and never NULL.
        statement.bindLong(7, entity.getChannelSegment());
        statement.bindLong(8, entity.getChildrenNumber());
        // Whether a null DateTime becomes NULL depends on the converter returning null. Any
        // non-null text is stored as returned.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getFlagCount());
        final String _tmp_2 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        final String _tmp_3 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_3);
        }
        statement.bindLong(14, entity.getReactionCount());
        if (entity.getType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getType());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        final String _tmp_5 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_5);
        }
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_6);
        }
        // pii is written through the array converter, while data and metadata use the object
        // converter.
        final String _tmp_7 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_7);
        }
        if (entity.getPath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPath());
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSyncState());
        }
        statement.bindLong(22, entity.getMessageMarkerHash());
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_9);
        }
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_10);
        }
      }
    };
    this.__deleteAdapterOfEkoMessageEntity = new EntityDeleteOrUpdateAdapter<EkoMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A null uniqueId binds NULL, and `= NULL` matches no row, so the delete silently does
        // nothing.
        return "DELETE FROM `message` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
      }
    };
    this.__updateAdapterOfEkoMessageEntity = new EntityDeleteOrUpdateAdapter<EkoMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder 26 is the WHERE key, so the row is found by uniqueId while every column,
        // uniqueId included, is rewritten. OR ABORT rolls back only this statement on a constraint
        // error. A uniqueId with no matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `message` SET `uniqueId` = ?,`messageId` = ?,`subChannelId` = ?,`channelId` = ?,`userId` = ?,`parentId` = ?,`channelSegment` = ?,`childrenNumber` = ?,`editedAt` = ?,`isDeleted` = ?,`flagCount` = ?,`tags` = ?,`reactions` = ?,`reactionCount` = ?,`type` = ?,`data` = ?,`metadata` = ?,`mentionees` = ?,`pii` = ?,`path` = ?,`syncState` = ?,`messageMarkerHash` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
        if (entity.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMessageId());
        }
        if (entity.getSubChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSubChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getParentId());
        }
        statement.bindLong(7, entity.getChannelSegment());
        statement.bindLong(8, entity.getChildrenNumber());
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getFlagCount());
        final String _tmp_2 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
        final String _tmp_3 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_3);
        }
        statement.bindLong(14, entity.getReactionCount());
        if (entity.getType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getType());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        final String _tmp_5 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, _tmp_5);
        }
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_6);
        }
        final String _tmp_7 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_7);
        }
        if (entity.getPath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPath());
        }
        if (entity.getSyncState() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSyncState());
        }
        statement.bindLong(22, entity.getMessageMarkerHash());
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_9);
        }
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_10);
        }
        // uniqueId is bound a second time for the WHERE clause. A null here gives `uniqueId =
        // NULL`, which SQL never treats as true, so no row is updated.
        if (entity.getUniqueId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getUniqueId());
        }
      }
    };
  }

  @Override
  public void insertImpl(final EkoMessageEntity object) {
    // A null argument fails here, before any connection is opened.
    if (object == null) {
      throw new NullPointerException();
    }
    // Arguments are read-only = false and in-transaction = true. The call blocks the caller until
    // the write commits, and a failure rolls back the whole call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$insertImpl$0(object, _connection);
    });
  }

  @Override
  public void insertImpl(final List<? extends EkoMessageEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // With the transaction, a list is written all or nothing. An empty list writes nothing.
      return _lambda$insertImpl$1(objects, _connection);
    });
  }

  @Override
  public void delete(final EkoMessageEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$delete$2(object, _connection);
    });
  }

  @Override
  public void delete(final List<? extends EkoMessageEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$delete$3(objects, _connection);
    });
  }

  @Override
  public void updateImpl(final EkoMessageEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$updateImpl$4(object, _connection);
    });
  }

  @Override
  public void insert(final EkoMessageEntity message) {
    // Unlike insertImpl, there is no null check here, and the argument goes to the lambda
    // unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$insert$5(message, _connection);
    });
  }

  @Override
  public void insert(final List<? extends EkoMessageEntity> messages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$insert$6(messages, _connection);
    });
  }

  @Override
  public void update(final EkoMessageEntity message) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$update$7(message, _connection);
    });
  }

  @Override
  public void retainLatestFromChannel(final String channelId, final int offset) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$retainLatestFromChannel$8(channelId, offset, _connection);
    });
  }

  @Override
  public void softDeleteFromChannelByUserId(final String channelId, final String userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$softDeleteFromChannelByUserId$9(channelId, userId, _connection);
    });
  }

  @Override
  public void updateUser(final String userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$updateUser$10(userId, _connection);
    });
  }

  @Override
  public Flowable<EkoMessageEntity> getLatestMessageImpl(final String subChannelId,
      final Boolean isDeleted) {
    // A null isDeleted makes the CASE compare the column with itself, so no deleted filter is
    // applied. For false, 0 is bound, and only rows stored with 0 pass. The highest channelSegment
    // wins, and LIMIT 1 yields at most one row.
    final String _sql = "SELECT message.* from message where message.subChannelId = ? and message.isDeleted = case when ? is not null then ? else isDeleted end order by channelSegment DESC LIMIT 1";
    // Only `message` is observed, and any write to it re-runs the query.
    return RxRoom.createFlowable(__db, false, new String[] {"message"}, (_connection) -> {
      return _lambda$getLatestMessageImpl$11(subChannelId, isDeleted, _connection);
    });
  }

  @Override
  public Flowable<EkoMessageEntity> getLatestMessageImpl(final String subChannelId,
      final Boolean isFilterByParentId, final String parentId, final boolean isIncludingTags,
      final String[] includingTags, final boolean isExcludingTags, final String[] excludingTags,
      final Boolean isDeleted, final int hash, final int nonce, final DateTime now) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from message where message.subChannelId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.parentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("  when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ");
    _stringBuilder.append("?");
    // The first branch needs both placeholders set and matches one parent. The second matches
    // top-level rows whose parentId is null. Otherwise the test falls back to `messageId is not
    // null`, so a row with a null messageId is still filtered out.
    _stringBuilder.append(" is null then message.parentId is null  else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId in (SELECT messageId from message_tag where tagName in (");
    // includingTags is read even when isIncludingTags is false, so it must not be null or this
    // throws before any query runs. An empty array gives `in ()`, which SQLite evaluates as false.
    final int _inputSize = includingTags.length;
    // This adds one placeholder per tag, so 3 tags give "?,?,?". Every later placeholder shifts by
    // that count. The query has 13 fixed placeholders plus both tag lists, so 2 included and 1
    // excluded tag give 16.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags.length;
    // Same rule as the included tags: excludingTags must be non-null even when its flag is false.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.isDeleted = ");
    _stringBuilder.append("?");
    // The comparison is strict, so a row whose updatedAt equals the bound time is skipped. It
    // compares the stored text written by the date converter, not DateTime objects.
    _stringBuilder.append(" else message.messageId is not null end and message.updatedAt > ");
    _stringBuilder.append("?");
    // Rows already recorded in amity_paging_id under this exact hash and nonce are excluded, so
    // each emission is the newest row not yet paged for that pair.
    _stringBuilder.append(" and message.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") ) order by message.updatedAt desc limit 1");
    final String _sql = _stringBuilder.toString();
    // All three tables the SQL reads are observed, so a change to tags or paging ids also re-runs
    // the query, not only a change to message.
    return RxRoom.createFlowable(__db, false, new String[] {"message","message_tag","amity_paging_id"}, (_connection) -> {
      return _lambda$getLatestMessageImpl$12(_sql, subChannelId, isFilterByParentId, parentId, isIncludingTags, includingTags, _inputSize, isExcludingTags, excludingTags, _inputSize_1, isDeleted, now, hash, nonce, _connection);
    });
  }

}
