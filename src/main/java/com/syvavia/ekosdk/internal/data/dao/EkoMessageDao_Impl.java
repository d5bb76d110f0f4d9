/*
 * Stores EkoMessageEntity rows in the `message` table and reads them back, carrying 25 fields
 * through bound columns and six shared converter fields. Public methods either run a lambda
 * through DBUtil.performBlocking, as a write transaction or a plain read, or wrap one in
 * RxRoom.createFlowable or createCompletable so observers re-query when the watched tables change.
 * Each lambda prepares its SQL on the SQLiteConnection it receives, binds arguments by 1-based
 * index in the exact order of the `?` marks, maps rows by column name, and closes the statement in
 * finally. Three adapters built in the constructor insert-or-replace, delete and update entities
 * by uniqueId.
 */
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
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;

import org.joda.time.DateTime;
import androidx.room.util.SQLiteStatementUtil;
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;

public final class EkoMessageDao_Impl extends EkoMessageDao {
  /**
   * Database passed to every DBUtil and RxRoom call below. The lambdas never use it directly; they
   * work only on the SQLiteConnection that those calls hand them.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE. It is built once in the constructor and reused
   * by both insertImpl overloads, through _lambda$insertImpl$0 for one entity and
   * _lambda$insertImpl$1 for a list.
   */
  private final EntityInsertAdapter<EkoMessageEntity> __insertAdapterOfEkoMessageEntity;

  /**
   * Shared by the insert and update adapters and by every row-mapping lambda. editedAt, createdAt,
   * updatedAt and expiresAt, and the `now` argument of the latest-message queries, are therefore
   * all written and read with this one instance's text form.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Turns AmityTags into the text of the `tags` column with ekoTagsToString and back with
   * stringToEkoTags. The tag filters in the queries read the separate message_tag table, not this
   * column.
   */
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  /**
   * Carries the `reactions` column, writing it with stringIntMapToString and reading it back as an
   * AmityReactionMap with stringToStringIntMap. reactionCount is its own int column and is not
   * computed from this map anywhere here.
   */
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  /**
   * One instance serves two columns, `data` at bind index 16 and `metadata` at 17. The soft delete
   * sets `data` to NULL, so for those rows stringToJsonObject receives null on read.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * Stores the mentionees list as text through mentioneesToJson and rebuilds a List of
   * EkoMentioneesDto through jsonToMentionees.
   */
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  /**
   * Handles the `pii` column, whose entity type is a JsonArray, through the methods
   * jsonObjectToString and stringToJsonObject; on write it fills bind index 19.
   */
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  /**
   * Deletes by uniqueId alone; every other field of the entity passed in is ignored, so any entity
   * carrying the right uniqueId removes the row.
   */
  private final EntityDeleteOrUpdateAdapter<EkoMessageEntity> __deleteAdapterOfEkoMessageEntity;

  /**
   * Rewrites all 25 columns of the row whose uniqueId equals the entity's. It is only used by
   * updateImpl through _lambda$updateImpl$4.
   */
  private final EntityDeleteOrUpdateAdapter<EkoMessageEntity> __updateAdapterOfEkoMessageEntity;

  /**
   * Stores the database and builds the three adapters as anonymous classes. No SQL runs here; each
   * adapter prepares, binds and executes only when a lambda passes it a connection.
   */
  public EkoMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery fixes the column list and bind supplies one value per column, so
    // adding a column means editing the column list, the VALUES list and bind together, and the
    // update adapter as well.
    this.__insertAdapterOfEkoMessageEntity = new EntityInsertAdapter<EkoMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a new row that collides with an existing one on a unique constraint
        // makes SQLite delete the old row and then insert this one, so inserting a message that is
        // already stored overwrites it instead of throwing. Position in the column list is the
        // bind index used below: uniqueId is 1 and expiresAt is 25.
        return "INSERT OR REPLACE INTO `message` (`uniqueId`,`messageId`,`subChannelId`,`channelId`,`userId`,`parentId`,`channelSegment`,`childrenNumber`,`editedAt`,`isDeleted`,`flagCount`,`tags`,`reactions`,`reactionCount`,`type`,`data`,`metadata`,`mentionees`,`pii`,`path`,`syncState`,`messageMarkerHash`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called with the prepared statement for each entity to insert; it binds all 25 indexes from
      // the entity's getters in column order.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        // bindText takes a non-null string, so each nullable text getter is tested first and NULL
        // is bound instead. The same pattern repeats for the plain text columns at indexes 2 to 6,
        // 15, 20 and 21.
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
        // Primitive int fields cannot be null, so channelSegment at 7 and childrenNumber at 8 are
        // bound directly as longs with no null branch.
        statement.bindLong(7, entity.getChannelSegment());
        statement.bindLong(8, entity.getChildrenNumber());
        // editedAt is first turned into text by the shared date converter; if the converter
        // returns null, index 9 gets SQL NULL rather than text.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp);
        }
        // The boolean is stored as 1 or 0. Every read lambda maps any non-zero stored value back
        // to true, so a value of 2 written by other means would also read as deleted.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getFlagCount());
        // Tags at 12 and reactions at 13 pass through their own converters, and a null converter
        // result is stored as NULL.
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
        // The same JSON object converter serialises data at 16 and then metadata at 17.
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
        // Mentionees at 18 are stored as the text returned by mentioneesToJson, or NULL when that
        // is null.
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, _tmp_6);
        }
        // pii at 19 uses the JSON array converter.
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
        // syncState at 21 is plain text. The cleanup, highest-segment and unsynced queries compare
        // it with the literals 'synced', 'syncing', 'uploading' and 'failed'.
        if (entity.getSyncState() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSyncState());
        }
        // messageMarkerHash at 22 is an int written as a long; updateMarkerHash can later change
        // only this column for a given messageId.
        statement.bindLong(22, entity.getMessageMarkerHash());
        // The remaining dates fill 23 to 25. The stored updatedAt text is what the latest-message
        // queries compare with `now` and sort by, and the createdAt text is what the cache-before
        // and cache-after queries compare and sort by.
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
    // Delete adapter, used by both delete overloads: singly through handle, and for a list through
    // handleMultiple.
    this.__deleteAdapterOfEkoMessageEntity = new EntityDeleteOrUpdateAdapter<EkoMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching on uniqueId alone means two entity objects with the same uniqueId target the
        // same row.
        return "DELETE FROM `message` WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        // A null uniqueId binds NULL, and `uniqueId = NULL` is never true in SQL, so such an
        // entity deletes no row and raises no error.
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
      }
    };
    // Update adapter used by updateImpl. It overwrites a stored row in place and, unlike the
    // insert adapter, changes nothing when no row has the entity's uniqueId.
    this.__updateAdapterOfEkoMessageEntity = new EntityDeleteOrUpdateAdapter<EkoMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its own changes. The
        // SET list repeats the insert column order, so indexes 1 to 25 bind exactly as in the
        // insert adapter, and index 26 is the key of the WHERE clause.
        return "UPDATE OR ABORT `message` SET `uniqueId` = ?,`messageId` = ?,`subChannelId` = ?,`channelId` = ?,`userId` = ?,`parentId` = ?,`channelSegment` = ?,`childrenNumber` = ?,`editedAt` = ?,`isDeleted` = ?,`flagCount` = ?,`tags` = ?,`reactions` = ?,`reactionCount` = ?,`type` = ?,`data` = ?,`metadata` = ?,`mentionees` = ?,`pii` = ?,`path` = ?,`syncState` = ?,`messageMarkerHash` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `uniqueId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoMessageEntity entity) {
        // Indexes 1 to 25 mirror the insert adapter's bind method value for value; the two must be
        // kept in step whenever a column changes.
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
        // Index 26 binds uniqueId again for the WHERE clause. Because index 1 writes that same
        // value, the key never changes through this adapter; a null uniqueId matches no row and
        // nothing is updated.
        if (entity.getUniqueId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getUniqueId());
        }
      }
    };
  }

  /**
   * Single-entity insert: null is rejected with a NullPointerException before any database work,
   * then the insert-or-replace adapter runs inside a write transaction; the flags false and true
   * mean not read-only and inside a transaction.
   */
  @Override
  public void insertImpl(final EkoMessageEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$insertImpl$0(object, _connection);
    });
  }

  /**
   * Inserts the whole list inside one transaction, so an exception on any element rolls back the
   * elements already written by this call. A null list is rejected before the transaction starts.
   */
  @Override
  public void insertImpl(final List<? extends EkoMessageEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$insertImpl$1(objects, _connection);
    });
  }

  /**
   * Deletes one entity's row by uniqueId in a write transaction; null is rejected up front with a
   * NullPointerException.
   */
  @Override
  public void delete(final EkoMessageEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$delete$2(object, _connection);
    });
  }

  /**
   * Deletes each listed entity's row by uniqueId within one transaction. An entity whose row is
   * already gone simply matches nothing, since a DELETE that removes no row is not an error.
   */
  @Override
  public void delete(final List<? extends EkoMessageEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$delete$3(objects, _connection);
    });
  }

  /**
   * Overwrites the stored row with the entity's fields, keyed by uniqueId, inside a write
   * transaction; null is rejected before any database work.
   */
  @Override
  public void updateImpl(final EkoMessageEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$updateImpl$4(object, _connection);
    });
  }

  /**
   * No null check happens here. The message goes to the inherited insert, which runs while
   * performBlocking holds a write transaction open, so an exception thrown there rolls that
   * transaction back.
   */
  @Override
  public void insert(final EkoMessageEntity message) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$insert$5(message, _connection);
    });
  }

  /**
   * Hands the list to the inherited list insert inside a write transaction; the lambda returns
   * Unit.INSTANCE once that call returns.
   */
  @Override
  public void insert(final List<? extends EkoMessageEntity> messages) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$insert$6(messages, _connection);
    });
  }

  /**
   * Runs the inherited update inside a write transaction; an exception thrown there rolls the
   * transaction back.
   */
  @Override
  public void update(final EkoMessageEntity message) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$update$7(message, _connection);
    });
  }

  /**
   * Runs the inherited retainLatestFromChannel with the same channelId and offset inside a write
   * transaction. getOldMessages is the read query here that takes the same pair, returning the
   * rows after the newest `offset`.
   */
  @Override
  public void retainLatestFromChannel(final String channelId, final int offset) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$retainLatestFromChannel$8(channelId, offset, _connection);
    });
  }

  /**
   * Delegates to the inherited softDeleteFromChannelByUserId under a write transaction;
   * softDeleteFromChannelByUserIdImpl below holds the UPDATE that sets isDeleted and clears data.
   */
  @Override
  public void softDeleteFromChannelByUserId(final String channelId, final String userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$softDeleteFromChannelByUserId$9(channelId, userId, _connection);
    });
  }

  /**
   * Delegates to the inherited updateUser inside a write transaction.
   */
  @Override
  public void updateUser(final String userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$updateUser$10(userId, _connection);
    });
  }

  /**
   * Observes the newest message of a sub-channel by channelSegment. RxRoom re-runs
   * _lambda$getLatestMessageImpl$11 whenever the `message` table changes; that lambda carries its
   * own copy of this SQL.
   */
  @Override
  public Flowable<EkoMessageEntity> getLatestMessageImpl(final String subChannelId,
      final Boolean isDeleted) {
    final String _sql = "SELECT message.* from message where message.subChannelId = ? and message.isDeleted = case when ? is not null then ? else isDeleted end order by channelSegment DESC LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"message"}, (_connection) -> {
      return _lambda$getLatestMessageImpl$11(subChannelId, isDeleted, _connection);
    });
  }

  @Override
  public Flowable<EkoMessageEntity> getLatestMessageImpl(final String subChannelId,
      final Boolean isFilterByParentId, final String parentId, final boolean isIncludingTags,
      final String[] includingTags, final boolean isExcludingTags, final String[] excludingTags,
      final Boolean isDeleted, final int hash, final int nonce, final DateTime now) {
    // The SQL is assembled at call time because the two tag arrays decide how many `?` marks there
    // are. Every `?` appended here fixes a bind index in _lambda$getLatestMessageImpl$12, so a new
    // condition must be added at the same position on both sides.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from message where message.subChannelId = ");
    _stringBuilder.append("?");
    // The parent test reads: if the flag is true and parentId is set, match that parentId; if the
    // flag is true and parentId is null, match rows whose parentId IS NULL; otherwise only require
    // a non-null messageId. A null flag counts as not true, because NULL AND anything is never
    // true.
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
    _stringBuilder.append(" is null then message.parentId is null  else message.messageId is not null end and case when ");
    // When isIncludingTags is true, a message qualifies if message_tag has any of includingTags
    // recorded for its messageId.
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includingTags.length;
    // appendPlaceholders writes one `?` per array element separated by commas; for an empty array
    // it writes nothing and leaves `in ()`, which SQLite treats as matching nothing, so an include
    // filter switched on with no tags returns no message.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    // The exclude branch mirrors it: when isExcludingTags is true, a message is dropped if
    // message_tag records any of excludingTags for it.
    _stringBuilder.append("?");
    _stringBuilder.append(" then message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")) else message.messageId is not null end and case when ");
    // A null isDeleted skips this test; true or false, bound as 1 or 0, must equal the isDeleted
    // column.
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then message.isDeleted = ");
    _stringBuilder.append("?");
    // Only rows updated strictly after `now` qualify. `now` is bound as converter text, so the
    // comparison is between text values as SQLite orders them.
    _stringBuilder.append(" else message.messageId is not null end and message.updatedAt > ");
    _stringBuilder.append("?");
    // Rows whose uniqueId is recorded in amity_paging_id under exactly this hash and nonce are
    // left out.
    _stringBuilder.append(" and message.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // The row with the newest updatedAt wins, and at most one row is returned.
    _stringBuilder.append(") ) order by message.updatedAt desc limit 1");
    final String _sql = _stringBuilder.toString();
    // message_tag and amity_paging_id are watched as well because the query reads them, so a
    // change to any of the three tables re-runs the lambda. The two input sizes are captured here
    // so the lambda can compute its bind offsets.
    return RxRoom.createFlowable(__db, false, new String[] {"message","message_tag","amity_paging_id"}, (_connection) -> {
      return _lambda$getLatestMessageImpl$12(_sql, subChannelId, isFilterByParentId, parentId, isIncludingTags, includingTags, _inputSize, isExcludingTags, excludingTags, _inputSize_1, isDeleted, now, hash, nonce, _connection);
    });
  }

  @Override
  public void hardDeleteAllFromChannel(final String channelId) {
    final String _sql = "DELETE from message where channelId = ?";
    // Deletes every row of the channel inside a write transaction; a null channelId binds NULL and
    // deletes nothing.
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$hardDeleteAllFromChannel$34(channelId, _connection));
  }

  @Override
  public void softDeleteFromChannelByUserIdImpl(final String channelId, final String userId) {
    final String _sql = "UPDATE message set isDeleted = 1, data = null where channelId = ? and userId = ?";
    // Soft delete: the rows stay, but isDeleted becomes 1 and data is cleared, so queries that
    // filter on isDeleted can still find them.
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$softDeleteFromChannelByUserIdImpl$35(channelId, userId, _connection));
  }

  @Override
  public void updateUserImpl(final String userId) {
    final String _sql = "UPDATE message set userId = ? where userId = ?";
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$updateUserImpl$36(userId, _connection));
  }

  @Override
  public void updateMarkerHash(final String messageId, final int messageMarkerHash) {
    final String _sql = "UPDATE message set messageMarkerHash = ? where messageId = ?";
    // Sets messageMarkerHash on each row with this messageId; the lambda binds the hash first and
    // the id second, following the placeholder order of the UPDATE.
    DBUtil.performBlocking(__db, false, true,
        (_connection) -> _lambda$updateMarkerHash$37(messageMarkerHash, messageId, _connection));
  }

  // Query methods whose bodies run through the lambdas below. The SQL of the statements with
  // variable-length lists is built here, with one placeholder per list element.
  @Override
  public Flowable<EkoMessageEntity> getLatestMessageWithTypeImpl(final String subChannelId,
      final Boolean isFilterByParentId, final String parentId, final boolean isIncludingTags,
      final String[] includingTags, final boolean isExcludingTags, final String[] excludingTags,
      final Boolean isDeleted, final List<String> type, final int hash, final int nonce,
      final DateTime now) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The helper writes the shared WHERE clause and returns the two tag-array lengths, which the
    // lambda needs to place every later bind index. For n including and m excluding tags, its text
    // ends with the isDeleted test at placeholders 9+n+m and 10+n+m.
    final int[] _sizes = __appendLatestMessageFilter(_stringBuilder, includingTags, excludingTags);
    // This `?` is placeholder 11+n+m and is bound from `now`.
    _stringBuilder.append(" and message.updatedAt > ?");
    // Adds hash and nonce as placeholders 12+n+m and 13+n+m.
    __appendPagingIdExclusion(_stringBuilder);
    // The type list is appended last, so its values bind from 14+n+m on; an empty list leaves
    // `type in ()`, which matches nothing.
    _stringBuilder.append(" and message.type in (");
    StringUtil.appendPlaceholders(_stringBuilder, type.size());
    _stringBuilder.append(") order by message.updatedAt desc limit 1");
    final String _sql = _stringBuilder.toString();
    // All three tables the query reads are watched, so a write to message_tag or amity_paging_id
    // also triggers a re-query.
    return RxRoom.createFlowable(__db, false, new String[] {"message","message_tag","amity_paging_id"}, (_connection) -> {
      return _lambda$getLatestMessageWithTypeImpl$22(_sql, subChannelId, isFilterByParentId, parentId, isIncludingTags, includingTags, _sizes[0], isExcludingTags, excludingTags, _sizes[1], isDeleted, now, hash, nonce, type, _connection);
    });
  }

  @Override
  public Flowable<EkoMessageEntity> getLatestUnsyncMessageImpl(final String subChannelId,
      final Boolean isFilterByParentId, final String parentId, final boolean isIncludingTags,
      final String[] includingTags, final boolean isExcludingTags, final String[] excludingTags,
      final Boolean isDeleted, final int hash, final int nonce) {
    final StringBuilder _stringBuilder = new StringBuilder();
    final int[] _sizes = __appendLatestMessageFilter(_stringBuilder, includingTags, excludingTags);
    // This fixed condition adds no placeholder. A row whose syncState is NULL yields NULL here,
    // not true, so it is not picked as unsynced.
    _stringBuilder.append(" and message.syncState != 'synced'");
    // Without a `now` placeholder, hash and nonce sit at 11+n+m and 12+n+m.
    __appendPagingIdExclusion(_stringBuilder);
    // The most recently updated unsynced row comes first, and at most one row is returned.
    _stringBuilder.append(" order by message.updatedAt desc limit 1");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"message","message_tag","amity_paging_id"}, (_connection) -> {
      return _lambda$getLatestUnsyncMessageImpl$23(_sql, subChannelId, isFilterByParentId, parentId, isIncludingTags, includingTags, _sizes[0], isExcludingTags, excludingTags, _sizes[1], isDeleted, hash, nonce, _connection);
    });
  }

  @Override
  public Flowable<EkoMessageEntity> getLatestUnsyncMessageWithTypeImpl(final String subChannelId,
      final Boolean isFilterByParentId, final String parentId, final boolean isIncludingTags,
      final String[] includingTags, final boolean isExcludingTags, final String[] excludingTags,
      final Boolean isDeleted, final List<String> type, final int hash, final int nonce) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Same shared WHERE clause as the other latest-message queries; _sizes[0] and _sizes[1] are
    // the include and exclude counts forwarded to the lambda.
    final int[] _sizes = __appendLatestMessageFilter(_stringBuilder, includingTags, excludingTags);
    _stringBuilder.append(" and message.syncState != 'synced'");
    __appendPagingIdExclusion(_stringBuilder);
    // Type values follow the two paging placeholders and bind from 13+n+m.
    _stringBuilder.append(" and message.type in (");
    StringUtil.appendPlaceholders(_stringBuilder, type.size());
    _stringBuilder.append(") order by message.updatedAt desc limit 1");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"message","message_tag","amity_paging_id"}, (_connection) -> {
      return _lambda$getLatestUnsyncMessageWithTypeImpl$24(_sql, subChannelId, isFilterByParentId, parentId, isIncludingTags, includingTags, _sizes[0], isExcludingTags, excludingTags, _sizes[1], isDeleted, hash, nonce, type, _connection);
    });
  }

  @Override
  public Flowable<List<EkoMessageEntity>> observeMessagesImpl(final String subChannelId,
      final boolean isFilterByParentId, final String parentId, final boolean isFilterByTags,
      final String[] tags, final String[] excludedTags, final Boolean deleted,
      final boolean isSortedAsc) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The list filter differs from the latest-message one: it has no exclude flag, so excluded
    // tags always apply, and its isDeleted placeholders are 8+n+m and 9+n+m.
    final int[] _sizes = __appendMessageListFilter(_stringBuilder, tags, excludedTags);
    // Two sort keys driven by the same flag. With 1, the first key is channelSegment ascending and
    // the second is NULL for every row; with 0, the first key is NULL everywhere and the second
    // sorts channelSegment descending. The flag binds at 10+n+m and 11+n+m.
    _stringBuilder.append(" order by case when ? = 1 then message.channelSegment end asc, case when ? = 0 then message.channelSegment end desc");
    final String _sql = _stringBuilder.toString();
    // Watches message and message_tag only, the two tables this query reads.
    return RxRoom.createFlowable(__db, false, new String[] {"message","message_tag"}, (_connection) -> {
      return _lambda$observeMessagesImpl$21(_sql, subChannelId, isFilterByParentId, parentId, isFilterByTags, tags, _sizes[0], excludedTags, _sizes[1], deleted, isSortedAsc, _connection);
    });
  }

  @Override
  public Flowable<List<EkoMessageEntity>> observeMessagesWithTypeImpl(final String subChannelId,
      final boolean isFilterByParentId, final String parentId, final boolean isFilterByTags,
      final String[] includingTags, final String[] excludingTags, final Boolean isDeleted,
      final List<String> type, final Boolean isSortedAsc) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Same list filter as observeMessagesImpl; the type list then starts at placeholder 10+n+m.
    final int[] _sizes = __appendMessageListFilter(_stringBuilder, includingTags, excludingTags);
    _stringBuilder.append(" and message.type in (");
    // The type count is captured because the sort flags bind after the types, at 10+n+m+t and
    // 11+n+m+t for t types.
    final int _inputSize_2 = type.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") order by case when ? = 1 then message.channelSegment end asc, case when ? = 0 then message.channelSegment end desc");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"message","message_tag"}, (_connection) -> {
      return _lambda$observeMessagesWithTypeImpl$20(_sql, subChannelId, isFilterByParentId, parentId, isFilterByTags, includingTags, _sizes[0], excludingTags, _sizes[1], isDeleted, type, _inputSize_2, isSortedAsc, _connection);
    });
  }

  @Override
  public List<EkoMessageEntity> getByIdsNowImpl(final List<String> uniqueIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT message.* from message where message.uniqueId IN (");
    // One placeholder per id, bound in list order from index 1. An empty list produces `IN ()` and
    // returns no rows. SQLite limits the number of parameters in one statement, so a list longer
    // than that limit fails when the statement is prepared.
    StringUtil.appendPlaceholders(_stringBuilder, uniqueIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Runs on a read-only connection without a transaction, the flags being true and false, and
    // blocks the calling thread until the list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return _lambda$getByIdsNowImpl$19(_sql, uniqueIds, _connection);
    });
  }

  @Override
  public EkoMessageEntity getByMessageIdNowImpl(final String messageId) {
    // Blocking read returning the first row with this messageId, or null when there is none.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return _lambda$getByMessageIdNowImpl$18(messageId, _connection);
    });
  }

  @Override
  public EkoMessageEntity getByIdNowImpl(final String uniqueId) {
    // Blocking read by uniqueId; returns null when no row has it.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return _lambda$getByIdNowImpl$17(uniqueId, _connection);
    });
  }

  @Override
  public String getUniqueIdByMessageIdImpl(final String messageId) {
    // Blocking lookup of only the uniqueId column for a messageId; null when no row matches or the
    // stored uniqueId is NULL.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      return _lambda$getUniqueIdByMessageIdImpl$16(messageId, _connection);
    });
  }

  @Override
  public Flowable<EkoMessageEntity> getByIdImpl(final String messageId) {
    // Observes the row whose messageId equals the argument, not its uniqueId, and re-queries on
    // every change to `message`.
    return RxRoom.createFlowable(__db, false, new String[] {"message"}, (_connection) -> {
      return _lambda$getByIdImpl$15(messageId, _connection);
    });
  }

  @Override
  public List<EkoMessageEntity> getOldMessages(final String channelId, final int offset) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The lambda returns a raw List into which it only ever adds EkoMessageEntity items, which
      // is what this unchecked cast relies on.
      return (List<EkoMessageEntity>) _lambda$getOldMessages$14(channelId, offset, _connection);
    });
  }

  @Override
  public int getHighestSegment(final String subChannelId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The lambda returns an Integer that is never null, 0 when nothing matches, so unboxing it
      // to int here cannot throw.
      return _lambda$getHighestSegment$13(subChannelId, _connection);
    });
  }

  @Override
  public Completable hardDeleteMessage(final String messageId) {
    // Every row with this messageId is removed, inside a write transaction, when the returned
    // Completable is subscribed.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      return _lambda$hardDeleteMessage$33(messageId, _connection);
    });
  }

  @Override
  public void deleteAllFromChannel(final String channelId) {
    // Removes every row of the channel in a write transaction; the statement is in
    // _lambda$deleteAllFromChannel$32.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$deleteAllFromChannel$32(channelId, _connection);
    });
  }

  @Override
  public Completable updateSyncState(final String messageId, final String state) {
    // The arguments reach the lambda as state then messageId because the SET value is the first
    // placeholder and the messageId filter the second. The update runs when the Completable is
    // subscribed.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      return _lambda$updateSyncState$31(state, messageId, _connection);
    });
  }

  @Override
  public void cleanUpFailedMessages() {
    // Permanently deletes rows whose syncState is 'failed'. If it runs after
    // cleanUpUploadingStateOnStartup or cleanUpSyncingStateOnStartup, it also deletes the rows
    // those just moved to 'failed'.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$cleanUpFailedMessages$30(_connection);
    });
  }

  @Override
  public void cleanUpUploadingStateOnStartup() {
    // Moves every row in 'uploading' to 'failed'; rows in other states are untouched. The moved
    // rows still count as unsynced for the getLatestUnsync queries, since 'failed' is not
    // 'synced'.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$cleanUpUploadingStateOnStartup$29(_connection);
    });
  }

  @Override
  public void cleanUpSyncingStateOnStartup() {
    // Same as the uploading cleanup but for rows in 'syncing'. getHighestSegment ignores all rows
    // outside 'synced', so these rows never affect it.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$cleanUpSyncingStateOnStartup$28(_connection);
    });
  }

  @Override
  public void deleteAll() {
    // Empties the message table in one write transaction; the statement does not touch message_tag
    // or amity_paging_id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return _lambda$deleteAll$27(_connection);
    });
  }

  @Override
  public List<EkoMessageEntity> getCacheAfterMessageIdImpl(final String messageId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Blocking read of up to 20 messages that follow the anchor message in its sub-channel; the
      // lambda covers the missing and null anchor cases.
      return _lambda$getCacheAfterMessageIdImpl$26(messageId, _connection);
    });
  }

  @Override
  public List<EkoMessageEntity> getCacheBeforeMessageIdImpl(final String messageId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Blocking read of up to 20 messages created before the anchor, newest first; the anchor
      // itself is never included because the comparison is strict.
      return _cacheBeforeMessageId(messageId, _connection);
    });
  }

  /**
   * Appends the sub-channel, parent and tag conditions shared by the latest-message queries and
   * returns the two tag list sizes. The placeholders follow the bind order of their lambdas.
   */
  private static int[] __appendLatestMessageFilter(final StringBuilder _stringBuilder,
      final String[] includingTags, final String[] excludingTags) {
    // Placeholder 1 is the sub-channel; every other condition this helper writes is ANDed onto it.
    _stringBuilder.append("SELECT * from message where message.subChannelId = ?");
    // Placeholders 2 to 6 feed the parent test: 2 and 5 take the flag, 3, 4 and 6 take parentId.
    // Example: flag true with parentId "p1" gives parentId = 'p1'; flag true with null gives
    // parentId IS NULL; false or null falls to messageId IS NOT NULL. IS NOT NULL binds tighter
    // than AND, so `? and ? is not null` means flag AND (parentId IS NOT NULL).
    _stringBuilder.append(" and case when ? and ? is not null then message.parentId = ?  when ? and ? is null then message.parentId is null  else message.messageId is not null end");
    // Placeholder 7 is isIncludingTags, and the included tag names start at 8.
    _stringBuilder.append(" and case when ? then message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // After n included tags, placeholder 8+n is isExcludingTags and the excluded names start at
    // 9+n. When a flag is false, its branch only requires a non-null messageId.
    _stringBuilder.append(")) else message.messageId is not null end and case when ? then message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // isDeleted fills 9+n+m for the NULL test and 10+n+m for the compared value. Example: two
    // included tags and one excluded tag put the flags at 7 and 10, the tag names at 8, 9 and 11,
    // and isDeleted at 12 and 13.
    _stringBuilder.append(")) else message.messageId is not null end and case when ? is not null then message.isDeleted = ? else message.messageId is not null end");
    // Returns {n, m} so each caller can forward the counts to its lambda.
    return new int[] {_inputSize, _inputSize_1};
  }

  private static void __appendPagingIdExclusion(final StringBuilder _stringBuilder) {
    // The two marks take the caller's hash and nonce; the parentheses around them do not change
    // the value compared.
    _stringBuilder.append(" and message.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) )");
  }

  /**
   * Appends the conditions of the message list queries and returns the two tag list sizes.
   */
  private static int[] __appendMessageListFilter(final StringBuilder _stringBuilder,
      final String[] includingTags, final String[] excludingTags) {
    _stringBuilder.append("SELECT * from message where message.subChannelId = ?");
    // The parent test is the same as in the latest-message helper and takes placeholders 2 to 6.
    _stringBuilder.append(" and case when ? and ? is not null then message.parentId = ?  when ? and ? is null then message.parentId is null  else message.messageId is not null end");
    _stringBuilder.append(" and case when ? then message.messageId in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize = includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // There is no exclude flag: the NOT IN test always applies, so excluded names start right
    // after the included ones at 8+n. With an empty excludedTags array the list is empty and
    // nothing is excluded.
    _stringBuilder.append(")) else message.messageId is not null end and message.messageId not in (SELECT messageId from message_tag where tagName in (");
    final int _inputSize_1 = excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // isDeleted follows at 8+n+m and 9+n+m, one lower than in the latest-message helper because of
    // the missing flag.
    _stringBuilder.append(")) and case when ? is not null then message.isDeleted = ? else message.messageId is not null end");
    return new int[] {_inputSize, _inputSize_1};
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes that must be supplied from outside; every converter this DAO
    // uses is constructed in its own field above.
    return Collections.emptyList();
  }

  /**
   * Binds the hash at 1 and the messageId at 2, steps the UPDATE once, and closes the statement in
   * finally even when binding or stepping throws.
   */
  private static Object _lambda$updateMarkerHash$37(final int messageMarkerHash, final String messageId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set messageMarkerHash = ? where messageId = ?");
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, messageMarkerHash);
      _argIndex = 2;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  private static Object _lambda$updateUserImpl$36(final String userId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set userId = ? where userId = ?");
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
  }

  /**
   * Both conditions must match, so only that user's rows in that channel change; a null argument
   * binds NULL and matches nothing.
   */
  private static Object _lambda$softDeleteFromChannelByUserIdImpl$35(final String channelId,
      final String userId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set isDeleted = 1, data = null where channelId = ? and userId = ?");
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
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Executes the channel DELETE with a single step and returns null, which performBlocking hands
   * back to its void caller.
   */
  private static Object _lambda$hardDeleteAllFromChannel$34(final String channelId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where channelId = ?");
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
  }

  /**
   * Returns Unit.INSTANCE rather than null because it is the block given to
   * RxRoom.createCompletable; the performBlocking lambdas of void methods return null instead.
   */
  private static Unit _lambda$hardDeleteMessage$33(final String messageId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where messageId = ?");
    try {
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Runs the channel DELETE for deleteAllFromChannel; a null channelId deletes nothing.
   */
  private static Object _lambda$deleteAllFromChannel$32(final String channelId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where channelId = ?");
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
  }

  /**
   * Placeholder 1 is the new state and 2 the messageId; every row with that messageId receives the
   * state, and a null state writes NULL.
   */
  private static Unit _lambda$updateSyncState$31(final String state, final String messageId,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set syncState = ? where messageId = ?");
    try {
      int _argIndex = 1;
      if (state == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, state);
      }
      _argIndex = 2;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Takes no arguments; a single step deletes every 'failed' row.
   */
  private static Object _lambda$cleanUpFailedMessages$30(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message where syncState = 'failed'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * One step rewrites every 'uploading' state to 'failed'.
   */
  private static Object _lambda$cleanUpUploadingStateOnStartup$29(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set syncState = 'failed' where syncState = 'uploading'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * One step rewrites every 'syncing' state to 'failed'.
   */
  private static Object _lambda$cleanUpSyncingStateOnStartup$28(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE message set syncState = 'failed' where syncState = 'syncing'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Deletes every row of `message` with one DELETE that has no condition.
   */
  private static Object _lambda$deleteAll$27(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from message");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns up to 20 messages of the anchor message's sub-channel created strictly after it, oldest
   * first.
   */
  private List<EkoMessageEntity> _lambda$getCacheAfterMessageIdImpl$26(final String messageId,
      SQLiteConnection _connection) {
    // Two scalar subqueries read the anchor's subChannelId and createdAt. If no row has this
    // messageId, both yield NULL, the comparisons are never true and the result is empty; a null
    // messageId gives the same. The strict, ascending createdAt test excludes the anchor and lists
    // the 20 nearest later rows first.
    final String _sql = "SELECT * FROM message WHERE subChannelId = (SELECT subChannelId FROM message WHERE messageId = ?) AND createdAt > (SELECT createdAt FROM message WHERE messageId = ?) ORDER BY createdAt ASC LIMIT 20";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // The same messageId fills both placeholders, one for each subquery.
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      _argIndex = 2;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      // Column positions are looked up by name, so the mapping does not depend on the column order
      // that SELECT * returns; a missing column throws before any row is read.
      final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _cursorIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // Each step moves to the next row; a new entity is filled through its setters and appended,
      // so the list keeps the query's createdAt order.
      while (_stmt.step()) {
        final EkoMessageEntity _item;
        _item = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_cursorIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_cursorIndexOfSubChannelId);
        }
        _item.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // Integer columns are read as long and narrowed with a cast; a stored value outside int
        // range would keep only its low 32 bits.
        _tmpChannelSegment = (int) (_stmt.getLong(_cursorIndexOfChannelSegment));
        _item.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        _item.setChildrenNumber(_tmpChildrenNumber);
        final String _tmpEditedAt;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmpEditedAt = null;
        } else {
          _tmpEditedAt = _stmt.getText(_cursorIndexOfEditedAt);
        }
        // A NULL column reaches the converter as null, and whatever the converter returns for null
        // becomes the entity's editedAt.
        final DateTime _tmpEditedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAt);
        _item.setEditedAt(_tmpEditedAt_1);
        final boolean _tmpIsDeleted;
        final int _tmp;
        // Any non-zero stored value reads as deleted.
        _tmp = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        _item.setFlagCount(_tmpFlagCount);
        final String _tmpTags;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _stmt.getText(_cursorIndexOfTags);
        }
        // Text columns that hold serialised values go back through the same converter instances
        // that wrote them.
        final AmityTags _tmpTags_1 = __ekoTagsTypeConverter.stringToEkoTags(_tmpTags);
        _item.setTags(_tmpTags_1);
        final String _tmpReactions;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmpReactions = null;
        } else {
          _tmpReactions = _stmt.getText(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions_1 = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactions);
        _item.setReactions(_tmpReactions_1);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        _item.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpData;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _stmt.getText(_cursorIndexOfData);
        }
        // Soft-deleted rows have data cleared to NULL, so the converter receives null for them
        // here.
        final JsonObject _tmpData_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpData);
        _item.setData(_tmpData_1);
        final String _tmpMetadata;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _stmt.getText(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata_1 = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
        _item.setMetadata(_tmpMetadata_1);
        final String _tmpMentionees;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmpMentionees = null;
        } else {
          _tmpMentionees = _stmt.getText(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees_1 = __mentioneesConverter.jsonToMentionees(_tmpMentionees);
        _item.setMentionees(_tmpMentionees_1);
        final String _tmpPii;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmpPii = null;
        } else {
          _tmpPii = _stmt.getText(_cursorIndexOfPii);
        }
        // pii is parsed into a JsonArray by the array converter.
        final JsonArray _tmpPii_1 = __jsonArrayTypeConverter.stringToJsonObject(_tmpPii);
        _item.setPii(_tmpPii_1);
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        // syncState is passed through as stored text, with no conversion.
        _item.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_cursorIndexOfMessageMarkerHash));
        _item.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmpCreatedAt;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt_1);
        final String _tmpUpdatedAt;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final String _tmpExpiresAt;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt_1 = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
        _item.setExpiresAt(_tmpExpiresAt_1);
        _result.add(_item);
      }
      // Empty when the anchor is missing or has no later messages in its sub-channel; never null.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads up to 20 cached messages of the given message's sub-channel created before it, newest
   * first, mapping each row onto an EkoMessageEntity.
   */
  private List<EkoMessageEntity> _cacheBeforeMessageId(final String messageId, final SQLiteConnection _connection) {
    // Mirror of the after-query: strictly earlier createdAt, newest first, at most 20 rows. A
    // missing or null messageId makes both subqueries NULL and returns an empty list.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM message WHERE subChannelId = (SELECT subChannelId FROM message WHERE messageId = ?) AND createdAt < (SELECT createdAt FROM message WHERE messageId = ?) ORDER BY createdAt DESC LIMIT 20");
    try {
      // messageId is bound twice, once for each subquery.
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      _argIndex = 2;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      // Each column index is looked up once by name before the loop rather than for every row.
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // Rows arrive newest first and are appended in that order, so element 0 of the result is the
      // message just before the anchor.
      while (_stmt.step()) {
        final EkoMessageEntity _item;
        _item = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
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
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        // Int fields use the same narrowing cast from long as every other mapper here.
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _item.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _item.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _item.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _item.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _item.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _item.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _item.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _item.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _item.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        _item.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _item.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _item.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      // The returned list may be empty but is never null.
      return _result;
    } finally {
      _stmt.close();
    }
  };

  /**
   * Binds the query arguments to the prepared statement and maps the first returned row onto an
   * EkoMessageEntity, or returns null when there is no row.
   */
  private EkoMessageEntity _lambda$getLatestUnsyncMessageWithTypeImpl$24(String _sql,
      String subChannelId, Boolean isFilterByParentId, String parentId, boolean isIncludingTags,
      String[] includingTags, int _inputSize, boolean isExcludingTags, String[] excludingTags,
      int _inputSize_1, Boolean isDeleted, int hash, int nonce, List type,
      SQLiteConnection _connection) {
    // Bind order follows the text from __appendLatestMessageFilter, then the two paging marks,
    // then the types. With n including and m excluding tags: flags at 7 and 8+n, isDeleted at
    // 9+n+m and 10+n+m, hash at 11+n+m, nonce at 12+n+m, types from 13+n+m.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      // The nullable flag becomes NULL, 1 or 0; NULL makes both parent branches false, so the
      // query falls back to requiring a non-null messageId.
      final Integer _tmp = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      // parentId is bound at 3 for the IS NOT NULL test and at 4 for the equality.
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      // The flag and parentId are bound again at 5 and 6 for the IS NULL branch.
      _argIndex = 5;
      final Integer _tmp_1 = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 7;
      // A primitive boolean, so there is no NULL case: 1 turns the include filter on.
      final int _tmp_2 = isIncludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 8;
      // Included tag names occupy 8 to 7+n; a null element binds NULL, which never equals a
      // tagName.
      for (String _item : includingTags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // Setting the index to 8+n after the loop gives the value the loop left and keeps each
      // group's start tied to the same formula the SQL builder follows.
      _argIndex = 8 + _inputSize;
      final int _tmp_3 = isExcludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_3);
      _argIndex = 9 + _inputSize;
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      _argIndex = 9 + _inputSize + _inputSize_1;
      // The same isDeleted value is bound twice: once for the NULL test and once for the equality.
      final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      _argIndex = 10 + _inputSize + _inputSize_1;
      final Integer _tmp_5 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_5);
      }
      // This query has no `now`, so hash and nonce go to 11+n+m and 12+n+m.
      _argIndex = 11 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 12 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, nonce);
      // Types bind from 13+n+m; the raw List is cast to List<String> to iterate it.
      _argIndex = 13 + _inputSize + _inputSize_1;
      for (String _item_2 : (List<String>) type) {
        if (_item_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_2);
        }
        _argIndex++;
      }
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // Only the first row is read; with ORDER BY updatedAt DESC LIMIT 1 it is the most recently
      // updated matching unsynced row.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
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
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int)(_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int)(_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_7;
        _tmp_7 = (int)(_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_7 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_8);
        _result.setTags(_tmpTags);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_9);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_10);
        _result.setData(_tmpData);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _result.setMetadata(_tmpMetadata);
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_12);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
        _result.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int)(_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // With no matching row the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Runs the latest-unsynced-message query on the given connection and maps the first row, if any.
  private EkoMessageEntity _lambda$getLatestUnsyncMessageImpl$23(String _sql, String subChannelId,
      Boolean isFilterByParentId, String parentId, boolean isIncludingTags, String[] includingTags,
      int _inputSize, boolean isExcludingTags, String[] excludingTags, int _inputSize_1,
      Boolean isDeleted, int hash, int nonce, SQLiteConnection _connection) {
    // Same binding as the typed variant up to the nonce; this SQL has no type list, so the nonce
    // at 12+n+m is the last bind.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      final Integer _tmp = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 5;
      final Integer _tmp_1 = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 7;
      final int _tmp_2 = isIncludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 8;
      for (String _item : includingTags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // The exclude flag's position shifts with the number of included tags: with three included
      // tags it is 11.
      _argIndex = 8 + _inputSize;
      final int _tmp_3 = isExcludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_3);
      _argIndex = 9 + _inputSize;
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      _argIndex = 9 + _inputSize + _inputSize_1;
      final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      _argIndex = 10 + _inputSize + _inputSize_1;
      final Integer _tmp_5 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_5);
      }
      _argIndex = 11 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 12 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, nonce);
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // A single step reads at most one row; the statement is closed in finally even if a
      // converter throws while mapping.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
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
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int)(_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int)(_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_7;
        _tmp_7 = (int)(_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_7 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_8);
        _result.setTags(_tmpTags);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_9);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_10);
        _result.setData(_tmpData);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _result.setMetadata(_tmpMetadata);
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_12);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
        _result.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int)(_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds the query arguments to a prepared statement and maps the first
   * matching row, if any, to a message entity.
   */
  private EkoMessageEntity _lambda$getLatestMessageWithTypeImpl$22(final String _sql,
      final String subChannelId, final Boolean isFilterByParentId, final String parentId,
      final boolean isIncludingTags, final String[] includingTags, final int _inputSize,
      final boolean isExcludingTags, final String[] excludingTags, final int _inputSize_1,
      final Boolean isDeleted, final DateTime now, final int hash, final int nonce,
      final List type, final SQLiteConnection _connection) {
    // Binds in the order of the SQL from getLatestMessageWithTypeImpl. Example with includingTags
    // ["a","b"], excludingTags ["c"] and one type: flags at 7 and 10, tag names at 8, 9 and 11,
    // isDeleted at 12 and 13, now at 14, hash 15, nonce 16, type 17.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      final Integer _tmp;
      // A null Boolean flag binds NULL and disables both parent branches.
      _tmp = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 5;
      final Integer _tmp_1;
      _tmp_1 = isFilterByParentId == null ? null : (isFilterByParentId ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 7;
      final int _tmp_2;
      _tmp_2 = isIncludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 8;
      for (String _item : includingTags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex ++;
      }
      _argIndex = 8 + _inputSize;
      final int _tmp_3;
      _tmp_3 = isExcludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_3);
      _argIndex = 9 + _inputSize;
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex ++;
      }
      _argIndex = 9 + _inputSize + _inputSize_1;
      final Integer _tmp_4;
      _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      _argIndex = 10 + _inputSize + _inputSize_1;
      final Integer _tmp_5;
      _tmp_5 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_5);
      }
      // `now` is turned into the same text form used for the stored updatedAt, so the > comparison
      // is text against text; a null converter result binds NULL and then no row can match.
      _argIndex = 11 + _inputSize + _inputSize_1;
      final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_6 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_6);
      }
      _argIndex = 12 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 13 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, nonce);
      // Types start right after the nonce at 14+n+m.
      _argIndex = 14 + _inputSize + _inputSize_1;
      for (String _item_2 : (List<String>) type) {
        if (_item_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_2);
        }
        _argIndex ++;
      }
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // Step once: LIMIT 1 leaves at most one row.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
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
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int)(_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int)(_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int)(_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_8 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _result.setTags(_tmpTags);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _result.setData(_tmpData);

        // metadata goes through the same JSON object converter as data.
        final String jsonMetadata;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          jsonMetadata = null;
        } else {
          jsonMetadata = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject metadata = __jsonObjectTypeConverter.stringToJsonObject(jsonMetadata);
        _result.setMetadata(metadata);

        final String _tmpMentionee;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmpMentionee = null;
        } else {
          _tmpMentionee = _stmt.getText(_columnIndexOfMentionees);
        }

        List<EkoMentioneesDto> mentionees = __mentioneesConverter.jsonToMentionees(_tmpMentionee);
        _result.setMentionees(mentionees);

        final String _tmpPiiJsonArrString;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmpPiiJsonArrString = null;
        } else {
          _tmpPiiJsonArrString = _stmt.getText(_columnIndexOfPii);
        }
        JsonArray pii = __jsonArrayTypeConverter.stringToJsonObject(_tmpPiiJsonArrString);
        _result.setPii(pii);

        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSync;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSync = null;
        } else {
          _tmpSync = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSync);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int)(_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpExpiresAt;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _expiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
        _result.setExpiresAt(_expiresAt);
      } else {
        // Null when no row passes every filter.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds the message filter arguments to the given query and maps every result row
   * into a message entity.
   */
  private List<EkoMessageEntity> _lambda$observeMessagesImpl$21(String filterByChannelIdQuery,
      final String subChannelId, final boolean isFilterByParentId, final String parentId,
      final boolean isFilterByTags, final String[] tags, final int _tagsLen,
      final String[] excludedTags, final int _excludedTagsLen, final Boolean deleted,
      final boolean isSortedAsc, SQLiteConnection _connection) {
    // The SQL arrives already built by observeMessagesImpl; its placeholder counts must equal the
    // two lengths passed in, or later binds land on the wrong marks.
    final String _sql = filterByChannelIdQuery;
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      // Here the parent flag is a primitive boolean, so it always binds as 1 or 0 and never as
      // NULL.
      final int _tmp = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 5;
      final int _tmp_1 = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 7;
      // isFilterByTags at 7 switches the include subquery on or off; excluded tags have no flag of
      // their own.
      final int _tmp_2 = isFilterByTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 8;
      for (String _item : tags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // Excluded tags start at 8+n, directly after the included ones.
      _argIndex = 8 + _tagsLen;
      for (String _item_1 : excludedTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      // deleted fills 8+n+m and 9+n+m; null makes the isDeleted test pass for every row.
      _argIndex = 8 + _tagsLen + _excludedTagsLen;
      final Integer _tmp_3;
      if (deleted == null) {
        _tmp_3 = null;
      } else {
        _tmp_3 = deleted ? 1 : 0;
      }
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      _argIndex = 9 + _tagsLen + _excludedTagsLen;
      final Integer _tmp_4;
      if (deleted == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = deleted ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      // The sort flag binds twice, at 10+n+m and 11+n+m, once per ORDER BY key. Example: true
      // binds 1, so the ascending key tests 1 = 1 and applies while the descending key tests 1 = 0
      // and stays NULL, and rows sort by channelSegment ascending.
      _argIndex = 10 + _tagsLen + _excludedTagsLen;
      final int _tmp_5 = isSortedAsc ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_5);
      _argIndex = 11 + _tagsLen + _excludedTagsLen;
      final int _tmp_6 = isSortedAsc ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_6);
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // Every matching row is mapped, in the order set by ORDER BY.
      while (_stmt.step()) {
        final EkoMessageEntity _item_2;
        _item_2 = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _item_2.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _item_2.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _item_2.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
        }
        _item_2.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item_2.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _item_2.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _item_2.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _item_2.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item_2.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_8 != 0;
        _item_2.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _item_2.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _item_2.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _item_2.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _item_2.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _item_2.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _item_2.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
        _item_2.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_13);
        _item_2.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_14);
        _item_2.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _item_2.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _item_2.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _item_2.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item_2.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item_2.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item_2.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_2);
      }
      // The list is empty, not null, when nothing matches.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds and maps the typed list query built by observeMessagesWithTypeImpl and returns every
   * matching row. Compared with _lambda$observeMessagesImpl$21, the type values sit between the
   * isDeleted pair and the sort flags, and the sort flag is a nullable Boolean.
   */
  private List<EkoMessageEntity> _lambda$observeMessagesWithTypeImpl$20(String _sql,
      String subChannelId, boolean isFilterByParentId, String parentId,
      boolean isFilterByTags, String[] includingTags, int _inputSize,
      String[] excludingTags, int _inputSize_1, Boolean isDeleted, List type,
      int _inputSize_2, Boolean isSortedAsc, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // _nextBindIndex is set to a computed offset before each group, as the index is in the other
      // lambdas.
      int _nextBindIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, subChannelId);
      }
      _nextBindIndex = 2;
      final int _tmp = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_nextBindIndex, _tmp);
      _nextBindIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, parentId);
      }
      _nextBindIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, parentId);
      }
      _nextBindIndex = 5;
      final int _tmp_1 = isFilterByParentId ? 1 : 0;
      _stmt.bindLong(_nextBindIndex, _tmp_1);
      _nextBindIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindText(_nextBindIndex, parentId);
      }
      _nextBindIndex = 7;
      final int _tmp_2 = isFilterByTags ? 1 : 0;
      _stmt.bindLong(_nextBindIndex, _tmp_2);
      _nextBindIndex = 8;
      if (includingTags == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        for (String _item : includingTags) {
          if (_item == null) {
            _stmt.bindNull(_nextBindIndex);
          } else {
            _stmt.bindText(_nextBindIndex, _item);
          }
          _nextBindIndex++;
        }
      }
      _nextBindIndex = 8 + _inputSize;
      if (excludingTags == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        for (String _item_1 : excludingTags) {
          if (_item_1 == null) {
            _stmt.bindNull(_nextBindIndex);
          } else {
            _stmt.bindText(_nextBindIndex, _item_1);
          }
          _nextBindIndex++;
        }
      }
      _nextBindIndex = 8 + _inputSize + _inputSize_1;
      final Integer _tmp_3;
      if (isDeleted == null) {
        _tmp_3 = null;
      } else {
        _tmp_3 = isDeleted ? 1 : 0;
      }
      if (_tmp_3 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_3);
      }
      _nextBindIndex = 9 + _inputSize + _inputSize_1;
      final Integer _tmp_4;
      if (isDeleted == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = isDeleted ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_4);
      }
      // Type values occupy 10+n+m through 9+n+m+t, where t is _inputSize_2.
      _nextBindIndex = 10 + _inputSize + _inputSize_1;
      if (type == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        for (String _item_2 : (List<String>) type) {
          if (_item_2 == null) {
            _stmt.bindNull(_nextBindIndex);
          } else {
            _stmt.bindText(_nextBindIndex, _item_2);
          }
          _nextBindIndex++;
        }
      }
      // Sort flags follow the types at 10+n+m+t and 11+n+m+t. A null isSortedAsc binds NULL; NULL
      // = 1 and NULL = 0 are both NULL, so both sort keys are NULL and this clause sets no order.
      _nextBindIndex = 10 + _inputSize + _inputSize_1 + _inputSize_2;
      final Integer _tmp_5;
      if (isSortedAsc == null) {
        _tmp_5 = null;
      } else {
        _tmp_5 = isSortedAsc ? 1 : 0;
      }
      if (_tmp_5 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_5);
      }
      _nextBindIndex = 11 + _inputSize + _inputSize_1 + _inputSize_2;
      final Integer _tmp_6;
      if (isSortedAsc == null) {
        _tmp_6 = null;
      } else {
        _tmp_6 = isSortedAsc ? 1 : 0;
      }
      if (_tmp_6 == null) {
        _stmt.bindNull(_nextBindIndex);
      } else {
        _stmt.bindLong(_nextBindIndex, _tmp_6);
      }
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // Every row is mapped; the list is empty when no row matches.
      while (_stmt.step()) {
        final EkoMessageEntity _item_3;
        _item_3 = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _item_3.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _item_3.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _item_3.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
        }
        _item_3.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _item_3.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _item_3.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _item_3.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _item_3.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _item_3.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_8 != 0;
        _item_3.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _item_3.setFlagCount(_tmpFlagCount);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = this.__ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _item_3.setTags(_tmpTags);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = this.__ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _item_3.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _item_3.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _item_3.setType(_tmpType);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = this.__jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _item_3.setData(_tmpData);
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = this.__jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
        _item_3.setMetadata(_tmpMetadata);
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = this.__mentioneesConverter.jsonToMentionees(_tmp_13);
        _item_3.setMentionees(_tmpMentionees);
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = this.__jsonArrayTypeConverter.stringToJsonObject(_tmp_14);
        _item_3.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _item_3.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _item_3.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _item_3.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item_3.setCreatedAt(_tmpCreatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item_3.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = this.__dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item_3.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_3);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds the given unique ids to the query and maps each result row onto an
   * EkoMessageEntity, converting stored text and numbers back into typed values.
   */
  private List<EkoMessageEntity> _lambda$getByIdsNowImpl$19(final String _sql,
      final List<String> uniqueIds, final SQLiteConnection _connection) {
    // Ids bind from index 1 in list order, matching the placeholders written by getByIdsNowImpl.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      for (String _item : uniqueIds) {
        // A null id binds NULL, which matches no uniqueId.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // The SQL has no ORDER BY, so the row order is not tied to the order of the input ids.
      while (_stmt.step()) {
        final EkoMessageEntity _item_1;
        _item_1 = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _item_1.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _item_1.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_columnIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_columnIndexOfSubChannelId);
        }
        _item_1.setSubChannelId(_tmpSubChannelId);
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
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _item_1.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _item_1.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item_1.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_1 != 0;
        _item_1.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _item_1.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _item_1.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _item_1.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _item_1.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _item_1.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item_1.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _item_1.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _item_1.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        _item_1.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _item_1.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _item_1.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _item_1.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Looks up a message by its id and maps the first matching row onto a message entity,
   * or returns null when no row matches.
   */
  private EkoMessageEntity _lambda$getByMessageIdNowImpl$18(final String messageId,
      final SQLiteConnection _connection) {
    // LIMIT 1 with no ORDER BY: if several rows share this messageId, the query does not fix which
    // one is returned.
    final String _sql = "SELECT message.* from message where message.messageId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // At most one row; null is returned when the id is unknown or null.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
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
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_editedAt;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_editedAt = null;
        } else {
          _tmp_editedAt = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_editedAt);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_tags;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_tags = null;
        } else {
          _tmp_tags = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_tags);
        _result.setTags(_tmpTags);
        final String _tmp_reactions;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_reactions = null;
        } else {
          _tmp_reactions = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_reactions);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmp_data;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_data = null;
        } else {
          _tmp_data = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_data);
        _result.setData(_tmpData);
        final String _tmp_metadata;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_metadata = null;
        } else {
          _tmp_metadata = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_metadata);
        _result.setMetadata(_tmpMetadata);
        final String _tmp_mentionees;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_mentionees = null;
        } else {
          _tmp_mentionees = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_mentionees);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_pii;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_pii = null;
        } else {
          _tmp_pii = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_pii);
        _result.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_createdAt;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_createdAt = null;
        } else {
          _tmp_createdAt = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_createdAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_updatedAt;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_updatedAt = null;
        } else {
          _tmp_updatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_updatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_expiresAt;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_expiresAt = null;
        } else {
          _tmp_expiresAt = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_expiresAt);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the single message row with the given unique id, or null if there is none.
  private EkoMessageEntity _lambda$getByIdNowImpl$17(String uniqueId, SQLiteConnection _connection) {
    // Lookup by uniqueId, the column the delete and update adapters key on.
    final String _sql = "SELECT message.* from message where message.uniqueId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (uniqueId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, uniqueId);
      }
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // Null when no row has this uniqueId.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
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
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmpEditedAt;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmpEditedAt = null;
        } else {
          _tmpEditedAt = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _result_1 = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAt);
        _result.setEditedAt(_result_1);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmpTags;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _result_2 = __ekoTagsTypeConverter.stringToEkoTags(_tmpTags);
        _result.setTags(_result_2);
        final String _tmpReactions;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmpReactions = null;
        } else {
          _tmpReactions = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _result_3 = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactions);
        _result.setReactions(_result_3);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpData;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _result_4 = __jsonObjectTypeConverter.stringToJsonObject(_tmpData);
        _result.setData(_result_4);
        final String _tmpMetadata;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _result_5 = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadata);
        _result.setMetadata(_result_5);
        final String _tmpMentionees;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmpMentionees = null;
        } else {
          _tmpMentionees = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _result_6 = __mentioneesConverter.jsonToMentionees(_tmpMentionees);
        _result.setMentionees(_result_6);
        final String _tmpPii;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmpPii = null;
        } else {
          _tmpPii = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _result_7 = __jsonArrayTypeConverter.stringToJsonObject(_tmpPii);
        _result.setPii(_result_7);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmpCreatedAt;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _result_8 = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAt);
        _result.setCreatedAt(_result_8);
        final String _tmpUpdatedAt;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _result_9 = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAt);
        _result.setUpdatedAt(_result_9);
        final String _tmpExpiresAt;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _result_10 = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAt);
        _result.setExpiresAt(_result_10);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the unique id of the message with the given message id, or null if there is none.
  private static String _lambda$getUniqueIdByMessageIdImpl$16(String messageId, SQLiteConnection _connection) {
    // Selects only uniqueId, so it is read from column 0 without a name lookup.
    final String _sql = "SELECT message.uniqueId from message where message.messageId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      final String _result;
      // Null both when no row matches and when the stored uniqueId is NULL; callers cannot tell
      // these two cases apart.
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null;
        } else {
          _result = _stmt.getText(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Loads the message row with the given id and maps its columns onto an
   * EkoMessageEntity, or returns null when no row matches.
   */
  private EkoMessageEntity _lambda$getByIdImpl$15(String messageId, SQLiteConnection _connection) {
    // Same SQL as _lambda$getByMessageIdNowImpl$18; this one runs inside RxRoom.createFlowable and
    // is re-run on each change to `message`.
    final SQLiteStatement _stmt = _connection.prepare("SELECT message.* from message where message.messageId = ? LIMIT 1");
    try {
      int _argIndex = 1;
      if (messageId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageId);
      }
      final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _cursorIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_cursorIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_cursorIndexOfSubChannelId);
        }
        _result.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_cursorIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfTags);
        }
        final AmityTags _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _result.setTags(_tmpTags);
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _result.setData(_tmpData);
        final String _tmp_5;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _result.setMetadata(_tmpMetadata);
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfPii);
        }
        final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        _result.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_cursorIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_8;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_10;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorIndexOfExpiresAt);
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
  }

  // Reads all messages of a channel, newest first, skipping the first `offset` rows.
  private List _lambda$getOldMessages$14(String channelId, int offset, SQLiteConnection _connection) {
    // In SQLite LIMIT -1 means no limit, so this returns every row after skipping the `offset`
    // newest by createdAt. Example: 130 rows and offset 100 return the 30 oldest, newest of those
    // first; an offset at or above the row count returns an empty list.
    final String _sql = "SELECT * from message where channelId = ? order by createdAt DESC LIMIT -1 OFFSET ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (channelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, channelId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, offset);
      final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _cursorIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<EkoMessageEntity> _result = new ArrayList<EkoMessageEntity>();
      // Rows are appended in createdAt descending order.
      while (_stmt.step()) {
        final EkoMessageEntity _item;
        _item = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
        }
        _item.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_cursorIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_cursorIndexOfSubChannelId);
        }
        _item.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_cursorIndexOfChannelSegment));
        _item.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        _item.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
        _item.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        _item.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_2);
        _item.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
        _item.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        _item.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        _item.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        _item.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
        _item.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        _item.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        _item.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_cursorIndexOfMessageMarkerHash));
        _item.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_8;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_10;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Highest synced segment of the sub-channel, or 0 when none is stored.
  private static Integer _lambda$getHighestSegment$13(String subChannelId, SQLiteConnection _connection) {
    // Only 'synced' rows count; the highest channelSegment is found by sorting descending and
    // reading one row.
    final String _sql = "SELECT channelSegment from message where subChannelId = ? and syncState = 'synced' order by channelSegment DESC LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      final Integer _result;
      // The single column is read at index 0 and narrowed to int.
      if (_stmt.step()) {
        final int _tmp;
        _tmp = (int) (_stmt.getLong(0));
        _result = _tmp;
      } else {
        // 0 when no synced row exists for the sub-channel, so callers never receive null.
        _result = 0;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds the query arguments, runs the statement and maps the first row onto a message
   * entity, or returns null when there is no row.
   */
  private EkoMessageEntity _lambda$getLatestMessageImpl$12(final String _sql,
      final String subChannelId, final Boolean isFilterByParentId, final String parentId,
      final boolean isIncludingTags, final String[] includingTags, final int _inputSize,
      final boolean isExcludingTags, final String[] excludingTags, final int _inputSize_1,
      final Boolean isDeleted, final DateTime now, final int hash, final int nonce,
      final SQLiteConnection _connection) {
    // Binds the SQL assembled in getLatestMessageImpl. Example with includingTags ["a","b"] and
    // excludingTags ["c"], so n=2 and m=1: flags at 7 and 10, tag names at 8, 9 and 11, isDeleted
    // at 12 and 13, now at 14, hash 15, nonce 16.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      final Integer _tmp;
      // A null flag binds NULL, which makes both parent branches false.
      if (isFilterByParentId == null) {
        _tmp = null;
      } else {
        _tmp = isFilterByParentId ? 1 : 0;
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 5;
      final Integer _tmp_1;
      if (isFilterByParentId == null) {
        _tmp_1 = null;
      } else {
        _tmp_1 = isFilterByParentId ? 1 : 0;
      }
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      _argIndex = 6;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 7;
      final int _tmp_2;
      _tmp_2 = isIncludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 8;
      // A null tag name binds NULL and cannot equal any tagName.
      for (String _item : includingTags) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      _argIndex = 8 + _inputSize;
      final int _tmp_3;
      _tmp_3 = isExcludingTags ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_3);
      _argIndex = 9 + _inputSize;
      for (String _item_1 : excludingTags) {
        if (_item_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item_1);
        }
        _argIndex++;
      }
      _argIndex = 9 + _inputSize + _inputSize_1;
      final Integer _tmp_4;
      if (isDeleted == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = isDeleted ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      _argIndex = 10 + _inputSize + _inputSize_1;
      final Integer _tmp_5;
      if (isDeleted == null) {
        _tmp_5 = null;
      } else {
        _tmp_5 = isDeleted ? 1 : 0;
      }
      if (_tmp_5 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_5);
      }
      // now at 11+n+m is converted with the shared date converter before binding, and a null
      // result binds NULL.
      _argIndex = 11 + _inputSize + _inputSize_1;
      final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_6 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_6);
      }
      // hash and nonce choose which amity_paging_id entries exclude rows.
      _argIndex = 12 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 13 + _inputSize + _inputSize_1;
      _stmt.bindLong(_argIndex, nonce);
      final int _cursorIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _cursorIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // One step: the row with the newest updatedAt, or none.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_cursorIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
        final String _tmpSubChannelId;
        if (_stmt.isNull(_cursorIndexOfSubChannelId)) {
          _tmpSubChannelId = null;
        } else {
          _tmpSubChannelId = _stmt.getText(_cursorIndexOfSubChannelId);
        }
        _result.setSubChannelId(_tmpSubChannelId);
        final String _tmpChannelId;
        if (_stmt.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_cursorIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final DateTime _tmpEditedAt;
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_8 != 0;
        _result.setDeleted(_tmpIsDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final AmityTags _tmpTags;
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfTags)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfTags);
        }
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
        _result.setTags(_tmpTags);
        final AmityReactionMap _tmpReactions;
        final String _tmp_10;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_10);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final JsonObject _tmpData;
        final String _tmp_11;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_11);
        _result.setData(_tmpData);
        final JsonObject _tmpMetadata;
        final String _tmp_12;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_12);
        _result.setMetadata(_tmpMetadata);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_13;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_cursorIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_13);
        _result.setMentionees(_tmpMentionees);
        final JsonArray _tmpPii;
        final String _tmp_14;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_cursorIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_14);
        _result.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_cursorIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final DateTime _tmpCreatedAt;
        final String _tmp_15;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _result.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_17;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        // Null when nothing matches.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the newest message of a sub-channel; a null isDeleted matches any deletion state.
  private EkoMessageEntity _lambda$getLatestMessageImpl$11(final String subChannelId,
      final Boolean isDeleted, SQLiteConnection _connection) {
    // The CASE compares isDeleted with the argument when one is given and with itself otherwise; a
    // column compared with itself is true for any non-NULL value, so a null argument selects rows
    // in either state. The row with the highest channelSegment is returned.
    final String _sql = "SELECT message.* from message where message.subChannelId = ? and message.isDeleted = case when ? is not null then ? else isDeleted end order by channelSegment DESC LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (subChannelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, subChannelId);
      }
      _argIndex = 2;
      // The argument fills both placeholders, once for the NULL test and once as the value; true
      // binds 1 and false binds 0.
      final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 3;
      final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
      final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
      final int _columnIndexOfSubChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subChannelId");
      final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfChannelSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelSegment");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfMessageMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageMarkerHash");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final EkoMessageEntity _result;
      // A single step yields the highest channelSegment row, or null.
      if (_stmt.step()) {
        _result = new EkoMessageEntity();
        final String _tmpUniqueId;
        if (_stmt.isNull(_columnIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
        }
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpMessageId;
        if (_stmt.isNull(_columnIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
        }
        _result.setMessageId(_tmpMessageId);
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
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final int _tmpChannelSegment;
        _tmpChannelSegment = (int) (_stmt.getLong(_columnIndexOfChannelSegment));
        _result.setChannelSegment(_tmpChannelSegment);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        _result.setChildrenNumber(_tmpChildrenNumber);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
        _result.setEditedAt(_tmpEditedAt);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfDeleted));
        _tmpDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpDeleted);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        _result.setFlagCount(_tmpFlagCount);
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfTags);
        }
        final AmityTags _tmpTags;
        _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_4);
        _result.setTags(_tmpTags);
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_5);
        _result.setReactions(_tmpReactions);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        _result.setReactionCount(_tmpReactionCount);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        _result.setData(_tmpData);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
        _result.setMetadata(_tmpMetadata);
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_8);
        _result.setMentionees(_tmpMentionees);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_9);
        _result.setPii(_tmpPii);
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        _result.setPath(_tmpPath);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        _result.setSyncState(_tmpSyncState);
        final int _tmpMessageMarkerHash;
        _tmpMessageMarkerHash = (int) (_stmt.getLong(_columnIndexOfMessageMarkerHash));
        _result.setMessageMarkerHash(_tmpMessageMarkerHash);
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt;
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt;
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Runs the inherited updateUser while the write transaction opened by performBlocking in
   * updateUser is active, then returns Unit.INSTANCE as the block's result.
   */
  private Unit _lambda$updateUser$10(final String userId, SQLiteConnection _connection) {
    super.updateUser(userId);
    return Unit.INSTANCE;
  }

  /**
   * Runs the inherited soft delete inside the caller's write transaction; Unit.INSTANCE is the
   * block's result.
   */
  private Unit _lambda$softDeleteFromChannelByUserId$9(final String channelId, final String userId,
      SQLiteConnection _connection) {
    super.softDeleteFromChannelByUserId(channelId, userId);
    return Unit.INSTANCE;
  }

  /**
   * Runs the inherited retainLatestFromChannel with the same channelId and offset inside the
   * transaction opened by retainLatestFromChannel.
   */
  private Unit _lambda$retainLatestFromChannel$8(final String channelId, final int offset,
      SQLiteConnection _connection) {
    super.retainLatestFromChannel(channelId, offset);
    return Unit.INSTANCE;
  }

  /**
   * Runs the inherited update inside the transaction opened by update.
   */
  private Unit _lambda$update$7(final EkoMessageEntity message, SQLiteConnection _connection) {
    super.update(message);
    return Unit.INSTANCE;
  }

  /**
   * Passes the raw List unchanged to the inherited list insert.
   */
  private Unit _lambda$insert$6(final List messages, SQLiteConnection _connection) {
    super.insert(messages);
    return Unit.INSTANCE;
  }

  /**
   * Runs the inherited single-message insert inside the transaction opened by insert.
   */
  private Unit _lambda$insert$5(final EkoMessageEntity message, SQLiteConnection _connection) {
    super.insert(message);
    return Unit.INSTANCE;
  }

  /**
   * handle binds the entity to the update statement and executes it once on this connection.
   */
  private Object _lambda$updateImpl$4(final EkoMessageEntity object, SQLiteConnection _connection) {
    __updateAdapterOfEkoMessageEntity.handle(_connection, object);
    return null;
  }

  /**
   * handleMultiple runs the delete statement once for each entity in the list, all on this
   * connection.
   */
  private Object _lambda$delete$3(final List objects, SQLiteConnection _connection) {
    __deleteAdapterOfEkoMessageEntity.handleMultiple(_connection, objects);
    return null;
  }

  /**
   * Deletes the single row keyed by the entity's uniqueId.
   */
  private Object _lambda$delete$2(final EkoMessageEntity object, SQLiteConnection _connection) {
    __deleteAdapterOfEkoMessageEntity.handle(_connection, object);
    return null;
  }

  /**
   * Inserts each list element with the insert-or-replace statement on this connection.
   */
  private Object _lambda$insertImpl$1(final List objects, SQLiteConnection _connection) {
    __insertAdapterOfEkoMessageEntity.insert(_connection, objects);
    return null;
  }

  /**
   * Inserts or replaces the single entity on this connection.
   */
  private Object _lambda$insertImpl$0(final EkoMessageEntity object, SQLiteConnection _connection) {
    __insertAdapterOfEkoMessageEntity.insert(_connection, object);
    return null;
  }

}
