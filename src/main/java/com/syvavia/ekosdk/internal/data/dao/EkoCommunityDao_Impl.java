/*
 * Stores and reads CommunityEntity objects in the SQLite table community using Room's connection
 * and statement API. Writes use one of two routes. Three adapters built once in the constructor
 * (insert-or-replace, delete by key, update by key) handle whole entities, and hand-written
 * statements change single columns; each runs through DBUtil.performBlocking as a write inside a
 * transaction. Reads either run once on the calling thread or become RxJava Flowables that RxRoom
 * runs again whenever one of their listed tables changes. Every reader decodes a row the same way:
 * it finds each column by name, turns stored 0/1 integers back into Boolean, and passes the text
 * columns for tags, metadata, category ids and times through the four converter fields that the
 * adapters also use for writing.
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

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.syvavia.ekosdk.EkoCategoryIds;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoCategoriesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Concrete DAO for the community table: it supplies SQL bodies for the abstract Impl methods of
 * EkoCommunityDao, and it overrides some public base methods so that their base logic runs inside
 * a blocking write transaction. All state is held in final fields set at construction, so one
 * instance can be shared by every caller of the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoCommunityDao_Impl extends EkoCommunityDao {
  // Database every statement runs against. Each performBlocking and RxRoom call passes it, so Room
  // can pick a connection, open a transaction where asked, and track which tables a write touched
  // so that the matching Flowables run again.
  private final RoomDatabase __db;

  // Binds all 26 entity columns into an INSERT OR REPLACE statement. Both insertImpl overloads use
  // it, so inserting an entity whose key already exists replaces the stored row instead of failing
  // on the conflict.
  private final EntityInsertAdapter<CommunityEntity> __insertAdapterOfCommunityEntity;

  // Deletes by communityId only. The delete statement reads no other field of the entity that is
  // passed in.
  private final EntityDeleteOrUpdateAdapter<CommunityEntity> __deleteAdapterOfCommunityEntity;

  // Rewrites every column of the row whose communityId matches the entity's. OR ABORT makes a
  // constraint violation fail the statement instead of silently replacing some other row.
  private final EntityDeleteOrUpdateAdapter<CommunityEntity> __updateAdapterOfCommunityEntity;

  // Converts AmityTags to and from the text stored in the tags column. The same instance serves
  // the adapters and the readers, so writes and reads use one format.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Converts the Gson JsonObject in metadata to and from stored text. Readers call
  // stringToJsonObject and adapters call jsonObjectToString on this one instance.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Converts DateTime to and from text for editedAt, createdAt, updatedAt and expiresAt.
  // getLatestCommunityImpl also uses it for the now argument, so its time comparison sees both
  // sides in the same text format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Converts EkoCategoryIds to and from the text stored in categoryIds. Each reader and both
  // full-row adapters pass that column through it.
  private final EkoCategoriesTypeConverter __ekoCategoriesTypeConverter = new EkoCategoriesTypeConverter();

  // Builds the three statement adapters once per DAO instance. Each adapter pairs a fixed SQL
  // string with a bind method, and the bind indexes must follow the order of the placeholders in
  // that string.
  public EkoCommunityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Room's insert calls createQuery for the SQL and then bind for each entity,
    // running the statement once per element when it is given a list.
    this.__insertAdapterOfCommunityEntity = new EntityInsertAdapter<CommunityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the 26 placeholders line up one to one with the bind indexes below:
        // communityId is 1, isOfficial, isPublic and onlyAdminCanPost are 9 to 11, tags is 12, and
        // expiresAt is 26. A new column needs a name here, one more placeholder and a bind at the
        // matching index; otherwise values shift into the wrong columns.
        return "INSERT OR REPLACE INTO `community` (`communityId`,`mid`,`path`,`channelId`,`userId`,`displayName`,`description`,`avatarFileId`,`isOfficial`,`isPublic`,`onlyAdminCanPost`,`tags`,`metadata`,`postsCount`,`membersCount`,`isJoined`,`isDeleted`,`needApprovalOnPostCreation`,`allowCommentInStory`,`editedAt`,`isDiscoverable`,`requiresJoinApproval`,`categoryIds`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills each placeholder from the entity's getters in column order. A null getter result
      // binds SQL NULL, so a missing value is stored as NULL, not as zero or an empty string.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityEntity entity) {
        // Every plain text column follows this pattern: null becomes bindNull at the fixed index,
        // and any other value is bound with bindText unchanged.
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommunityId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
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
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAvatarFileId());
        }
        // Nullable Booleans are stored as integers with three possible states: true binds 1, false
        // binds 0, and null stays SQL NULL. For example, isOfficial set to Boolean.FALSE binds 0
        // at index 9, not NULL, and the readers later decode it back to false.
        final Integer _tmp;
        if (entity.isOfficial() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isOfficial() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isPublic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isPublic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getOnlyAdminCanPost() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOnlyAdminCanPost() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final String _tmp_3;
        // The converter alone decides the stored text for tags. If it returns null the column gets
        // NULL, so whatever it does with a null or empty tag set is exactly what reaches the row.
        _tmp_3 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        final String _tmp_4;
        // The metadata JSON object is stored as the text the converter returns. A null result
        // binds NULL at index 13.
        _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        // Counts are bound with bindLong: the Integer unboxes and widens to long, so a count of 42
        // binds as 42 and a null count binds NULL.
        if (entity.getPostsCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPostsCount());
        }
        if (entity.getMembersCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getMembersCount());
        }
        // isJoined uses the same 1/0/NULL encoding at index 16. getLatestCommunityImpl compares
        // this stored value with its isJoined argument, and updateIsJoinedByCommunityIdImpl writes
        // it directly.
        final Integer _tmp_5;
        if (entity.isJoined() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isJoined() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        // isDeleted at index 17 is the same column that deleteByCommunityIdImpl sets to 1.
        // Inserting a fresh entity with isDeleted false therefore turns a soft-deleted row back
        // into 0.
        final Integer _tmp_6;
        if (entity.isDeleted() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isDeleted() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getNeedApprovalOnPostCreation() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getNeedApprovalOnPostCreation() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getAllowCommentInStory() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getAllowCommentInStory() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        final String _tmp_9;
        // Times are stored as converter text, not as numbers. Queries that compare times, such as
        // updatedAt > ? in getLatestCommunityImpl, therefore compare strings in the converter's
        // format.
        _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isDiscoverable() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isDiscoverable() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getRequiresJoinApproval() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getRequiresJoinApproval() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_11);
        }
        final String _tmp_12;
        // Category ids go into index 23 as one converted text value. Queries that match
        // communities by category use the separate category table instead of parsing this column.
        _tmp_12 = __ekoCategoriesTypeConverter.ekoCategoriesToString(entity.getCategoryIds());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_12);
        }
        final String _tmp_13;
        // createdAt and updatedAt, at indexes 24 and 25, use the same DateTime converter as
        // editedAt. getLatestCommunityImpl orders and filters on updatedAt.
        _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_13 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_14 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_14);
        }
        final String _tmp_15;
        // expiresAt is the last placeholder. Any extra or missing bind before it would leave this
        // method out of step with the column list in createQuery.
        _tmp_15 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_15 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_15);
        }
      }
    }
;
    // Delete adapter. handle runs the statement for one entity, and handleMultiple runs it once
    // for each element of a list.
    this.__deleteAdapterOfCommunityEntity = new EntityDeleteOrUpdateAdapter<CommunityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by communityId alone, so an entity carrying outdated field values still
        // deletes the stored row. An entity whose id is not stored deletes nothing.
        return "DELETE FROM `community` WHERE `communityId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityEntity entity) {
        // A null communityId binds NULL. NULL = NULL is not true in SQL, so such an entity deletes
        // no row.
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommunityId());
        }
      }
    }
;
    // Update adapter. It rewrites every column of an existing row and never inserts one.
    this.__updateAdapterOfCommunityEntity = new EntityDeleteOrUpdateAdapter<CommunityEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 27 placeholders: 1 to 26 are the new column values in the same order as the
        // insert, and 27 is the key in the WHERE clause. Both 1 and 27 come from getCommunityId,
        // so this adapter never changes a row's key. An entity with no stored row updates nothing
        // and raises no error.
        return "UPDATE OR ABORT `community` SET `communityId` = ?,`mid` = ?,`path` = ?,`channelId` = ?,`userId` = ?,`displayName` = ?,`description` = ?,`avatarFileId` = ?,`isOfficial` = ?,`isPublic` = ?,`onlyAdminCanPost` = ?,`tags` = ?,`metadata` = ?,`postsCount` = ?,`membersCount` = ?,`isJoined` = ?,`isDeleted` = ?,`needApprovalOnPostCreation` = ?,`allowCommentInStory` = ?,`editedAt` = ?,`isDiscoverable` = ?,`requiresJoinApproval` = ?,`categoryIds` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `communityId` = ?";
      }

      // Indexes 1 to 26 are bound exactly as in the insert adapter. The two bind methods must
      // change together, or insert and update would write different columns for the same field.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CommunityEntity entity) {
        if (entity.getCommunityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getCommunityId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMid());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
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
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAvatarFileId());
        }
        // Flag encoding matches the insert adapter: true is 1, false is 0, null is NULL. An update
        // with isOfficial null therefore clears the stored flag to NULL instead of keeping the old
        // value.
        final Integer _tmp;
        if (entity.isOfficial() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isOfficial() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isPublic() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isPublic() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getOnlyAdminCanPost() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOnlyAdminCanPost() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_3);
        }
        // Metadata is fully replaced by the converted text. Fields present in the stored JSON but
        // absent from the entity's object are not merged back.
        final String _tmp_4;
        _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_4);
        }
        // A null postsCount or membersCount overwrites the stored count with NULL. The update
        // writes whatever the entity holds, column by column, with no partial update.
        if (entity.getPostsCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPostsCount());
        }
        if (entity.getMembersCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getMembersCount());
        }
        final Integer _tmp_5;
        if (entity.isJoined() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isJoined() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.isDeleted() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isDeleted() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.getNeedApprovalOnPostCreation() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getNeedApprovalOnPostCreation() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getAllowCommentInStory() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getAllowCommentInStory() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        // editedAt and the other three times are rewritten from the entity. A null DateTime
        // becomes whatever the converter returns for null, which binds NULL if that result is
        // null.
        final String _tmp_9;
        _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isDiscoverable() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isDiscoverable() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getRequiresJoinApproval() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getRequiresJoinApproval() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_11);
        }
        // Category ids are replaced as a whole text value at index 23, in the same way as the
        // insert.
        final String _tmp_12;
        _tmp_12 = __ekoCategoriesTypeConverter.ekoCategoriesToString(entity.getCategoryIds());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_13 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_14 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_15 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_15);
        }
        // Index 27 binds the key again for the WHERE clause. With a null id the WHERE never
        // matches and the update changes nothing.
        if (entity.getCommunityId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getCommunityId());
        }
      }
    }
;
  }

  // Throws NullPointerException for a null entity before touching the database. Otherwise it
  // writes the row as a write (read-only false) inside a transaction (true) and blocks the caller
  // until the write commits.
  @Override
  public void insertImpl(final CommunityEntity object) {
    if (object == null) throw new NullPointerException();
    // performBlocking runs the lambda on a connection Room hands out and returns once the
    // transaction finishes. The lambda returns null because the insert produces no value to pass
    // back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommunityEntity.insert(_connection, object);
      return null;
    });
  }

  // Writes the whole list inside one transaction, so an exception on any element rolls back the
  // rows already inserted. An empty list opens and commits a transaction that runs no statement.
  @Override
  public void insertImpl(final List<? extends CommunityEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCommunityEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the stored row that has this entity's communityId. A null entity throws
  // NullPointerException before any database work.
  @Override
  public void delete(final CommunityEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns the number of rows changed; the count is discarded here.
      __deleteAdapterOfCommunityEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the delete once per element inside one transaction. Duplicate entities are harmless: the
  // first run deletes the row and the later runs match nothing.
  @Override
  public void delete(final List<? extends CommunityEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the same prepared statement for each entity in the list, so a list of
      // 3 entities runs the single-key DELETE 3 times.
      __deleteAdapterOfCommunityEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Rewrites the stored row from the entity's fields. Unlike insertImpl it never creates a row, so
  // updating an unknown community leaves the table unchanged.
  @Override
  public void updateImpl(final CommunityEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity's 27 values and steps once. A constraint failure raises an
      // exception, so the transaction rolls back.
      __updateAdapterOfCommunityEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the base class's insert inside one blocking write transaction, so the database writes it
  // makes through this DAO on the same thread share that transaction. There is no null check at
  // this level; a null argument reaches the base method as is.
  @Override
  public void insert(final CommunityEntity community) {
    // The arguments false and true ask for a writable connection and a transaction. Unit.INSTANCE
    // is returned because the base method is void and the lambda must still produce a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(community);
      return Unit.INSTANCE;
    });
  }

  // List form of the transactional insert wrapper: the base class's list insert runs inside one
  // blocking write transaction, so an exception inside it rolls back its writes together.
  @Override
  public void insert(final List<? extends CommunityEntity> communities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(communities);
      return Unit.INSTANCE;
    });
  }

  // Wraps the base class's single-entity update in a blocking write transaction, in the same way
  // as the insert wrappers.
  @Override
  public void update(final CommunityEntity community) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(community);
      return Unit.INSTANCE;
    });
  }

  // Wraps the base class's list update in one blocking write transaction, so a failing element
  // does not leave earlier updates committed.
  @Override
  public void update(final List<? extends CommunityEntity> communities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(communities);
      return Unit.INSTANCE;
    });
  }

  // Wraps the base class's updateIsJoined in a blocking write transaction, in the same way as the
  // insert and update wrappers above.
  @Override
  public void updateIsJoined(final String communityId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.updateIsJoined(communityId);
      return Unit.INSTANCE;
    });
  }

  // Observes one community by id. RxRoom runs the query on subscription and again after any write
  // to the community table, decoding the row fresh each time. Writes to other tables do not cause
  // another run. When no row matches, the block returns null.
  @Override
  Flowable<CommunityEntity> getByCommunityIdImpl(final String communityId) {
    // LIMIT 1 means at most one row is read, even if more than one row carried this id.
    final String _sql = "SELECT * from community where community.communityId = ? LIMIT 1";
    // false means the read is not wrapped in a transaction. The string array names the tables Room
    // watches for changes that cause the query to run again.
    return RxRoom.createFlowable(__db, false, new String[] {"community"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the block then returns null.
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        // Columns are looked up by name on each run instead of by fixed position, so the mapping
        // does not depend on the column order that SELECT * returns. A missing column throws
        // before any row is read.
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOfficial");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onlyAdminCanPost");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postsCount");
        final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membersCount");
        final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoined");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needApprovalOnPostCreation");
        final int _columnIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowCommentInStory");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDiscoverable");
        final int _columnIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresJoinApproval");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // _result stays final because each branch below assigns it exactly once: a built entity
        // when a row exists, null otherwise.
        final CommunityEntity _result;
        // step() returns true only when a row matched. Only then is an entity built and each
        // setter called with its decoded column.
        if (_stmt.step()) {
          _result = new CommunityEntity();
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _result.setCommunityId(_tmpCommunityId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _result.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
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
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          // Stored integers decode to Boolean by a non-zero test: 1 gives true, 0 gives false, and
          // NULL gives null. This mirrors the 1/0/NULL encoding the adapters write.
          final Boolean _tmpIsOfficial;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsOfficial)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsOfficial));
          }
          if (_tmp == null) {
            _tmpIsOfficial = null;
          } else {
            _tmpIsOfficial = _tmp != 0;
          }
          _result.setOfficial(_tmpIsOfficial);
          final Boolean _tmpIsPublic;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsPublic)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          }
          if (_tmp_1 == null) {
            _tmpIsPublic = null;
          } else {
            _tmpIsPublic = _tmp_1 != 0;
          }
          _result.setPublic(_tmpIsPublic);
          final Boolean _tmpOnlyAdminCanPost;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfOnlyAdminCanPost)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOnlyAdminCanPost));
          }
          if (_tmp_2 == null) {
            _tmpOnlyAdminCanPost = null;
          } else {
            _tmpOnlyAdminCanPost = _tmp_2 != 0;
          }
          _result.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
          // Tag text that is NULL in the row reaches the converter as null. The converter decides
          // whether that becomes a null or an empty tag set on the entity.
          final AmityTags _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
          _result.setTags(_tmpTags);
          // Metadata text is parsed back into a JsonObject by the converter on every run, so each
          // emission carries its own object.
          final JsonObject _tmpMetadata;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setMetadata(_tmpMetadata);
          // Counts are read with getLong and narrowed to int to fit the Integer setter. A stored
          // 1200 reads back as 1200, and NULL stays null.
          final Integer _tmpPostsCount;
          if (_stmt.isNull(_columnIndexOfPostsCount)) {
            _tmpPostsCount = null;
          } else {
            _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
          }
          _result.setPostsCount(_tmpPostsCount);
          final Integer _tmpMembersCount;
          if (_stmt.isNull(_columnIndexOfMembersCount)) {
            _tmpMembersCount = null;
          } else {
            _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
          }
          _result.setMembersCount(_tmpMembersCount);
          final Boolean _tmpIsJoined;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsJoined)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsJoined));
          }
          if (_tmp_5 == null) {
            _tmpIsJoined = null;
          } else {
            _tmpIsJoined = _tmp_5 != 0;
          }
          _result.setJoined(_tmpIsJoined);
          final Boolean _tmpIsDeleted;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
          if (_tmp_6 == null) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _tmp_6 != 0;
          }
          _result.setDeleted(_tmpIsDeleted);
          final Boolean _tmpNeedApprovalOnPostCreation;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfNeedApprovalOnPostCreation)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfNeedApprovalOnPostCreation));
          }
          if (_tmp_7 == null) {
            _tmpNeedApprovalOnPostCreation = null;
          } else {
            _tmpNeedApprovalOnPostCreation = _tmp_7 != 0;
          }
          _result.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
          final Boolean _tmpAllowCommentInStory;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowCommentInStory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfAllowCommentInStory));
          }
          if (_tmp_8 == null) {
            _tmpAllowCommentInStory = null;
          } else {
            _tmpAllowCommentInStory = _tmp_8 != 0;
          }
          _result.setAllowCommentInStory(_tmpAllowCommentInStory);
          // Time columns come back as text and are parsed by the same DateTime converter that
          // formatted them on write, so a value round-trips through one format.
          final DateTime _tmpEditedAt;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setEditedAt(_tmpEditedAt);
          final Boolean _tmpIsDiscoverable;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsDiscoverable)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsDiscoverable));
          }
          if (_tmp_10 == null) {
            _tmpIsDiscoverable = null;
          } else {
            _tmpIsDiscoverable = _tmp_10 != 0;
          }
          _result.setDiscoverable(_tmpIsDiscoverable);
          final Boolean _tmpRequiresJoinApproval;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfRequiresJoinApproval)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfRequiresJoinApproval));
          }
          if (_tmp_11 == null) {
            _tmpRequiresJoinApproval = null;
          } else {
            _tmpRequiresJoinApproval = _tmp_11 != 0;
          }
          _result.setRequiresJoinApproval(_tmpRequiresJoinApproval);
          // Category ids are rebuilt from the stored text by the converter; NULL text reaches it
          // as null.
          final EkoCategoryIds _tmpCategoryIds;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_12);
          _result.setCategoryIds(_tmpCategoryIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No matching row gives a null result instead of an exception.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so a failed bind, a missing column or a converter
        // exception does not leave it open on the connection.
        _stmt.close();
      }
    });
  }

  // Observes a set of communities. It builds IN (?,?,...) with one placeholder per id, binds the
  // ids in list order, and RxRoom runs the query again after each change to the community table.
  // Rows come back in SQLite's order, not the input order, and ids with no stored row are simply
  // absent from the list.
  @Override
  Flowable<List<CommunityEntity>> observeByCommunityIdsImpl(final List<String> communityIds) {
    // The SQL is built once here, outside the Flowable, so the number of placeholders is fixed by
    // the list's size when this method is called, while the ids themselves are read again from the
    // list on every run.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from community where community.communityId in (");
    // A null list still gets one placeholder, bound to NULL below, so the statement stays valid
    // SQL and matches nothing. For example, three ids give "(?,?,?)" and a null list gives "(?)".
    final int _inputSize = communityIds == null ? 1 : communityIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the community table is watched, because the query reads no other table.
    return RxRoom.createFlowable(__db, false, new String[] {"community"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (communityIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // _argIndex starts at 1 and advances after every element, null or not, so element i
          // binds at position i+1 and the number of binds equals the placeholders appended above.
          // A null element binds NULL and matches no row.
          for (String _item : communityIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // Column indexes are found once per run and reused for every row in the loop below, so the
        // name lookup is not repeated per row.
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOfficial");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onlyAdminCanPost");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postsCount");
        final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membersCount");
        final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoined");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needApprovalOnPostCreation");
        final int _columnIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowCommentInStory");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDiscoverable");
        final int _columnIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresJoinApproval");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // When nothing matches, an empty ArrayList is returned, never null.
        final List<CommunityEntity> _result = new ArrayList<CommunityEntity>();
        // Each step() moves to the next matching row. A new entity is built for every row, so the
        // list elements share no mutable state.
        while (_stmt.step()) {
          final CommunityEntity _item_1;
          _item_1 = new CommunityEntity();
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _item_1.setCommunityId(_tmpCommunityId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item_1.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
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
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _item_1.setDisplayName(_tmpDisplayName);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _item_1.setAvatarFileId(_tmpAvatarFileId);
          final Boolean _tmpIsOfficial;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsOfficial)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsOfficial));
          }
          if (_tmp == null) {
            _tmpIsOfficial = null;
          } else {
            _tmpIsOfficial = _tmp != 0;
          }
          _item_1.setOfficial(_tmpIsOfficial);
          final Boolean _tmpIsPublic;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsPublic)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          }
          if (_tmp_1 == null) {
            _tmpIsPublic = null;
          } else {
            _tmpIsPublic = _tmp_1 != 0;
          }
          _item_1.setPublic(_tmpIsPublic);
          final Boolean _tmpOnlyAdminCanPost;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfOnlyAdminCanPost)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOnlyAdminCanPost));
          }
          if (_tmp_2 == null) {
            _tmpOnlyAdminCanPost = null;
          } else {
            _tmpOnlyAdminCanPost = _tmp_2 != 0;
          }
          _item_1.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
          final AmityTags _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
          _item_1.setTags(_tmpTags);
          // Each row's metadata text is parsed separately, so two entities in the list never share
          // a JsonObject instance created here.
          final JsonObject _tmpMetadata;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setMetadata(_tmpMetadata);
          final Integer _tmpPostsCount;
          if (_stmt.isNull(_columnIndexOfPostsCount)) {
            _tmpPostsCount = null;
          } else {
            _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
          }
          _item_1.setPostsCount(_tmpPostsCount);
          // membersCount uses the same long-to-int narrowing as postsCount, applied per row.
          final Integer _tmpMembersCount;
          if (_stmt.isNull(_columnIndexOfMembersCount)) {
            _tmpMembersCount = null;
          } else {
            _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
          }
          _item_1.setMembersCount(_tmpMembersCount);
          final Boolean _tmpIsJoined;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsJoined)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsJoined));
          }
          if (_tmp_5 == null) {
            _tmpIsJoined = null;
          } else {
            _tmpIsJoined = _tmp_5 != 0;
          }
          _item_1.setJoined(_tmpIsJoined);
          final Boolean _tmpIsDeleted;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
          if (_tmp_6 == null) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _tmp_6 != 0;
          }
          _item_1.setDeleted(_tmpIsDeleted);
          final Boolean _tmpNeedApprovalOnPostCreation;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfNeedApprovalOnPostCreation)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfNeedApprovalOnPostCreation));
          }
          if (_tmp_7 == null) {
            _tmpNeedApprovalOnPostCreation = null;
          } else {
            _tmpNeedApprovalOnPostCreation = _tmp_7 != 0;
          }
          _item_1.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
          final Boolean _tmpAllowCommentInStory;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowCommentInStory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfAllowCommentInStory));
          }
          if (_tmp_8 == null) {
            _tmpAllowCommentInStory = null;
          } else {
            _tmpAllowCommentInStory = _tmp_8 != 0;
          }
          _item_1.setAllowCommentInStory(_tmpAllowCommentInStory);
          // The time fields are decoded per row through the shared DateTime converter instance.
          final DateTime _tmpEditedAt;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item_1.setEditedAt(_tmpEditedAt);
          final Boolean _tmpIsDiscoverable;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsDiscoverable)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsDiscoverable));
          }
          if (_tmp_10 == null) {
            _tmpIsDiscoverable = null;
          } else {
            _tmpIsDiscoverable = _tmp_10 != 0;
          }
          _item_1.setDiscoverable(_tmpIsDiscoverable);
          final Boolean _tmpRequiresJoinApproval;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfRequiresJoinApproval)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfRequiresJoinApproval));
          }
          if (_tmp_11 == null) {
            _tmpRequiresJoinApproval = null;
          } else {
            _tmpRequiresJoinApproval = _tmp_11 != 0;
          }
          _item_1.setRequiresJoinApproval(_tmpRequiresJoinApproval);
          final EkoCategoryIds _tmpCategoryIds;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_12);
          _item_1.setCategoryIds(_tmpCategoryIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _item_1.setExpiresAt(_tmpExpiresAt);
          // Rows are appended in the order step() returns them; duplicates in the input list do
          // not repeat a row, because IN only tests membership.
          _result.add(_item_1);
        }
        // The list is built fresh on each run, so every emission is a separate object.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Synchronous counterpart of getByCommunityIdImpl: it runs the same lookup once, blocking the
  // calling thread until the read finishes, and returns the entity or null. It does not observe
  // later changes.
  @Override
  CommunityEntity getByIdNowImpl(final String communityId) {
    // The column is not qualified with the table name here; with a single table in FROM, this
    // means the same as community.communityId in the observable query.
    final String _sql = "SELECT * from community where communityId = ? LIMIT 1";
    // true and false ask for a read-only connection with no transaction, which suits a single
    // SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOfficial");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onlyAdminCanPost");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postsCount");
        final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membersCount");
        final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoined");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needApprovalOnPostCreation");
        final int _columnIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowCommentInStory");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDiscoverable");
        final int _columnIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresJoinApproval");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityEntity _result;
        // As in the observable version, step() is called once; a false result means no row and the
        // method returns null.
        if (_stmt.step()) {
          _result = new CommunityEntity();
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _result.setCommunityId(_tmpCommunityId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _result.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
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
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          // Flags decode with the non-zero test: a stored 0 gives false and NULL gives null, so
          // callers must handle three states for every Boolean field.
          final Boolean _tmpIsOfficial;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsOfficial)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsOfficial));
          }
          if (_tmp == null) {
            _tmpIsOfficial = null;
          } else {
            _tmpIsOfficial = _tmp != 0;
          }
          _result.setOfficial(_tmpIsOfficial);
          final Boolean _tmpIsPublic;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsPublic)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          }
          if (_tmp_1 == null) {
            _tmpIsPublic = null;
          } else {
            _tmpIsPublic = _tmp_1 != 0;
          }
          _result.setPublic(_tmpIsPublic);
          final Boolean _tmpOnlyAdminCanPost;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfOnlyAdminCanPost)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOnlyAdminCanPost));
          }
          if (_tmp_2 == null) {
            _tmpOnlyAdminCanPost = null;
          } else {
            _tmpOnlyAdminCanPost = _tmp_2 != 0;
          }
          _result.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
          final AmityTags _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
          _result.setTags(_tmpTags);
          final JsonObject _tmpMetadata;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          // Metadata is parsed by the shared converter; a NULL column hands the converter null.
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setMetadata(_tmpMetadata);
          final Integer _tmpPostsCount;
          if (_stmt.isNull(_columnIndexOfPostsCount)) {
            _tmpPostsCount = null;
          } else {
            _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
          }
          _result.setPostsCount(_tmpPostsCount);
          final Integer _tmpMembersCount;
          if (_stmt.isNull(_columnIndexOfMembersCount)) {
            _tmpMembersCount = null;
          } else {
            _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
          }
          _result.setMembersCount(_tmpMembersCount);
          final Boolean _tmpIsJoined;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsJoined)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsJoined));
          }
          if (_tmp_5 == null) {
            _tmpIsJoined = null;
          } else {
            _tmpIsJoined = _tmp_5 != 0;
          }
          _result.setJoined(_tmpIsJoined);
          final Boolean _tmpIsDeleted;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
          if (_tmp_6 == null) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _tmp_6 != 0;
          }
          _result.setDeleted(_tmpIsDeleted);
          final Boolean _tmpNeedApprovalOnPostCreation;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfNeedApprovalOnPostCreation)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfNeedApprovalOnPostCreation));
          }
          if (_tmp_7 == null) {
            _tmpNeedApprovalOnPostCreation = null;
          } else {
            _tmpNeedApprovalOnPostCreation = _tmp_7 != 0;
          }
          _result.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
          final Boolean _tmpAllowCommentInStory;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowCommentInStory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfAllowCommentInStory));
          }
          if (_tmp_8 == null) {
            _tmpAllowCommentInStory = null;
          } else {
            _tmpAllowCommentInStory = _tmp_8 != 0;
          }
          _result.setAllowCommentInStory(_tmpAllowCommentInStory);
          final DateTime _tmpEditedAt;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setEditedAt(_tmpEditedAt);
          final Boolean _tmpIsDiscoverable;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsDiscoverable)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsDiscoverable));
          }
          if (_tmp_10 == null) {
            _tmpIsDiscoverable = null;
          } else {
            _tmpIsDiscoverable = _tmp_10 != 0;
          }
          _result.setDiscoverable(_tmpIsDiscoverable);
          final Boolean _tmpRequiresJoinApproval;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfRequiresJoinApproval)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfRequiresJoinApproval));
          }
          if (_tmp_11 == null) {
            _tmpRequiresJoinApproval = null;
          } else {
            _tmpRequiresJoinApproval = _tmp_11 != 0;
          }
          _result.setRequiresJoinApproval(_tmpRequiresJoinApproval);
          final EkoCategoryIds _tmpCategoryIds;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_12);
          _result.setCategoryIds(_tmpCategoryIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No match returns null to the caller directly, with no Flowable involved.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Synchronous list lookup by ids. It binds ids the same way as observeByCommunityIdsImpl and
  // returns the decoded rows once. For example, ids [a, a, b] where b is not stored give a list
  // with one entity.
  @Override
  List<CommunityEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from community where community.communityId IN (");
    // A null list is given a single placeholder that is bound to NULL, so the query runs and
    // returns an empty list instead of failing on "IN ()".
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Runs as a read-only blocking call with no transaction, like getByIdNowImpl.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Binding positions advance per element, so the i-th id lands on placeholder i+1,
          // matching the count appended when the SQL was built.
          for (String _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOfficial");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onlyAdminCanPost");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postsCount");
        final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membersCount");
        final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoined");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needApprovalOnPostCreation");
        final int _columnIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowCommentInStory");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDiscoverable");
        final int _columnIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresJoinApproval");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // An empty result is an empty list, never null, so callers can iterate without a null
        // check.
        final List<CommunityEntity> _result = new ArrayList<CommunityEntity>();
        while (_stmt.step()) {
          final CommunityEntity _item_1;
          _item_1 = new CommunityEntity();
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _item_1.setCommunityId(_tmpCommunityId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item_1.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item_1.setPath(_tmpPath);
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
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _item_1.setDisplayName(_tmpDisplayName);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _item_1.setAvatarFileId(_tmpAvatarFileId);
          // Boolean columns use the non-zero test here too: 0 gives false, any other stored
          // integer gives true, and NULL gives null.
          final Boolean _tmpIsOfficial;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfIsOfficial)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsOfficial));
          }
          if (_tmp == null) {
            _tmpIsOfficial = null;
          } else {
            _tmpIsOfficial = _tmp != 0;
          }
          _item_1.setOfficial(_tmpIsOfficial);
          final Boolean _tmpIsPublic;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsPublic)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          }
          if (_tmp_1 == null) {
            _tmpIsPublic = null;
          } else {
            _tmpIsPublic = _tmp_1 != 0;
          }
          _item_1.setPublic(_tmpIsPublic);
          final Boolean _tmpOnlyAdminCanPost;
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfOnlyAdminCanPost)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOnlyAdminCanPost));
          }
          if (_tmp_2 == null) {
            _tmpOnlyAdminCanPost = null;
          } else {
            _tmpOnlyAdminCanPost = _tmp_2 != 0;
          }
          _item_1.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
          final AmityTags _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
          _item_1.setTags(_tmpTags);
          final JsonObject _tmpMetadata;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setMetadata(_tmpMetadata);
          final Integer _tmpPostsCount;
          if (_stmt.isNull(_columnIndexOfPostsCount)) {
            _tmpPostsCount = null;
          } else {
            _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
          }
          _item_1.setPostsCount(_tmpPostsCount);
          final Integer _tmpMembersCount;
          if (_stmt.isNull(_columnIndexOfMembersCount)) {
            _tmpMembersCount = null;
          } else {
            _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
          }
          _item_1.setMembersCount(_tmpMembersCount);
          final Boolean _tmpIsJoined;
          final Integer _tmp_5;
          if (_stmt.isNull(_columnIndexOfIsJoined)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsJoined));
          }
          if (_tmp_5 == null) {
            _tmpIsJoined = null;
          } else {
            _tmpIsJoined = _tmp_5 != 0;
          }
          _item_1.setJoined(_tmpIsJoined);
          final Boolean _tmpIsDeleted;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
          if (_tmp_6 == null) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _tmp_6 != 0;
          }
          _item_1.setDeleted(_tmpIsDeleted);
          final Boolean _tmpNeedApprovalOnPostCreation;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfNeedApprovalOnPostCreation)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfNeedApprovalOnPostCreation));
          }
          if (_tmp_7 == null) {
            _tmpNeedApprovalOnPostCreation = null;
          } else {
            _tmpNeedApprovalOnPostCreation = _tmp_7 != 0;
          }
          _item_1.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
          final Boolean _tmpAllowCommentInStory;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfAllowCommentInStory)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfAllowCommentInStory));
          }
          if (_tmp_8 == null) {
            _tmpAllowCommentInStory = null;
          } else {
            _tmpAllowCommentInStory = _tmp_8 != 0;
          }
          _item_1.setAllowCommentInStory(_tmpAllowCommentInStory);
          final DateTime _tmpEditedAt;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item_1.setEditedAt(_tmpEditedAt);
          final Boolean _tmpIsDiscoverable;
          final Integer _tmp_10;
          if (_stmt.isNull(_columnIndexOfIsDiscoverable)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsDiscoverable));
          }
          if (_tmp_10 == null) {
            _tmpIsDiscoverable = null;
          } else {
            _tmpIsDiscoverable = _tmp_10 != 0;
          }
          _item_1.setDiscoverable(_tmpIsDiscoverable);
          final Boolean _tmpRequiresJoinApproval;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfRequiresJoinApproval)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfRequiresJoinApproval));
          }
          if (_tmp_11 == null) {
            _tmpRequiresJoinApproval = null;
          } else {
            _tmpRequiresJoinApproval = _tmp_11 != 0;
          }
          _item_1.setRequiresJoinApproval(_tmpRequiresJoinApproval);
          final EkoCategoryIds _tmpCategoryIds;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_12);
          _item_1.setCategoryIds(_tmpCategoryIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // createdAt is parsed per row; its text format is whatever the DateTime converter
          // produced when the row was written.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        // Returned after all rows are read and before the finally block closes the statement.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Watches for the single most recently updated community that passes the optional filters, has
  // updatedAt later than now, and is not listed in amity_paging_id under the given hash and nonce.
  // RxRoom runs it again after writes to community, category or amity_paging_id, so a changed row,
  // a category change or newly recorded paging ids can each change the emitted entity.
  @Override
  Flowable<CommunityEntity> getLatestCommunityImpl(final Boolean isFilterByCategoryId,
      final String categoryId, final Boolean isFilterByMembership, final Boolean isJoined,
      final Boolean isDeleted, final int hash, final int nonce, final DateTime now) {
    // Placeholders by position: 1 isFilterByMembership, 2 isJoined, 3 isFilterByCategoryId, 4
    // categoryId, 5 and 6 isDeleted, 7 now, 8 hash, 9 nonce. This order differs from the Java
    // argument order, so the code below sets each index explicitly. "order by updatedAt desc limit
    // 1" keeps only the newest match.
    final String _sql = "SELECT * from community where community.isJoined = (case when ? then ? else isJoined end) and case when ? then community.communityId in (SELECT communityId from category where categoryId in (?)) else community.communityId is not null end and community.isDeleted = (case when ? is null then isDeleted else ? end) and community.updatedAt > ? and community.communityId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by community.updatedAt  desc limit 1";
    // All three tables named in the SQL are watched. Removing one from this array would stop the
    // query from running again when only that table changes.
    return RxRoom.createFlowable(__db, false, new String[] {"community",
        "category", "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final Integer _tmp;
        // Membership filter: with flag 1 the condition becomes isJoined = ?2. With flag 0 or NULL,
        // the CASE falls back to isJoined = isJoined, which holds for stored 0 and 1 but not for a
        // NULL isJoined, so rows with a NULL flag are left out in both cases.
        if (isFilterByMembership == null) {
          _tmp = null;
        } else {
          _tmp = isFilterByMembership ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // Each _argIndex is assigned outright instead of incremented, which ties every bind to its
        // fixed placeholder position.
        _argIndex = 2;
        final Integer _tmp_1;
        // isJoined true binds 1 and keeps only joined rows when the membership filter is on. A
        // null isJoined with the filter on compares with NULL, and no row matches.
        if (isJoined == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isJoined ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        final Integer _tmp_2;
        // Category filter: with flag 1, only communities listed in the category table under the
        // given categoryId pass. With flag 0 or NULL, the test reduces to communityId is not null.
        if (isFilterByCategoryId == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = isFilterByCategoryId ? 1 : 0;
        }
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 4;
        // IN (?) holds exactly one value, so the filter tests one category. A null categoryId with
        // the filter on gives IN (NULL), which matches no row.
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        // Positions 5 and 6 both carry isDeleted. Position 5 decides whether to filter at all
        // (NULL keeps isDeleted = isDeleted), and position 6 is the value compared. For example,
        // isDeleted false binds 0 to both and keeps only rows stored as 0.
        _argIndex = 5;
        final Integer _tmp_3;
        if (isDeleted == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = isDeleted ? 1 : 0;
        }
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        // Position 6 repeats the encoding of position 5 from the same argument, so both
        // placeholders always agree.
        _argIndex = 6;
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
        _argIndex = 7;
        final String _tmp_5;
        // now goes through the same converter that formats updatedAt on write, so the > test
        // compares two strings in one format. If now converts to null, updatedAt > NULL is never
        // true and no row is returned.
        _tmp_5 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_5);
        }
        // hash and nonce are primitives, so they are always bound as integers, never NULL.
        // Together they select which ids in amity_paging_id to exclude. For example, hash 17 with
        // nonce 2 skips ids stored under that pair, while ids stored under nonce 3 still qualify.
        _argIndex = 8;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 9;
        _stmt.bindLong(_argIndex, nonce);
        // Column lookups happen after all 9 arguments are bound and before the single step, as in
        // the other readers.
        final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "communityId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOfficial");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onlyAdminCanPost");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postsCount");
        final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membersCount");
        final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isJoined");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needApprovalOnPostCreation");
        final int _columnIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allowCommentInStory");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDiscoverable");
        final int _columnIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requiresJoinApproval");
        final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final CommunityEntity _result;
        // LIMIT 1 with descending updatedAt means step() sees only the newest qualifying row.
        if (_stmt.step()) {
          _result = new CommunityEntity();
          final String _tmpCommunityId;
          if (_stmt.isNull(_columnIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
          }
          _result.setCommunityId(_tmpCommunityId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _result.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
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
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final Boolean _tmpIsOfficial;
          // The decoding temporaries here start at _tmp_6 because _tmp to _tmp_5 already hold the
          // bound arguments. The numbering differs from the other readers, but each decoding step
          // is the same.
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfIsOfficial)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsOfficial));
          }
          if (_tmp_6 == null) {
            _tmpIsOfficial = null;
          } else {
            _tmpIsOfficial = _tmp_6 != 0;
          }
          _result.setOfficial(_tmpIsOfficial);
          final Boolean _tmpIsPublic;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsPublic)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          }
          if (_tmp_7 == null) {
            _tmpIsPublic = null;
          } else {
            _tmpIsPublic = _tmp_7 != 0;
          }
          _result.setPublic(_tmpIsPublic);
          final Boolean _tmpOnlyAdminCanPost;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfOnlyAdminCanPost)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfOnlyAdminCanPost));
          }
          if (_tmp_8 == null) {
            _tmpOnlyAdminCanPost = null;
          } else {
            _tmpOnlyAdminCanPost = _tmp_8 != 0;
          }
          _result.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
          final AmityTags _tmpTags;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_9);
          _result.setTags(_tmpTags);
          final JsonObject _tmpMetadata;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_10);
          _result.setMetadata(_tmpMetadata);
          final Integer _tmpPostsCount;
          if (_stmt.isNull(_columnIndexOfPostsCount)) {
            _tmpPostsCount = null;
          } else {
            _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
          }
          _result.setPostsCount(_tmpPostsCount);
          final Integer _tmpMembersCount;
          if (_stmt.isNull(_columnIndexOfMembersCount)) {
            _tmpMembersCount = null;
          } else {
            _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
          }
          _result.setMembersCount(_tmpMembersCount);
          final Boolean _tmpIsJoined;
          final Integer _tmp_11;
          if (_stmt.isNull(_columnIndexOfIsJoined)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfIsJoined));
          }
          if (_tmp_11 == null) {
            _tmpIsJoined = null;
          } else {
            _tmpIsJoined = _tmp_11 != 0;
          }
          _result.setJoined(_tmpIsJoined);
          final Boolean _tmpIsDeleted;
          final Integer _tmp_12;
          if (_stmt.isNull(_columnIndexOfIsDeleted)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          }
          if (_tmp_12 == null) {
            _tmpIsDeleted = null;
          } else {
            _tmpIsDeleted = _tmp_12 != 0;
          }
          _result.setDeleted(_tmpIsDeleted);
          final Boolean _tmpNeedApprovalOnPostCreation;
          final Integer _tmp_13;
          if (_stmt.isNull(_columnIndexOfNeedApprovalOnPostCreation)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = (int) (_stmt.getLong(_columnIndexOfNeedApprovalOnPostCreation));
          }
          if (_tmp_13 == null) {
            _tmpNeedApprovalOnPostCreation = null;
          } else {
            _tmpNeedApprovalOnPostCreation = _tmp_13 != 0;
          }
          _result.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
          final Boolean _tmpAllowCommentInStory;
          final Integer _tmp_14;
          if (_stmt.isNull(_columnIndexOfAllowCommentInStory)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = (int) (_stmt.getLong(_columnIndexOfAllowCommentInStory));
          }
          if (_tmp_14 == null) {
            _tmpAllowCommentInStory = null;
          } else {
            _tmpAllowCommentInStory = _tmp_14 != 0;
          }
          _result.setAllowCommentInStory(_tmpAllowCommentInStory);
          final DateTime _tmpEditedAt;
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfEditedAt);
          }
          _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _result.setEditedAt(_tmpEditedAt);
          final Boolean _tmpIsDiscoverable;
          final Integer _tmp_16;
          if (_stmt.isNull(_columnIndexOfIsDiscoverable)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = (int) (_stmt.getLong(_columnIndexOfIsDiscoverable));
          }
          if (_tmp_16 == null) {
            _tmpIsDiscoverable = null;
          } else {
            _tmpIsDiscoverable = _tmp_16 != 0;
          }
          _result.setDiscoverable(_tmpIsDiscoverable);
          final Boolean _tmpRequiresJoinApproval;
          final Integer _tmp_17;
          if (_stmt.isNull(_columnIndexOfRequiresJoinApproval)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = (int) (_stmt.getLong(_columnIndexOfRequiresJoinApproval));
          }
          if (_tmp_17 == null) {
            _tmpRequiresJoinApproval = null;
          } else {
            _tmpRequiresJoinApproval = _tmp_17 != 0;
          }
          _result.setRequiresJoinApproval(_tmpRequiresJoinApproval);
          final EkoCategoryIds _tmpCategoryIds;
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfCategoryIds)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfCategoryIds);
          }
          _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_18);
          _result.setCategoryIds(_tmpCategoryIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_19);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_20;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_20);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_21;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_21);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // null is returned when no community passes all the filters.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter throws while decoding
        // the row.
        _stmt.close();
      }
    });
  }

  // Removes every row of the community table in one blocking write transaction. It is a hard
  // delete, unlike deleteByCommunityIdImpl, which only flags a row. The statement names only the
  // community table.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from community";
    // false and true make this a write inside a transaction, so observers of community are told
    // about the change after it commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() runs the DELETE; the number of affected rows is not read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Soft delete: it sets isDeleted to 1 and keeps the row, so a reader that filters on isDeleted,
  // as getLatestCommunityImpl can, skips it, while the by-id readers still return it. The result
  // is a Completable, so nothing runs until subscription, and each subscription runs the update
  // again.
  @Override
  Completable deleteByCommunityIdImpl(final String communityId) {
    final String _sql = "UPDATE community set isDeleted = 1 where communityId = ?";
    // false and true make this a write inside a transaction; Unit.INSTANCE signals completion
    // without a value.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, so no row is flagged and the Completable still completes normally.
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets communityId to its own value and leaves isJoined unchanged. The row's data stays the
  // same, but when a row with that id exists, the UPDATE still counts as a write to community, so
  // Room's change tracking makes observers of that table, such as getByCommunityIdImpl, run their
  // query again.
  @Override
  void updateIsJoinedImpl(final String communityId) {
    final String _sql = "UPDATE community set communityId = ? where communityId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The same id is bound at positions 1 and 2: the SET value and the WHERE key are
        // identical, which is why the row keeps its data.
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        _argIndex = 2;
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

  // Sets only the isJoined flag of one row, storing 1 or 0. Because the argument is a primitive
  // boolean, this path can never write NULL, unlike the full-row adapters.
  @Override
  void updateIsJoinedByCommunityIdImpl(final String communityId, final boolean isJoined) {
    // Only the isJoined column changes; every other field of the stored row keeps its value.
    final String _sql = "UPDATE community set isJoined = ? where communityId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // true binds 1 and false binds 0, the same encoding the readers decode with the non-zero
        // test.
        final int _tmp = isJoined ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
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

  // Rewrites communityId with its own value, which changes no data. When the id exists, this
  // triggers Room's change tracking on community, so every Flowable in this DAO that watches that
  // table queries again.
  @Override
  public void notifyChanges(final String communityId) {
    final String _sql = "UPDATE community set communityId = ? where communityId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The id is bound at both positions. A null id gives SET communityId = NULL WHERE
        // communityId = NULL, which matches no row, so nothing is notified.
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, communityId);
        }
        _argIndex = 2;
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

  // Returns an empty list because the four converters are created in this class's own fields, not
  // supplied by the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
