/*
 * Stores and reads chat channel rows in the local SQLite `channel` table through Room, joining
 * `channel_membership` and `channel_extra` when a caller also needs per-user read and mention
 * positions. Writes go through three statement adapters or hand-bound UPDATE and DELETE
 * statements, and each one runs inside DBUtil.performBlocking as a write transaction; the
 * inherited composite operations are wrapped the same way so their steps commit or roll back
 * together. Reads either block and return once, or return an RxJava Flowable from RxRoom that runs
 * its query again whenever a table it names is invalidated. Three shared converter instances turn
 * metadata JSON, tags and Joda DateTime values into text on the way in and back on the way out.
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
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Concrete data-access object for channels that fills in the abstract query and write methods of
 * EkoChannelDao with SQL bound by hand. The unchecked and deprecation warnings are silenced for
 * the whole class, so new code added here will not report them either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EkoChannelDao_Impl extends EkoChannelDao {
  // Database every statement in this class runs against; it supplies the connection to
  // DBUtil.performBlocking and is the invalidation source RxRoom watches for the Flowable queries.
  private final RoomDatabase db;

  // Adapter for INSERT OR REPLACE; its bind order must match the column list in its createQuery
  // string position by position, or values land in the wrong columns without any error.
  private final EntityInsertAdapter<EkoChannelEntity> __insertAdapterOfEkoChannelEntity;

  // Shared converter for the metadata column: JSON object to text when binding and text back to a
  // JsonObject when reading, used by every adapter and row mapper in this class.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Shared converter for the tags column, used in both directions so a stored tags string always
  // round-trips through the same format.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Shared converter for all four timestamp columns and for the `now` argument of
  // getLatestChannelImpl, so stored dates and query bounds use one text format.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Adapter that deletes a single row keyed only by channelId; the other fields of the entity
  // passed to it are ignored.
  private final EntityDeleteOrUpdateAdapter<EkoChannelEntity> __deleteAdapterOfEkoChannelEntity;

  // Adapter for a full-row UPDATE keyed by channelId; it binds 24 values, the 23 columns plus the
  // key again for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<EkoChannelEntity> __updateAdapterOfEkoChannelEntity;

  // Builds the three adapters once per DAO; they capture the converter fields, which are already
  // set because field initializers run before the constructor body.
  public EkoChannelDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // Insert adapter: createQuery supplies the SQL and bind fills the 23 placeholders from one
    // entity, and the adapter is reused for both the single and list forms of insertImpl.
    this.__insertAdapterOfEkoChannelEntity = new EntityInsertAdapter<EkoChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row whose key already exists is removed and the new row written in
        // its place, so inserting a channel that is already stored overwrites every column rather
        // than failing.
        return "INSERT OR REPLACE INTO `channel` (`channelId`,`internalChannelId`,`channelType`,`displayName`,`avatarFileId`,`metadata`,`tags`,`memberCount`,`moderatorMemberCount`,`messageCount`,`isRateLimited`,`isMuted`,`isDeleted`,`lastActivity`,`path`,`channelMarkerHash`,`messagePreviewId`,`isPublic`,`attachedToPostId`,`attachedToVideoStreamId`,`createdAt`,`updatedAt`,`expiresAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every column of the entity in createQuery order, 1 to 23. Nullable strings and
      // converter outputs get NULL when null; counts, the marker hash and flags are bound as
      // integers and never NULL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoChannelEntity entity) {
        // Position 1 is channelId, the key used by delete and update; a null id is stored as NULL,
        // and such a row cannot later be matched by the `channelId = ?` lookups because NULL never
        // compares equal.
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getInternalChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getInternalChannelId());
        }
        if (entity.getChannelType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelType());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatarFileId());
        }
        // Metadata is stored as its text form; when the converter yields null the column is
        // written as NULL rather than an empty string.
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        // Tags are flattened to one text value; the tags are also filtered through the separate
        // channel_tag table in getLatestChannelImpl, which this adapter does not write to.
        final String _tmp_1 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        // Counts are bound as longs from the entity's int getters, so any int fits without loss;
        // reads later cast back to int.
        statement.bindLong(8, entity.getMemberCount());
        statement.bindLong(9, entity.getModeratorMemberCount());
        statement.bindLong(10, entity.getMessageCount());
        // SQLite has no boolean type, so each flag is written as 1 or 0; readers treat any nonzero
        // value as true.
        final int _tmp_2 = entity.isRateLimited() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.isMuted() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        // Timestamps go through the DateTime converter; a null result binds NULL, which later
        // reads back through stringToDateTime with a null input.
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getLastActivity());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        if (entity.getPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPath());
        }
        // The marker hash is a primitive int and is always written, so a fresh entity stores
        // whatever its default value is rather than NULL.
        statement.bindLong(16, entity.getChannelMarkerHash());
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessagePreviewId());
        }
        // Position 18, isPublic, follows messagePreviewId; keeping this order matches the column
        // list in createQuery above.
        final int _tmp_6 = entity.isPublic() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        if (entity.getAttachedToPostId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getAttachedToPostId());
        }
        if (entity.getAttachedToVideoStreamId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAttachedToVideoStreamId());
        }
        // The last three positions, 21 to 23, are createdAt, updatedAt and expiresAt, each
        // converted to text separately and bound as NULL when the converter returns null.
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_9);
        }
      }
    };
    // Delete adapter: only the primary key is bound, so any entity instance carrying the right
    // channelId removes the stored row regardless of its other fields.
    this.__deleteAdapterOfEkoChannelEntity = new EntityDeleteOrUpdateAdapter<EkoChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // If no row has this id the statement changes nothing and raises no error.
        return "DELETE FROM `channel` WHERE `channelId` = ?";
      }

      // Binds just position 1; a null channelId binds NULL, which matches no row because `= NULL`
      // is never true in SQL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoChannelEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
      }
    };
    // Update adapter: same 23 column bindings as the insert adapter plus the key as the 24th
    // argument for the WHERE clause.
    this.__updateAdapterOfEkoChannelEntity = new EntityDeleteOrUpdateAdapter<EkoChannelEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement; because the row is found by
        // channelId and the same id is written back, the key itself does not change. A channel
        // with no stored row is left missing, unlike the insert path.
        return "UPDATE OR ABORT `channel` SET `channelId` = ?,`internalChannelId` = ?,`channelType` = ?,`displayName` = ?,`avatarFileId` = ?,`metadata` = ?,`tags` = ?,`memberCount` = ?,`moderatorMemberCount` = ?,`messageCount` = ?,`isRateLimited` = ?,`isMuted` = ?,`isDeleted` = ?,`lastActivity` = ?,`path` = ?,`channelMarkerHash` = ?,`messagePreviewId` = ?,`isPublic` = ?,`attachedToPostId` = ?,`attachedToVideoStreamId` = ?,`createdAt` = ?,`updatedAt` = ?,`expiresAt` = ? WHERE `channelId` = ?";
      }

      // Positions 1 to 23 repeat the insert adapter's order exactly; only position 24 differs.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoChannelEntity entity) {
        if (entity.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getChannelId());
        }
        if (entity.getInternalChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getInternalChannelId());
        }
        if (entity.getChannelType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelType());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDisplayName());
        }
        if (entity.getAvatarFileId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatarFileId());
        }
        final String _tmp = __jsonObjectTypeConverter.jsonObjectToString(entity.getMetadata());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp);
        }
        final String _tmp_1 = __ekoTagsTypeConverter.ekoTagsToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_1);
        }
        statement.bindLong(8, entity.getMemberCount());
        statement.bindLong(9, entity.getModeratorMemberCount());
        statement.bindLong(10, entity.getMessageCount());
        final int _tmp_2 = entity.isRateLimited() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3 = entity.isMuted() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        final int _tmp_4 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(entity.getLastActivity());
        if (_tmp_5 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_5);
        }
        if (entity.getPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getPath());
        }
        statement.bindLong(16, entity.getChannelMarkerHash());
        if (entity.getMessagePreviewId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessagePreviewId());
        }
        final int _tmp_6 = entity.isPublic() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        if (entity.getAttachedToPostId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getAttachedToPostId());
        }
        if (entity.getAttachedToVideoStreamId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getAttachedToVideoStreamId());
        }
        final String _tmp_7 = __dateTimeTypeConverter.dateTimeToString(entity.getCreatedAt());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_7);
        }
        final String _tmp_8 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_8);
        }
        final String _tmp_9 = __dateTimeTypeConverter.dateTimeToString(entity.getExpiresAt());
        if (_tmp_9 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_9);
        }
        // Position 24 feeds `WHERE channelId = ?`, so the update targets the row whose key equals
        // the entity's current id.
        if (entity.getChannelId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getChannelId());
        }
      }
    };
  }

  // Writes one entity through the INSERT OR REPLACE adapter in a write transaction on a connection
  // from performBlocking.
  @Override
  public void insertImpl(final EkoChannelEntity object) {
    // A null entity is rejected before any connection or transaction is opened.
    if (object == null) throw new NullPointerException();
    // The arguments are isReadOnly false and inTransaction true; an exception thrown inside the
    // block rolls the transaction back, so a failed insert leaves the table unchanged.
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      __insertAdapterOfEkoChannelEntity.insert(_connection, object);
      return null;
    });
  }

  // Inserts each entity in the list under one transaction, so either all rows are written or, if
  // one fails, none are; an empty list commits without writing.
  @Override
  public void insertImpl(final List<? extends EkoChannelEntity> objects) {
    if (objects == null) throw new NullPointerException();
    // One transaction for the whole list also avoids a separate commit per row.
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      __insertAdapterOfEkoChannelEntity.insert(_connection, objects);
      return null;
    });
  }

  // Removes the row whose channelId matches the given entity, inside a write transaction.
  @Override
  public void delete(final EkoChannelEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      __deleteAdapterOfEkoChannelEntity.handle(_connection, object);
      return null;
    });
  }

  // Deletes every listed entity by key in one transaction; entities with no matching row are
  // skipped without error.
  @Override
  public void delete(final List<? extends EkoChannelEntity> objects) {
    if (objects == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      // handleMultiple runs the delete once per entity on the same connection, all inside the
      // transaction opened by performBlocking.
      __deleteAdapterOfEkoChannelEntity.handleMultiple(_connection, objects);
      return null;
    });
  }

  // Overwrites the stored row that shares the entity's channelId with all of the entity's fields,
  // in one transaction; nothing is inserted if the row is absent.
  @Override
  public void updateImpl(final EkoChannelEntity object) {
    if (object == null) throw new NullPointerException();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      __updateAdapterOfEkoChannelEntity.handle(_connection, object);
      return null;
    });
  }

  // Runs the inherited single-channel insert logic inside one write transaction, so every step it
  // takes commits together or not at all.
  @Override
  public void insert(final EkoChannelEntity channel) {
    // The block returns Unit.INSTANCE because the inherited methods are Kotlin functions returning
    // Unit; the value is discarded.
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      super.insert(channel);
      return Unit.INSTANCE;
    });
  }

  // Same as the single form but for a list: the inherited list insert runs wholly inside one write
  // transaction.
  @Override
  public void insert(final List<? extends EkoChannelEntity> channels) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      super.insert(channels);
      return Unit.INSTANCE;
    });
  }

  // Wraps the inherited update in a write transaction so any multi-step work it does is atomic.
  @Override
  public void update(final EkoChannelEntity channel) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      super.update(channel);
      return Unit.INSTANCE;
    });
  }

  // Wraps the inherited delete-by-id in a write transaction; the raw single-statement delete is
  // deleteByIdImpl below.
  @Override
  public void deleteById(final String channelId) {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      super.deleteById(channelId);
      return Unit.INSTANCE;
    });
  }

  // Runs the inherited cleanup and flag reset as one transaction, so a reader never sees the
  // inactive channels deleted while the active ones are still unchanged.
  @Override
  public void deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      super.deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading();
      return Unit.INSTANCE;
    });
  }

  // Streams every channel in which the given user holds the given membership, each combined with
  // that user's read and mention positions and the local ones from channel_extra.
  @Override
  public Flowable<List<EkoChannelWithMembershipAndExtra>> getAllJoinedChannelsImpl(
      final String userId, final String membership) {
    // The comma-joined tables act as inner joins: a channel appears only if it has both a matching
    // membership row and a channel_extra row. The aliases keep the membership and extra columns
    // apart from channel.*, and an unmatched channel is left out rather than returned with null
    // parts.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel_membership.membership = ? and channel_membership.userId = ?";
    // The Flowable re-runs this query whenever channel, channel_membership or channel_extra
    // changes, and each run returns a fresh list.
    return RxRoom.createFlowable(db, false, new String[] {"channel","channel_membership","channel_extra"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The SQL puts membership before userId, so membership is bound first even though the
        // method declares userId first; swapping these would silently match nothing.
        int _argIndex = 1;
        if (membership == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, membership);
        }
        // A null userId or membership binds NULL and, because `= NULL` never matches, yields an
        // empty list rather than every row.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Columns are found by name so the order produced by channel.* does not matter;
        // getColumnIndexOrThrow fails the query if a named column is missing from the result.
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // The joined columns are read through their aliases, so these lookups depend on the `as
        // membership_...` and `as extra_...` names in the SQL above.
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        // Starts empty; if no row qualifies the emitted list is empty rather than null.
        final List<EkoChannelWithMembershipAndExtra> _result = new ArrayList<EkoChannelWithMembershipAndExtra>();
        // Each step yields one joined row and one result item; rows are added in whatever order
        // SQLite returns them, since the query has no ORDER BY.
        while (_stmt.step()) {
          final ChannelMembershipEntity _tmpChannelMembership;
          // A membership object is built only when at least one of its two columns is non-null; if
          // both are NULL the embedded membership is left null instead of holding zeros.
          if (!(_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment))) {
            _tmpChannelMembership = new ChannelMembershipEntity();
            final int _tmpReadToSegment;
            // If only the other column is set, this NULL reads as 0 under SQLite's integer
            // conversion; values outside the int range are truncated by the cast.
            _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
            _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
            final int _tmpLastMentionedSegment;
            _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
            _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
          } else {
            _tmpChannelMembership = null;
          }
          final EkoChannelExtra _tmpChannelExtra;
          // The channel_extra part follows the same rule: null when both local segment columns are
          // NULL, otherwise built with any NULL read as 0.
          if (!(_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment))) {
            // The constructor argument is passed as null; only the two local segment fields are
            // filled from this query.
            _tmpChannelExtra = new EkoChannelExtra(null);
            final int _tmpLocalReadToSegment;
            _tmpLocalReadToSegment = (int) (_stmt.getLong(_columnIndexOfLocalReadToSegment));
            _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
            final int _tmpLocalLastMentionedSegment;
            _tmpLocalLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment));
            _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
          } else {
            _tmpChannelExtra = null;
          }
          // The remaining fields are copied straight from the channel columns, with NULL text
          // columns left as null.
          final EkoChannelWithMembershipAndExtra _item = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _item.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _item.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _item.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          // Metadata text, or null, is handed to the converter, which decides what a null column
          // becomes.
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          final AmityTags _tmpTags;
          // Tags are rebuilt from their stored text by the shared tags converter.
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
          _item.setTags(_tmpTags);
          final int _tmpMemberCount;
          // Integer columns are read as long and narrowed to int; a NULL count reads as 0.
          _tmpMemberCount = (int) (_stmt.getLong(_columnIndexOfMemberCount));
          _item.setMemberCount(_tmpMemberCount);
          final int _tmpModeratorMemberCount;
          _tmpModeratorMemberCount = (int) (_stmt.getLong(_columnIndexOfModeratorMemberCount));
          _item.setModeratorMemberCount(_tmpModeratorMemberCount);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _item.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsRateLimited;
          final int _tmp_2;
          // Booleans come back from their 1 or 0 encoding; any nonzero stored value counts as
          // true.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsRateLimited));
          _tmpIsRateLimited = _tmp_2 != 0;
          _item.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp_3 != 0;
          _item.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          // Each stored timestamp is parsed back to a DateTime through the same converter that
          // wrote it.
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item.setLastActivity(_tmpLastActivity);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final int _tmpChannelMarkerHash;
          _tmpChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfChannelMarkerHash));
          _item.setChannelMarkerHash(_tmpChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _item.setMessagePreviewId(_tmpMessagePreviewId);
          final boolean _tmpIsPublic;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          _tmpIsPublic = _tmp_6 != 0;
          _item.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _item.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _item.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item.setExpiresAt(_tmpExpiresAt);
          // The embedded parts are attached last; either may be null following the checks at the
          // top of the loop.
          _item.setChannelMembership(_tmpChannelMembership);
          _item.setChannelExtra(_tmpChannelExtra);
          _result.add(_item);
        }
        // The list is complete once step() returns false.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even if a column lookup or converter
        // throws.
        _stmt.close();
      }
    });
  }

  // Streams the single most recently updated channel that passes all of the given filters and is
  // not already listed under the hash and nonce pair in amity_paging_id, re-queried whenever any
  // of the four watched tables changes.
  @Override
  public Flowable<EkoChannelEntity> getLatestChannelImpl(final String[] types,
      final boolean isFilterByMemberships, final String userId, final String[] memberships,
      final boolean isIncludingTags, final String[] includingTags,
      final boolean isExcludingTags, final String[] excludingTags, final Boolean isDeleted,
      final int hash, final int nonce, final DateTime now) {
    // The SQL is assembled before the Flowable is created because the number of placeholders
    // depends on the four array lengths; a null array throws NullPointerException here, at call
    // time.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * from channel where channel.channelType in (");
    // One placeholder per type; an empty types array produces `in ()`, which SQLite accepts and
    // which matches no row, so the stream then finds nothing.
    final int _inputSize = types.length;
    // appendPlaceholders writes n comma-separated question marks, for example `?,?,?` for three
    // types.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Each optional filter is a CASE on a bound 1 or 0 flag: when true it applies the subquery,
    // otherwise it falls back to `channelId is not null`, which keeps every row that has an id.
    _stringBuilder.append(") and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_membership where membership in (");
    final int _inputSize_1 = memberships.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    // The membership filter keeps only channels where the given user holds one of the listed
    // memberships.
    _stringBuilder.append(") else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_2 = includingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")) else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" then channel.channelId not in (SELECT channelId from channel_tag where tagName in (");
    final int _inputSize_3 = excludingTags.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")) else channel.channelId is not null end and case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is not null then channel.isDeleted = ");
    _stringBuilder.append("?");
    // When isDeleted is null the first placeholder is NULL, `NULL is not null` is false and the
    // deleted filter is skipped; otherwise the row's isDeleted must equal the bound 1 or 0.
    _stringBuilder.append(" else channel.channelId is not null end and channel.updatedAt > ");
    _stringBuilder.append("?");
    // Channels whose id is already recorded in amity_paging_id for this hash and nonce are left
    // out, so ids stored there under that pair are not returned again.
    _stringBuilder.append(" and channel.channelId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") and amity_paging_id.nonce = (");
    _stringBuilder.append("?");
    // Newest updatedAt first with LIMIT 1 yields at most one row.
    _stringBuilder.append(") ) order by channel.updatedAt  desc limit 1");
    final String _sql = _stringBuilder.toString();
    // amity_paging_id is watched as well as the channel tables, so recording a new id there also
    // triggers a re-query.
    return RxRoom.createFlowable(db, false, new String[] {"channel","channel_membership","channel_tag","amity_paging_id"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding follows the SQL left to right. Example with 2 types, 1 membership, 0 including
        // tags and 3 excluding tags: types at 1 and 2, membership flag 3, membership 4, userId 5,
        // including flag 6, excluding flag 7, excluded tags 8 to 10, isDeleted 11 and 12, now 13,
        // hash 14, nonce 15.
        int _argIndex = 1;
        for (String _item : types) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Each fixed slot's index is recomputed from the array sizes rather than carried from the
        // loop, so the math here must change together with any edit to the SQL text.
        _argIndex = 1 + _inputSize;
        final int _tmp = isFilterByMemberships ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The membership list starts right after the membership flag, at 2 plus the number of
        // types.
        _argIndex = 2 + _inputSize;
        for (String _item_1 : memberships) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_1);
          }
          _argIndex++;
        }
        // userId follows the membership list; with a null userId the `userId = NULL` test matches
        // nothing, so a true membership flag then filters out every channel.
        _argIndex = 2 + _inputSize + _inputSize_1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // The including-tags flag sits after userId; false here lets the tag subquery be ignored.
        _argIndex = 3 + _inputSize + _inputSize_1;
        final int _tmp_1 = isIncludingTags ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        // The including tags start at 4 plus the types and memberships counts; with zero tags this
        // loop binds nothing and the next slot reuses the same index.
        _argIndex = 4 + _inputSize + _inputSize_1;
        for (String _item_2 : includingTags) {
          if (_item_2 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_2);
          }
          _argIndex++;
        }
        // The excluding-tags flag; when true, channels carrying any listed tag in channel_tag are
        // dropped.
        _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        final int _tmp_2 = isExcludingTags ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        // The excluded tags start one slot after their flag.
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        for (String _item_3 : excludingTags) {
          if (_item_3 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item_3);
          }
          _argIndex++;
        }
        // isDeleted is bound twice because it appears twice in the SQL, once for the null test and
        // once for the comparison.
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        // The nullable Boolean maps to NULL, 1 or 0; NULL disables the deleted filter as described
        // where the SQL is built.
        final Integer _tmp_3 = isDeleted == null ? null : (isDeleted ? 1 : 0);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        // The second copy of isDeleted feeds the `channel.isDeleted = ?` comparison.
        _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        final Integer _tmp_4 = isDeleted == null ? null : (isDeleted ? 1 : 0);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        // `now` is converted with the same DateTime converter used for stored updatedAt values, so
        // only channels updated after it qualify; a null result binds NULL and the `>` test then
        // matches nothing.
        _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        final String _tmp_5 = __dateTimeTypeConverter.dateTimeToString(now);
        if (_tmp_5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_5);
        }
        // hash and nonce select which recorded ids in amity_paging_id to exclude; they are the
        // last two placeholders.
        _argIndex = 8 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 9 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        _stmt.bindLong(_argIndex, nonce);
        // Only the channel columns are mapped, since this query selects channel.* alone with no
        // joined parts.
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        // Holds the single channel or null when no row qualifies.
        final EkoChannelEntity _result;
        // Only the first step is read; LIMIT 1 means there is never a second row.
        if (_stmt.step()) {
          _result = new EkoChannelEntity();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_6);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfTags);
          }
          final AmityTags _tmpTags;
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_7);
          _result.setTags(_tmpTags);
          final int _tmpMemberCount;
          _tmpMemberCount = (int) (_stmt.getLong(_columnIndexOfMemberCount));
          _result.setMemberCount(_tmpMemberCount);
          final int _tmpModeratorMemberCount;
          _tmpModeratorMemberCount = (int) (_stmt.getLong(_columnIndexOfModeratorMemberCount));
          _result.setModeratorMemberCount(_tmpModeratorMemberCount);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _result.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsRateLimited;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsRateLimited));
          _tmpIsRateLimited = _tmp_8 != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp_9 != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_10 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_11);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final int _tmpChannelMarkerHash;
          _tmpChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfChannelMarkerHash));
          _result.setChannelMarkerHash(_tmpChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final boolean _tmpIsPublic;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          _tmpIsPublic = _tmp_12 != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
          _result.setExpiresAt(_tmpExpiresAt);
        } else {
          // No qualifying channel gives a null result from the query block.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Streams one channel with its membership and extra parts, looked up by id and re-queried
  // whenever any of the three joined tables changes.
  @Override
  public Flowable<EkoChannelWithMembershipAndExtra> getChannelImpl(final String channelId) {
    // Same inner join as getAllJoinedChannelsImpl but filtered by id, so a channel lacking a
    // membership or channel_extra row is not found even if the channel row exists.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = ? LIMIT 1";
    // Watched tables match the join, so updating read positions in channel_membership or
    // channel_extra re-runs the lookup.
    return RxRoom.createFlowable(db, false, new String[] {"channel","channel_membership","channel_extra"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        // Set to the mapped row, or null when the join finds nothing.
        final EkoChannelWithMembershipAndExtra _result;
        // At most one row is read; the membership and extra null rules are the same as in the list
        // query.
        if (_stmt.step()) {
          final ChannelMembershipEntity _tmpChannelMembership;
          // Both membership columns NULL gives a null membership; otherwise a NULL column here
          // reads as 0.
          if (!(_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment))) {
            _tmpChannelMembership = new ChannelMembershipEntity();
            final int _tmpReadToSegment;
            _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
            _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
            final int _tmpLastMentionedSegment;
            _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
            _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
          } else {
            _tmpChannelMembership = null;
          }
          final EkoChannelExtra _tmpChannelExtra;
          if (!(_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment))) {
            _tmpChannelExtra = new EkoChannelExtra(null);
            final int _tmpLocalReadToSegment;
            _tmpLocalReadToSegment = (int) (_stmt.getLong(_columnIndexOfLocalReadToSegment));
            _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
            final int _tmpLocalLastMentionedSegment;
            _tmpLocalLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment));
            _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
          } else {
            _tmpChannelExtra = null;
          }
          _result = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          final AmityTags _tmpTags;
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
          _result.setTags(_tmpTags);
          final int _tmpMemberCount;
          _tmpMemberCount = (int) (_stmt.getLong(_columnIndexOfMemberCount));
          _result.setMemberCount(_tmpMemberCount);
          final int _tmpModeratorMemberCount;
          _tmpModeratorMemberCount = (int) (_stmt.getLong(_columnIndexOfModeratorMemberCount));
          _result.setModeratorMemberCount(_tmpModeratorMemberCount);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _result.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsRateLimited;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsRateLimited));
          _tmpIsRateLimited = _tmp_2 != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp_3 != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final int _tmpChannelMarkerHash;
          _tmpChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfChannelMarkerHash));
          _result.setChannelMarkerHash(_tmpChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final boolean _tmpIsPublic;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          _tmpIsPublic = _tmp_6 != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setExpiresAt(_tmpExpiresAt);
          _result.setChannelMembership(_tmpChannelMembership);
          _result.setChannelExtra(_tmpChannelExtra);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking version of getChannelImpl: runs the same joined lookup once on the calling thread and
  // returns the row or null.
  @Override
  public EkoChannelWithMembershipAndExtra getByIdNowImpl(final String channelId) {
    // Identical SQL to getChannelImpl, so both paths see a channel under the same join conditions.
    final String _sql = "SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId = ? LIMIT 1";
    // isReadOnly true and inTransaction false: a plain read with no write transaction around it.
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        final EkoChannelWithMembershipAndExtra _result;
        // No row means null, both when the channel is missing and when its membership or extra row
        // is absent.
        if (_stmt.step()) {
          final ChannelMembershipEntity _tmpChannelMembership;
          if (!(_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment))) {
            _tmpChannelMembership = new ChannelMembershipEntity();
            final int _tmpReadToSegment;
            _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
            _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
            final int _tmpLastMentionedSegment;
            _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
            _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
          } else {
            _tmpChannelMembership = null;
          }
          final EkoChannelExtra _tmpChannelExtra;
          if (!(_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment))) {
            _tmpChannelExtra = new EkoChannelExtra(null);
            final int _tmpLocalReadToSegment;
            _tmpLocalReadToSegment = (int) (_stmt.getLong(_columnIndexOfLocalReadToSegment));
            _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
            final int _tmpLocalLastMentionedSegment;
            _tmpLocalLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment));
            _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
          } else {
            _tmpChannelExtra = null;
          }
          _result = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          final AmityTags _tmpTags;
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
          _result.setTags(_tmpTags);
          final int _tmpMemberCount;
          _tmpMemberCount = (int) (_stmt.getLong(_columnIndexOfMemberCount));
          _result.setMemberCount(_tmpMemberCount);
          final int _tmpModeratorMemberCount;
          _tmpModeratorMemberCount = (int) (_stmt.getLong(_columnIndexOfModeratorMemberCount));
          _result.setModeratorMemberCount(_tmpModeratorMemberCount);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _result.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsRateLimited;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsRateLimited));
          _tmpIsRateLimited = _tmp_2 != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp_3 != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final int _tmpChannelMarkerHash;
          _tmpChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfChannelMarkerHash));
          _result.setChannelMarkerHash(_tmpChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final boolean _tmpIsPublic;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          _tmpIsPublic = _tmp_6 != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _result.setExpiresAt(_tmpExpiresAt);
          _result.setChannelMembership(_tmpChannelMembership);
          _result.setChannelExtra(_tmpChannelExtra);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds a channel by its internal id, reading only the channel table, and returns it without
  // membership or extra parts, or null.
  @Override
  public EkoChannelEntity getByInternalIdNowImpl(final String internalId) {
    // No join here, so the channel is found whether or not any membership or extra rows exist for
    // it.
    final String _sql = "SELECT channel.* from channel where channel.internalChannelId = ? LIMIT 1";
    // Read-only and outside a transaction, like the other immediate lookups.
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (internalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, internalId);
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final EkoChannelEntity _result;
        // LIMIT 1 returns the first match if more than one row shares an internal id; with no
        // ORDER BY, which one is left to SQLite.
        if (_stmt.step()) {
          _result = new EkoChannelEntity();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _result.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _result.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _result.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _result.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _result.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _result.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          final AmityTags _tmpTags;
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
          _result.setTags(_tmpTags);
          final int _tmpMemberCount;
          _tmpMemberCount = (int) (_stmt.getLong(_columnIndexOfMemberCount));
          _result.setMemberCount(_tmpMemberCount);
          final int _tmpModeratorMemberCount;
          _tmpModeratorMemberCount = (int) (_stmt.getLong(_columnIndexOfModeratorMemberCount));
          _result.setModeratorMemberCount(_tmpModeratorMemberCount);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _result.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsRateLimited;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsRateLimited));
          _tmpIsRateLimited = _tmp_2 != 0;
          _result.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp_3 != 0;
          _result.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          _result.setDeleted(_tmpIsDeleted);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _result.setLastActivity(_tmpLastActivity);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _result.setPath(_tmpPath);
          final int _tmpChannelMarkerHash;
          _tmpChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfChannelMarkerHash));
          _result.setChannelMarkerHash(_tmpChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _result.setMessagePreviewId(_tmpMessagePreviewId);
          final boolean _tmpIsPublic;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          _tmpIsPublic = _tmp_6 != 0;
          _result.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _result.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _result.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _result.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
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

  // Returns the joined channel rows for a list of ids in one blocking query; ids with no match, or
  // with no membership or extra row, are simply absent.
  @Override
  public List<EkoChannelWithMembershipAndExtra> getByIdsNowImpl(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT channel.*, channel_membership.readToSegment as membership_readToSegment, channel_extra.localReadToSegment as extra_localReadToSegment, channel_membership.lastMentionedSegment as membership_lastMentionedSegment, channel_extra.localLastMentionedSegment as extra_localLastMentionedSegment from channel, channel_membership, channel_extra where channel.channelId = channel_membership.channelId and channel.channelId = channel_extra.channelId and channel.channelId  IN (");
    // The placeholder count follows the list size; a null list throws before any query, and an
    // empty list gives `IN ()`, which returns an empty result.
    final int _inputSize = ids.size();
    // SQLite caps the number of host parameters a statement may carry, so the list length is
    // bounded by that limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The whole lookup runs as one read on a single connection.
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order starting at 1; duplicate ids do not duplicate rows, because
        // IN tests membership.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfInternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalChannelId");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelType");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayName");
        final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarFileId");
        final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCount");
        final int _columnIndexOfModeratorMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moderatorMemberCount");
        final int _columnIndexOfMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageCount");
        final int _columnIndexOfIsRateLimited = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRateLimited");
        final int _columnIndexOfIsMuted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMuted");
        final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDeleted");
        final int _columnIndexOfLastActivity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastActivity");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfChannelMarkerHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelMarkerHash");
        final int _columnIndexOfMessagePreviewId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messagePreviewId");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPublic");
        final int _columnIndexOfAttachedToPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToPostId");
        final int _columnIndexOfAttachedToVideoStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachedToVideoStreamId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_readToSegment");
        final int _columnIndexOfLocalReadToSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localReadToSegment");
        final int _columnIndexOfLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "membership_lastMentionedSegment");
        final int _columnIndexOfLocalLastMentionedSegment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_localLastMentionedSegment");
        // Result order is whatever SQLite returns, since there is no ORDER BY, and it need not
        // follow the order of the input ids.
        final List<EkoChannelWithMembershipAndExtra> _result = new ArrayList<EkoChannelWithMembershipAndExtra>();
        while (_stmt.step()) {
          final ChannelMembershipEntity _tmpChannelMembership;
          if (!(_stmt.isNull(_columnIndexOfReadToSegment) && _stmt.isNull(_columnIndexOfLastMentionedSegment))) {
            _tmpChannelMembership = new ChannelMembershipEntity();
            final int _tmpReadToSegment;
            _tmpReadToSegment = (int) (_stmt.getLong(_columnIndexOfReadToSegment));
            _tmpChannelMembership.setReadToSegment(_tmpReadToSegment);
            final int _tmpLastMentionedSegment;
            _tmpLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLastMentionedSegment));
            _tmpChannelMembership.setLastMentionedSegment(_tmpLastMentionedSegment);
          } else {
            _tmpChannelMembership = null;
          }
          final EkoChannelExtra _tmpChannelExtra;
          if (!(_stmt.isNull(_columnIndexOfLocalReadToSegment) && _stmt.isNull(_columnIndexOfLocalLastMentionedSegment))) {
            _tmpChannelExtra = new EkoChannelExtra(null);
            final int _tmpLocalReadToSegment;
            _tmpLocalReadToSegment = (int) (_stmt.getLong(_columnIndexOfLocalReadToSegment));
            _tmpChannelExtra.setLocalReadToSegment(_tmpLocalReadToSegment);
            final int _tmpLocalLastMentionedSegment;
            _tmpLocalLastMentionedSegment = (int) (_stmt.getLong(_columnIndexOfLocalLastMentionedSegment));
            _tmpChannelExtra.setLocalLastMentionedSegment(_tmpLocalLastMentionedSegment);
          } else {
            _tmpChannelExtra = null;
          }
          final EkoChannelWithMembershipAndExtra _item = new EkoChannelWithMembershipAndExtra();
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final String _tmpInternalChannelId;
          if (_stmt.isNull(_columnIndexOfInternalChannelId)) {
            _tmpInternalChannelId = null;
          } else {
            _tmpInternalChannelId = _stmt.getText(_columnIndexOfInternalChannelId);
          }
          _item.setInternalChannelId(_tmpInternalChannelId);
          final String _tmpChannelType;
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpChannelType = null;
          } else {
            _tmpChannelType = _stmt.getText(_columnIndexOfChannelType);
          }
          _item.setChannelType(_tmpChannelType);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          _item.setDisplayName(_tmpDisplayName);
          final String _tmpAvatarFileId;
          if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
            _tmpAvatarFileId = null;
          } else {
            _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
          }
          _item.setAvatarFileId(_tmpAvatarFileId);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMetadata);
          }
          final JsonObject _tmpMetadata;
          _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
          _item.setMetadata(_tmpMetadata);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          final AmityTags _tmpTags;
          _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_1);
          _item.setTags(_tmpTags);
          final int _tmpMemberCount;
          _tmpMemberCount = (int) (_stmt.getLong(_columnIndexOfMemberCount));
          _item.setMemberCount(_tmpMemberCount);
          final int _tmpModeratorMemberCount;
          _tmpModeratorMemberCount = (int) (_stmt.getLong(_columnIndexOfModeratorMemberCount));
          _item.setModeratorMemberCount(_tmpModeratorMemberCount);
          final int _tmpMessageCount;
          _tmpMessageCount = (int) (_stmt.getLong(_columnIndexOfMessageCount));
          _item.setMessageCount(_tmpMessageCount);
          final boolean _tmpIsRateLimited;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsRateLimited));
          _tmpIsRateLimited = _tmp_2 != 0;
          _item.setRateLimited(_tmpIsRateLimited);
          final boolean _tmpIsMuted;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsMuted));
          _tmpIsMuted = _tmp_3 != 0;
          _item.setMuted(_tmpIsMuted);
          final boolean _tmpIsDeleted;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
          _tmpIsDeleted = _tmp_4 != 0;
          _item.setDeleted(_tmpIsDeleted);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfLastActivity)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastActivity);
          }
          final DateTime _tmpLastActivity;
          _tmpLastActivity = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
          _item.setLastActivity(_tmpLastActivity);
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          _item.setPath(_tmpPath);
          final int _tmpChannelMarkerHash;
          _tmpChannelMarkerHash = (int) (_stmt.getLong(_columnIndexOfChannelMarkerHash));
          _item.setChannelMarkerHash(_tmpChannelMarkerHash);
          final String _tmpMessagePreviewId;
          if (_stmt.isNull(_columnIndexOfMessagePreviewId)) {
            _tmpMessagePreviewId = null;
          } else {
            _tmpMessagePreviewId = _stmt.getText(_columnIndexOfMessagePreviewId);
          }
          _item.setMessagePreviewId(_tmpMessagePreviewId);
          final boolean _tmpIsPublic;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          _tmpIsPublic = _tmp_6 != 0;
          _item.setPublic(_tmpIsPublic);
          final String _tmpAttachedToPostId;
          if (_stmt.isNull(_columnIndexOfAttachedToPostId)) {
            _tmpAttachedToPostId = null;
          } else {
            _tmpAttachedToPostId = _stmt.getText(_columnIndexOfAttachedToPostId);
          }
          _item.setAttachedToPostId(_tmpAttachedToPostId);
          final String _tmpAttachedToVideoStreamId;
          if (_stmt.isNull(_columnIndexOfAttachedToVideoStreamId)) {
            _tmpAttachedToVideoStreamId = null;
          } else {
            _tmpAttachedToVideoStreamId = _stmt.getText(_columnIndexOfAttachedToVideoStreamId);
          }
          _item.setAttachedToVideoStreamId(_tmpAttachedToVideoStreamId);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCreatedAt);
          }
          final DateTime _tmpCreatedAt;
          _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_7);
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfUpdatedAt);
          }
          final DateTime _tmpUpdatedAt;
          _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_8);
          _item.setUpdatedAt(_tmpUpdatedAt);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfExpiresAt);
          }
          final DateTime _tmpExpiresAt;
          _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
          _item.setExpiresAt(_tmpExpiresAt);
          _item.setChannelMembership(_tmpChannelMembership);
          _item.setChannelExtra(_tmpChannelExtra);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Streams the ids of stored channels in which the given user's membership is exactly 'member',
  // re-emitting whenever channel or channel_membership changes.
  @Override
  public Flowable<List<String>> getActiveIds(final String userId) {
    // The outer select keeps only ids that also have a channel row, so membership rows for
    // channels not stored locally are ignored.
    final String _sql = "SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where membership = 'member' and userId = ?)";
    // A change to either table re-runs the query and emits the whole id list again.
    return RxRoom.createFlowable(db, false, new String[] {"channel","channel_membership"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The single selected column is read by position 0, not by name.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns, once and blocking, the ids of stored channels where the given user's membership is
  // 'none' or 'banned'.
  @Override
  public List<String> getInactiveIds(final String userId) {
    // The parentheses keep the OR local, so the userId condition applies to both membership
    // values.
    final String _sql = "SELECT channelId from channel where channelId in (SELECT channelId from channel_membership where (membership = 'none' or membership = 'banned') and userId = ?)";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the stored message preview id of one channel.
  @Override
  public String getMessagePreviewId(final String channelId) {
    // LIMIT 1 stops after the first row, since at most one value is wanted.
    final String _sql = "SELECT messagePreviewId FROM  channel WHERE channelId = ? LIMIT 1";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        final String _result;
        // Null comes back both when the channel is absent and when its preview column is NULL;
        // callers cannot tell these two apart from the return value.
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
    });
  }

  // Empties the channel table in one write transaction; rows in other tables are not touched by
  // this statement.
  @Override
  public void deleteAll() {
    // No WHERE clause, so every channel row is removed.
    final String _sql = "DELETE from channel";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE; there are no result rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets one channel's lastActivity, converting the DateTime to text with the shared converter
  // first.
  @Override
  public void updateLastActivity(final String channelId, final DateTime lastActivity) {
    final String _sql = "UPDATE channel set lastActivity = ? where channelId = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // If the converter returns null the column is set to NULL.
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(lastActivity);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 2;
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
    });
  }

  // Sets one channel's muted flag, stored as 1 or 0.
  @Override
  public void updateIsMuted(final String channelId, final boolean isMuted) {
    final String _sql = "UPDATE channel set isMuted = ? where channelId = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The boolean is encoded the same way the adapters write it, so readers decode it
        // consistently.
        final int _tmp = isMuted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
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
    });
  }

  // Rewrites the row's id to itself so that observers of the channel table are notified.
  @Override
  public void notifyChanges(final String channelId) {
    // A null channelId matches no row, so the call then changes nothing and no observer is
    // notified through this update.
    final String _sql = "UPDATE channel set channelId = ? where channelId = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 2;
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
    });
  }

  // Raises a channel's stored messageCount to the given value, but never lowers it.
  @Override
  public void updateMessageCount(final String channelId, final int messageCount) {
    // Example: stored 10 and an argument of 12 writes 12; an argument of 8 or 10 leaves 10. A NULL
    // stored count makes the comparison NULL, so that row is not updated.
    final String _sql = "UPDATE channel set messageCount = ? where channelId = ? and messageCount < ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, messageCount);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 3;
        // The same value is bound twice, once as the new count and once for the `messageCount < ?`
        // guard.
        _stmt.bindLong(_argIndex, messageCount);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes one channel row by id with a raw statement; a missing id or a null id deletes nothing.
  @Override
  public void deleteByIdImpl(final String channelId) {
    final String _sql = "DELETE from channel where channelId = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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
    });
  }

  // Overwrites one channel's channelMarkerHash with the given value.
  @Override
  public void updateMarkerHash(final String channelId, final int hash) {
    final String _sql = "UPDATE channel set channelMarkerHash = ? where channelId = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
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
    });
  }

  // Sets or clears one channel's message preview id.
  @Override
  public void updateMessagePreview(final String channelId, final String messagePreviewId) {
    final String _sql = "UPDATE channel set messagePreviewId = ? where channelId = ?";
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Passing null clears the preview by writing NULL.
        if (messagePreviewId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagePreviewId);
        }
        _argIndex = 2;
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
    });
  }

  // Writes the same marker hash to every listed channel in one statement, which also invalidates
  // the channel table so the Flowable queries above re-run.
  @Override
  public void notifyChannelsChanges(final List<String> channelIds, final int hash) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE channel set channelMarkerHash = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where channelId in (");
    // A null list throws here before any statement; an empty list produces `in ()` and updates
    // nothing.
    final int _inputSize = channelIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The hash takes position 1 and the ids follow from 2; for ids [a, b] the SQL ends `in
        // (?,?)` with a at 2 and b at 3.
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        for (String _item : channelIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns no extra converters to register, because the three converters this class uses are
  // created directly as its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
