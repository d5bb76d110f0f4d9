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

/**
 * Room DAO implementation for comments: holds the insert, delete and update
 * adapters of the {@code comment} table and runs them on blocking connections.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
    /**
     * Database whose connections every method below runs on.
     */
    @NonNull
    private final RoomDatabase __db;

    @NonNull
    private final EntityInsertAdapter<CommentEntity> __insertAdapterOfCommentEntity;

    @NonNull
    private final StringListConverter __stringListConverter = new StringListConverter();

    @NonNull
    private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

    @NonNull
    private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

    @NonNull
    private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

    @NonNull
    private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

    @NonNull
    private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();

    @NonNull
    private final EntityDeleteOrUpdateAdapter<CommentEntity> __deleteAdapterOfCommentEntity;

    @NonNull
    private final EntityDeleteOrUpdateAdapter<CommentEntity> __updateAdapterOfCommentEntity;

    /**
     * The three adapters are built once per DAO and reused for every call. The converter fields
     * above are shared by the insert and update binds.
     */
    public EkoCommentDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfCommentEntity = new EntityInsertAdapter<CommentEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // An existing row with the same key is replaced as a whole, not merged. Every one
                // of the 28 columns takes the entity's current value, nulls included. The column
                // order here fixes the placeholder indices used in bind below.
                return "INSERT OR REPLACE INTO `comment` (`commentId`,`path`,`referenceType`,`referenceId`,`userId`,`parentId`,`rootId`,`dataType`,`dataTypes`,`data`,`attachments`,`metadata`,`childrenNumber`,`flagCount`,`reactions`,`reactionCount`,`isDeleted`,`editedAt`,`syncState`,`segmentNumber`,`mentionees`,`targetType`,`targetId`,`pii`,`myReactions`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Indices are 1-based and follow the column list of the INSERT above. Adding or moving
            // a column means changing the query and this method in step.
            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommentEntity entity) {
                // Nullable text fields bind SQL NULL rather than an empty string, so a null field
                // stays NULL in the row.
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
                // Converted columns bind NULL whenever the converter returns null, whatever the
                // entity field held.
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
                // Attachments, and pii further down, both go through the array converter; data and
                // metadata go through the object converter.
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
                // Numeric fields go through bindLong with no null branch; smaller integer values
                // widen to long.
                statement.bindLong(13, entity.getChildrenNumber());
                statement.bindLong(14, entity.getFlagCount());
                final String _tmp_4 = __ekoReactionMapConverter.stringIntMapToString(entity.getReactions());
                if (_tmp_4 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, _tmp_4);
                }
                statement.bindLong(16, entity.getReactionCount());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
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
            }
        };
        // Deletes by key only. The other fields of the entity are not read.
        this.__deleteAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `comment` WHERE `commentId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommentEntity entity) {
                // A null id binds NULL, and commentId = NULL is never true, so the statement
                // deletes no row.
                if (entity.getCommentId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCommentId());
                }
            }
        };
        this.__updateAdapterOfCommentEntity = new EntityDeleteOrUpdateAdapter<CommentEntity>() {
            @Override
            @NonNull
            protected String createQuery() {
                // Placeholder 29 is the WHERE key and is distinct from placeholder 1, which sets
                // commentId. Both are bound from the same getter, so the row keeps the key it is
                // matched by. OR ABORT makes a constraint violation fail this statement and undo
                // its changes.
                return "UPDATE OR ABORT `comment` SET `commentId` = ?,`path` = ?,`referenceType` = ?,`referenceId` = ?,`userId` = ?,`parentId` = ?,`rootId` = ?,`dataType` = ?,`dataTypes` = ?,`data` = ?,`attachments` = ?,`metadata` = ?,`childrenNumber` = ?,`flagCount` = ?,`reactions` = ?,`reactionCount` = ?,`isDeleted` = ?,`editedAt` = ?,`syncState` = ?,`segmentNumber` = ?,`mentionees` = ?,`targetType` = ?,`targetId` = ?,`pii` = ?,`myReactions` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `commentId` = ?";
            }

            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                    @NonNull final CommentEntity entity) {
                // Indices 1 to 28 mirror the insert adapter. Each bind body must stay aligned with
                // its own query string, not with the other adapter.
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
                // The key is bound a second time, for the WHERE clause. A null id matches no row,
                // since commentId = NULL is never true in SQL, so the update changes nothing.
                // Adding a column moves this index past 29.
                if (entity.getCommentId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, entity.getCommentId());
                }
            }
        };
    }

    /**
     * Rejects a null entity before any connection is taken. performBlocking gets read-only false
     * and in-transaction true, so the write runs inside a transaction.
     */
    @Override
    public void insertImpl(final CommentEntity object) {
        if (object == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insertImpl$0(object, (SQLiteConnection) _connection));
    }

    /**
     * A null list is rejected here. The list goes to the block whole, so all its rows are written
     * in one transaction.
     */
    @Override
    public void insertImpl(final List<? extends CommentEntity> objects) {
        if (objects == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insertImpl$1(objects, (SQLiteConnection) _connection));
    }

    /**
     * A null entity is rejected before the write; otherwise deletes the row in a transaction.
     */
    @Override
    public void delete(final CommentEntity object) {
        if (object == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$delete$2(object, (SQLiteConnection) _connection));
    }

    /**
     * A null list is rejected here; all rows are deleted inside one transaction.
     */
    @Override
    public void delete(final List<? extends CommentEntity> objects) {
        if (objects == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$delete$3(objects, (SQLiteConnection) _connection));
    }

    /**
     * A null entity is rejected before the write; the update runs in a transaction.
     */
    @Override
    public void updateImpl(final CommentEntity object) {
        if (object == null) throw new NullPointerException();
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$updateImpl$4(object, (SQLiteConnection) _connection));
    }

    /**
     * No null check here, unlike insertImpl; the argument is passed to the block as given. Also
     * runs as a write inside a transaction.
     */
    @Override
    public void insert(final CommentEntity object) {
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insert$5(object, (SQLiteConnection) _connection));
    }

    /**
     * No null check on the list here, unlike insertImpl; the block gets it as given.
     */
    @Override
    public void insert(final List<? extends CommentEntity> objects) {
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$insert$6(objects, (SQLiteConnection) _connection));
    }

    /**
     * No null check here, unlike updateImpl; the argument is passed to the block as given.
     */
    @Override
    public void update(final CommentEntity object) {
        DBUtil.performBlocking(__db, false, true,
                (_connection) -> _lambda$update$7(object, (SQLiteConnection) _connection));
    }

}
