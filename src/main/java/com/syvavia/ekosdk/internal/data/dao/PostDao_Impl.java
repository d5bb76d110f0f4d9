/*
 * Maps PostEntity objects to rows of the SQLite `post` table and back through Room, with 29
 * columns per post. Blocking writes and lookups run through DBUtil.performBlocking: writes use a
 * write transaction and lookups a read-only connection. The observing queries are wrapped by
 * RxRoom, so they run again whenever a table they name changes. JSON objects, the reaction map,
 * string lists, mentionees, the pii array and dates are stored as text made by the converter
 * fields, and counts and the deleted flag as integers. One converter instance serves both the
 * binders and every reader, so text written by the insert or update adapter is parsed back by that
 * same instance.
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

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.PostEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Each method either blocks the caller until its statement finishes or returns a lazy RxJava type
 * whose SQL runs only on subscription. Every field is final and set during construction, and
 * insert and update wrap the superclass bodies in one transaction, so several writes that body
 * makes commit or roll back together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl extends PostDao {
  // The database whose connections back every call here; blocking calls reach it through
  // DBUtil.performBlocking and reactive ones through RxRoom, which also uses its invalidation
  // tracking to rerun observing queries.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the binder for all 29 columns; built once in the
  // constructor and reused by both insertImpl overloads, so the column order lives in exactly one
  // place for inserts.
  private final EntityInsertAdapter<PostEntity> __insertAdapterOfPostEntity;

  // Serializes the metadata and data JsonObjects to text on write and parses them on read; the
  // same instance serves both columns in the binders and in every reader.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the reaction map into text for the reactions column and back into an AmityReactionMap
  // when rows are read.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Converts editedAt, createdAt, updatedAt and expiresAt, and also the `now` value bound in the
  // two latest-post queries, so the updatedAt comparison there is made between texts produced by
  // this one converter.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Shared by the childPostIds and hashtags columns, which both hold a List of String stored as
  // one text value.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Turns the mentionee DTO list into JSON text on write and parses it back on read; a null result
  // on write is stored as NULL.
  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

  // Handles the pii column, which holds a Gson JsonArray; its method names say JsonObject but the
  // types passed and returned here are JsonArray.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Deletes by postId alone, so only that field of a passed entity matters; the other 28 values
  // are never bound.
  private final EntityDeleteOrUpdateAdapter<PostEntity> __deleteAdapterOfPostEntity;

  // Rewrites a whole stored row from an entity, matching on postId; used by updateImpl.
  private final EntityDeleteOrUpdateAdapter<PostEntity> __updateAdapterOfPostEntity;

  // Builds the three statement adapters. Field initializers run before this body, so the converter
  // fields the adapters capture already exist when the adapters are created and first used.
  public PostDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter prepares its statement and calls bind once per entity, then steps it; for
    // a list it repeats bind and step for each element on the same connection.
    this.__insertAdapterOfPostEntity = new EntityInsertAdapter<PostEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The 29 column names and 29 placeholders are positional: bind below must fill index 1
        // with postId through index 29 with expiresAt in this same order, so adding a column means
        // changing this list, the placeholder count and the indexes together. OR REPLACE deletes
        // any row that clashes on a unique constraint and writes the new one, so a re-insert
        // overwrites every column rather than merging with the stored values.
        return "INSERT OR REPLACE INTO `post` (`postId`,`mid`,`path`,`parentPostId`,`postedUserId`,`sharedUserId`,`metadata`,`sharedCount`,`reactions`,`reactionCount`,`commentCount`,`flagCount`,`structureType`,`editedAt`,`isDeleted`,`targetType`,`targetId`,`postDataType`,`data`,`childPostIds`,`feedType`,`mentionees`,`impression`,`reach`,`hashtags`,`pii`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes start at 1, as SQLite requires; index 0 is not a valid parameter.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PostEntity entity) {
        // Nullable text columns get SQL NULL rather than an empty string, so readers see null
        // again through isNull and setPostId(null) round-trips.
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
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
        if (entity.getParentPostId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getParentPostId());
        }
        if (entity.getPostedUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPostedUserId());
        }
        if (entity.getSharedUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSharedUserId());
        }
        // Composite values go through a converter first; whatever text it returns is stored as is,
        // and a null return becomes NULL in the column, which readers hand back to the same
        // converter.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        // Primitive int counts are bound as 64-bit integers and cannot be null, so rows written
        // here always hold a number in sharedCount, reactionCount, commentCount and flagCount.
        statement.bindLong(8, entity.getSharedCount());
        // The reaction map converter runs before binding; a null return is stored as NULL at index
        // 9.
        final String _tmp_1 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        // Three counts are bound back to back at indexes 10, 11 and 12, following the column list
        // order reactionCount, commentCount, flagCount.
        statement.bindLong(10, entity.getReactionCount());
        statement.bindLong(11, entity.getCommentCount());
        statement.bindLong(12, entity.getFlagCount());
        if (entity.getStructureType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStructureType());
        }
        // editedAt is the first of four date columns; all four pass through the same converter, so
        // their stored text has one format.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        // The boolean becomes 1 or 0 because SQLite has no boolean type; readers turn any nonzero
        // value back into true.
        final int _tmp_3 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        if (entity.getTargetType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getTargetId());
        }
        if (entity.getPostDataType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPostDataType());
        }
        // data uses the same JsonObject converter as metadata at index 7, so both columns share
        // one text format.
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        // childPostIds is flattened to one text value by the string list converter; hashtags at
        // index 25 uses the same converter.
        final String _tmp_5 = __stringListConverter.stringListToString(entity.getChildPostIds());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_5);
        }
        if (entity.getFeedType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFeedType());
        }
        // Mentionees become JSON text here and are parsed back by jsonToMentionees when read.
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_6);
        }
        // impression and reach are ints bound as 64-bit integers at indexes 23 and 24.
        statement.bindLong(23, entity.getImpression());
        statement.bindLong(24, entity.getReach());
        final String _tmp_7 = __stringListConverter.stringListToString(entity.getHashtags());
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_7);
        }
        // pii is a JsonArray passed through the array converter at index 26.
        final String _tmp_8 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_8 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_8);
        }
        // createdAt and updatedAt follow at 27 and 28; updatedAt is the column the latest-post
        // queries order by and compare with `now`.
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_9);
        }
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_10 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_10);
        }
        // expiresAt fills index 29, the last placeholder; any added column must come after it or
        // shift this index.
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_11 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_11);
        }
      }
    };
    // The delete adapter binds only postId, so two entities with the same id but different
    // contents delete the same row.
    this.__deleteAdapterOfPostEntity = new EntityDeleteOrUpdateAdapter<PostEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // One row per call at most can match, since the statement keys on postId; handle returns
        // that count and handleMultiple the sum.
        return "DELETE FROM `post` WHERE `postId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PostEntity entity) {
        // A null postId binds NULL, and NULL compares equal to nothing, so such an entity deletes
        // no row.
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
      }
    };
    // The update adapter rewrites every column of the row whose postId matches, using the entity's
    // current values.
    this.__updateAdapterOfPostEntity = new EntityDeleteOrUpdateAdapter<PostEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT sets all 29 columns from the entity for the row whose postId equals
        // parameter 30. An entity with no stored row changes nothing and raises no error. A
        // constraint violation aborts this statement, undoes its changes and throws.
        return "UPDATE OR ABORT `post` SET `postId` = ?,`mid` = ?,`path` = ?,`parentPostId` = ?,`postedUserId` = ?,`sharedUserId` = ?,`metadata` = ?,`sharedCount` = ?,`reactions` = ?,`reactionCount` = ?,`commentCount` = ?,`flagCount` = ?,`structureType` = ?,`editedAt` = ?,`isDeleted` = ?,`targetType` = ?,`targetId` = ?,`postDataType` = ?,`data` = ?,`childPostIds` = ?,`feedType` = ?,`mentionees` = ?,`impression` = ?,`reach` = ?,`hashtags` = ?,`pii` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `postId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PostEntity entity) {
        // Indexes 1 to 29 follow the same order and the same null rules as the insert binder, so
        // both adapters store identical text for the same entity.
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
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
        if (entity.getParentPostId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getParentPostId());
        }
        if (entity.getPostedUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPostedUserId());
        }
        if (entity.getSharedUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSharedUserId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp);
        }
        statement.bindLong(8, entity.getSharedCount());
        final String _tmp_1 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_1);
        }
        statement.bindLong(10, entity.getReactionCount());
        statement.bindLong(11, entity.getCommentCount());
        statement.bindLong(12, entity.getFlagCount());
        if (entity.getStructureType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getStructureType());
        }
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_2);
        }
        // The deleted flag is written as 1 or 0 here too, keeping the integer encoding that
        // readers and updateDeletedImpl rely on.
        final int _tmp_3 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        if (entity.getTargetType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getTargetId());
        }
        if (entity.getPostDataType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPostDataType());
        }
        final String _tmp_4 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_4);
        }
        final String _tmp_5 = __stringListConverter.stringListToString(entity.getChildPostIds());
        if (_tmp_5 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_5);
        }
        if (entity.getFeedType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFeedType());
        }
        final String _tmp_6 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
        if (_tmp_6 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_6);
        }
        statement.bindLong(23, entity.getImpression());
        statement.bindLong(24, entity.getReach());
        final String _tmp_7 = __stringListConverter.stringListToString(entity.getHashtags());
        if (_tmp_7 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_7);
        }
        final String _tmp_8 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
        if (_tmp_8 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_9);
        }
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_10 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_10);
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_11 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_11);
        }
        // Index 30 feeds the WHERE clause with the same postId bound at index 1, so the key column
        // is rewritten to its own value. Example: an entity with postId "p1" binds "p1" at both 1
        // and 30.
        if (entity.getPostId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getPostId());
        }
      }
    };
  }

  // Throws NullPointerException for a null entity before any connection is taken. Otherwise it
  // inserts through the shared adapter in a write transaction, blocking the calling thread until
  // it commits.
  @Override
  public void insertImpl(final PostEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // The flags mean read-only false and in-transaction true; the block returns null because
    // nothing needs to come back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPostEntity.insert(_connection, object);
      return null;
    });
  }

  // All entities are inserted in one transaction, so a failure on any of them rolls back the whole
  // list, and an empty list commits nothing. Each row is an OR REPLACE, so two entries with the
  // same key leave the later one stored.
  @Override
  public void insertImpl(final List<? extends PostEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPostEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes each entity by its postId within one write transaction. Entities whose id has no row
  // are skipped without error, and the total count handleMultiple returns is dropped.
  @Override
  public void delete(final List<? extends PostEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPostEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Deletes one row keyed by the entity's postId in a write transaction; throws
  // NullPointerException before touching the database when the entity is null.
  @Override
  public void delete(final PostEntity ekoPost) {
    if (ekoPost == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPostEntity.handle(_connection, ekoPost);
      return null;
    });
  }

  // Writes every column of the given entity over the row with the same postId in a write
  // transaction. A missing row is not inserted, so callers that need insert-or-update use
  // insertImpl instead.
  @Override
  public void updateImpl(final PostEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPostEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass insert inside a write transaction opened here. The connection handed to
  // the block goes unused because the superclass body makes its own calls. Unlike insertImpl there
  // is no null check, so a null is passed straight to the superclass.
  @Override
  public void insert(final PostEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PostDao_Impl.super.insert(object);
      // Unit.INSTANCE is returned only to give the block a non-void result; the value is
      // discarded.
      return Unit.INSTANCE;
    });
  }

  // List form of the same wrapper: the superclass list insert runs as one transaction, and a null
  // list is passed through without a check.
  @Override
  public void insert(final List<? extends PostEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PostDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Runs the superclass update inside one write transaction, with no null check, so any statements
  // that body issues commit together.
  @Override
  public void update(final PostEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      PostDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Builds IN (?,?,...) with one placeholder per id, then reads matching rows on a read-only
  // connection without a transaction, blocking until done. Example: ids ["a","b","c"] give IN
  // (?,?,?) bound at 1, 2 and 3. An empty list gives IN (), which SQLite accepts and which matches
  // nothing, so the result is empty. A null list throws at size().
  @Override
  public List<PostEntity> getByIdsNowImpl(final List<String> postIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from post where post.postId IN (");
    final int _inputSize = postIds.size();
    // appendPlaceholders writes the comma-separated question marks; its count must equal the
    // number of ids bound in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Flags are read-only true and in-transaction false, so this read can run on a reader
    // connection and never blocks on the write transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The loop binds ids in list order from index 1. A null element binds NULL, which equals
        // nothing inside IN, so it matches no row. An id listed twice still yields its row only
        // once, and rows come back in scan order, not in the order of the ids.
        for (String _item : postIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Columns are found by name in the SELECT * result, so their physical order in the table
        // does not matter; a missing column throws here before any row is read.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // A new list is created for each call, so an empty result is an empty list and never null.
        final List<PostEntity> _result = new ArrayList<PostEntity>();
        // Each step advances one row and returns false after the last. Every row builds a fresh
        // entity and calls all 29 setters, so each field comes from the column.
        while (_stmt.step()) {
          final PostEntity _item_1;
          _item_1 = new PostEntity();
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item_1.setPostId(_tmpPostId);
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
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item_1.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item_1.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item_1.setSharedUserId(_tmpSharedUserId);
          // Composite columns are read as text first, with NULL kept as null, and then parsed by
          // the same converter that wrote them.
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item_1.setMetadata(_tmpMetadata);
          final int _tmpSharedCount;
          // The cast keeps only the low 32 bits of the stored 64-bit value: for example 2147483648
          // comes back as -2147483648. A NULL column reads as 0 because getLong returns 0 for
          // NULL.
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item_1.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
          _item_1.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item_1.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item_1.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item_1.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item_1.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setEditedAt(_tmpEditedAt);
          final int _tmp_3;
          // isDeleted is read as an integer and any nonzero value means true; a NULL reads as 0
          // and so as false.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_3 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item_1.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setData(_tmpData);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          // childPostIds and hashtags both go through stringToStringList; what it returns for a
          // null input is up to the converter.
          final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
          _item_1.setChildPostIds(_tmpChildPostIds);
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item_1.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
          _item_1.setMentionees(_tmpMentionees);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item_1.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item_1.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          final List<String> _tmpHashtags = __stringListConverter.stringToStringList(_tmp_7);
          _item_1.setHashtags(_tmpHashtags);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfPii);
          }
          // pii is parsed back into a JsonArray by the array converter, mirroring the write at
          // index 26.
          final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          _item_1.setPii(_tmpPii);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // The three trailing dates are parsed by the same converter that produced them on write.
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        // The list holds one entity per matching row; the finally block closes the statement even
        // if a converter throws mid-row.
        return _result;
      } finally {
        // Closing releases the prepared statement; without it the statement would stay open on the
        // connection.
        _stmt.close();
      }
    });
  }

  // Blocking single-id lookup: IN with one placeholder behaves like equality, and LIMIT 1 stops
  // after the first row. It returns null when nothing matches, including a null id, since NULL
  // matches no row.
  @Override
  public PostEntity getByIdNowImpl(final String postIds) {
    final String _sql = "SELECT * from post where post.postId IN (?) LIMIT 1";
    // Read-only, non-transactional access, as in getByIdsNowImpl; the caller's thread waits for
    // the result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postIds);
        }
        // Same name-based column lookup as the list readers; the indexes are found once before the
        // single step.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        // Only one step is taken; the else branch leaves the result null, which is what callers
        // receive for an unknown id.
        if (_stmt.step()) {
          _result = new PostEntity();
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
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
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _result.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _result.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _result.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final int _tmpSharedCount;
          // Counts are cast from 64-bit to int here too, keeping the low 32 bits, and a NULL count
          // reads as 0.
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _result.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
          _result.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _result.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _result.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _result.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _result.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setEditedAt(_tmpEditedAt);
          final int _tmp_3;
          // Same 1/0 decoding of the deleted flag as in the list readers.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_3 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _result.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setData(_tmpData);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
          _result.setChildPostIds(_tmpChildPostIds);
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _result.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
          _result.setMentionees(_tmpMentionees);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          final List<String> _tmpHashtags = __stringListConverter.stringToStringList(_tmp_7);
          _result.setHashtags(_tmpHashtags);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfPii);
          }
          final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          _result.setPii(_tmpPii);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No row means a null return; nothing is thrown for a missing post.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the newest post for one target whose type is in postTypes, updated after `now`, and
  // whose id is not listed in amity_paging_id under the given hash and nonce. The placeholder
  // count depends on postTypes.size(), so the SQL text is fixed when this method is called and
  // reused on each rerun. When no row qualifies, the block returns null and the Flowable emits
  // nothing for that run.
  @Override
  public Flowable<PostEntity> getLatestChildrenPostImpl(final String targetId, final String targetType,
      final List<String> postTypes, final int hash, final int nonce, final DateTime now,
      final Boolean includeDeleted, final String feedType) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from post where post.targetType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and post.targetId = ");
    _stringBuilder.append("?");
    // The CASE makes the deleted filter optional: a null includeDeleted turns the test into
    // isDeleted = isDeleted, true for any non-null flag, while true or false compares against 1 or
    // 0. The same Boolean is therefore bound twice, at indexes 3 and 4.
    _stringBuilder.append("  and post.isDeleted = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then post.isDeleted else ");
    _stringBuilder.append("?");
    // Same pattern for feedType. A row whose feedType is NULL never satisfies feedType = feedType,
    // because NULL equals nothing, so such rows are left out even when the filter is null.
    _stringBuilder.append(" end) and post.feedType = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then post.feedType else ");
    _stringBuilder.append("?");
    // postDataType must be one of the listed types; the placeholders appended next start at index
    // 7 in the bind order.
    _stringBuilder.append(" end) and post.postDataType in (");
    final int _inputSize = postTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // updatedAt holds the date converter's text and `now` is converted by the same converter, so
    // this is a text comparison between two strings of that form.
    _stringBuilder.append(")  and post.updatedAt > ");
    _stringBuilder.append("?");
    // The subquery drops any post whose id is stored in amity_paging_id under the same hash and
    // nonce, so those ids cannot be returned as the latest post.
    _stringBuilder.append(" and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Sorting by updatedAt descending and keeping one row returns the single newest qualifying
    // post; ties are broken in no fixed order.
    _stringBuilder.append(") ) order by post.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // Both tables are watched, so a change in either the post table or the paging-id table reruns
    // this query and may emit a new latest post. The false argument means it does not run in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"post",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding follows placeholder order in the SQL, so targetType goes first at index 1 even
        // though targetId comes first in the parameter list.
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        // The index is set to fixed values for the leading parameters instead of incremented,
        // which keeps each bind tied to its placeholder position.
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _argIndex = 3;
        // The Boolean becomes null, 1 or 0; the null case leaves the CASE to fall back to the
        // row's own flag.
        final Integer _tmp;
        if (includeDeleted == null) {
          _tmp = null;
        } else {
          _tmp = includeDeleted ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 4;
        final Integer _tmp_1;
        if (includeDeleted == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = includeDeleted ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 5;
        // feedType is bound at 5 for the null test and at 6 for the comparison.
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        _argIndex = 6;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        // The post types start at index 7 and the loop advances one index per element; a null
        // element never matches, like any NULL in IN.
        _argIndex = 7;
        for (String _item : postTypes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // After the list, indexes are recomputed from the list size instead of read from the loop
        // counter. Example with two post types: types at 7 and 8, now at 9, hash at 10, nonce at
        // 11. With an empty list, in () matches nothing, so this Flowable never emits.
        _argIndex = 7 + _inputSize;
        // A null `now` is passed to the converter, and if that yields null the comparison
        // updatedAt > NULL is never true, so no row qualifies.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 7 + _inputSize + 1;
        // hash and nonce are ints bound as 64-bit integers and compared with the amity_paging_id
        // columns.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 7 + _inputSize + 1 + 1;
        _stmt.bindLong(_argIndex, nonce);
        // Column lookup happens after binding and before stepping; it depends only on the result
        // shape, not on the bound values.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        // At most one row exists because of LIMIT 1, so a single step fills the result or leaves
        // it null.
        if (_stmt.step()) {
          _result = new PostEntity();
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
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
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _result.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _result.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _result.setSharedUserId(_tmpSharedUserId);
          // Read temporaries start at _tmp_3 because _tmp to _tmp_2 already hold bind values in
          // this block; each is a separate local.
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _result.setMetadata(_tmpMetadata);
          final int _tmpSharedCount;
          // Same 32-bit cast as the other readers; a NULL count becomes 0.
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _result.setSharedCount(_tmpSharedCount);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
          _result.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _result.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _result.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _result.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _result.setStructureType(_tmpStructureType);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setEditedAt(_tmpEditedAt);
          final int _tmp_6;
          // The deleted flag decodes to true for any nonzero stored value; with a null
          // includeDeleted both values can appear in results.
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_6 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _result.setPostDataType(_tmpPostDataType);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
          _result.setData(_tmpData);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_8);
          _result.setChildPostIds(_tmpChildPostIds);
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            // feedType is read back as stored; rows with a NULL feedType never reach this point,
            // since the filter above excludes them.
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _result.setFeedType(_tmpFeedType);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_9);
          _result.setMentionees(_tmpMentionees);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfHashtags);
          }
          final List<String> _tmpHashtags = __stringListConverter.stringToStringList(_tmp_10);
          _result.setHashtags(_tmpHashtags);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfPii);
          }
          final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
          _result.setPii(_tmpPii);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          // The updatedAt read here is the value that put this row first in the descending order.
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // A null result is not emitted, so a subscriber sees nothing until some later change
          // makes a row qualify.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is prepared and closed on each rerun; nothing is kept between emissions.
        _stmt.close();
      }
    });
  }

  // Same as the children query except that it has no post type list and adds parentPostId is null,
  // so only posts without a parent qualify. With a fixed number of placeholders the SQL is a
  // constant and indexes run 1 to 9 directly.
  @Override
  public Flowable<PostEntity> getLatestParentPostImpl(final String targetId, final String targetType,
      final int hash, final int nonce, final DateTime now, final Boolean isDeleted,
      final String feedType) {
    // Bind order is targetType 1, targetId 2, deleted flag 3 and 4, feedType 5 and 6, now 7, hash
    // 8, nonce 9; the same NULL rules for the deleted and feedType CASE tests apply as in the
    // children query.
    final String _sql = "SELECT * from post where post.targetType = ? and post.targetId = ?  and post.parentPostId is null and post.isDeleted = (case when ? is null then post.isDeleted else ? end) and post.feedType = (case when ? is null then post.feedType else ? end) and post.updatedAt > ? and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by post.updatedAt  desc limit 1";
    // Watching amity_paging_id as well as post means that recording a new paging id reruns the
    // query and can move the result to the next newest post.
    return RxRoom.createFlowable(__db, false, new String[] {"post",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // targetType is bound before targetId, matching the SQL rather than the parameter order.
        int _argIndex = 1;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        // The deleted filter value is bound twice from one Boolean: once for the null test, once
        // for the comparison.
        _argIndex = 3;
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
        _argIndex = 4;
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
        // feedType appears twice in the SQL, so it is bound at 5 and 6 with the same value.
        _argIndex = 5;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        _argIndex = 6;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        // `now` is converted with the date converter so it compares as text of the same format as
        // the stored updatedAt.
        _argIndex = 7;
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        // hash at 8 and nonce at 9 select which set of paging ids is excluded.
        _argIndex = 8;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 9;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        if (_stmt.step()) {
          _result = new PostEntity();
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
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
          final String _tmpParentPostId;
          // parentPostId is always NULL for rows this query returns, because of the is null
          // filter, so this branch sets null.
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _result.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _result.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _result.setSharedUserId(_tmpSharedUserId);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _result.setMetadata(_tmpMetadata);
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _result.setSharedCount(_tmpSharedCount);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
          _result.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _result.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _result.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _result.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _result.setStructureType(_tmpStructureType);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setEditedAt(_tmpEditedAt);
          final int _tmp_6;
          // The deleted flag is read as 0 or nonzero, with nonzero meaning true.
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_6 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _result.setPostDataType(_tmpPostDataType);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
          _result.setData(_tmpData);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_8);
          _result.setChildPostIds(_tmpChildPostIds);
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _result.setFeedType(_tmpFeedType);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_9);
          _result.setMentionees(_tmpMentionees);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfHashtags);
          }
          final List<String> _tmpHashtags = __stringListConverter.stringToStringList(_tmp_10);
          _result.setHashtags(_tmpHashtags);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfPii);
          }
          final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
          _result.setPii(_tmpPii);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No qualifying post gives null, and the Flowable then stays silent for this run.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes one post by id. The query reruns on any change to the post table, not just this row.
  // When the row is absent the result is null and nothing is emitted, so a subscriber is not told
  // when the post disappears; observePostImpl emits an empty list instead.
  @Override
  public Flowable<PostEntity> getPostImpl(final String postIds) {
    final String _sql = "SELECT * from post where post.postId IN (?) LIMIT 1";
    // Only the post table is watched; changes to other tables never rerun this query.
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the stream emits nothing.
        if (postIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postIds);
        }
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final PostEntity _result;
        // LIMIT 1 makes a single step enough; the result stays null when the post is missing.
        if (_stmt.step()) {
          _result = new PostEntity();
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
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
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _result.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _result.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _result.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final int _tmpSharedCount;
          // Counts use the same 32-bit cast and NULL-as-0 rule as the other readers.
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _result.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
          _result.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _result.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _result.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _result.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _result.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _result.setEditedAt(_tmpEditedAt);
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_3 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _result.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _result.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _result.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setData(_tmpData);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
          _result.setChildPostIds(_tmpChildPostIds);
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _result.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
          _result.setMentionees(_tmpMentionees);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          final List<String> _tmpHashtags = __stringListConverter.stringToStringList(_tmp_7);
          _result.setHashtags(_tmpHashtags);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfPii);
          }
          final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          _result.setPii(_tmpPii);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // Null here means this run produces no emission.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes one id as a list. Unlike getPostImpl it emits on every rerun, including an empty list
  // when the post is missing or deleted, so subscribers can tell absence from silence.
  @Override
  public Flowable<List<PostEntity>> observePostImpl(final String postId) {
    // No LIMIT is used, so the list has at most one entry per stored row with this id.
    final String _sql = "SELECT * from post where post.postId IN (?)";
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // A fresh list is built for every rerun, so earlier emissions are not modified afterwards.
        final List<PostEntity> _result = new ArrayList<PostEntity>();
        while (_stmt.step()) {
          final PostEntity _item;
          _item = new PostEntity();
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item.setPostId(_tmpPostId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item.setMetadata(_tmpMetadata);
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
          _item.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item.setEditedAt(_tmpEditedAt);
          final int _tmp_3;
          // The deleted flag is decoded from 1/0 to a boolean, with NULL read as false.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_3 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item.setData(_tmpData);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
          _item.setChildPostIds(_tmpChildPostIds);
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
          _item.setMentionees(_tmpMentionees);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          final List<String> _tmpHashtags = __stringListConverter.stringToStringList(_tmp_7);
          _item.setHashtags(_tmpHashtags);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfPii);
          }
          final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          _item.setPii(_tmpPii);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _item.setExpiresAt(_tmpExpiresAt);
          _result.add(_item);
        }
        // An empty list is still emitted when no row matches.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the rows for several ids. The placeholder count is fixed when this method is called
  // from postIds.size(), and each rerun binds the ids again from the same list. An empty list
  // gives IN () and emits an empty list each time; a null list throws at size() before a Flowable
  // exists.
  @Override
  public Flowable<List<PostEntity>> getByPostIdsImpl(final List<String> postIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from post where post.postId IN (");
    final int _inputSize = postIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the post table is watched; any change there reruns the query and emits the full list
    // again.
    return RxRoom.createFlowable(__db, false, new String[] {"post"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order from index 1; a null id matches no row, and duplicate ids
        // yield each row once.
        for (String _item : postIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfParentPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentPostId");
        final int _columnIndexOfPostedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postedUserId");
        final int _columnIndexOfSharedUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedUserId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfSharedCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sharedCount");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStructureType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "structureType");
        final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfPostDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postDataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfChildPostIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childPostIds");
        final int _columnIndexOfFeedType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedType");
        final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfHashtags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hashtags");
        final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Rows come back in whatever order SQLite scans them, not in the order of postIds.
        final List<PostEntity> _result = new ArrayList<PostEntity>();
        while (_stmt.step()) {
          final PostEntity _item_1;
          _item_1 = new PostEntity();
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item_1.setPostId(_tmpPostId);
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
          final String _tmpParentPostId;
          if (_stmt.isNull(_columnIndexOfParentPostId)) {
            _tmpParentPostId = null;
          } else {
            _tmpParentPostId = _stmt.getText(_columnIndexOfParentPostId);
          }
          _item_1.setParentPostId(_tmpParentPostId);
          final String _tmpPostedUserId;
          if (_stmt.isNull(_columnIndexOfPostedUserId)) {
            _tmpPostedUserId = null;
          } else {
            _tmpPostedUserId = _stmt.getText(_columnIndexOfPostedUserId);
          }
          _item_1.setPostedUserId(_tmpPostedUserId);
          final String _tmpSharedUserId;
          if (_stmt.isNull(_columnIndexOfSharedUserId)) {
            _tmpSharedUserId = null;
          } else {
            _tmpSharedUserId = _stmt.getText(_columnIndexOfSharedUserId);
          }
          _item_1.setSharedUserId(_tmpSharedUserId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item_1.setMetadata(_tmpMetadata);
          final int _tmpSharedCount;
          _tmpSharedCount = (int) (_stmt.getLong(_columnIndexOfSharedCount));
          _item_1.setSharedCount(_tmpSharedCount);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_1);
          _item_1.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _item_1.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _item_1.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _item_1.setFlagCount(_tmpFlagCount);
          final String _tmpStructureType;
          if (_stmt.isNull(_columnIndexOfStructureType)) {
            _tmpStructureType = null;
          } else {
            _tmpStructureType = _stmt.getText(_columnIndexOfStructureType);
          }
          _item_1.setStructureType(_tmpStructureType);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEditedAt);
          }
          final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
          _item_1.setEditedAt(_tmpEditedAt);
          final int _tmp_3;
          // Same 1/0 decoding of isDeleted as the other readers.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = _tmp_3 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmpTargetType;
          if (_stmt.isNull(_columnIndexOfTargetType)) {
            _tmpTargetType = null;
          } else {
            _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
          }
          _item_1.setTargetType(_tmpTargetType);
          final String _tmpTargetId;
          if (_stmt.isNull(_columnIndexOfTargetId)) {
            _tmpTargetId = null;
          } else {
            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
          }
          _item_1.setTargetId(_tmpTargetId);
          final String _tmpPostDataType;
          if (_stmt.isNull(_columnIndexOfPostDataType)) {
            _tmpPostDataType = null;
          } else {
            _tmpPostDataType = _stmt.getText(_columnIndexOfPostDataType);
          }
          _item_1.setPostDataType(_tmpPostDataType);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setData(_tmpData);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfChildPostIds)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfChildPostIds);
          }
          final List<String> _tmpChildPostIds = __stringListConverter.stringToStringList(_tmp_5);
          _item_1.setChildPostIds(_tmpChildPostIds);
          final String _tmpFeedType;
          if (_stmt.isNull(_columnIndexOfFeedType)) {
            _tmpFeedType = null;
          } else {
            _tmpFeedType = _stmt.getText(_columnIndexOfFeedType);
          }
          _item_1.setFeedType(_tmpFeedType);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMentionees)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMentionees);
          }
          final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_6);
          _item_1.setMentionees(_tmpMentionees);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item_1.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item_1.setReach(_tmpReach);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfHashtags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfHashtags);
          }
          final List<String> _tmpHashtags = __stringListConverter.stringToStringList(_tmp_7);
          _item_1.setHashtags(_tmpHashtags);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfPii)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfPii);
          }
          final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
          _item_1.setPii(_tmpPii);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _item_1.setExpiresAt(_tmpExpiresAt);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row of the post table in one write transaction, blocking until done.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from post";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // step runs the whole DELETE; it returns false because no rows come back, and that value
        // is ignored.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes a post and its direct children, meaning rows whose parentPostId is this id. Rows
  // further down are kept: with p, child c and grandchild g, deleting p removes p and c but not g.
  // The Completable runs its write transaction only when subscribed, and again on each
  // subscription.
  @Override
  public Completable deleteById(final String postId) {
    final String _sql = "DELETE from post where parentPostId = ? or postId = ?";
    // The flags mean read-only false and in-transaction true for the Completable's block.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same id fills both placeholders, once for parentPostId and once for postId; a null
        // id matches neither, so nothing is deleted.
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _argIndex = 2;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Adds one to the stored comment count in place, so concurrent callers do not read and write
  // back a stale value. An unknown or null id matches no row and changes nothing.
  @Override
  public void incrementCommentCount(final String postId) {
    final String _sql = "UPDATE post set commentCount = commentCount + 1 where postId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lowers the count by one, never below zero: 3 becomes 2, and 0 gives MAX(-1, 0), so it stays 0.
  // An unknown or null id changes nothing.
  @Override
  public void decrementCommentCount(final String postId) {
    final String _sql = "UPDATE post set commentCount = MAX(commentCount - 1, 0)  where postId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocks until the write commits. The WHERE picks one row by id; a null or unknown id matches
  // nothing, so no row is rewritten.
  @Override
  public void updatePost(final String postId) {
    // No-op write that makes observers of the post table re-query.
    final String _sql = "UPDATE post set postId = postId where postId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Targets every row of one target, and both targetType and targetId must match; a null for
  // either matches no row, so nothing is written.
  @Override
  public void notifyPostByTarget(final String targetType, final String targetId) {
    // No-op write that makes observers of the post table re-query.
    final String _sql = "UPDATE post set postId = postId where targetType = ? and targetId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets the deleted flag on a post and on its direct children in one statement, storing 1 or 0.
  // Deeper descendants keep their flag. Nothing runs until the Completable is subscribed.
  @Override
  public Completable updateDeletedImpl(final String postId, final boolean isDeleted) {
    final String _sql = "UPDATE post SET isDeleted = ? WHERE postId = ? or parentPostId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The flag is encoded as 1 or 0, the same form the adapters write and the readers decode.
        final int _tmp = isDeleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        // postId fills both the postId and the parentPostId placeholders; a null id matches
        // neither.
        _argIndex = 3;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets feedType for one post, blocking until done. A null feedType stores NULL, and such a row
  // then never passes the feedType test in the two latest-post queries. An unknown id changes
  // nothing.
  @Override
  public void updateFeedTypeImpl(final String postId, final String feedType) {
    final String _sql = "UPDATE post SET feedType = ? WHERE postId = ? ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (feedType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, feedType);
        }
        _argIndex = 2;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the children of postId whose ids are not in childPostIds. Example: stored children A,
  // B and C with list [A, C] delete only B. An empty list gives NOT IN (), which is true for every
  // row, so all children of postId go. Nothing runs until the Completable is subscribed.
  @Override
  public Completable invalidateChildPosts(final String postId, final List<String> childPostIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from post where parentPostId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and postId not in (");
    final int _inputSize = childPostIds.size();
    // The placeholder count is fixed here from childPostIds.size(); a null list throws before any
    // SQL runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The parent id takes index 1 and the kept ids start at 2.
        int _argIndex = 1;
        if (postId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postId);
        }
        _argIndex = 2;
        // If the list holds a null, NOT IN yields NULL for every id not otherwise listed, so no
        // child is deleted at all.
        for (String _item : childPostIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // step runs the DELETE in full; the number of removed rows is not reported.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list: every converter used here is built directly as a field, so none has to
  // be supplied to the database from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
