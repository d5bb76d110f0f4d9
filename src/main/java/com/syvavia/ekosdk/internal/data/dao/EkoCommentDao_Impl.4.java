package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoReactionMapConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonArrayTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.MentioneesConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room-backed implementation of EkoCommentDao. Each converter instance below is created once per
 * DAO and reused for every row read, turning stored text columns into lists, JSON, reaction maps,
 * mentionees and DateTime values.
 */
public final class EkoCommentDao_Impl extends EkoCommentDao {
  private final RoomDatabase __db;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  private final JsonArrayTypeConverter __jsonArrayTypeConverter = new JsonArrayTypeConverter();

  private final EkoReactionMapConverter __ekoReactionMapConverter = new EkoReactionMapConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final MentioneesConverter __mentioneesConverter = new MentioneesConverter();


  /**
   * Pages top-level comments (parentId is null) for one reference, joined to their comment_flag
   * row. A comment without a comment_flag row never appears, because the join is an inner join on
   * commentId.
   */
  @Override
  DataSource.Factory<Integer, CommentEntity> getAllByParentIdImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final Boolean isSortByCreatedACS) {
    // Passing a null isDeleted makes the filter compare isDeleted with itself, so deleted and
    // non-deleted rows both match. isSortByCreatedACS 1 sorts by createdAt ascending and 0 sorts
    // descending. With null, both sort keys are null and the order is left to SQLite. The
    // comment_flag columns get a flag_ prefix so their commentId cannot clash with
    // comment.commentId in the by-name column lookups.
    final String _sql = "SELECT comment.*, comment_flag.commentId as flag_commentId, comment_flag.flag as flag_flag, comment_flag.localFlag as flag_localFlag from comment, comment_flag where comment.referenceType = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.referenceId = ? and comment.parentId is null and comment.commentId = comment_flag.commentId order by case when ? = 1 then comment.createdAt end asc, case when ? = 0 then comment.createdAt end desc";
    // The placeholder count must match the six question marks in _sql. Adding a filter means
    // raising this number and binding the new slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (referenceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindText(_argIndex, referenceType);
    }
    // isDeleted appears twice in the SQL (the null test and the value), so the same converted
    // value is bound to slots 2 and 3.
    _argIndex = 2;
    final Integer _tmpIsDeletedNullCheck;
    // SQLite has no boolean type. true binds as 1 and false as 0, and null stays NULL so the SQL
    // can tell "no filter" apart.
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
    // Slots 5 and 6 both carry the sort flag, one for each CASE in the ORDER BY.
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
    // Every data source made by this factory reuses the one _statement bound above, so later pages
    // and refreshes keep the same filter and sort values.
    return new DataSource.Factory<Integer, CommentEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<CommentEntity> create() {
        // Listing both tables means a change to either comment or comment_flag invalidates the
        // data source, and paging then reloads.
        return new LimitOffsetDataSource<CommentEntity>(__db, _statement, false, true, new String[]{"comment","comment_flag"}) {
          @Override
          @NonNull
          protected List<CommentEntity> convertRows(@NonNull final SQLiteStatement statement) {
            // Columns are found by name and the lookup throws if one is missing. Renaming an
            // entity column therefore breaks this query at read time, not at compile time.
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
            // An empty result gives an empty list, never null.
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
              // Each JSON-backed column is read as text first. A NULL column passes null to the
              // converter, and what comes back for null is up to that converter.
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
              // Integer columns are read with no null check, so a NULL count reads as 0. The cast
              // to int keeps only the low 32 bits of a larger stored value.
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
              // Any non-zero stored value counts as deleted, not just 1.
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
              // Only these fields go through the constructor. myReactions and the three timestamps
              // below are applied with setters afterwards, so they must be read after _item
              // exists.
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
   * Emits the most recently updated top-level comment whose updatedAt is after now and whose id is
   * not already listed in amity_paging_id for this hash and nonce. At most one row is returned
   * because of limit 1.
   */
  @Override
  Flowable<CommentEntity> getLatestParentCommentImpl(final String referenceType,
      final String referenceId, final Boolean isDeleted, final int hash, final int nonce,
      final DateTime now) {
    // The placeholders in order are referenceType, referenceId, isDeleted (twice, same
    // null-means-any rule as above), now, hash and nonce, seven in all.
    final String _sql = "SELECT * from comment, amity_paging_id where comment.referenceType = ? and comment.referenceId = ? and comment.isDeleted = (case when ? is null then isDeleted else ? end) and comment.parentId is null and comment.updatedAt > ? and comment.commentId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (?) and amity_paging_id.nonce = (?) ) order by comment.updatedAt  desc limit 1";
    // The Flowable re-runs the query whenever comment or amity_paging_id changes. Recording a
    // comment's id under the same hash and nonce therefore moves the result to the next newer
    // comment, or to none.
    return RxRoom.createFlowable(__db, false, new String[]{"comment","amity_paging_id"}, (connection) -> {
      // The helper receives now before hash and nonce, which differs from this method's parameter
      // order. Keep this order if either signature changes.
      return _lambda$getLatestParentCommentImpl$9(referenceType, referenceId, isDeleted, now, hash, nonce, (SQLiteConnection) connection);
    });
  }

}
