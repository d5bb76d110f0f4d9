/*
 * Stores and loads EkoStreamEntity objects in the SQLite table `stream` through Room's connection
 * API. The constructor builds three statement adapters that copy an entity's 28 fields into
 * positional parameters for an insert-or-replace, a delete by streamId and an update by streamId.
 * The write methods run those adapters, or plain SQL, inside DBUtil.performBlocking as blocking
 * write transactions, and the overrides of insert, update, softDelete and updateStream run the
 * superclass's own versions inside one such transaction. Reads either block and return at once, or
 * come back as RxRoom Flowables that re-run their query whenever the `stream` table changes. Every
 * bind and every read shares the same four converter instances, so JSON, list and date values go
 * to and from text columns the same way in both directions.
 */
package com.elvivik.socialcloud.sdk.video.data.stream;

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

import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Fills in the members of EkoStreamDao. One instance is bound to one RoomDatabase, and every
 * statement it prepares is opened and closed within a single call, so no statement outlives the
 * method that created it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoStreamDao_Impl extends EkoStreamDao {
  // The database that every call goes through. performBlocking uses it to acquire a connection,
  // and createFlowable also uses it to register for change notifications on the `stream` table.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. Its query text and its bind method
  // must stay in step, because parameters are matched by position, not by column name.
  private final EntityInsertAdapter<EkoStreamEntity> __insertAdapterOfEkoStreamEntity;

  // Turns metadata, watcherData and broadcasterData into text for binding, and back into
  // JsonObject values when rows are read. The same instance serves all four reader methods and
  // both writing adapters.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Serves only the recordings column. It converts a JsonArray to text on write through
  // jsonObjectToString, and text back to a JsonArray on read through stringToJsonObject.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Flattens childStreamIds into one text value and back. Whatever encoding it uses decides how a
  // stored value is split into a list again on read.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Converts createdAt, updatedAt and expiresAt to text and back. It also turns the cutoff passed
  // to getLatestStreamImpl into text, so the `updatedAt > ?` test there compares two strings in
  // this converter's format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes match on streamId alone, and every other field of the passed entity is ignored.
  private final EntityDeleteOrUpdateAdapter<EkoStreamEntity> __deleteAdapterOfEkoStreamEntity;

  // Rewrites every column of the row whose streamId equals the entity's streamId. It shares the
  // insert adapter's 28-parameter bind layout and adds one key parameter at the end.
  private final EntityDeleteOrUpdateAdapter<EkoStreamEntity> __updateAdapterOfEkoStreamEntity;

  // Only stores the database and creates the three adapters. Nothing here touches a connection;
  // each adapter's query text is first used when a write method runs.
  public EkoStreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, an insert that would break a uniqueness or primary-key constraint
    // first removes the conflicting row and then writes the new one. The same entity can therefore
    // be saved repeatedly without a constraint error.
    this.__insertAdapterOfEkoStreamEntity = new EntityInsertAdapter<EkoStreamEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The 28 column names and 28 placeholders pair up by position: placeholder 1 takes
        // streamId, 5 takes metadata and 28 takes expiresAt, matching the indices used in bind
        // below. A new column has to be added here and bound at the same position.
        return "INSERT OR REPLACE INTO `stream` (`streamId`,`moderationId`,`title`,`description`,`metadata`,`isDeleted`,`thumbnailFileId`,`userId`,`watcherData`,`broadcasterData`,`recordings`,`status`,`isReconnecting`,`resolution`,`referenceId`,`referenceType`,`targetId`,`targetType`,`postId`,`channelId`,`channelEnabled`,`isBanned`,`isParent`,`parentStreamId`,`childStreamIds`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indices are 1-based, as SQLite requires. Each nullable reference field is bound as
      // SQL NULL when absent instead of being passed through, because bindText takes a non-null
      // String.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoStreamEntity entity) {
        if (entity.getStreamId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getStreamId());
        }
        if (entity.getModerationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getModerationId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        // The converter's result, not the JsonObject itself, decides between NULL and text. If the
        // converter maps a null object to null, the column is stored as NULL.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        // isDeleted is a primitive boolean, so it is always bound, as 1 for true and 0 for false.
        // This adapter never writes NULL into this column.
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getThumbnailFileId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getThumbnailFileId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserId());
        }
        // watcherData and broadcasterData go through the same object converter as metadata, so all
        // three JSON object columns share one text format.
        final String _tmp_2 = __jsonObjectTypeConverter.jsonObjectToString(entity.getWatcherData());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getBroadcasterData());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        // recordings uses the array converter instead of the object converter used for the three
        // fields above. The read side parses this column with the same array converter, so the two
        // must not be swapped.
        final String _tmp_4 = __jsonArrayTypeConverter.jsonObjectToString(entity.getRecordings());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        // status is stored as plain text. getLatestStreamImpl matches it against its list of
        // statuses with IN, so the exact stored text is what counts there.
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        // Same 1/0 mapping as isDeleted: isReconnecting is always bound and is never written as
        // NULL.
        final int _tmp_5 = entity.isReconnecting() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        if (entity.getResolution() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResolution());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getReferenceType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTargetType());
        }
        if (entity.getPostId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getPostId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getChannelId());
        }
        // channelEnabled is a boxed Boolean with three states: null is stored as NULL, true as 1
        // and false as 0. The readers keep the distinction, so an unknown value survives a round
        // trip instead of turning into false.
        final Integer _tmp_6 = entity.getChannelEnabled() == null ? null : (entity.getChannelEnabled() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        // isBanned uses the same three-state mapping. updateStreamIsBannedImpl also writes this
        // column directly with a raw int.
        final Integer _tmp_7 = entity.isBanned() == null ? null : (entity.isBanned() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_7);
        }
        // isParent uses the same three-state mapping. getLatestStreamImpl filters on isParent = 1,
        // so rows stored here with NULL or 0 never appear in that query.
        final Integer _tmp_8 = entity.isParent() == null ? null : (entity.isParent() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_8);
        }
        if (entity.getParentStreamId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getParentStreamId());
        }
        // The list is flattened to one text value. Whether an empty or null list ends up as NULL
        // or as text depends only on the converter's output.
        final String _tmp_9 = __stringListConverter.stringListToString(entity.getChildStreamIds());
        if (_tmp_9 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_9);
        }
        // Dates are stored as the converter's text, not as numbers. The `updatedAt >` comparison
        // and the `order by updatedAt` in getLatestStreamImpl work on this text.
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_10 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_10);
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_11);
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_12 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_12);
        }
      }
    };
    // The delete adapter binds only the key. The rest of the entity's state plays no part in which
    // row goes.
    this.__deleteAdapterOfEkoStreamEntity = new EntityDeleteOrUpdateAdapter<EkoStreamEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `stream` WHERE `streamId` = ?";
      }

      // If the entity's streamId is null, NULL is bound, and `streamId = NULL` is never true in
      // SQL. Nothing is then deleted and no error is raised.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoStreamEntity entity) {
        if (entity.getStreamId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getStreamId());
        }
      }
    };
    // With UPDATE OR ABORT, a constraint violation aborts this statement with an error instead of
    // replacing other rows, unlike the insert adapter's REPLACE.
    this.__updateAdapterOfEkoStreamEntity = new EntityDeleteOrUpdateAdapter<EkoStreamEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list repeats the insert column order, and the trailing WHERE placeholder is the
        // 29th parameter.
        return "UPDATE OR ABORT `stream` SET `streamId` = ?,`moderationId` = ?,`title` = ?,`description` = ?,`metadata` = ?,`isDeleted` = ?,`thumbnailFileId` = ?,`userId` = ?,`watcherData` = ?,`broadcasterData` = ?,`recordings` = ?,`status` = ?,`isReconnecting` = ?,`resolution` = ?,`referenceId` = ?,`referenceType` = ?,`targetId` = ?,`targetType` = ?,`postId` = ?,`channelId` = ?,`channelEnabled` = ?,`isBanned` = ?,`isParent` = ?,`parentStreamId` = ?,`childStreamIds` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `streamId` = ?";
      }

      // Parameters 1 to 28 are bound exactly as in the insert adapter. A change to either bind
      // method has to be made in the other too, or updates and inserts would store different
      // encodings.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoStreamEntity entity) {
        if (entity.getStreamId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getStreamId());
        }
        if (entity.getModerationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getModerationId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getThumbnailFileId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getThumbnailFileId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getUserId());
        }
        final String _tmp_2 = __jsonObjectTypeConverter.jsonObjectToString(entity.getWatcherData());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, _tmp_2);
        }
        final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getBroadcasterData());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_3);
        }
        final String _tmp_4 = __jsonArrayTypeConverter.jsonObjectToString(entity.getRecordings());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_4);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        final int _tmp_5 = entity.isReconnecting() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        if (entity.getResolution() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getResolution());
        }
        if (entity.getReferenceId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getReferenceId());
        }
        if (entity.getReferenceType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getReferenceType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getTargetId());
        }
        if (entity.getTargetType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTargetType());
        }
        if (entity.getPostId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getPostId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getChannelId());
        }
        final Integer _tmp_6 = entity.getChannelEnabled() == null ? null : (entity.getChannelEnabled() ? 1 : 0);
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_6);
        }
        final Integer _tmp_7 = entity.isBanned() == null ? null : (entity.isBanned() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_7);
        }
        final Integer _tmp_8 = entity.isParent() == null ? null : (entity.isParent() ? 1 : 0);
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_8);
        }
        if (entity.getParentStreamId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getParentStreamId());
        }
        final String _tmp_9 = __stringListConverter.stringListToString(entity.getChildStreamIds());
        if (_tmp_9 == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, _tmp_9);
        }
        final String _tmp_10 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_10 == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, _tmp_10);
        }
        final String _tmp_11 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_11 == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, _tmp_11);
        }
        final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_12 == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, _tmp_12);
        }
        // Parameter 29 is the WHERE key and reuses the entity's own streamId, so the row is found
        // by the same id that placeholder 1 writes back, and the key never changes through this
        // adapter. For example, an entity with streamId "s1" updates only the row whose streamId
        // is "s1", and updates zero rows if there is none.
        if (entity.getStreamId() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getStreamId());
        }
      }
    };
  }

  // Writes one entity through the insert adapter. The explicit null check throws before any
  // connection or transaction is taken.
  @Override
  public void insertImpl(final EkoStreamEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // The arguments are isReadOnly false and inTransaction true. The insert therefore runs on a
    // writer connection inside a transaction, and the calling thread blocks until it commits or
    // throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoStreamEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts the whole list in one transaction, binding and stepping each element in turn. An
  // exception from any element propagates out of performBlocking, so the transaction does not
  // commit. An empty list performs no inserts.
  @Override
  public void insertImpl(final List<? extends EkoStreamEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEkoStreamEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the row matching the entity's streamId. The affected-row count from handle is
  // discarded, so deleting an entity that has no stored row is silent.
  @Override
  public void delete(final EkoStreamEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEkoStreamEntity.handle(_connection, object);
      return null;
    });
  }

  // handleMultiple runs the keyed delete once per element inside a single transaction. A
  // duplicated entity simply deletes nothing the second time.
  @Override
  public void delete(final List<? extends EkoStreamEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfEkoStreamEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Rewrites the stored row with this entity's fields. If no row has its streamId, the UPDATE
  // changes zero rows and raises no exception, so this method never inserts.
  @Override
  public void updateImpl(final EkoStreamEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfEkoStreamEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the superclass's insert logic inside one blocking write transaction opened here. The
  // block returns Unit.INSTANCE only because performBlocking needs a result value, and that value
  // is not used.
  @Override
  public void insert(final EkoStreamEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoStreamDao_Impl.super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // List form of the same wrapper. The list is handed to the superclass as given, null included.
  @Override
  public void insert(final List<? extends EkoStreamEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoStreamDao_Impl.super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass's update in one blocking write transaction on the calling thread.
  @Override
  public void update(final EkoStreamEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoStreamDao_Impl.super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Wraps the superclass's softDelete in one blocking write transaction on the calling thread.
  @Override
  public void softDelete() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoStreamDao_Impl.super.softDelete();
      return Unit.INSTANCE;
    });
  }

  // Same wrapper for updateStream. The streamId is passed through unchanged, null included.
  @Override
  public void updateStream(final String streamId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      EkoStreamDao_Impl.super.updateStream(streamId);
      return Unit.INSTANCE;
    });
  }

  // Returns a Flowable that runs the lookup when subscribed, and again each time Room reports a
  // change to `stream`, the only table passed in. The query runs outside a transaction (the false
  // argument), which is enough for a single SELECT.
  @Override
  public Flowable<EkoStreamEntity> getByIdImpl(final String streamId) {
    final String _sql = "SELECT * from stream where streamId = ?";
    return RxRoom.createFlowable(__db, false, new String[] {"stream"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null streamId is bound as NULL. Since `streamId = NULL` is never true in SQL, the
        // query then finds no row and the block returns null.
        if (streamId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, streamId);
        }
        // Column positions are looked up by name once per run, before stepping, so the mapping
        // below does not depend on the order in which SELECT * returns columns. A column missing
        // from the table makes getColumnIndexOrThrow throw instead of reading the wrong slot.
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfWatcherData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watcherData");
        final int _columnIndexOfBroadcasterData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcasterData");
        final int _columnIndexOfRecordings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordings");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfIsReconnecting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReconnecting");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfIsParent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isParent");
        final int _columnIndexOfParentStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentStreamId");
        final int _columnIndexOfChildStreamIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childStreamIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoStreamEntity _result;
        // step() advances to the first result row only. If several rows matched, the rest are left
        // unread and the first one SQLite returns is used.
        if (_stmt.step()) {
          _result = new EkoStreamEntity();
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _result.setStreamId(_tmpStreamId);
          final String _tmpModerationId;
          if (_stmt.isNull(_columnIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_columnIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final JsonObject _tmpMetadata;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          // The converter is called even for a NULL column, with a null argument. What metadata
          // becomes in that case is decided by stringToJsonObject.
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          // There is no NULL check here, and SQLite's integer read of a NULL column yields 0, so a
          // NULL isDeleted reads as false. The long is narrowed to int before the test: a stored
          // 4294967296 (2^32) would become 0 and read as false. This class itself only ever writes
          // 0 or 1 to isDeleted.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _result.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final JsonObject _tmpWatcherData;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWatcherData)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWatcherData);
          }
          _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          _result.setWatcherData(_tmpWatcherData);
          final JsonObject _tmpBroadcasterData;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBroadcasterData)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBroadcasterData);
          }
          _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _result.setBroadcasterData(_tmpBroadcasterData);
          final JsonArray _tmpRecordings;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordings)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordings);
          }
          _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
          _result.setRecordings(_tmpRecordings);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final boolean _tmpIsReconnecting;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsReconnecting));
          _tmpIsReconnecting = _tmp_5 != 0;
          _result.setReconnecting(_tmpIsReconnecting);
          final String _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution);
          }
          _result.setResolution(_tmpResolution);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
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
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final Boolean _tmpChannelEnabled;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfChannelEnabled)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          }
          // A NULL column maps to a null Boolean, 0 maps to false, and any other value maps to
          // true, mirroring the three-state bind.
          _tmpChannelEnabled = _tmp_6 == null ? null : _tmp_6 != 0;
          _result.setChannelEnabled(_tmpChannelEnabled);
          final Boolean _tmpIsBanned;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          _tmpIsBanned = _tmp_7 == null ? null : _tmp_7 != 0;
          _result.setBanned(_tmpIsBanned);
          final Boolean _tmpIsParent;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsParent)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsParent));
          }
          _tmpIsParent = _tmp_8 == null ? null : _tmp_8 != 0;
          _result.setParent(_tmpIsParent);
          final String _tmpParentStreamId;
          if (_stmt.isNull(_columnIndexOfParentStreamId)) {
            _tmpParentStreamId = null;
          } else {
            _tmpParentStreamId = _stmt.getText(_columnIndexOfParentStreamId);
          }
          _result.setParentStreamId(_tmpParentStreamId);
          final List<String> _tmpChildStreamIds;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfChildStreamIds)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfChildStreamIds);
          }
          // A NULL column reaches the converter as null. Whether the entity then holds null or an
          // empty list depends on stringToStringList.
          _tmpChildStreamIds = __stringListConverter.stringToStringList(_tmp_9);
          _result.setChildStreamIds(_tmpChildStreamIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          // Each of the three dates is parsed on its own, so a NULL createdAt has no effect on
          // updatedAt or expiresAt.
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // When no row matches, the block yields null instead of an empty entity.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking one-shot form of getByIdImpl, with identical SQL and row mapping. It runs read-only
  // and outside a transaction (true, false) and returns null when no row matches or when streamId
  // is null. A change to the row mapping has to be repeated in all four reading methods of this
  // class.
  @Override
  public EkoStreamEntity getByIdNowImpl(final String streamId) {
    final String _sql = "SELECT * from stream where streamId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (streamId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, streamId);
        }
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfWatcherData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watcherData");
        final int _columnIndexOfBroadcasterData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcasterData");
        final int _columnIndexOfRecordings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordings");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfIsReconnecting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReconnecting");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfIsParent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isParent");
        final int _columnIndexOfParentStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentStreamId");
        final int _columnIndexOfChildStreamIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childStreamIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoStreamEntity _result;
        // Only the first result row is mapped, as in getByIdImpl.
        if (_stmt.step()) {
          _result = new EkoStreamEntity();
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _result.setStreamId(_tmpStreamId);
          final String _tmpModerationId;
          if (_stmt.isNull(_columnIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_columnIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final JsonObject _tmpMetadata;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_1 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _result.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final JsonObject _tmpWatcherData;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWatcherData)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWatcherData);
          }
          _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          _result.setWatcherData(_tmpWatcherData);
          final JsonObject _tmpBroadcasterData;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBroadcasterData)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBroadcasterData);
          }
          _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _result.setBroadcasterData(_tmpBroadcasterData);
          final JsonArray _tmpRecordings;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordings)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordings);
          }
          _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
          _result.setRecordings(_tmpRecordings);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final boolean _tmpIsReconnecting;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsReconnecting));
          _tmpIsReconnecting = _tmp_5 != 0;
          _result.setReconnecting(_tmpIsReconnecting);
          final String _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution);
          }
          _result.setResolution(_tmpResolution);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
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
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final Boolean _tmpChannelEnabled;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfChannelEnabled)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          }
          _tmpChannelEnabled = _tmp_6 == null ? null : _tmp_6 != 0;
          _result.setChannelEnabled(_tmpChannelEnabled);
          final Boolean _tmpIsBanned;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          _tmpIsBanned = _tmp_7 == null ? null : _tmp_7 != 0;
          _result.setBanned(_tmpIsBanned);
          final Boolean _tmpIsParent;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsParent)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsParent));
          }
          _tmpIsParent = _tmp_8 == null ? null : _tmp_8 != 0;
          _result.setParent(_tmpIsParent);
          final String _tmpParentStreamId;
          if (_stmt.isNull(_columnIndexOfParentStreamId)) {
            _tmpParentStreamId = null;
          } else {
            _tmpParentStreamId = _stmt.getText(_columnIndexOfParentStreamId);
          }
          _result.setParentStreamId(_tmpParentStreamId);
          final List<String> _tmpChildStreamIds;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfChildStreamIds)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfChildStreamIds);
          }
          _tmpChildStreamIds = __stringListConverter.stringToStringList(_tmp_9);
          _result.setChildStreamIds(_tmpChildStreamIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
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

  // Blocking multi-row lookup by id. The SQL text is built before any connection is taken, with
  // one placeholder per list element, so the shape of the statement depends on the list size.
  @Override
  public List<EkoStreamEntity> getByIdsNowImpl(final List<String> streamIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from stream where streamId  in (");
    // Calling size() here means a null list throws NullPointerException before the database is
    // touched.
    final int _inputSize = streamIds.size();
    // appendPlaceholders writes a comma-separated run of question marks: for three ids the SQL
    // becomes "SELECT * from stream where streamId  in (?,?,?)". For an empty list it becomes "in
    // ()", which SQLite accepts and which matches no rows, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Values are bound to placeholders 1 to n in list iteration order. A null element binds
        // NULL, which matches nothing under IN.
        for (String _item : streamIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // The same name-based lookup as the single-row readers, done once before the loop, so
        // every row below is read from the cached positions.
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfWatcherData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watcherData");
        final int _columnIndexOfBroadcasterData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcasterData");
        final int _columnIndexOfRecordings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordings");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfIsReconnecting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReconnecting");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfIsParent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isParent");
        final int _columnIndexOfParentStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentStreamId");
        final int _columnIndexOfChildStreamIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childStreamIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The result list starts empty and is returned even when nothing matches, so this method
        // never returns null. The SQL has no ORDER BY, so rows come back in whatever order SQLite
        // produces, not in the order of streamIds, and an id listed twice still yields its row
        // once.
        final List<EkoStreamEntity> _result = new ArrayList<EkoStreamEntity>();
        // Each successful step() maps one row into a fresh entity, and the loop ends when step()
        // returns false.
        while (_stmt.step()) {
          final EkoStreamEntity _item_1;
          _item_1 = new EkoStreamEntity();
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _item_1.setStreamId(_tmpStreamId);
          final String _tmpModerationId;
          if (_stmt.isNull(_columnIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_columnIndexOfModerationId);
          }
          _item_1.setModerationId(_tmpModerationId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item_1.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final JsonObject _tmpMetadata;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item_1.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_1 != 0;
          _item_1.setDeleted(_tmpIsDeleted);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _item_1.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item_1.setUserId(_tmpUserId);
          final JsonObject _tmpWatcherData;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfWatcherData)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfWatcherData);
          }
          _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          _item_1.setWatcherData(_tmpWatcherData);
          final JsonObject _tmpBroadcasterData;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBroadcasterData)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBroadcasterData);
          }
          _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _item_1.setBroadcasterData(_tmpBroadcasterData);
          final JsonArray _tmpRecordings;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfRecordings)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfRecordings);
          }
          _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
          _item_1.setRecordings(_tmpRecordings);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item_1.setStatus(_tmpStatus);
          final boolean _tmpIsReconnecting;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsReconnecting));
          _tmpIsReconnecting = _tmp_5 != 0;
          _item_1.setReconnecting(_tmpIsReconnecting);
          final String _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution);
          }
          _item_1.setResolution(_tmpResolution);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _item_1.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _item_1.setReferenceType(_tmpReferenceType);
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
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _item_1.setPostId(_tmpPostId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item_1.setChannelId(_tmpChannelId);
          final Boolean _tmpChannelEnabled;
          final Integer _tmp_6;
          if (_stmt.isNull(_columnIndexOfChannelEnabled)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          }
          _tmpChannelEnabled = _tmp_6 == null ? null : _tmp_6 != 0;
          _item_1.setChannelEnabled(_tmpChannelEnabled);
          final Boolean _tmpIsBanned;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          _tmpIsBanned = _tmp_7 == null ? null : _tmp_7 != 0;
          _item_1.setBanned(_tmpIsBanned);
          final Boolean _tmpIsParent;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsParent)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsParent));
          }
          _tmpIsParent = _tmp_8 == null ? null : _tmp_8 != 0;
          _item_1.setParent(_tmpIsParent);
          final String _tmpParentStreamId;
          if (_stmt.isNull(_columnIndexOfParentStreamId)) {
            _tmpParentStreamId = null;
          } else {
            _tmpParentStreamId = _stmt.getText(_columnIndexOfParentStreamId);
          }
          _item_1.setParentStreamId(_tmpParentStreamId);
          final List<String> _tmpChildStreamIds;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfChildStreamIds)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfChildStreamIds);
          }
          _tmpChildStreamIds = __stringListConverter.stringToStringList(_tmp_9);
          _item_1.setChildStreamIds(_tmpChildStreamIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
          _item_1.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          _item_1.setExpiresAt(_tmpExpiresAt);
          // Entities are appended in the order the rows were stepped.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns a Flowable of the most recently updated parent stream whose status is in the given
  // list and whose updatedAt text sorts after the given cutoff. The cutoff is converted on each
  // run from the `now` captured at the call, so it stays fixed for the life of the Flowable while
  // the table changes around it.
  @Override
  public Flowable<EkoStreamEntity> getLatestStreamImpl(final List<String> statuses,
      final DateTime now) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from stream where status in (");
    // size() also fixes how many placeholders come before the date parameter. A null list throws
    // here, before any query runs.
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For statuses ["a", "b"] the SQL reads "... status in (?,?) and stream.updatedAt > ? and
    // stream.isParent = 1 order by stream.updatedAt DESC limit 1". The statuses go to parameters 1
    // and 2 and the cutoff to parameter 3.
    _stringBuilder.append(") and stream.updatedAt > ");
    _stringBuilder.append("?");
    // isParent = 1 excludes rows where it is NULL or 0. Ordering by the updatedAt text descending
    // with limit 1 picks the single row with the greatest updatedAt string, and SQLite decides
    // between ties.
    _stringBuilder.append(" and stream.isParent = 1 order by stream.updatedAt DESC limit 1");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"stream"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Statuses are bound first, in list order, at positions 1 to n. A null status binds NULL,
        // which never matches under IN.
        for (String _item : statuses) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // The cutoff's index is computed from the list size, not taken from the loop counter; with
        // two statuses it is 3. With an empty list it is 1, and "in ()" then makes the query match
        // nothing.
        _argIndex = 1 + _inputSize;
        // If the converter maps the cutoff to null, it is bound as NULL, and `updatedAt > NULL` is
        // never true, so no row qualifies.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Result columns are looked up after binding. Binding changes which rows match, not which
        // columns SELECT * returns.
        final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamId");
        final int _columnIndexOfModerationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderationId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfThumbnailFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnailFileId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfWatcherData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watcherData");
        final int _columnIndexOfBroadcasterData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "broadcasterData");
        final int _columnIndexOfRecordings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordings");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfIsReconnecting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReconnecting");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
        final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfChannelEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelEnabled");
        final int _columnIndexOfIsBanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isBanned");
        final int _columnIndexOfIsParent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isParent");
        final int _columnIndexOfParentStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentStreamId");
        final int _columnIndexOfChildStreamIds = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childStreamIds");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoStreamEntity _result;
        // With limit 1, at most one row can come back, and no row gives null.
        if (_stmt.step()) {
          _result = new EkoStreamEntity();
          final String _tmpStreamId;
          if (_stmt.isNull(_columnIndexOfStreamId)) {
            _tmpStreamId = null;
          } else {
            _tmpStreamId = _stmt.getText(_columnIndexOfStreamId);
          }
          _result.setStreamId(_tmpStreamId);
          final String _tmpModerationId;
          if (_stmt.isNull(_columnIndexOfModerationId)) {
            _tmpModerationId = null;
          } else {
            _tmpModerationId = _stmt.getText(_columnIndexOfModerationId);
          }
          _result.setModerationId(_tmpModerationId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
          final JsonObject _tmpMetadata;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          _result.setMetadata(_tmpMetadata);
          final boolean _tmpIsDeleted;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_2 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmpThumbnailFileId;
          if (_stmt.isNull(_columnIndexOfThumbnailFileId)) {
            _tmpThumbnailFileId = null;
          } else {
            _tmpThumbnailFileId = _stmt.getText(_columnIndexOfThumbnailFileId);
          }
          _result.setThumbnailFileId(_tmpThumbnailFileId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final JsonObject _tmpWatcherData;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfWatcherData)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfWatcherData);
          }
          _tmpWatcherData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
          _result.setWatcherData(_tmpWatcherData);
          final JsonObject _tmpBroadcasterData;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfBroadcasterData)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBroadcasterData);
          }
          _tmpBroadcasterData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
          _result.setBroadcasterData(_tmpBroadcasterData);
          final JsonArray _tmpRecordings;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfRecordings)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfRecordings);
          }
          _tmpRecordings = __jsonArrayTypeConverter.stringToJsonObject(_tmp_5);
          _result.setRecordings(_tmpRecordings);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final boolean _tmpIsReconnecting;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsReconnecting));
          _tmpIsReconnecting = _tmp_6 != 0;
          _result.setReconnecting(_tmpIsReconnecting);
          final String _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = _stmt.getText(_columnIndexOfResolution);
          }
          _result.setResolution(_tmpResolution);
          final String _tmpReferenceId;
          if (_stmt.isNull(_columnIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
          }
          _result.setReferenceId(_tmpReferenceId);
          final String _tmpReferenceType;
          if (_stmt.isNull(_columnIndexOfReferenceType)) {
            _tmpReferenceType = null;
          } else {
            _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
          }
          _result.setReferenceType(_tmpReferenceType);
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
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          _result.setPostId(_tmpPostId);
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final Boolean _tmpChannelEnabled;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfChannelEnabled)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfChannelEnabled));
          }
          _tmpChannelEnabled = _tmp_7 == null ? null : _tmp_7 != 0;
          _result.setChannelEnabled(_tmpChannelEnabled);
          final Boolean _tmpIsBanned;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfIsBanned)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsBanned));
          }
          _tmpIsBanned = _tmp_8 == null ? null : _tmp_8 != 0;
          _result.setBanned(_tmpIsBanned);
          final Boolean _tmpIsParent;
          final Integer _tmp_9;
          if (_stmt.isNull(_columnIndexOfIsParent)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsParent));
          }
          _tmpIsParent = _tmp_9 == null ? null : _tmp_9 != 0;
          _result.setParent(_tmpIsParent);
          final String _tmpParentStreamId;
          if (_stmt.isNull(_columnIndexOfParentStreamId)) {
            _tmpParentStreamId = null;
          } else {
            _tmpParentStreamId = _stmt.getText(_columnIndexOfParentStreamId);
          }
          _result.setParentStreamId(_tmpParentStreamId);
          final List<String> _tmpChildStreamIds;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfChildStreamIds)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfChildStreamIds);
          }
          _tmpChildStreamIds = __stringListConverter.stringToStringList(_tmp_10);
          _result.setChildStreamIds(_tmpChildStreamIds);
          final DateTime _tmpCreatedAt;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setCreatedAt(_tmpCreatedAt);
          final DateTime _tmpUpdatedAt;
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
          // The updatedAt read here is parsed from the same text that the WHERE clause compared
          // with the cutoff.
          _result.setUpdatedAt(_tmpUpdatedAt);
          final DateTime _tmpExpiresAt;
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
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

  // Removes every row of the table in one write transaction. Flowables observing `stream` are then
  // notified by Room's change tracking and re-run their queries.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from stream";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so a single step() executes it completely.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks rows as deleted instead of removing them. The `isDeleted = 0` filter leaves rows already
  // flagged untouched, and rows with a NULL isDeleted are not matched either, because `NULL = 0`
  // is not true. The four reading methods do not filter on isDeleted, so flagged rows are still
  // returned by them.
  @Override
  public void softDeleteImpl() {
    final String _sql = "UPDATE stream set isDeleted = 1 where isDeleted = 0";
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

  // Writes isBanned as the given int, without any 0/1 mapping. The readers treat any nonzero value
  // as true, so passing 2 reads back as true and 0 as false. A null streamId updates nothing.
  @Override
  public void updateStreamIsBannedImpl(final String streamId, final int isBanned) {
    final String _sql = "UPDATE stream set isBanned = ? where streamId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // isBanned takes placeholder 1 because it comes first in the SQL text, before the WHERE
        // key.
        _stmt.bindLong(_argIndex, isBanned);
        _argIndex = 2;
        if (streamId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, streamId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Binds the same streamId to both the SET value and the WHERE key, so a matching row keeps its
  // id and its contents. The row still counts as updated, so Room's change tracking on `stream`
  // fires and observers such as getByIdImpl and getLatestStreamImpl re-run their queries. A null
  // id matches nothing.
  @Override
  public void updateStreamImpl(final String streamId) {
    final String _sql = "UPDATE stream set streamId = ? where streamId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (streamId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, streamId);
        }
        _argIndex = 2;
        if (streamId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, streamId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the converter classes that the database must be given from outside when it is built. The
  // list is empty, matching the four converters that this class creates itself with new.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
