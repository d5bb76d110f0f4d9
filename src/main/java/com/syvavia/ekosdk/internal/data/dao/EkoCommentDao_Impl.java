/*
 * Stores, reads and watches comment rows in a Room SQLite database. Each CommentEntity is written
 * as 28 bound columns, and each result row is rebuilt into an entity through six shared converter
 * instances. Writes go through one of two routes. The first is the three entity adapters built in
 * the constructor: insert-or-replace, delete by commentId, and full-row update by commentId. The
 * second is fixed SQL statements, run either blocking through DBUtil.performBlocking in a writable
 * transaction or deferred as an RxRoom Completable. Reads come in three shapes: blocking calls
 * that return a list or one entity, RxJava Flowables that re-run their query when the named tables
 * change, and paging factories whose LimitOffsetDataSource reuses a RoomSQLiteQuery bound once
 * when the factory is built. Most reads share two bound pairs: a deletion filter that accepts
 * every row when the flag is null, and a createdAt sort that is ascending for 1 and descending for
 * 0.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import java.util.List;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import org.joda.time.DateTime;
import io.reactivex.rxjava3.core.Completable;
import java.util.Collections;
import kotlin.Unit;

/**
 * Room DAO implementation for comments: holds the insert, delete and update
 * adapters of the {@code comment} table and runs them on blocking connections.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
    /**
     * Database that every operation here runs against. The adapters, blocking calls, Flowables and
     * paging sources all take their connection or their invalidation tracking from it, and the SQL
     * here reads the comment, comment_flag and amity_paging_id tables, so all three must live in
     * this database.
     */
    @NonNull
    private final RoomDatabase __db;

    /**
     * Writes whole entities with INSERT OR REPLACE. Both insertImpl overloads use it; they differ
     * only in handing it one entity or a list.
     */
    @NonNull
    private final EntityInsertAdapter<CommentEntity> __insertAdapterOfCommentEntity;

    /**
     * Turns a list of strings into one stored text value and back. Used for the dataTypes and
     * myReactions columns, both when binding writes and when mapping rows.
     */
    @NonNull
    private final StringListConverter __stringListConverter = new StringListConverter();

    /**
     * Converts the JsonObject values of the data and metadata columns. When jsonObjectToString
     * returns null, the binder stores SQL NULL instead of text.
     */
    @NonNull
    private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

    /**
     * Handles the attachments and pii columns. Here jsonObjectToString receives the JsonArray from
     * those getters, and stringToJsonObject is assigned to JsonArray locals when rows are read
     * back.
     */
    @NonNull
    private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

    /**
     * Converts the reactions column between an AmityReactionMap and stored text. reactionCount is
     * a separate integer column and is not derived from this map anywhere in this class.
     */
    @NonNull
    private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

    /**
     * Converts DateTime values to text and back for editedAt, createdAt, updatedAt and expiresAt,
     * and for every time bound as a query argument. The range filters and the createdAt ordering
     * compare the values this converter produces, so they follow time order only as far as its
     * text form sorts that way.
     */
    @NonNull
    private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

    /**
     * Converts the list of EkoMentioneesDto in the mentionees column to stored text and back.
     */
    @NonNull
    private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

    /**
     * Deletes by commentId only. Every other field of the passed entity is ignored, so an entity
     * carrying just the right id is enough to remove the row.
     */
    @NonNull
    private final EntityDeleteOrUpdateAdapter<CommentEntity> __deleteAdapterOfCommentEntity;

    /**
     * Rewrites all 28 columns of the row whose commentId equals the entity's commentId. When no
     * row has that id, nothing changes and no error is raised.
     */
    @NonNull
    private final EntityDeleteOrUpdateAdapter<CommentEntity> __updateAdapterOfCommentEntity;

    /**
     * Builds the three adapters once and touches no database here. The converter fields are
     * initialised before this body runs, so the bind methods below can use them from the first
     * call.
     */
    public EkoCommentDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCommentEntity = new EntityInsertAdapter<CommentEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // The column list and the 28 placeholders are positional: placeholder n receives
                // whatever bind writes at index n. Adding or reordering a column means changing
                // this list and both bind methods together. OR REPLACE makes a write that clashes
                // on a unique key delete the old row and insert the new one instead of failing.
                return "INSERT OR REPLACE INTO `comment` (`commentId`,`path`,`referenceType`,`referenceId`,`userId`,`parentId`,`rootId`,`dataType`,`dataTypes`,`data`,`attachments`,`metadata`,`childrenNumber`,`flagCount`,`reactions`,`reactionCount`,`isDeleted`,`editedAt`,`syncState`,`segmentNumber`,`mentionees`,`targetType`,`targetId`,`pii`,`myReactions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each field by position. Every null text field becomes SQL NULL rather than
            // some default string. Converted fields go through their converter first, and a null
            // converter result is also stored as NULL.
            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommentEntity entity) {
                // commentId is the key the delete and update adapters match on. A null id is
                // stored as NULL, which a later commentId = ? lookup cannot find, because SQL
                // equality with NULL is never true.
                if (entity.getCommentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCommentId());
                }
                if (entity.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getPath());
                }
                if (entity.getReferenceType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getReferenceType());
                }
                if (entity.getReferenceId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getReferenceId());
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
                if (entity.getRootId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getRootId());
                }
                if (entity.getDataType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getDataType());
                }
                // dataTypes is stored as the converter's single text value. Whether an empty or
                // null list becomes NULL or some text is decided by the converter, and this code
                // just follows its result.
                final String _tmp = __stringListConverter.stringListToString(entity.getDataTypes());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, _tmp);
                }
                final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _tmp_1);
                }
                // attachments goes through the same JsonArray converter method as pii at index 24,
                // so both columns share one stored format.
                final String _tmp_2 = __jsonArrayTypeConverter.jsonObjectToString(entity.getAttachments());
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _tmp_2);
                }
                final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, _tmp_3);
                }
                // childrenNumber and flagCount are primitive ints, bound as longs without a null
                // check. On read they are cast back to int.
                statement.bindLong(13, entity.getChildrenNumber());
                statement.bindLong(14, entity.getFlagCount());
                // The reactions map and reactionCount at index 16 are stored independently.
                // Nothing in this binder keeps the count equal to the map's contents.
                final String _tmp_4 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
                if (_tmp_4 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, _tmp_4);
                }
                statement.bindLong(16, entity.getReactionCount());
                // The boolean is stored as 1 or 0. Every reader here turns any non-zero value back
                // into true, and the deletion filters compare against these exact integers.
                final int _tmp_5 = entity.isDeleted() ? 1 : 0;
                statement.bindLong(17, _tmp_5);
                // editedAt may be null; the converter's result decides whether NULL or text is
                // stored.
                final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, _tmp_6);
                }
                if (entity.getSyncState() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity.getSyncState());
                }
                // segmentNumber is a primitive, so it is always bound as a number and never as
                // NULL.
                statement.bindLong(20, entity.getSegmentNumber());
                // The mentionees list is stored as the text the converter's mentioneesToJson
                // returns, or NULL when that is null.
                final String _tmp_7 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
                if (_tmp_7 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, _tmp_7);
                }
                if (entity.getTargetType() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity.getTargetType());
                }
                if (entity.getTargetId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, entity.getTargetId());
                }
                // pii shares the JsonArray converter with attachments.
                final String _tmp_8 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
                if (_tmp_8 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, _tmp_8);
                }
                // myReactions, createdAt, updatedAt and expiresAt fill the last four positions.
                // Readers restore these four through setters after construction rather than
                // through the constructor.
                final String _tmp_9 = __stringListConverter.stringListToString(entity.getMyReactions());
                if (_tmp_9 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, _tmp_9);
                }
                // createdAt drives the ordering and the markAllDeleted and observeCommentAfter
                // range filters. Its stored text must come from this same converter for those
                // comparisons with bound times to line up.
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
                // expiresAt is stored and read back, but no query in this class filters or sorts
                // on it.
                final String _tmp_12 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
                if (_tmp_12 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, _tmp_12);
                }
            }
        };
        // Delete adapter used by both delete overloads. It runs one statement per entity, keyed
        // only by commentId.
        this.__deleteAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // The statement itself touches only the comment table; any comment_flag row with
                // the same id is outside what it names.
                return "DELETE FROM `comment` WHERE `commentId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommentEntity entity) {
                // The only placeholder. A null id binds NULL and deletes nothing, because
                // commentId = NULL never matches.
                if (entity.getCommentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCommentId());
                }
            }
        };
        // Update adapter used by updateImpl. It sets every column, including commentId itself,
        // from the entity.
        this.__updateAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Has 29 placeholders: 1 to 28 in the same order as the insert, then 29 for the
                // WHERE key. OR ABORT makes a constraint violation undo this statement's changes
                // and raise an error, instead of replacing the clashing row as the insert does.
                return "UPDATE OR ABORT `comment` SET `commentId` = ?,`path` = ?,`referenceType` = ?,`referenceId` = ?,`userId` = ?,`parentId` = ?,`rootId` = ?,`dataType` = ?,`dataTypes` = ?,`data` = ?,`attachments` = ?,`metadata` = ?,`childrenNumber` = ?,`flagCount` = ?,`reactions` = ?,`reactionCount` = ?,`isDeleted` = ?,`editedAt` = ?,`syncState` = ?,`segmentNumber` = ?,`mentionees` = ?,`targetType` = ?,`targetId` = ?,`pii` = ?,`myReactions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `commentId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommentEntity entity) {
                // Indexes 1 to 28 mirror the insert binder exactly; keep the two in step when
                // columns change.
                if (entity.getCommentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCommentId());
                }
                if (entity.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getPath());
                }
                if (entity.getReferenceType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getReferenceType());
                }
                if (entity.getReferenceId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getReferenceId());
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
                if (entity.getRootId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getRootId());
                }
                if (entity.getDataType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getDataType());
                }
                final String _tmp = __stringListConverter.stringListToString(entity.getDataTypes());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, _tmp);
                }
                final String _tmp_1 = __jsonObjectTypeConverter.jsonObjectToString(entity.getData());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, _tmp_1);
                }
                final String _tmp_2 = __jsonArrayTypeConverter.jsonObjectToString(entity.getAttachments());
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, _tmp_2);
                }
                final String _tmp_3 = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, _tmp_3);
                }
                statement.bindLong(13, entity.getChildrenNumber());
                statement.bindLong(14, entity.getFlagCount());
                final String _tmp_4 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
                if (_tmp_4 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, _tmp_4);
                }
                statement.bindLong(16, entity.getReactionCount());
                // The deleted flag is written as 1 or 0 here too, so an update can restore a
                // soft-deleted comment by passing an entity whose isDeleted is false.
                final int _tmp_5 = entity.isDeleted() ? 1 : 0;
                statement.bindLong(17, _tmp_5);
                final String _tmp_6 = __dateTimeTypeConverter.dateTimeToString(entity.getEditedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, _tmp_6);
                }
                if (entity.getSyncState() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, entity.getSyncState());
                }
                statement.bindLong(20, entity.getSegmentNumber());
                final String _tmp_7 = __mentioneesConverter.mentioneesToJson(entity.getMentionees());
                if (_tmp_7 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, _tmp_7);
                }
                if (entity.getTargetType() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, entity.getTargetType());
                }
                if (entity.getTargetId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, entity.getTargetId());
                }
                final String _tmp_8 = __jsonArrayTypeConverter.jsonObjectToString(entity.getPii());
                if (_tmp_8 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, _tmp_8);
                }
                final String _tmp_9 = __stringListConverter.stringListToString(entity.getMyReactions());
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
                // Binds the WHERE key. Position 1 also holds commentId, so the row keeps its id:
                // for id c1 this runs SET commentId = c1, ... WHERE commentId = c1. A null id
                // updates nothing.
                if (entity.getCommentId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, entity.getCommentId());
                }
            }
        };
    }

    /**
     * Inserts or replaces one entity directly through the insert adapter, on a writable connection
     * inside a transaction.
     */
    @Override
    public void insertImpl(final CommentEntity object) {
        // Fails fast on null, before any connection is taken. insert and update below pass their
        // argument on without this check.
        if (object == null) throw new NullPointerException();
        // Arguments are the database, read-only false, in-transaction true, and the block. The
        // call blocks the current thread until the write commits.
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insertImpl$0(object, (SQLiteConnection) _connection));
    }

    /**
     * Batch form: the adapter runs its statement once per element inside the same transaction, so
     * an exception part way rolls back the rows already written by this call.
     */
    @Override
    public void insertImpl(final List<? extends CommentEntity> objects) {
        if (objects == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insertImpl$1(objects, (SQLiteConnection) _connection));
    }

    /**
     * Removes one row by the entity's commentId, blocking until the transaction commits.
     */
    @Override
    public void delete(final CommentEntity object) {
        if (object == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$delete$2(object, (SQLiteConnection) _connection));
    }

    /**
     * Removes one row per element in a single transaction. An empty list runs no delete
     * statements.
     */
    @Override
    public void delete(final List<? extends CommentEntity> objects) {
        if (objects == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$delete$3(objects, (SQLiteConnection) _connection));
    }

    /**
     * Overwrites the stored row for the entity's commentId with all of its fields; the null check
     * above keeps a null entity from reaching the adapter.
     */
    @Override
    public void updateImpl(final CommentEntity object) {
        if (object == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$updateImpl$4(object, (SQLiteConnection) _connection));
    }

    /**
     * Runs the inherited insert inside a blocking write transaction instead of calling the adapter
     * directly. The argument is not null-checked here.
     */
    @Override
    public void insert(final CommentEntity object) {
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insert$5(object, (SQLiteConnection) _connection));
    }

    /**
     * List form of the above: the inherited list insert runs inside one blocking write block.
     */
    @Override
    public void insert(final List<? extends CommentEntity> objects) {
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insert$6(objects, (SQLiteConnection) _connection));
    }

    /**
     * Same pattern for the inherited update. What gets written is decided by the parent class's
     * update, run inside the write block.
     */
    @Override
    public void update(final CommentEntity object) {
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$update$7(object, (SQLiteConnection) _connection));
    }

  /**
   * Pages through one reference's comments that also have a comment_flag row, with an optional
   * deletion filter and createdAt order. The arguments are bound now, once, into a pooled
   * RoomSQLiteQuery. Every data source the factory creates reruns that same bound statement with
   * its own limit and offset.
   */
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // The inner join drops any comment without a flag row. The flag columns are renamed with the
    // flag_ prefix, so the result has exactly one column called commentId for the mapper to find
    // by name. Placeholders: 1 referenceType, 2 and 3 isDeleted, 4 referenceId, 5 and 6 the sort
    // flag.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ?  and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The argument count 6 must match the placeholders in the SQL. acquire takes a query object
    // from Room's shared pool and sizes it for that many bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    // Placeholders 2 and 3 both receive isDeleted. With null, the case yields the row's own
    // isDeleted, so the test holds for every row whose value is not NULL. With false, both get 0
    // and only rows stored with 0 pass.
    _argIndex = 2;
    final Integer _tmp;
    if (isDeleted == null) {
      _tmp = null;
    } else {
      _tmp = isDeleted ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1;
    if (isDeleted == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isDeleted ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // referenceId is placeholder 4 even though it is the method's second parameter. Binding order
    // follows the SQL text, not the parameter list.
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    // The sort flag fills 5 and 6. True binds 1: the first ORDER BY key is createdAt ascending and
    // the second is NULL for every row. False binds 0: the first key is NULL and the second is
    // createdAt descending. Null makes both keys NULL and leaves the order unspecified.
    _argIndex = 5;
    final Integer _tmp_2;
    if (isSortByCreatedACS == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = isSortByCreatedACS ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    final Integer _tmp_3;
    if (isSortByCreatedACS == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isSortByCreatedACS ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // The paging library keeps this factory and may call create repeatedly, for example after an
    // invalidation. Each call reuses the statement and arguments bound above.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @NonNull
      @Override
      public LimitOffsetDataSource<CommentEntity> create() {
        // Arguments: the database, the bound query, false for no transaction around loads, true to
        // register the table observer at once, and the two tables to watch. A change to either
        // comment or comment_flag invalidates the source and makes the pager reload.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @NonNull
          protected List<CommentEntity> convertRows(@NonNull final SQLiteStatement statement) {
            // Column indexes are looked up by name once per page, before stepping. A missing
            // column throws here rather than part way through the rows.
            final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commentId");
            final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceType");
            final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceId");
            final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
            final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rootId");
            final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataType");
            final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataTypes");
            final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachments");
            final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "childrenNumber");
            final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flagCount");
            final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactions");
            final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactionCount");
            final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
            final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editedAt");
            final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
            final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "segmentNumber");
            final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mentionees");
            final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetType");
            final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetId");
            final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pii");
            final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "myReactions");
            final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiresAt");
            final List<CommentEntity> _result = new ArrayList<CommentEntity>();
            // step returns false after the last row, so an empty page gives an empty list, never
            // null.
            while (statement.step()) {
              final CommentEntity _item;
              final String _tmpCommentId;
              if (statement.isNull(_cursorIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = statement.getText(_cursorIndexOfCommentId);
              }
              final String _tmpPath;
              if (statement.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = statement.getText(_cursorIndexOfPath);
              }
              final String _tmpReferenceType;
              if (statement.isNull(_cursorIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = statement.getText(_cursorIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (statement.isNull(_cursorIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = statement.getText(_cursorIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (statement.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = statement.getText(_cursorIndexOfUserId);
              }
              final String _tmpParentId;
              if (statement.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = statement.getText(_cursorIndexOfParentId);
              }
              final String _tmpRootId;
              if (statement.isNull(_cursorIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = statement.getText(_cursorIndexOfRootId);
              }
              final String _tmpDataType;
              if (statement.isNull(_cursorIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = statement.getText(_cursorIndexOfDataType);
              }
              final String _tmp_4;
              if (statement.isNull(_cursorIndexOfDataTypes)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = statement.getText(_cursorIndexOfDataTypes);
              }
              // dataTypes is read as text, or null for SQL NULL, and then handed to the converter,
              // which decides what a null becomes.
              final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_4);
              final String _tmp_5;
              if (statement.isNull(_cursorIndexOfData)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = statement.getText(_cursorIndexOfData);
              }
              final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
              final String _tmp_6;
              if (statement.isNull(_cursorIndexOfAttachments)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = statement.getText(_cursorIndexOfAttachments);
              }
              final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_6);
              final String _tmp_7;
              if (statement.isNull(_cursorIndexOfMetadata)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = statement.getText(_cursorIndexOfMetadata);
              }
              final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
              final int _tmpChildrenNumber;
              // Integer columns are read with getLong and no null check, so a stored NULL reads as
              // 0. The cast keeps the low 32 bits: 4294967297 would become 1.
              _tmpChildrenNumber = (int) (statement.getLong(_cursorIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int) (statement.getLong(_cursorIndexOfFlagCount));
              final String _tmp_8;
              if (statement.isNull(_cursorIndexOfReactions)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = statement.getText(_cursorIndexOfReactions);
              }
              final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
              final int _tmpReactionCount;
              _tmpReactionCount = (int) (statement.getLong(_cursorIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_9;
              // isDeleted is read as an int and becomes true for any non-zero value; 2, for
              // example, reads as true.
              _tmp_9 = (int) (statement.getLong(_cursorIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_9 != 0;
              final String _tmp_10;
              if (statement.isNull(_cursorIndexOfEditedAt)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = statement.getText(_cursorIndexOfEditedAt);
              }
              final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              final String _tmpSyncState;
              if (statement.isNull(_cursorIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = statement.getText(_cursorIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int) (statement.getLong(_cursorIndexOfSegmentNumber));
              final String _tmp_11;
              if (statement.isNull(_cursorIndexOfMentionees)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = statement.getText(_cursorIndexOfMentionees);
              }
              final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
              final String _tmpTargetType;
              if (statement.isNull(_cursorIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = statement.getText(_cursorIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (statement.isNull(_cursorIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = statement.getText(_cursorIndexOfTargetId);
              }
              final String _tmp_12;
              if (statement.isNull(_cursorIndexOfPii)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = statement.getText(_cursorIndexOfPii);
              }
              final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_12);
              // The constructor takes 24 values in this fixed order. Where neighbouring parameters
              // share a type, such as parentId and rootId, a swapped order would still compile and
              // silently exchange the fields.
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
              final String _tmp_13;
              if (statement.isNull(_cursorIndexOfMyReactions)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = statement.getText(_cursorIndexOfMyReactions);
              }
              // The last four stored fields are not constructor parameters, so they are applied
              // after construction through setters.
              final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_13);
              _item.setMyReactions(_tmpMyReactions);
              final String _tmp_14;
              if (statement.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = statement.getText(_cursorIndexOfCreatedAt);
              }
              final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
              _item.setCreatedAt(_tmpCreatedAt);
              final String _tmp_15;
              if (statement.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = statement.getText(_cursorIndexOfUpdatedAt);
              }
              final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final String _tmp_16;
              if (statement.isNull(_cursorIndexOfExpiresAt)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = statement.getText(_cursorIndexOfExpiresAt);
              }
              final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
              _item.setExpiresAt(_tmpExpiresAt);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Observes the comments whose ids are in the given list, with the optional deletion filter and
   * createdAt order. The SQL is built here because the IN list needs one placeholder per id.
   * Binding happens later, inside the Flowable's block, each time it runs.
   */
  @Override
  Flowable<List<CommentEntity>> getAllByIdsImpl(final List<String> commentIds, final Boolean isDeleted,
      final Boolean isSortByCreatedACS) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT comment.* from comment where comment.commentId in (");
    // A null list still gets one placeholder, which the block binds to NULL, so commentId in
    // (NULL) matches no row. For ids [a, b, c] the size is 3.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    // Appends comma-separated placeholders: 3 gives ?,?,?. For an empty list none are appended.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The four remaining placeholders follow the ids, so their indexes shift by the list size.
    // With three ids, isDeleted goes to 4 and 5 and the sort flag to 6 and 7.
    _stringBuilder.append(")  and comment.isDeleted = (case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null then isDeleted else ");
    _stringBuilder.append("?");
    _stringBuilder.append(" end) order by case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 then comment.createdAt end asc, case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 then comment.createdAt end desc");
    final String _sql = _stringBuilder.toString();

    // Re-runs the block and emits a fresh list whenever the comment table changes; only comment is
    // watched, since the query reads no other table. _inputSize is passed so the block can compute
    // where the flag placeholders start.
    return RxRoom.createFlowable(__db, false, new String[]{"comment"}, (SQLiteConnection connection) -> _lambda$getAllByIdsImpl$8(_sql,commentIds,_inputSize,isDeleted,isSortByCreatedACS,connection));
  }

  /**
   * Pages through replies to one parent within a reference, with the same join, filters and order
   * as getAllImpl plus parentId. A null parentId binds NULL, and comment.parentId = NULL is never
   * true, so null yields no rows; top-level comments come from the four-argument overload.
   */
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(String referenceType,
      String referenceId, String parentId, Boolean isDeleted, Boolean isSortByCreatedACS) {
    // Placeholders: 1 referenceType, 2 and 3 isDeleted, 4 referenceId, 5 parentId, 6 and 7 the
    // sort flag. That is why the pooled query below is sized for 7.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    _argIndex = 2;
    final Integer _tmp;
    _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Integer _tmp_1;
    _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    // parentId sits at 5, between referenceId and the sort flag, matching its place in the WHERE
    // clause.
    _argIndex = 5;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, parentId);
    }
    // The sort flag moves to 6 and 7 here because parentId took 5. Binding it at 5 would compare
    // parentId against the flag and shift every later value.
    _argIndex = 6;
    final Integer _tmp_2;
    _tmp_2 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 7;
    final Integer _tmp_3;
    _tmp_3 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Each create call returns a new data source over the same bound statement; it is invalidated
    // by changes to comment or comment_flag.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommentEntity> create() {
        // Same constructor flags as getAllImpl: no transaction around loads, observer registered
        // immediately, and both joined tables watched.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @Override
          @NonNull
          protected List<CommentEntity> convertRows(@NonNull final SQLiteStatement statement) {
            final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commentId");
            final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceType");
            final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceId");
            final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
            final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rootId");
            final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataType");
            final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataTypes");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachments");
            final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "childrenNumber");
            final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flagCount");
            final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactions");
            final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactionCount");
            final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
            final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editedAt");
            final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
            final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "segmentNumber");
            final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mentionees");
            final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetType");
            final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetId");
            final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pii");
            final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "myReactions");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiresAt");
            final List<CommentEntity> _res = new ArrayList<CommentEntity>();
            // Reads every row of the page in order. The flag_ columns from the join are present in
            // each row but are never read.
            while (statement.step()) {
              final String _tmpCommentId;
              if (statement.isNull(_columnIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = statement.getText(_columnIndexOfCommentId);
              }
              final String _tmpPath;
              if (statement.isNull(_columnIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = statement.getText(_columnIndexOfPath);
              }
              final String _tmpReferenceType;
              if (statement.isNull(_columnIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = statement.getText(_columnIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (statement.isNull(_columnIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = statement.getText(_columnIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (statement.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = statement.getText(_columnIndexOfUserId);
              }
              final String _tmpParentId;
              if (statement.isNull(_columnIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = statement.getText(_columnIndexOfParentId);
              }
              final String _tmpRootId;
              if (statement.isNull(_columnIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = statement.getText(_columnIndexOfRootId);
              }
              final String _tmpDataType;
              if (statement.isNull(_columnIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = statement.getText(_columnIndexOfDataType);
              }
              final List<String> _tmpDataTypes;
              final String _tmp;
              if (statement.isNull(_columnIndexOfDataTypes)) {
                _tmp = null;
              } else {
                _tmp = statement.getText(_columnIndexOfDataTypes);
              }
              _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
              final JsonObject _tmpData;
              final String _tmp_1;
              if (statement.isNull(_columnIndexOfData)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = statement.getText(_columnIndexOfData);
              }
              _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
              final JsonArray _tmpAttachments;
              final String _tmp_2;
              if (statement.isNull(_columnIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = statement.getText(_columnIndexOfAttachments);
              }
              _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
              final JsonObject _tmpMetadata;
              final String _tmp_3;
              if (statement.isNull(_columnIndexOfMetadata)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = statement.getText(_columnIndexOfMetadata);
              }
              _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = (int) (statement.getLong(_columnIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
              final AmityReactionMap _tmpReactions;
              final String _tmp_4;
              if (statement.isNull(_columnIndexOfReactions)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = statement.getText(_columnIndexOfReactions);
              }
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
              final int _tmpReactionCount;
              _tmpReactionCount = (int) (statement.getLong(_columnIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp_5;
              _tmp_5 = (int) (statement.getLong(_columnIndexOfIsDeleted));
              _tmpIsDeleted = _tmp_5 != 0;
              final DateTime _tmpEditedAt;
              final String _tmp_6;
              if (statement.isNull(_columnIndexOfEditedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = statement.getText(_columnIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
              final String _tmpSyncState;
              if (statement.isNull(_columnIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = statement.getText(_columnIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int) (statement.getLong(_columnIndexOfSegmentNumber));
              final List<EkoMentioneesDto> _tmpMentionees;
              final String _tmp_7;
              if (statement.isNull(_columnIndexOfMentionees)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = statement.getText(_columnIndexOfMentionees);
              }
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
              final String _tmpTargetType;
              if (statement.isNull(_columnIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = statement.getText(_columnIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (statement.isNull(_columnIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = statement.getText(_columnIndexOfTargetId);
              }
              final JsonArray _tmpPii;
              final String _tmp_8;
              if (statement.isNull(_columnIndexOfPii)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = statement.getText(_columnIndexOfPii);
              }
              _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
              final CommentEntity _item;
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
              final List<String> _tmpMyReactions;
              final String _tmp_9;
              if (statement.isNull(_columnIndexOfMyReactions)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = statement.getText(_columnIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmp_10;
              if (statement.isNull(_columnIndexOfCreatedAt)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = statement.getText(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmp_11;
              if (statement.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = statement.getText(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmp_12;
              if (statement.isNull(_columnIndexOfExpiresAt)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = statement.getText(_columnIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }


  /**
   * Overload without parentId: limits results to top-level comments with parentId is null. The
   * join, deletion filter, order and placeholder layout are otherwise those of getAllImpl.
   */
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // parentId is null, unlike parentId = ?, does match NULL, and it needs no placeholder. The
    // count therefore stays at 6.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId is null and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    _argIndex = 2;
    // Both deletion placeholders get the same 1, 0 or NULL. isDeleted true, for example, binds 1
    // twice and keeps only rows stored with 1.
    final Integer _tmpIsDeletedNullCheck;
    _tmpIsDeletedNullCheck = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmpIsDeletedNullCheck == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpIsDeletedNullCheck);
    }
    _argIndex = 3;
    final Integer _tmpIsDeleted;
    _tmpIsDeleted = isDeleted == null ? null : (isDeleted ? 1 : 0);
    if (_tmpIsDeleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpIsDeleted);
    }
    _argIndex = 4;
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceId);
    }
    // The sort flag is at 5 and 6, as in getAllImpl; a true value gives oldest-first pages.
    _argIndex = 5;
    final Integer _tmpIsSortByCreatedACSNullCheck;
    _tmpIsSortByCreatedACSNullCheck = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmpIsSortByCreatedACSNullCheck == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpIsSortByCreatedACSNullCheck);
    }
    _argIndex = 6;
    final Integer _tmpIsSortByCreatedACS;
    _tmpIsSortByCreatedACS = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
    if (_tmpIsSortByCreatedACS == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpIsSortByCreatedACS);
    }
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommentEntity> create() {
        // Watches the same two tables as the other paged lists, so a change to comment_flag also
        // reloads top-level pages.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @Override
          @NonNull
          protected List<CommentEntity> convertRows(@NonNull final SQLiteStatement statement) {
            final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commentId");
            final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
            final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceType");
            final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "referenceId");
            final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId");
            final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rootId");
            final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataType");
            final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dataTypes");
            final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachments");
            final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "childrenNumber");
            final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flagCount");
            final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactions");
            final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reactionCount");
            final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDeleted");
            final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "editedAt");
            final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncState");
            final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "segmentNumber");
            final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mentionees");
            final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetType");
            final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "targetId");
            final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pii");
            final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "myReactions");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
            final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiresAt");
            final List<CommentEntity> _res = new ArrayList<CommentEntity>();
            // Columns are mapped by name, so the extra flag_ columns and the table order in the
            // join do not affect the result.
            while (statement.step()) {
              final CommentEntity _item;
              final String _tmpCommentId;
              if (statement.isNull(_columnIndexOfCommentId)) {
                _tmpCommentId = null;
              } else {
                _tmpCommentId = statement.getText(_columnIndexOfCommentId);
              }
              final String _tmpPath;
              if (statement.isNull(_columnIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = statement.getText(_columnIndexOfPath);
              }
              final String _tmpReferenceType;
              if (statement.isNull(_columnIndexOfReferenceType)) {
                _tmpReferenceType = null;
              } else {
                _tmpReferenceType = statement.getText(_columnIndexOfReferenceType);
              }
              final String _tmpReferenceId;
              if (statement.isNull(_columnIndexOfReferenceId)) {
                _tmpReferenceId = null;
              } else {
                _tmpReferenceId = statement.getText(_columnIndexOfReferenceId);
              }
              final String _tmpUserId;
              if (statement.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = statement.getText(_columnIndexOfUserId);
              }
              final String _tmpParentId;
              if (statement.isNull(_columnIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = statement.getText(_columnIndexOfParentId);
              }
              final String _tmpRootId;
              if (statement.isNull(_columnIndexOfRootId)) {
                _tmpRootId = null;
              } else {
                _tmpRootId = statement.getText(_columnIndexOfRootId);
              }
              final String _tmpDataType;
              if (statement.isNull(_columnIndexOfDataType)) {
                _tmpDataType = null;
              } else {
                _tmpDataType = statement.getText(_columnIndexOfDataType);
              }
              final String _tmpDataTypesJson;
              if (statement.isNull(_columnIndexOfDataTypes)) {
                _tmpDataTypesJson = null;
              } else {
                _tmpDataTypesJson = statement.getText(_columnIndexOfDataTypes);
              }
              final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmpDataTypesJson);
              final String _tmpDataJson;
              if (statement.isNull(_columnIndexOfData)) {
                _tmpDataJson = null;
              } else {
                _tmpDataJson = statement.getText(_columnIndexOfData);
              }
              final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmpDataJson);
              final String _tmpAttachmentsJson;
              if (statement.isNull(_columnIndexOfAttachments)) {
                _tmpAttachmentsJson = null;
              } else {
                _tmpAttachmentsJson = statement.getText(_columnIndexOfAttachments);
              }
              final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmpAttachmentsJson);
              final String _tmpMetadataJson;
              if (statement.isNull(_columnIndexOfMetadata)) {
                _tmpMetadataJson = null;
              } else {
                _tmpMetadataJson = statement.getText(_columnIndexOfMetadata);
              }
              final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadataJson);
              final int _tmpChildrenNumber;
              _tmpChildrenNumber = (int) (statement.getLong(_columnIndexOfChildrenNumber));
              final int _tmpFlagCount;
              _tmpFlagCount = (int) (statement.getLong(_columnIndexOfFlagCount));
              final AmityReactionMap _tmpReactions;
              final String _tmpReactionsJson;
              if (statement.isNull(_columnIndexOfReactions)) {
                _tmpReactionsJson = null;
              } else {
                _tmpReactionsJson = statement.getText(_columnIndexOfReactions);
              }
              _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactionsJson);
              final int _tmpReactionCount;
              _tmpReactionCount = (int) (statement.getLong(_columnIndexOfReactionCount));
              final boolean _tmpIsDeleted;
              final int _tmp;
              _tmp = (int) (statement.getLong(_columnIndexOfIsDeleted));
              _tmpIsDeleted = _tmp != 0;
              final DateTime _tmpEditedAt;
              final String _tmpEditedAtText;
              if (statement.isNull(_columnIndexOfEditedAt)) {
                _tmpEditedAtText = null;
              } else {
                _tmpEditedAtText = statement.getText(_columnIndexOfEditedAt);
              }
              _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAtText);
              final String _tmpSyncState;
              if (statement.isNull(_columnIndexOfSyncState)) {
                _tmpSyncState = null;
              } else {
                _tmpSyncState = statement.getText(_columnIndexOfSyncState);
              }
              final int _tmpSegmentNumber;
              _tmpSegmentNumber = (int) (statement.getLong(_columnIndexOfSegmentNumber));
              final List<EkoMentioneesDto> _tmpMentionees;
              final String _tmpMentioneesJson;
              if (statement.isNull(_columnIndexOfMentionees)) {
                _tmpMentioneesJson = null;
              } else {
                _tmpMentioneesJson = statement.getText(_columnIndexOfMentionees);
              }
              _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmpMentioneesJson);
              final String _tmpTargetType;
              if (statement.isNull(_columnIndexOfTargetType)) {
                _tmpTargetType = null;
              } else {
                _tmpTargetType = statement.getText(_columnIndexOfTargetType);
              }
              final String _tmpTargetId;
              if (statement.isNull(_columnIndexOfTargetId)) {
                _tmpTargetId = null;
              } else {
                _tmpTargetId = statement.getText(_columnIndexOfTargetId);
              }
              final String _tmpPiiJson;
              if (statement.isNull(_columnIndexOfPii)) {
                _tmpPiiJson = null;
              } else {
                _tmpPiiJson = statement.getText(_columnIndexOfPii);
              }
              final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmpPiiJson);
              _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
              final List<String> _tmpMyReactions;
              final String _tmpMyReactionsJson;
              if (statement.isNull(_columnIndexOfMyReactions)) {
                _tmpMyReactionsJson = null;
              } else {
                _tmpMyReactionsJson = statement.getText(_columnIndexOfMyReactions);
              }
              _tmpMyReactions = __stringListConverter.stringToStringList(_tmpMyReactionsJson);
              _item.setMyReactions(_tmpMyReactions);
              final DateTime _tmpCreatedAt;
              final String _tmpCreatedAtText;
              if (statement.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAtText = null;
              } else {
                _tmpCreatedAtText = statement.getText(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAtText);
              _item.setCreatedAt(_tmpCreatedAt);
              final DateTime _tmpUpdatedAt;
              final String _tmpUpdatedAtText;
              if (statement.isNull(_columnIndexOfUpdatedAt)) {
                _tmpUpdatedAtText = null;
              } else {
                _tmpUpdatedAtText = statement.getText(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtText);
              _item.setUpdatedAt(_tmpUpdatedAt);
              final DateTime _tmpExpiresAt;
              final String _tmpExpiresAtText;
              if (statement.isNull(_columnIndexOfExpiresAt)) {
                _tmpExpiresAtText = null;
              } else {
                _tmpExpiresAtText = statement.getText(_columnIndexOfExpiresAt);
              }
              _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAtText);
              _item.setExpiresAt(_tmpExpiresAt);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Observes the single most recently updated top-level comment of a reference whose updatedAt is
   * later than now and whose id is not listed in amity_paging_id for this hash and nonce. Both
   * tables are watched, so recording an id under this hash and nonce makes the query rerun and
   * return the next candidate, if there is one.
   */
  @Override
  Flowable<CommentEntity> getLatestParentCommentImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final int hash, final int nonce,
      final DateTime now) {
    // Placeholders: 1 referenceType, 2 referenceId, 3 and 4 isDeleted, 5 now as converter text, 6
    // hash, 7 nonce. The order is by updatedAt, so an edit to an older comment can make that
    // comment the result.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId is null and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.updatedAt  desc limit 1";
    // The block receives its arguments in its own order, with now before hash and nonce, and binds
    // them in SQL placeholder order.
    return RxRoom.createFlowable(__db, false, new String[]{"comment","amity_paging_id"}, (connection) -> {
      return _lambda$getLatestParentCommentImpl$9(referenceType, referenceId, isDeleted, now, hash, nonce, (SQLiteConnection) connection);
    });
  }

  /**
   * Child counterpart: the newest reply under parentId that was updated after now and is not
   * listed for this hash and nonce. A null parentId matches nothing, because the filter uses =.
   */
  @Override
  Flowable<CommentEntity> getLatestChildCommentImpl(final String referenceType,
      final String referenceId, final String parentId, final Boolean isDeleted,
      final int hash, final int nonce, final DateTime now) {
    // This query filters on updatedAt but orders by createdAt, so the result is the most recently
    // created reply among those updated after now. parentId is placeholder 5, which moves now,
    // hash and nonce to 6, 7 and 8.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId = ? and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.createdAt  desc limit 1";
    // Re-runs on changes to comment or amity_paging_id and emits the entity the block maps.
    return RxRoom.createFlowable(__db, false, new String[] {"comment","amity_paging_id"}, (__connection) -> {
      final CommentEntity _result;
      _result = _lambda$getLatestChildCommentImpl$10(referenceType, referenceId, isDeleted, parentId, now, hash, nonce, __connection);
      return _result;
    });
  }

  /**
   * Blocking read of the five newest non-deleted top-level comments of a reference that have a
   * comment_flag row, newest first. It returns fewer than five, or an empty list, when fewer rows
   * match.
   */
  @Override
  List<CommentEntity> getLatestCommentsImpl(final String referenceType, final String referenceId) {
    // The deletion filter is fixed at 0 in the SQL rather than bound, so deleted comments are
    // never returned. LIMIT 5 is also fixed text, so callers cannot change the count.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.referenceId = ? and comment.commentId = comment_flag.commentId and comment.isDeleted = 0 and comment.parentId is null order by createdAt DESC LIMIT 5";
    // Arguments are the database, read-only true, and no transaction. The call blocks until the
    // list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$getLatestCommentsImpl$11(referenceType, referenceId, _connection);
      return _result;
    });
  }

  /**
   * Blocking read of up to five replies under parentId in one reference, joined with comment_flag
   * and ordered by createdAt according to the flag. No deletion filter is applied, so soft-deleted
   * replies are included.
   */
  @Override
  List<CommentEntity> getLatestRepliesImpl(final String parentId, final String referenceType,
      final String referenceId, final boolean isSortByCreatedACS) {
    // Placeholder order is parentId, referenceId, referenceType, then the flag twice. Here
    // referenceId comes before referenceType, the reverse of the other queries.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.parentId = ? and comment.referenceId = ? and comment.referenceType = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc LIMIT 5";
    // Passes the arguments to the block in SQL placeholder order, which is why referenceId comes
    // before referenceType in this call.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$getLatestRepliesImpl$12(parentId, referenceId, referenceType, isSortByCreatedACS, _connection);
      return _result;
    });
  }

  /**
   * Observes the comments of a reference created after offsetCommentTime, with the optional
   * deletion filter and createdAt order. The list re-emits on any change to the comment table.
   * There is no comment_flag join, so comments without a flag row are included.
   */
  @Override
  Flowable<List<CommentEntity>> observeCommentAfterImpl(final String referenceType,
      final String referenceId, final Boolean isSortByCreatedACS, final Boolean isDeleted,
      final DateTime offsetCommentTime) {
    // The test is a strict >, so the comment whose createdAt equals offsetCommentTime is left out;
    // passing an existing comment's time returns only later ones. Placeholders: 1 referenceType, 2
    // referenceId, 3 and 4 isDeleted, 5 the time, 6 and 7 the sort flag.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The method takes isSortByCreatedACS before isDeleted, but the block takes isDeleted first,
    // matching the placeholder order.
    return RxRoom.createFlowable(__db, false, new String[] {"comment"}, (__connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$observeCommentAfterImpl$13(referenceType, referenceId, isDeleted, offsetCommentTime, isSortByCreatedACS, __connection);
      return _result;
    });
  }

  /**
   * Same as observeCommentAfterImpl with an extra parentId = ? filter, so a null parentId gives an
   * empty list on every emission.
   */
  @Override
  Flowable<List<CommentEntity>> observeCommentAfterFilterByParentImpl(final String referenceType,
      final String referenceId, final String parentId, final Boolean isSortByCreatedACS,
      final Boolean isDeleted, final DateTime offsetCommentTime) {
    // Placeholders: 1 referenceType, 2 referenceId, 3 parentId, 4 and 5 isDeleted, 6 the time, 7
    // and 8 the sort flag.
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.parentId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    return RxRoom.createFlowable(__db, false, new String[] {"comment"}, (__connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$observeCommentAfterFilterByParentImpl$14(referenceType, referenceId, parentId, isDeleted, offsetCommentTime, isSortByCreatedACS, __connection);
      return _result;
    });
  }

  /**
   * Blocking single-column read of one comment's createdAt. When no row matches, the result is
   * null; for a found row it is whatever the converter makes of the stored text.
   */
  @Override
  public DateTime getCommentCreatedTime(final String commentId) {
    final String _sql = "SELECT createdAt from comment where commentId = ?";
    // Read-only, non-transactional blocking call; the thread waits for the one-row lookup.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final DateTime _result;
      _result = _lambda$getCommentCreatedTime$15(commentId, _connection);
      return _result;
    });
  }

  /**
   * Blocking fetch of one comment by id without the comment_flag join, so a comment that lacks a
   * flag row is still found. No match returns null.
   */
  @Override
  CommentEntity getByIdNowImpl(final String id) {
    // LIMIT 1 stops the read after the first matching row.
    final String _sql = "SELECT * from comment where comment.commentId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final CommentEntity _result;
      _result = _lambda$getByIdNowImpl$16(id, _connection);
      return _result;
    });
  }

  /**
   * Blocking fetch of all comments whose id is in the list, in the order SQLite returns them. Ids
   * without a row are absent from the result, and an id listed twice still yields its row only
   * once.
   */
  @Override
  List<CommentEntity> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // A null list gets one placeholder bound to NULL, so the result is empty. Otherwise there is
    // one placeholder per id: two ids give IN (?,?).
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Read-only, non-transactional blocking call. The SQL built above is passed in because its
    // placeholder count depends on the list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$getByIdsNowImpl$17(_sql, ids, _connection);
      return _result;
    });
  }

  /**
   * Observes one comment by id, but only while it has a comment_flag row, because of the inner
   * join. The Flowable re-runs when either table changes.
   */
  @Override
  Flowable<CommentEntity> getByIdImpl(final String commentId) {
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.commentId = ? and comment.commentId = comment_flag.commentId LIMIT 1";
    return RxRoom.createFlowable(__db, false, new String[] {"comment","comment_flag"}, (__connection) -> {
      final CommentEntity _result;
      _result = _lambda$getByIdImpl$18(commentId, __connection);
      return _result;
    });
  }

  /**
   * Observes the comments for a list of ids. The block reuses the mapping of the blocking
   * getByIdsNowImpl and re-runs on changes to the comment table.
   */
  @Override
  Flowable<List<CommentEntity>> getByCommentIdsImpl(final List<String> commentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from comment where comment.commentId IN (");
    // Same sizing as getByIdsNowImpl: a null list becomes a single NULL placeholder that matches
    // nothing.
    final int _inputSize = commentIds == null ? 1 : commentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createFlowable(__db, false, new String[] {"comment"}, (__connection) -> {
      final List<CommentEntity> _result;
      _result = _lambda$getByCommentIdsImpl$19(_sql, commentIds, __connection);
      return _result;
    });
  }

  /**
   * Removes every comment row in one blocking write transaction. The statement names only the
   * comment table.
   */
  @Override
  public void deleteAll() {
    final String _sql = "DELETE from comment";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$deleteAll$20(_connection));
  }

  /**
   * Lowers by one the childrenNumber of the comment whose id is parentId, floored at zero: 3
   * becomes 2, and 0 stays 0 instead of becoming -1. If no row has that id, nothing changes.
   */
  @Override
  public void decrementChildCount(final String parentId) {
    final String _sql = "UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$decrementChildCount$21(parentId, _connection));
  }

  /**
   * Rewrites every row whose syncState is exactly 'syncing' to 'failed'. Rows in any other state,
   * including NULL, are left alone. Running it while a comment is being synced would mark that
   * comment failed as well.
   */
  @Override
  public void initSyncStateOnStartup() {
    final String _sql = "UPDATE comment set syncState = 'failed' where syncState = 'syncing'";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$initSyncStateOnStartup$22(_connection));
  }

  /**
   * Marks one comment deleted without removing it. It returns a Completable, so nothing happens
   * until something subscribes. The row stays visible to queries that bind a null deletion filter.
   */
  @Override
  public Completable softDeleteById(final String commentId) {
    final String _sql = "UPDATE comment set isDeleted = 1 where commentId = ?";
    // Arguments are the database, read-only false, in-transaction true, and the block. The write
    // runs once for each subscription.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> _lambda$softDeleteById$23(commentId, _connection));
  }

  /**
   * Hard delete of one row, deferred until subscription. softDeleteById, by contrast, keeps the
   * row and only sets its flag.
   */
  @Override
  public Completable deleteById(final String commentId) {
    final String _sql = "DELETE from comment where commentId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> _lambda$deleteById$24(commentId, _connection));
  }

  /**
   * Removes every comment with this referenceId under any referenceType, because the statement
   * does not filter on type.
   */
  @Override
  public Completable deleteByReferenceId(final String referenceId) {
    final String _sql = "DELETE from comment where referenceId = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> _lambda$deleteByReferenceId$25(referenceId, _connection));
  }

  /**
   * Blocking write that targets one row by id. A null id binds NULL and matches no row.
   */
  @Override
  public void updateComment(final String commentId) {
    final String _sql = "UPDATE comment set commentId = commentId where commentId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$updateComment$26(commentId, _connection));
  }

  /**
   * Soft-deletes the comments of one reference and parent that were created strictly before
   * createdAt. A comment created exactly at createdAt is kept.
   */
  @Override
  public void markAllDeletedBeforeCreatedAt(final String referenceType, final String referenceId,
      final String parentId, final DateTime createdAt) {
    final String _sql = "UPDATE comment set isDeleted = 1 where createdAt < ? and referenceType = ? and referenceId = ? and parentId is ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$markAllDeletedBeforeCreatedAt$27(createdAt, referenceType, referenceId, parentId, _connection));
  }

  /**
   * Mirror of markAllDeletedBeforeCreatedAt for comments created strictly after createdAt. With
   * times t1 < t2 < t3 and createdAt t2, only the t3 comment is marked.
   */
  @Override
  public void markAllDeletedAfterCreatedAt(final String referenceType, final String referenceId,
      final String parentId, final DateTime createdAt) {
    final String _sql = "UPDATE comment set isDeleted = 1 where createdAt > ? and referenceType = ? and referenceId = ? and parentId is ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> _lambda$markAllDeletedAfterCreatedAt$28(createdAt, referenceType, referenceId, parentId, _connection));
  }

  /**
   * Lists converters Room would need to be handed from outside. It is empty because the six
   * converters used here are created by this class in its field initialisers.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Binds and runs the UPDATE once. The statement is closed in finally, even when a bind or the
   * step throws, so it is released on every path.
   */
  private Object _lambda$markAllDeletedAfterCreatedAt$28(DateTime createdAt, String referenceType,
      String referenceId, String parentId, SQLiteConnection _connection) {
    // Placeholder 1 is createdAt as text, then referenceType, referenceId and parentId. The binding
    // order below must match this order.
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set isDeleted = 1 where createdAt > ? and referenceType = ? and referenceId = ? and parentId is ?");
    try {
      int _argIndex = 1;
      // When the converter yields null, NULL is bound, createdAt > NULL is never true, and no row
      // is marked.
      final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 3;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _argIndex = 4;
      // A null parentId is bound as SQL NULL, which "is" matches for top-level comments.
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      // A single step runs the whole UPDATE; the count of changed rows is not read.
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same binding layout as the after variant: createdAt at 1, then referenceType, referenceId and
   * parentId. Only the comparison operator differs.
   */
  private Object _lambda$markAllDeletedBeforeCreatedAt$27(DateTime createdAt, String referenceType,
      String referenceId, String parentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set isDeleted = 1 where createdAt < ? and referenceType = ? and referenceId = ? and parentId is ?");
    try {
      int _argIndex = 1;
      final String _tmp = __dateTimeTypeConverter.dateTimeToString(createdAt);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 3;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _argIndex = 4;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      // Returns null as the block result; the blocking caller itself returns void.
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  // Rewrites the row with its own id, so observers of the comment table are notified.
  private static Object _lambda$updateComment$26(String commentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set commentId = commentId where commentId = ?");
    try {
      int _argIndex = 1;
      // A null id binds NULL and the UPDATE matches no row.
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Block for deleteByReferenceId's Completable. It returns Unit.INSTANCE because the
   * Completable's block produces a Unit.
   */
  private static Unit _lambda$deleteByReferenceId$25(String referenceId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from comment where referenceId = ?");
    try {
      int _argIndex = 1;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Block for deleteById: prepares the statement, binds the id, steps once and closes. A missing
   * id deletes nothing and still completes normally.
   */
  private static Unit _lambda$deleteById$24(String commentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from comment where commentId = ?");
    try {
      int _argIndex = 1;
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Block for softDeleteById. It sets isDeleted to 1 on the matching row; running it again on the
   * same id leaves the row as it is and still completes.
   */
  private static Unit _lambda$softDeleteById$23(String commentId, SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set isDeleted = 1 where commentId = ?");
    try {
      int _argIndex = 1;
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Nothing to bind. The literals 'failed' and 'syncing' are part of the SQL, so they must match
   * the syncState strings written elsewhere exactly; with SQLite's default comparison, case
   * matters.
   */
  private static Object _lambda$initSyncStateOnStartup$22(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set syncState = 'failed' where syncState = 'syncing'");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * parentId is the id of the row being decremented and is bound to the commentId placeholder.
   */
  private static Object _lambda$decrementChildCount$21(String parentId, SQLiteConnection _connection) {
    // MAX with two arguments is SQLite's scalar maximum, which gives the floor at zero.
    final SQLiteStatement _stmt = _connection.prepare("UPDATE comment set childrenNumber = MAX(childrenNumber - 1, 0)  where commentId = ?");
    try {
      int _argIndex = 1;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * One step deletes all rows; the statement has no placeholders.
   */
  private static Object _lambda$deleteAll$20(SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("DELETE from comment");
    try {
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Binds the given comment ids to the query and reads every matching row into a comment entity.
   */
  private List loadCommentsByIds(String _sql, List commentIds, SQLiteConnection _connection) {
    // The caller supplies SQL whose leading placeholders are the ids, in list order.
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null list binds a single NULL at index 1, which pairs with the one placeholder a null
      // list gets when the SQL is built.
      if (commentIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // Ids bind in list order from index 1. A null element binds NULL and so matches no row,
        // but the index still advances, so later ids keep their places.
        for (String _item : (List<String>) commentIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
      }
      // Columns are looked up after binding. The SQL must select all of them by name, and a query
      // with fewer columns throws here.
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      // Collects every matching row in the order SQLite returns it, not in the order of the ids.
      while (_stmt.step()) {
        final CommentEntity _item_1;
        final String _tmpCommentId;
        if (_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfDataTypes);
        }
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final JsonObject _tmpData;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final JsonArray _tmpAttachments;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final JsonObject _tmpMetadata;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int)(_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_columnIndexOfFlagCount));
        final AmityReactionMap _tmpReactions;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int)(_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_5 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int)(_stmt.getLong(_columnIndexOfSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
        final String _tmpTargetType;
        if (_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        _item_1.setMyReactions(_tmpMyReactions);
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
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Loads the comment with the given id that also has a comment_flag row,
   * or returns null when there is none.
   */
  private CommentEntity _lambda$getByIdImpl$18(final String commentId,
      final SQLiteConnection _connection) {
    // Same joined SQL as getByIdImpl. The block prepares it on whichever connection the Flowable
    // hands it.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.commentId = ? and comment.commentId = comment_flag.commentId LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final CommentEntity _result;
      // Only the first row is read; when there is none, the result is null.
      if (_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_cursorIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_cursorIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_cursorIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_cursorIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_cursorIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_cursorIndexOfDataType);
        }
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfDataTypes);
        }
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final String _tmp_1;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorIndexOfData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final String _tmp_2;
        if (_stmt.isNull(_cursorIndexOfAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorIndexOfAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final String _tmp_3;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorIndexOfFlagCount));
        final String _tmp_4;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_5 != 0;
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_cursorIndexOfSegmentNumber));
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
        final String _tmpTargetType;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
        }
        final String _tmp_8;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorIndexOfPii);
        }
        final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        _result.setMyReactions(_tmpMyReactions);
        final String _tmp_10;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmp_11;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_12;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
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
   * getByCommentIdsImpl runs the same statement as getByIdsNowImpl, so it maps its rows the same
   * way.
   */
  private List<CommentEntity> _lambda$getByCommentIdsImpl$19(final String _sql,
      final List<String> commentIds, final SQLiteConnection _connection) {
    // Reuses the blocking mapper unchanged. The cast restores the element type that its raw List
    // return type drops.
    return (List<CommentEntity>) _lambda$getByIdsNowImpl$17(_sql, commentIds, _connection);
  }

  /**
   * Runs the given query with the ids bound in order and maps every row to a CommentEntity.
   */
  private List _lambda$getByIdsNowImpl$17(
      final String _sql, final List commentIds, final SQLiteConnection _connection) {
    // Prepares the SQL built by the caller. Its IN list length fixes how many ids can be bound.
    final SQLiteStatement _stmt =_connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // For a null list, one NULL is bound at index 1, matching the single placeholder built for
      // it.
      if (commentIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // Each id, including a null one, takes the next index.
        for (String _item : (List<String>) commentIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
      }
      final int _cursorCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _cursorPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _cursorReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _cursorUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _cursorDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _cursorDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _cursorData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _cursorMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _cursorMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _cursorPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _cursorCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      // Rows are appended in the order SQLite returns them, and every call builds a new list.
      while (_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_cursorCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_cursorCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_cursorPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_cursorReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_cursorReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_cursorReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_cursorReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_cursorUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_cursorParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_cursorRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_cursorRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_cursorDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_cursorDataType);
        }
        final String _tmp;
        if (_stmt.isNull(_cursorDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorDataTypes);
        }
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final String _tmp_1;
        if (_stmt.isNull(_cursorData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_cursorData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final String _tmp_2;
        if (_stmt.isNull(_cursorAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_cursorAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final String _tmp_3;
        if (_stmt.isNull(_cursorMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_cursorMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_cursorChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_cursorFlagCount));
        final String _tmp_4;
        if (_stmt.isNull(_cursorReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_cursorReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_cursorReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_cursorIsDeleted));
        _tmpIsDeleted = _tmp_5 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_6;
        if (_stmt.isNull(_cursorEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_cursorSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_7;
        if (_stmt.isNull(_cursorMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
        final String _tmpTargetType;
        if (_stmt.isNull(_cursorTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_cursorTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_cursorTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_cursorTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_8;
        if (_stmt.isNull(_cursorPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        final CommentEntity _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_9;
        if (_stmt.isNull(_cursorMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        _item_1.setMyReactions(_tmpMyReactions);
        final DateTime _tmpCreatedAt;
        final String _tmp_10;
        if (_stmt.isNull(_cursorCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_cursorCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_11;
        if (_stmt.isNull(_cursorUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_12;
        if (_stmt.isNull(_cursorExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Block for getByIdNowImpl: binds the id, reads at most one row, and closes the statement in
   * finally.
   */
  private CommentEntity _lambda$getByIdNowImpl$16(final String id, final SQLiteConnection _connection) {
    final String _sql = "SELECT * from comment where comment.commentId = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, id);
      }
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final CommentEntity _result;
      // A single step; when no row matches, the result stays null.
      if (_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfDataTypes);
        }
        final List<String> _tmpDataTypes;
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData;
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfAttachments);
        }
        final JsonArray _tmpAttachments;
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata;
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions;
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_5 != 0;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt;
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees;
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
        final String _tmpTargetType;
        if (_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii;
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions;
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        _result.setMyReactions(_tmpMyReactions);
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
   * Block for getCommentCreatedTime. It reads only the first row, if any.
   */
  private DateTime _lambda$getCommentCreatedTime$15(final String commentId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT createdAt from comment where commentId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (commentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, commentId);
      }
      final DateTime _result;
      if (_stmt.step()) {
        final String _tmp;
        // The query selects only createdAt, so that column is read by position 0 rather than by
        // name.
        if (_stmt.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(0);
        }
        _result = __dateTimeTypeConverter.stringToDateTime(_tmp);
      } else {
        // When no row matches the id, null is returned without calling the converter.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Reads the comments under a parent created after the given time, on the given connection.
  private List<CommentEntity> _lambda$observeCommentAfterFilterByParentImpl$14(String referenceType,
      String referenceId, String parentId, Boolean isDeleted, DateTime offsetCommentTime,
      Boolean isSortByCreatedACS, SQLiteConnection _connection) {
    // Eight placeholders, in the order they appear in the SQL. The binds below follow that order,
    // not the order of the parameters.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.parentId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc");
    try {
      int _argIndex = 1;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 2;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _argIndex = 3;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      // isDeleted goes to 4 and 5. Null binds NULL twice and keeps rows in any deletion state.
      _argIndex = 4;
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
      _argIndex = 5;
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
      // offsetCommentTime goes to 6 through the converter. If it converts to null, createdAt >
      // NULL is never true and the list is empty.
      _argIndex = 6;
      final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      // The sort flag goes to 7 and 8: 1 gives oldest first, 0 newest first.
      _argIndex = 7;
      final Integer _tmp_3;
      if (isSortByCreatedACS == null) {
        _tmp_3 = null;
      } else {
        _tmp_3 = isSortByCreatedACS ? 1 : 0;
      }
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      _argIndex = 8;
      final Integer _tmp_4;
      if (isSortByCreatedACS == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = isSortByCreatedACS ? 1 : 0;
      }
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      // Every row after the offset time is read, because the query has no LIMIT.
      while(_stmt.step()) {
        final CommentEntity _item;
        final String _tmpCommentId;
        if(_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if(_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if(_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if(_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if(_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if(_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if(_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if(_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp_5;
        if(_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfDataTypes);
        }
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_5);
        final JsonObject _tmpData;
        final String _tmp_6;
        if(_stmt.isNull(_columnIndexOfData)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        final JsonArray _tmpAttachments;
        final String _tmp_7;
        if(_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        final JsonObject _tmpMetadata;
        final String _tmp_8;
        if(_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_8);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) _stmt.getLong(_columnIndexOfChildrenNumber);
        final int _tmpFlagCount;
        _tmpFlagCount = (int) _stmt.getLong(_columnIndexOfFlagCount);
        final AmityReactionMap _tmpReactions;
        final String _tmp_9;
        if(_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_9);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) _stmt.getLong(_columnIndexOfReactionCount);
        final boolean _tmpIsDeleted;
        final int _tmp_10;
        _tmp_10 = (int) _stmt.getLong(_columnIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_10 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_11;
        if(_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        final String _tmpSyncState;
        if(_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) _stmt.getLong(_columnIndexOfSegmentNumber);
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_12;
        if(_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_12);
        final String _tmpTargetType;
        if(_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if(_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_13;
        if(_stmt.isNull(_columnIndexOfPii)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
        _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        List<String> _tmpMyReactions;
        final String _tmp_14;
        if(_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_14);
        _item.setMyReactions(_tmpMyReactions);
        DateTime _tmpCreatedAt;
        final String _tmp_15;
        if(_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item.setCreatedAt(_tmpCreatedAt);
        DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if(_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item.setUpdatedAt(_tmpUpdatedAt);
        DateTime _tmpExpiresAt;
        final String _tmp_17;
        if(_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Loads the comments of a reference created after the given time, optionally filtered by deletion state
  private List<CommentEntity> _lambda$observeCommentAfterImpl$13(String referenceType, String referenceId,
                                                                 Boolean isDeleted, DateTime offsetCommentTime, Boolean isSortByCreatedACS,
                                                                 SQLiteConnection _connection) {
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.createdAt > ? order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 2;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      // isDeleted fills 3 and 4. False binds 0 to both and keeps only rows that are not deleted.
      _argIndex = 3;
      final Integer _tmp;
      _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 4;
      final Integer _tmp_1;
      _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      // The cut-off time goes to 5 as converter text.
      _argIndex = 5;
      final String _tmp_2;
      _tmp_2 = __dateTimeTypeConverter.dateTimeToString(offsetCommentTime);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      // The sort flag goes to 6 and 7; true gives oldest first.
      _argIndex = 6;
      final Integer _tmp_3;
      _tmp_3 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      _argIndex = 7;
      final Integer _tmp_4;
      _tmp_4 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_4);
      }
      final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      // Reads all matching rows; each pass builds one entity.
      while(_stmt.step()) {
        final CommentEntity _item;
        final String _tmpCommentId;
        if (_stmt.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_cursorIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_cursorIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_cursorIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_cursorIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_cursorIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_cursorIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp_5;
        if (_stmt.isNull(_cursorIndexOfDataTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_cursorIndexOfDataTypes);
        }
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_5);
        final JsonObject _tmpData;
        final String _tmp_6;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_cursorIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        final JsonArray _tmpAttachments;
        final String _tmp_7;
        if (_stmt.isNull(_cursorIndexOfAttachments)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_cursorIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_7);
        final JsonObject _tmpMetadata;
        final String _tmp_8;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_cursorIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_8);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int)(_stmt.getLong(_cursorIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_cursorIndexOfFlagCount));
        final AmityReactionMap _tmpReactions;
        final String _tmp_9;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_cursorIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_9);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_cursorIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_10;
        _tmp_10 = (int)(_stmt.getLong(_cursorIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_10 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_11;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_cursorIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int)(_stmt.getLong(_cursorIndexOfSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_12;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_cursorIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_12);
        final String _tmpTargetType;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_13;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_cursorIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_13);
        _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_14;
        if (_stmt.isNull(_cursorIndexOfMyReactions)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_cursorIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_14);
        _item.setMyReactions(_tmpMyReactions);
        final DateTime _tmpCreatedAt;
        final String _tmp_15;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_16;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_17;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Loads up to five latest replies of a parent comment on the given connection
   * and maps each row to a CommentEntity.
   */
  private List<CommentEntity> _lambda$getLatestRepliesImpl$12(String parentId, String referenceId,
      String referenceType, boolean isSortByCreatedACS, SQLiteConnection _connection) {
    // LIMIT 5 caps the replies. With ascending order these are the five oldest; with descending
    // order, the five newest.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.parentId = ? and comment.referenceId = ? and comment.referenceType = ? and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc LIMIT 5";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      _argIndex = 2;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _argIndex = 3;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      // isSortByCreatedACS is a primitive here, so it cannot be null, and the result always has a
      // defined createdAt order.
      _argIndex = 4;
      final int _tmp = isSortByCreatedACS ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 5;
      final int _tmp_1 = isSortByCreatedACS ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      // At most five passes, because of the LIMIT.
      while (_stmt.step()) {
        final CommentEntity _item;
        final String _tmpCommentId;
        if (_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfDataTypes);
        }
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_2);
        final JsonObject _tmpData;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final JsonArray _tmpAttachments;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_4);
        final JsonObject _tmpMetadata;
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        final AmityReactionMap _tmpReactions;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_6);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_7;
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_7 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_9);
        final String _tmpTargetType;
        if (_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_10);
        _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_11);
        _item.setMyReactions(_tmpMyReactions);
        final DateTime _tmpCreatedAt;
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_13;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Loads the five newest non-deleted top-level comments for a reference and maps each row
   * to a CommentEntity.
   */
  private List<CommentEntity> _lambda$getLatestCommentsImpl$11(String referenceType, String referenceId,
                                                SQLiteConnection _connection) {
    // The join with comment_flag, the fixed isDeleted = 0 and parentId is null together keep only
    // top-level, non-deleted comments that have a flag row.
    final String sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.referenceId = ? and comment.commentId = comment_flag.commentId and comment.isDeleted = 0 and comment.parentId is null order by createdAt DESC LIMIT 5";
    final SQLiteStatement _stmt = _connection.prepare(sql);
    try {
      int _argIndex = 1;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 2;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      // At most five rows, newest first.
      while (_stmt.step()) {
        final CommentEntity _item;
        final String _tmpCommentId;
        if (_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfDataTypes);
        }
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp);
        final JsonObject _tmpData;
        final String _tmp_1;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_1);
        final JsonArray _tmpAttachments;
        final String _tmp_2;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_2);
        final JsonObject _tmpMetadata;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_3);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        final AmityReactionMap _tmpReactions;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_4);
        final int _tmpReactionCount;
        _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_5;
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_5 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_7);
        final String _tmpTargetType;
        if (_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_8);
        _item = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_9);
        _item.setMyReactions(_tmpMyReactions);
        final DateTime _tmpCreatedAt;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        _item.setCreatedAt(_tmpCreatedAt);
        final DateTime _tmpUpdatedAt;
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final DateTime _tmpExpiresAt;
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_12);
        _item.setExpiresAt(_tmpExpiresAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads the latest child comment of a parent updated after {@code now}, excluding comments
   * already recorded for the given paging hash and nonce.
   */
  private CommentEntity _lambda$getLatestChildCommentImpl$10(String referenceType, String referenceId,
      Boolean isDeleted, String parentId, DateTime now, int hash, int nonce, SQLiteConnection _connection) {
    // amity_paging_id is read only in the NOT IN subquery, so an empty amity_paging_id excludes
    // nothing. The "case when ? is null" clause makes a null isDeleted match both deleted and live
    // comments.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId = ? and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.createdAt  desc limit 1");
    try {
      int _argIndex = 1;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 2;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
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
      // parentId goes to 5, between the deletion pair and the time.
      _argIndex = 5;
      if (parentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, parentId);
      }
      // now goes to 6 as converter text. A null conversion makes updatedAt > NULL false and the
      // result null.
      _argIndex = 6;
      final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      // hash and nonce are bound as plain integers to 7 and 8. An amity_paging_id row excludes a
      // comment only when both values match.
      _argIndex = 7;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, nonce);
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final CommentEntity _result;
      // With limit 1 there is at most one step; no match returns null.
      if(_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final List<String> _tmpDataTypes;
        final String _tmp_3;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfDataTypes);
        }
        _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_3);
        final JsonObject _tmpData;
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfData);
        }
        _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
        final JsonArray _tmpAttachments;
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfAttachments);
        }
        _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_5);
        final JsonObject _tmpMetadata;
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfMetadata);
        }
        _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
        final int _tmpChildrenNumber;
        _tmpChildrenNumber = (int)(_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount;
        _tmpFlagCount = (int)(_stmt.getLong(_columnIndexOfFlagCount));
        final AmityReactionMap _tmpReactions;
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfReactions);
        }
        _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_7);
        final int _tmpReactionCount;
        _tmpReactionCount = (int)(_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = (int)(_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_8 != 0;
        final DateTime _tmpEditedAt;
        final String _tmp_9;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
        }
        _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber;
        _tmpSegmentNumber = (int)(_stmt.getLong(_columnIndexOfSegmentNumber));
        final List<EkoMentioneesDto> _tmpMentionees;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfMentionees);
        }
        _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_10);
        final String _tmpTargetType;
        if (_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final JsonArray _tmpPii;
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfPii);
        }
        _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_11);
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final List<String> _tmpMyReactions;
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfMyReactions);
        }
        _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_12);
        _result.setMyReactions(_tmpMyReactions);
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
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Loads the most recently updated parent comment newer than the given time that is not
  // already listed in the paging ids for the given hash and nonce.
  private CommentEntity _lambda$getLatestParentCommentImpl$9(final String referenceType,
      final String referenceId, final Boolean isDeleted, final DateTime now, final int hash,
      final int nonce, final SQLiteConnection _connection) {
    final String _sql = "SELECT * from comment where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId is null and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.updatedAt  desc limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (referenceType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceType);
      }
      _argIndex = 2;
      if (referenceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, referenceId);
      }
      _argIndex = 3;
      // Boxing through Integer.valueOf gives the same 1, 0 or null as the other blocks.
      final Integer _tmp = isDeleted == null ? null : Integer.valueOf(isDeleted.booleanValue() ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp.intValue());
      }
      _argIndex = 4;
      final Integer _tmp_1 = isDeleted == null ? null : Integer.valueOf(isDeleted.booleanValue() ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1.intValue());
      }
      // now goes to 5 here, because this query has no parentId placeholder.
      _argIndex = 5;
      final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(now);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _tmp_2);
      }
      // hash and nonce go to 6 and 7 and select which recorded ids are excluded. An id recorded
      // under another hash or nonce does not exclude the comment.
      _argIndex = 6;
      _stmt.bindLong(_argIndex, hash);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, nonce);
      final int _cursorIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _cursorIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _cursorIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _cursorIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _cursorIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _cursorIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _cursorIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _cursorIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _cursorIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _cursorIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _cursorIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _cursorIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _cursorIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _cursorIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _cursorIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _cursorIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _cursorIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _cursorIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final CommentEntity _result;
      // With limit 1 there is at most one step; no match returns null.
      if (_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_cursorIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_cursorIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_cursorIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_cursorIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_cursorIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_cursorIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_cursorIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_cursorIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_cursorIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_cursorIndexOfDataType);
        }
        final String _tmpDataTypesString;
        if (_stmt.isNull(_cursorIndexOfDataTypes)) {
          _tmpDataTypesString = null;
        } else {
          _tmpDataTypesString = _stmt.getText(_cursorIndexOfDataTypes);
        }
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmpDataTypesString);
        final String _tmpDataString;
        if (_stmt.isNull(_cursorIndexOfData)) {
          _tmpDataString = null;
        } else {
          _tmpDataString = _stmt.getText(_cursorIndexOfData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmpDataString);
        final String _tmpAttachmentsString;
        if (_stmt.isNull(_cursorIndexOfAttachments)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _stmt.getText(_cursorIndexOfAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmpAttachmentsString);
        final String _tmpMetadataString;
        if (_stmt.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadataString = null;
        } else {
          _tmpMetadataString = _stmt.getText(_cursorIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmpMetadataString);
        final int _tmpChildrenNumber = (int) _stmt.getLong(_cursorIndexOfChildrenNumber);
        final int _tmpFlagCount = (int) _stmt.getLong(_cursorIndexOfFlagCount);
        final String _tmpReactionsString;
        if (_stmt.isNull(_cursorIndexOfReactions)) {
          _tmpReactionsString = null;
        } else {
          _tmpReactionsString = _stmt.getText(_cursorIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmpReactionsString);
        final int _tmpReactionCount = (int) _stmt.getLong(_cursorIndexOfReactionCount);
        final int _tmpIsDeletedValue = (int) _stmt.getLong(_cursorIndexOfIsDeleted);
        final boolean _tmpIsDeleted = _tmpIsDeletedValue != 0;
        final String _tmpEditedAtString;
        if (_stmt.isNull(_cursorIndexOfEditedAt)) {
          _tmpEditedAtString = null;
        } else {
          _tmpEditedAtString = _stmt.getText(_cursorIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmpEditedAtString);
        final String _tmpSyncState;
        if (_stmt.isNull(_cursorIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_cursorIndexOfSyncState);
        }
        final int _tmpSegmentNumber = (int) _stmt.getLong(_cursorIndexOfSegmentNumber);
        final String _tmpMentioneesString;
        if (_stmt.isNull(_cursorIndexOfMentionees)) {
          _tmpMentioneesString = null;
        } else {
          _tmpMentioneesString = _stmt.getText(_cursorIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmpMentioneesString);
        final String _tmpTargetType;
        if (_stmt.isNull(_cursorIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_cursorIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId);
        }
        final String _tmpPiiString;
        if (_stmt.isNull(_cursorIndexOfPii)) {
          _tmpPiiString = null;
        } else {
          _tmpPiiString = _stmt.getText(_cursorIndexOfPii);
        }
        final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmpPiiString);
        _result = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final String _tmpMyReactionsString;
        if (_stmt.isNull(_cursorIndexOfMyReactions)) {
          _tmpMyReactionsString = null;
        } else {
          _tmpMyReactionsString = _stmt.getText(_cursorIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmpMyReactionsString);
        _result.setMyReactions(_tmpMyReactions);
        final String _tmpCreatedAtString;
        if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAtString = null;
        } else {
          _tmpCreatedAtString = _stmt.getText(_cursorIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAtString);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAtString;
        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAtString = null;
        } else {
          _tmpUpdatedAtString = _stmt.getText(_cursorIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtString);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpExpiresAtString;
        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAtString = null;
        } else {
          _tmpExpiresAtString = _stmt.getText(_cursorIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAtString);
        _result.setExpiresAt(_tmpExpiresAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Binds the ids and the deleted/sort flags (each flag is used twice in the query) and maps the rows.
  private List _lambda$getAllByIdsImpl$8(String _sql, List commentIds, int _argsSize,
      Boolean isDeleted, Boolean isSortByCreatedACS, final SQLiteConnection _connection) {
    final String _stmtSql = _sql;
    final SQLiteStatement _stmt = _connection.prepare(_stmtSql);
    try {
      // Id binding mirrors the blocking id lookups: a null list binds one NULL, and every element
      // takes the next index.
      int _argIndex = 1;
      if (commentIds == null) {
        _stmt.bindNull(_argIndex);
      } else {
        for (String _item : (List<String>) commentIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex ++;
        }
      }
      // The flags start right after the ids, at index 1 + size. For two ids, isDeleted binds 3 and
      // 4 and the sort flag 5 and 6; for a null list the size is 1, so they bind 2 to 5.
      _argIndex = 1 + _argsSize;
      final Integer _tmp = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      _argIndex = 2 + _argsSize;
      final Integer _tmp_1 = isDeleted == null ? null : (isDeleted ? 1 : 0);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_1);
      }
      // The sort flag takes the last two positions: 1 gives oldest first, 0 newest first.
      _argIndex = 3 + _argsSize;
      final Integer _tmp_2 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_2);
      }
      _argIndex = 4 + _argsSize;
      final Integer _tmp_3 = isSortByCreatedACS == null ? null : (isSortByCreatedACS ? 1 : 0);
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp_3);
      }
      final int _columnIndexOfCommentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commentId");
      final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
      final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceType");
      final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceId");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentId");
      final int _columnIndexOfRootId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rootId");
      final int _columnIndexOfDataType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataType");
      final int _columnIndexOfDataTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataTypes");
      final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
      final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
      final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
      final int _columnIndexOfChildrenNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childrenNumber");
      final int _columnIndexOfFlagCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flagCount");
      final int _columnIndexOfReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactions");
      final int _columnIndexOfReactionCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reactionCount");
      final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
      final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "editedAt");
      final int _columnIndexOfSyncState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncState");
      final int _columnIndexOfSegmentNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "segmentNumber");
      final int _columnIndexOfMentionees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionees");
      final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetType");
      final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "targetId");
      final int _columnIndexOfPii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pii");
      final int _columnIndexOfMyReactions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "myReactions");
      final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
      final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
      final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
      final List<CommentEntity> _result = new ArrayList<CommentEntity>();
      // This query has no comment_flag join, so any listed id that has a comment row can appear.
      while (_stmt.step()) {
        final String _tmpCommentId;
        if (_stmt.isNull(_columnIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _stmt.getText(_columnIndexOfCommentId);
        }
        final String _tmpPath;
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath);
        }
        final String _tmpReferenceType;
        if (_stmt.isNull(_columnIndexOfReferenceType)) {
          _tmpReferenceType = null;
        } else {
          _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
        }
        final String _tmpReferenceId;
        if (_stmt.isNull(_columnIndexOfReferenceId)) {
          _tmpReferenceId = null;
        } else {
          _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
        }
        final String _tmpUserId;
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId);
        }
        final String _tmpParentId;
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId);
        }
        final String _tmpRootId;
        if (_stmt.isNull(_columnIndexOfRootId)) {
          _tmpRootId = null;
        } else {
          _tmpRootId = _stmt.getText(_columnIndexOfRootId);
        }
        final String _tmpDataType;
        if (_stmt.isNull(_columnIndexOfDataType)) {
          _tmpDataType = null;
        } else {
          _tmpDataType = _stmt.getText(_columnIndexOfDataType);
        }
        final String _tmp_4;
        if (_stmt.isNull(_columnIndexOfDataTypes)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfDataTypes);
        }
        final List<String> _tmpDataTypes = __stringListConverter.stringToStringList(_tmp_4);
        final String _tmp_5;
        if (_stmt.isNull(_columnIndexOfData)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfData);
        }
        final JsonObject _tmpData = __jsonObjectTypeConverter.stringToJsonObject(_tmp_5);
        final String _tmp_6;
        if (_stmt.isNull(_columnIndexOfAttachments)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfAttachments);
        }
        final JsonArray _tmpAttachments = __jsonArrayTypeConverter.stringToJsonObject(_tmp_6);
        final String _tmp_7;
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfMetadata);
        }
        final JsonObject _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_7);
        final int _tmpChildrenNumber = (int) (_stmt.getLong(_columnIndexOfChildrenNumber));
        final int _tmpFlagCount = (int) (_stmt.getLong(_columnIndexOfFlagCount));
        final String _tmp_8;
        if (_stmt.isNull(_columnIndexOfReactions)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfReactions);
        }
        final AmityReactionMap _tmpReactions = __ekoReactionMapConverter.stringToStringIntMap(_tmp_8);
        final int _tmpReactionCount = (int) (_stmt.getLong(_columnIndexOfReactionCount));
        final boolean _tmpIsDeleted;
        final int _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
        _tmpIsDeleted = _tmp_9 != 0;
        final String _tmp_10;
        if (_stmt.isNull(_columnIndexOfEditedAt)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfEditedAt);
        }
        final DateTime _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_10);
        final String _tmpSyncState;
        if (_stmt.isNull(_columnIndexOfSyncState)) {
          _tmpSyncState = null;
        } else {
          _tmpSyncState = _stmt.getText(_columnIndexOfSyncState);
        }
        final int _tmpSegmentNumber = (int) (_stmt.getLong(_columnIndexOfSegmentNumber));
        final String _tmp_11;
        if (_stmt.isNull(_columnIndexOfMentionees)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _stmt.getText(_columnIndexOfMentionees);
        }
        final List<EkoMentioneesDto> _tmpMentionees = __mentioneesConverter.jsonToMentionees(_tmp_11);
        final String _tmpTargetType;
        if (_stmt.isNull(_columnIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
        }
        final String _tmpTargetId;
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
        }
        final String _tmp_12;
        if (_stmt.isNull(_columnIndexOfPii)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfPii);
        }
        final JsonArray _tmpPii = __jsonArrayTypeConverter.stringToJsonObject(_tmp_12);
        final CommentEntity _item_1 = new CommentEntity(_tmpCommentId,_tmpPath,_tmpReferenceType,_tmpReferenceId,_tmpUserId,_tmpParentId,_tmpRootId,_tmpDataType,_tmpDataTypes,_tmpData,_tmpAttachments,_tmpMetadata,_tmpChildrenNumber,_tmpFlagCount,_tmpReactions,_tmpReactionCount,_tmpIsDeleted,_tmpEditedAt,_tmpSyncState,_tmpSegmentNumber,_tmpMentionees,_tmpTargetType,_tmpTargetId,_tmpPii);
        final String _tmp_14;
        if (_stmt.isNull(_columnIndexOfMyReactions)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfMyReactions);
        }
        final List<String> _tmpMyReactions = __stringListConverter.stringToStringList(_tmp_14);
        _item_1.setMyReactions(_tmpMyReactions);
        final String _tmp_15;
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _stmt.getText(_columnIndexOfCreatedAt);
        }
        final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
        _item_1.setCreatedAt(_tmpCreatedAt);
        final String _tmp_16;
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _stmt.getText(_columnIndexOfUpdatedAt);
        }
        final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_16);
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        final String _tmp_17;
        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfExpiresAt);
        }
        final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_17);
        _item_1.setExpiresAt(_tmpExpiresAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns Unit.INSTANCE after the inherited update returns, inside the write block started by
   * update.
   */
  private Unit _lambda$update$7(final CommentEntity comment, final SQLiteConnection _connection) {
    EkoCommentDao_Impl.super.update(comment);
    return Unit.INSTANCE;
  }

  /**
   * Runs the inherited list insert inside the write block started by insert.
   */
  private Unit _lambda$insert$6(final List comment,
      final SQLiteConnection _connection) {
    EkoCommentDao_Impl.super.insert(comment);
    return Unit.INSTANCE;
  }

  /**
   * Runs the inherited single insert inside the write block started by insert.
   */
  private Unit _lambda$insert$5(final CommentEntity comment,
      final SQLiteConnection _connection) {
    EkoCommentDao_Impl.super.insert(comment);
    return Unit.INSTANCE;
  }

  /**
   * Block for updateImpl: handle runs the adapter's UPDATE once for the entity on the given
   * connection.
   */
  private Object _lambda$updateImpl$4(final CommentEntity value, final SQLiteConnection _connection) {
    __updateAdapterOfCommentEntity.handle(_connection, value);
    return null;
  }

  /**
   * handleMultiple runs the adapter's DELETE once per element, all on this connection.
   */
  private Object _lambda$delete$3(final List value, final SQLiteConnection _connection) {
    __deleteAdapterOfCommentEntity.handleMultiple(_connection, value);
    return null;
  }

  /**
   * handle runs the adapter's DELETE once for the entity's commentId.
   */
  private Object _lambda$delete$2(final CommentEntity value, final SQLiteConnection _connection) {
    __deleteAdapterOfCommentEntity.handle(_connection, value);
    return null;
  }

  /**
   * insert with a list runs INSERT OR REPLACE once per element, on the connection of the
   * surrounding transaction.
   */
  private Object _lambda$insertImpl$1(final List value, final SQLiteConnection _connection) {
    __insertAdapterOfCommentEntity.insert(_connection, value);
    return null;
  }

  /**
   * insert runs INSERT OR REPLACE once for the entity.
   */
  private Object _lambda$insertImpl$0(final CommentEntity value, final SQLiteConnection _connection) {
    __insertAdapterOfCommentEntity.insert(_connection, value);
    return null;
  }

}
