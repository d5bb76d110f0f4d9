/*
 * Keeps story records in the SQLite table `story` through Room, turning StoryEntity objects into
 * the 22 columns named in the insert SQL and back again. Writes use one of two routes. The first
 * is three adapters built in the constructor: insert-or-replace, delete by uniqueId, and update by
 * uniqueId. The second is fixed SQL run in a write transaction, either blocking through
 * DBUtil.performBlocking or deferred through RxRoom Completables. Reads either block and return
 * one value or list, or return RxJava Flowables that re-run their query when a watched table
 * changes. The four converter fields are shared by the adapters and by all row-reading code, so
 * the stored text of JSON, reaction and DateTime columns is the same everywhere.
 */
package com.elvivik.socialcloud.sdk.social.data.story;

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

import com.elvivik.socialcloud.sdk.entity.social.story.StoryEntity;
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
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
 * Implements StoryDao against a single RoomDatabase. Every field is final and set at construction.
 * Each method prepares its statement on the connection handed to its block and closes it in a
 * finally clause, so no statement outlives the call that made it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryDao_Impl extends StoryDao {
  // This is the database every statement runs against. It is passed to DBUtil and RxRoom, which
  // supply a connection for each call and, for Flowables, watch the tables that are named.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binding of all 22 columns. Both insertImpl
  // overloads share it.
  private final EntityInsertAdapter<StoryEntity> __insertAdapterOfStoryEntity;

  // Turns the `data` and `metadata` JsonObjects into text on write and back on read. Both columns
  // use this one instance.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the `items` JsonArray into text for position 7 on write, and parses that text back into
  // a JsonArray on read.
  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  // Turns the reactions map into text for the `reactions` column and back into the reaction map
  // type when a row is read.
  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  // Handles all four DateTime columns and the `now` argument of getLatestStoryImpl. Any SQL
  // comparison or ordering on those columns therefore works on the text this converter produces.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Deletes one row by uniqueId. Both delete overloads use it.
  private final EntityDeleteOrUpdateAdapter<StoryEntity> __deleteAdapterOfStoryEntity;

  // Rewrites every column of the row that has the entity's uniqueId. Only updateImpl uses it.
  private final EntityDeleteOrUpdateAdapter<StoryEntity> __updateAdapterOfStoryEntity;

  // Builds the three adapters once per DAO instance. Each anonymous adapter pairs its SQL text
  // with a bind method that reads the entity's getters into numbered placeholders. The methods
  // below reuse them instead of preparing their own SQL.
  public StoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStoryEntity = new EntityInsertAdapter<StoryEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        // Placeholder n receives the nth column in this list, so the bind method must keep exactly
        // this order. Adding or moving a column means changing both places, or values land in the
        // wrong columns. On a clash with an existing row's unique key, SQLite deletes the old row
        // and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `story` (`uniqueId`,`storyId`,`path`,`dataType`,`data`,`metadata`,`items`,`reactions`,`reactionCount`,`commentCount`,`flagCount`,`storyExpiresAt`,`isDeleted`,`targetType`,`targetId`,`creatorId`,`impression`,`reach`,`syncState`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 22 in column order. A null getter value binds SQL NULL. Converted
      // fields are checked after conversion, so a converter that returns null also stores NULL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StoryEntity entity) {
        // uniqueId is position 1. The delete and update adapters match rows on this same value.
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
        if (entity.getStoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStoryId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        // dataType is stored as plain text and is not interpreted here.
        if (entity.getDataType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDataType());
        }
        // `data` (position 5) and `metadata` (position 6) go through the same JsonObject
        // converter. Each result is tested separately for null.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // `items` goes through the JsonArray converter and is stored as text at position 7.
        final String _tmp_2 = __jsonArrayTypeConverter.jsonObjectToString(entity.getItems());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        // The reaction map becomes one text value at position 8. When read back it is parsed by
        // the same converter's reverse method.
        final String _tmp_3 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        // reactionCount, commentCount and flagCount (positions 9 to 11) are bound as integers with
        // no null branch. decrementCommentCount later edits commentCount in place with SQL.
        statement.bindLong(9, entity.getReactionCount());
        statement.bindLong(10, entity.getCommentCount());
        statement.bindLong(11, entity.getFlagCount());
        // storyExpiresAt is converted to text at position 12. getHighestStoryExpiresAt sorts on
        // that text.
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getStoryExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        // isDeleted is written as 1 for true and 0 for false. Every reader in this class turns any
        // nonzero value back into true.
        final int _tmp_5 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        // targetType and targetId (positions 14 and 15) are the pair that getLatestStoryImpl,
        // getHighestStoryExpiresAt, getStoryCount and findCache filter on.
        if (entity.getTargetType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTargetId());
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCreatorId());
        }
        // impression and reach are bound as integers at positions 17 and 18, like the other
        // counts.
        statement.bindLong(17, entity.getImpression());
        statement.bindLong(18, entity.getReach());
        // syncState at position 19 is plain text. findCache compares it with 'synced',
        // initSyncStateOnStartup with 'syncing', and the counting queries with a caller-given
        // list.
        if (entity.getSyncState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSyncState());
        }
        // createdAt, updatedAt and expiresAt take positions 20 to 22, each converted to text by
        // the shared DateTime converter.
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_8);
        }
      }
    };
    this.__deleteAdapterOfStoryEntity = new EntityDeleteOrUpdateAdapter<StoryEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        // Only uniqueId decides which row goes; the passed entity's other fields are ignored. An
        // entity whose uniqueId matches no row deletes nothing and raises no error.
        return "DELETE FROM `story` WHERE `uniqueId` = ?";
      }

      // Binds one value, the entity's uniqueId. A null binds NULL, and `= NULL` is never true in
      // SQL, so such an entity deletes no row.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StoryEntity entity) {
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
      }
    };
    this.__updateAdapterOfStoryEntity = new EntityDeleteOrUpdateAdapter<StoryEntity>() {
      @NonNull
      @Override
      protected String createQuery() {
        // SET lists all 22 columns in the same order as the insert statement, and WHERE picks the
        // row by uniqueId as placeholder 23. With OR ABORT, a constraint violation makes the
        // statement fail and throw instead of replacing another row. An entity with no stored row
        // changes nothing.
        return "UPDATE OR ABORT `story` SET `uniqueId` = ?,`storyId` = ?,`path` = ?,`dataType` = ?,`data` = ?,`metadata` = ?,`items` = ?,`reactions` = ?,`reactionCount` = ?,`commentCount` = ?,`flagCount` = ?,`storyExpiresAt` = ?,`isDeleted` = ?,`targetType` = ?,`targetId` = ?,`creatorId` = ?,`impression` = ?,`reach` = ?,`syncState` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `uniqueId` = ?";
      }

      // Positions 1 to 22 repeat the insert adapter's binding exactly. Both bind methods must
      // change together when a column changes.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StoryEntity entity) {
        if (entity.getUniqueId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUniqueId());
        }
        if (entity.getStoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getStoryId());
        }
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPath());
        }
        if (entity.getDataType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDataType());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        final String _tmp_2 = __jsonArrayTypeConverter.jsonObjectToString(entity.getItems());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
        final String _tmp_3 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_3);
        }
        statement.bindLong(9, entity.getReactionCount());
        statement.bindLong(10, entity.getCommentCount());
        statement.bindLong(11, entity.getFlagCount());
        final String _tmp_4 = __dateTimeTypeConverter.dateTimeToString(entity.getStoryExpiresAt());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_4);
        }
        final int _tmp_5 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        if (entity.getTargetType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getTargetType());
        }
        if (entity.getTargetId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTargetId());
        }
        if (entity.getCreatorId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCreatorId());
        }
        statement.bindLong(17, entity.getImpression());
        statement.bindLong(18, entity.getReach());
        if (entity.getSyncState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSyncState());
        }
        final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_6);
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_8);
        }
        // Position 23 is the WHERE key and reads the same getter as position 1. The statement
        // therefore finds a row by the entity's uniqueId and writes that same uniqueId back.
        if (entity.getUniqueId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getUniqueId());
        }
      }
    };
  }

  // Inserts or replaces one story and blocks the caller until the write transaction ends. A null
  // argument throws NullPointerException before the database is touched.
  @Override
  public void insertImpl(final StoryEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    // The flags mean not read-only and inside a transaction. If the insert throws, the transaction
    // is not committed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStoryEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts every element of the list inside one write transaction, so an exception partway leaves
  // none of them committed. An empty list runs no inserts.
  @Override
  public void insertImpl(final List<? extends StoryEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStoryEntity.insert(_connection, objects);
      return null;
    });
  }

  // Deletes the row whose uniqueId equals the entity's, blocking in a write transaction. A null
  // entity throws before any database work.
  @Override
  public void delete(final StoryEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfStoryEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the delete statement for each element inside one transaction. handleMultiple's count of
  // removed rows is ignored here, so missing rows go unnoticed.
  @Override
  public void delete(final List<? extends StoryEntity> objects) {
    if (objects == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfStoryEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Overwrites the stored row that has this entity's uniqueId with all of the entity's fields,
  // blocking in a write transaction. A null argument throws before any database work.
  @Override
  public void updateImpl(final StoryEntity object) {
    if (object == null) {
      throw new NullPointerException();
    }
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfStoryEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the base class's insert body inside one write transaction. Any several statements it
  // issues are committed together or, if one throws, not at all.
  @Override
  public void insert(final StoryEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(object);
      return Unit.INSTANCE;
    });
  }

  // List form of the wrapper above. The whole base-class body for the list shares one write
  // transaction.
  @Override
  public void insert(final List<? extends StoryEntity> objects) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.insert(objects);
      return Unit.INSTANCE;
    });
  }

  // Wraps the base class's update in a write transaction, the same way the insert wrappers do. The
  // Unit return only satisfies the block's type and carries no meaning.
  @Override
  public void update(final StoryEntity object) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.update(object);
      return Unit.INSTANCE;
    });
  }

  // Returns a Flowable for the story with this storyId. RxRoom re-runs the block whenever the
  // `story` table changes. The SQL has no LIMIT, but the code reads only the first row returned,
  // and the block's result is null when nothing matches.
  @Override
  public Flowable<StoryEntity> getStory(final String storyId) {
    final String _sql = "select * from story where storyId = ?";
    // false means the block does not run in a transaction. The String array names the tables whose
    // changes trigger a new query.
    return RxRoom.createFlowable(__db, false, new String[] {"story"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null storyId binds NULL, and `storyId = NULL` never matches, so that case yields no
        // row.
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        // Column positions are found by name on every run. If the result set lacks any of these 22
        // names, this throws before a row is read.
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyExpiresAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryEntity _result;
        // step() moves to the first result row. It returns false when no row matched, which leads
        // to the null branch.
        if (_stmt.step()) {
          _result = new StoryEntity();
          final String _tmpUniqueId;
          // Every text column checks isNull first, so SQL NULL becomes a Java null before the
          // setter is called.
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
          final String _tmpStoryId;
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null;
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId);
          }
          _result.setStoryId(_tmpStoryId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          _result.setDataType(_tmpDataType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          // The JSON converter is called even when the column was NULL and `_tmp` is null. What
          // `data` holds in that case depends on the converter.
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setData(_tmpData);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItems);
          }
          final JsonArray _tmpItems = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          _result.setItems(_tmpItems);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfReactions);
          }
          // The reactions text is parsed back into the reaction map type by the same converter
          // that wrote it.
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
          _result.setReactions(_tmpReactions);
          final int _tmpReactionCount;
          // Integer columns are read with getLong and cast to int with no isNull check. A NULL
          // reads as 0 in SQLite, and a stored value outside int range wraps when narrowed.
          _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
          _result.setReactionCount(_tmpReactionCount);
          final int _tmpCommentCount;
          _tmpCommentCount = (int) (_stmt.getLong(_columnIndexOfCommentCount));
          _result.setCommentCount(_tmpCommentCount);
          final int _tmpFlagCount;
          _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
          _result.setFlagCount(_tmpFlagCount);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStoryExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStoryExpiresAt);
          }
          final DateTime _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setStoryExpiresAt(_tmpStoryExpiresAt);
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          // isDeleted becomes true for any nonzero value, so 1 from the adapters or from
          // softDeleteStory, or any other nonzero integer, reads as deleted.
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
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
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          // syncState is copied as raw text, so states such as 'failed' set by
          // initSyncStateOnStartup come back unchanged.
          _result.setSyncState(_tmpSyncState);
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
        // Closing in finally releases the prepared statement even when a column lookup or a
        // converter throws midway.
        _stmt.close();
      }
    });
  }

  // Blocking read of one story by uniqueId. It returns null when none matches. It runs read-only
  // and outside a transaction, and LIMIT 1 stops SQLite after the first match.
  @Override
  public StoryEntity getByIdNowImpl(final String uniqueId) {
    final String _sql = "select * from story where uniqueId = ? limit 1";
    // The flags are read-only true and in-transaction false, the reverse of the write methods.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null uniqueId binds NULL and so matches nothing, which makes the method return null.
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyExpiresAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryEntity _result;
        // With LIMIT 1, at most one row comes back. The else branch is the only path to a null
        // result.
        if (_stmt.step()) {
          _result = new StoryEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
          final String _tmpStoryId;
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null;
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId);
          }
          _result.setStoryId(_tmpStoryId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          _result.setDataType(_tmpDataType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setData(_tmpData);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItems);
          }
          // `items` text is parsed with the JsonArray converter, mirroring position 7 of the
          // insert adapter.
          final JsonArray _tmpItems = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          _result.setItems(_tmpItems);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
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
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStoryExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStoryExpiresAt);
          }
          // storyExpiresAt is turned back into a DateTime by the shared converter, the same one
          // that wrote it.
          final DateTime _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setStoryExpiresAt(_tmpStoryExpiresAt);
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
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
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          // syncState is read as plain text with no check against known states.
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          _result.setSyncState(_tmpSyncState);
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
          // Returning null instead of throwing lets callers test for a missing story directly.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the single most recently updated story for a target whose updatedAt is later than
  // `now` and whose uniqueId is not recorded in the paging id table under this hash and nonce.
  // Both tables are watched, so a change in either re-runs the query and can emit a different
  // story.
  @Override
  public Flowable<StoryEntity> getLatestStoryImpl(final String targetType, final String targetId,
      final int hash, final int nonce, final DateTime now) {
    // Example: three stories for the target have updatedAt after now. If the newest one's uniqueId
    // is stored in the paging id table with the same hash and nonce, the second newest is
    // returned. If all three are stored there, no row comes back. `updatedAt > ?` compares
    // converter text on both sides.
    final String _sql = "SELECT * from story where story.targetType = ? and story.targetId = ?  and story.updatedAt > ? and story.uniqueId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by story.updatedAt  desc limit 1";
    // Listing the paging id table alongside `story` means that inserting or removing an excluded
    // id there also triggers a new query.
    return RxRoom.createFlowable(__db, false, new String[] {"story",
        "amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (targetType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetType);
        }
        // Each placeholder index is set explicitly, following the order of the `?` marks in the
        // SQL: 1 targetType, 2 targetId, 3 now, 4 hash, 5 nonce.
        _argIndex = 2;
        if (targetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, targetId);
        }
        _argIndex = 3;
        // `now` goes through the same converter as the stored column. If the result is null it
        // binds NULL, and `updatedAt > NULL` is never true, so no story would be returned.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 4;
        // hash and nonce are ints widened to long. They must equal the values stored in the paging
        // id table exactly for ids to be excluded.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyExpiresAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryEntity _result;
        // ORDER BY updatedAt DESC with LIMIT 1 means the first row, if any, is the newest
        // qualifying story.
        if (_stmt.step()) {
          _result = new StoryEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
          final String _tmpStoryId;
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null;
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId);
          }
          _result.setStoryId(_tmpStoryId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          _result.setDataType(_tmpDataType);
          // The temporary names are shifted by one here because `_tmp` already holds the converted
          // `now`. The columns read and their order are the same as in the other queries.
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          _result.setData(_tmpData);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_2);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfItems);
          }
          final JsonArray _tmpItems = __jsonArrayTypeConverter.stringToJsonObject(_tmp_3);
          _result.setItems(_tmpItems);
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
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfStoryExpiresAt)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStoryExpiresAt);
          }
          final DateTime _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setStoryExpiresAt(_tmpStoryExpiresAt);
          final boolean _tmpIsDeleted;
          final int _tmp_6;
          // The deleted flag is not filtered in the SQL, so a story marked deleted can still be
          // returned here, with isDeleted set to true.
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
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
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          _result.setSyncState(_tmpSyncState);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          _result = null;
        }
        // A null result means no story for this target is newer than `now` outside the excluded
        // ids.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking lookup of the uniqueId for a storyId, reading only that one column. It returns null
  // both when no row matches and when the matching row's uniqueId is NULL, so a caller cannot tell
  // those two cases apart.
  @Override
  public String getUniqueIdByStoryIdImpl(final String storyId) {
    final String _sql = "SELECT story.uniqueId from story where story.storyId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        final String _result;
        if (_stmt.step()) {
          // Index 0 is the only column in the SELECT list, so no name lookup is needed.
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
    });
  }

  // Observes one story by storyId as a Flowable that re-runs when `story` changes. The query uses
  // LIMIT 1 and an explicit `story.*`. Row mapping is the same as in getStory.
  @Override
  public Flowable<StoryEntity> observeStoryImpl(final String storyId) {
    final String _sql = "SELECT story.* from story where story.storyId = ? LIMIT 1";
    // Only `story` is watched, since the query reads no other table.
    return RxRoom.createFlowable(__db, false, new String[] {"story"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyExpiresAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryEntity _result;
        // The first matching row is mapped into a new StoryEntity field by field. No match gives a
        // null result for this run.
        if (_stmt.step()) {
          _result = new StoryEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
          final String _tmpStoryId;
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null;
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId);
          }
          _result.setStoryId(_tmpStoryId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          _result.setDataType(_tmpDataType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          // `data` is parsed before `metadata`, in the same order as the columns, though the two
          // do not depend on each other.
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setData(_tmpData);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItems);
          }
          final JsonArray _tmpItems = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          _result.setItems(_tmpItems);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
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
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStoryExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStoryExpiresAt);
          }
          final DateTime _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setStoryExpiresAt(_tmpStoryExpiresAt);
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          // A nonzero isDeleted reads as true, so rows soft-deleted by softDeleteStory appear
          // flagged in each emission.
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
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
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          _result.setSyncState(_tmpSyncState);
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
        // Each table change produces a fresh StoryEntity. Earlier emitted objects are not updated
        // in place.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking form of observeStoryImpl. It runs read-only outside a transaction and returns the
  // first story with this storyId, or null when there is none.
  @Override
  public StoryEntity getByStoryIdNowImpl(final String storyId) {
    final String _sql = "SELECT story.* from story where story.storyId = ? LIMIT 1";
    // Because this call blocks, the calling thread waits for the connection and the query to
    // finish.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyExpiresAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final StoryEntity _result;
        // LIMIT 1 and one step() mean that only one row is ever mapped.
        if (_stmt.step()) {
          _result = new StoryEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _result.setUniqueId(_tmpUniqueId);
          final String _tmpStoryId;
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null;
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId);
          }
          _result.setStoryId(_tmpStoryId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          _result.setDataType(_tmpDataType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setData(_tmpData);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItems);
          }
          final JsonArray _tmpItems = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          _result.setItems(_tmpItems);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfReactions);
          }
          // Reactions are rebuilt from their stored text by the shared reaction map converter.
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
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
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStoryExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStoryExpiresAt);
          }
          final DateTime _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _result.setStoryExpiresAt(_tmpStoryExpiresAt);
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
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
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _result.setCreatorId(_tmpCreatorId);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _result.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _result.setReach(_tmpReach);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          // syncState is returned as stored, including any value set through updateSyncState.
          _result.setSyncState(_tmpSyncState);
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

  // Returns the storyExpiresAt of the top-sorted story for a target among those whose syncState is
  // in the given list, or null when no row matches. The SQL is built on each call because the IN
  // list needs one placeholder per state. A null list throws at size() before any query runs.
  @Override
  public DateTime getHighestStoryExpiresAt(final String targetType, final String targetId,
      final List<String> syncStates) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT storyExpiresAt from story where targetType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and targetId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and syncState IN (");
    final int _inputSize = syncStates.size();
    // Adds one `?` per element, separated by commas. Example: two states produce `syncState IN
    // (?,?)`. An empty list produces `IN ()`, which SQLite accepts and which matches no row, so
    // the result is null.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // DESC sorts the stored converter text. SQLite orders NULL below any other value, so a NULL
    // storyExpiresAt comes last and is returned only when every matching row has NULL.
    _stringBuilder.append(") order by storyExpiresAt DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // The SQL string is fixed before the block runs. The block only binds values and reads the
    // result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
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
        // State values start at index 3, right after targetType and targetId. Example: ["synced",
        // "failed"] binds 3 to "synced" and 4 to "failed".
        _argIndex = 3;
        for (String _item : syncStates) {
          // A null element binds NULL, and NULL never matches in an IN test, so that element adds
          // no rows.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final DateTime _result;
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          // The one text value is turned into a DateTime by the shared converter. When no row
          // matches, the converter is never called and the result is null.
          _result = __dateTimeTypeConverter.stringToDateTime(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts the stories for a target whose syncState is in the given list. The query is built the
  // same way as in getHighestStoryExpiresAt, with one placeholder per state. A null list throws at
  // size() before any query runs.
  @Override
  public int getStoryCount(final String targetType, final String targetId,
      final List<String> syncStates) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT COUNT(*) from story where targetType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and targetId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and syncState IN (");
    final int _inputSize = syncStates.size();
    // Example: the list ["synced"] gives `IN (?)`. A target with three synced rows and one failed
    // row then counts 3. An empty list gives `IN ()` and a count of 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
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
        _argIndex = 3;
        for (String _item : syncStates) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _result;
        // COUNT(*) with no GROUP BY returns one row even when nothing matches, so step() yields a
        // row whose value may be 0. The else branch is a fallback only.
        if (_stmt.step()) {
          // The count is narrowed from long to int, so a count above int range would wrap.
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking read of every story for a target whose syncState is not 'synced'. It returns an empty
  // list when none match, never null.
  @Override
  public List<StoryEntity> findCache(final String targetType, final String targetId) {
    // A row whose syncState is NULL is left out too, because `NULL != 'synced'` is not true in
    // SQL. The literal 'synced' must match the text the rest of the code writes.
    final String _sql = "SELECT story.* from story where targetType = ? and targetId = ? and syncState != 'synced'";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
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
        final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uniqueId");
        final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyId");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "items");
        final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
        final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
        final int _columnIndexOfCommentCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentCount");
        final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
        final int _columnIndexOfStoryExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyExpiresAt");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
        final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
        final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creatorId");
        final int _columnIndexOfImpression = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "impression");
        final int _columnIndexOfReach = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reach");
        final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Rows are gathered in a loop instead of reading just the first. With no ORDER BY in the
        // SQL, the list follows whatever order SQLite returns.
        final List<StoryEntity> _result = new ArrayList<StoryEntity>();
        // Each step() maps one row into a new StoryEntity. The loop ends when step() returns
        // false.
        while (_stmt.step()) {
          final StoryEntity _item;
          _item = new StoryEntity();
          final String _tmpUniqueId;
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null;
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId);
          }
          _item.setUniqueId(_tmpUniqueId);
          final String _tmpStoryId;
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null;
          } else {
            _tmpStoryId = _stmt.getText(_columnIndexOfStoryId);
          }
          _item.setStoryId(_tmpStoryId);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final String _tmpDataType;
          if (_stmt.isNull(_columnIndexOfDataType)) {
            _tmpDataType = null;
          } else {
            _tmpDataType = _stmt.getText(_columnIndexOfDataType);
          }
          _item.setDataType(_tmpDataType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfData);
          }
          final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item.setData(_tmpData);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
          _item.setMetadata(_tmpMetadata);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItems);
          }
          final JsonArray _tmpItems = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
          _item.setItems(_tmpItems);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfReactions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfReactions);
          }
          final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_3);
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
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfStoryExpiresAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfStoryExpiresAt);
          }
          final DateTime _tmpStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
          _item.setStoryExpiresAt(_tmpStoryExpiresAt);
          final boolean _tmpIsDeleted;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_5 != 0;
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
          final String _tmpCreatorId;
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null;
          } else {
            _tmpCreatorId = _stmt.getText(_columnIndexOfCreatorId);
          }
          _item.setCreatorId(_tmpCreatorId);
          final int _tmpImpression;
          _tmpImpression = (int) (_stmt.getLong(_columnIndexOfImpression));
          _item.setImpression(_tmpImpression);
          final int _tmpReach;
          _tmpReach = (int) (_stmt.getLong(_columnIndexOfReach));
          _item.setReach(_tmpReach);
          final String _tmpSyncState;
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmpSyncState = null;
          } else {
            _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
          }
          _item.setSyncState(_tmpSyncState);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _item.setExpiresAt(_tmpExpiresAt);
          // Each mapped entity is added only after all 22 fields are set, so a converter that
          // throws midway stops the list before that row is added.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row from `story` in a blocking write transaction. The paging id table and other
  // tables are not touched.
  @Override
  public void deleteAll() {
    final String _sql = "delete from story";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step() runs the DELETE. A data-changing statement returns no rows, so nothing is
        // read back.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks every row with this storyId as deleted by setting isDeleted to 1, keeping the row and
  // its other fields. The UPDATE runs only when the Completable is subscribed, in a write
  // transaction, and runs again on each subscription.
  @Override
  public Completable softDeleteStory(final String storyId) {
    final String _sql = "UPDATE story set isDeleted = 1 where storyId = ?";
    // The flags mean not read-only and inside a transaction. RxRoom runs the block when the
    // Completable is subscribed.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null storyId binds NULL, which matches no row, so the Completable completes without
        // changing anything.
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row with this storyId when the returned Completable is subscribed. Readers then
  // find no row, in contrast to the flag set by softDeleteStory.
  @Override
  public Completable hardDeleteStory(final String storyId) {
    final String _sql = "DELETE from story where storyId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same DELETE as hardDeleteStory, but it runs at once and blocks the caller until the write
  // transaction ends.
  @Override
  public void hardDeleteNow(final String storyId) {
    final String _sql = "DELETE from story where storyId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets storyId to the value it already has on the matching rows. The stored data does not
  // change, but the UPDATE still writes to `story`, so Flowables watching that table (getStory,
  // observeStoryImpl, getLatestStoryImpl) re-run their queries. Example: with "s1", the SQL
  // becomes `set storyId = 's1' where storyId = 's1'`.
  @Override
  public Completable dummyUpdateStory(final String storyId) {
    final String _sql = "update story set storyId = ? where storyId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        // The same storyId is bound at both positions, first as the new value and then as the
        // WHERE key.
        _argIndex = 2;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lowers commentCount by one for rows with this storyId, blocking in a write transaction, and
  // never below zero.
  @Override
  public void decrementCommentCount(final String storyId) {
    // MAX clamps at zero. Example: 3 becomes 2, while 0 stays 0 instead of becoming -1. With no
    // matching storyId, nothing changes.
    final String _sql = "UPDATE story set commentCount = MAX(commentCount - 1, 0)  where storyId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (storyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, storyId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets syncState for the row with this uniqueId when the Completable is subscribed, in a write
  // transaction.
  @Override
  public Completable updateSyncState(final String uniqueId, final String syncState) {
    final String _sql = "update story set syncState = ? where uniqueId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The parameters bind in SQL order, not in argument order: syncState at position 1 and
        // uniqueId at position 2. Swapping them would match on the state text and write the id.
        int _argIndex = 1;
        if (syncState == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, syncState);
        }
        _argIndex = 2;
        if (uniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uniqueId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Moves every row left in 'syncing' to 'failed', blocking in a write transaction. Rows in any
  // other state are untouched. Called while a sync is actually running, it would also flip that
  // row to 'failed'.
  @Override
  public void initSyncStateOnStartup() {
    final String _sql = "UPDATE story set syncState = 'failed' where syncState = 'syncing'";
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

  // Returns an empty list, because this class creates its four converter instances itself in its
  // field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
