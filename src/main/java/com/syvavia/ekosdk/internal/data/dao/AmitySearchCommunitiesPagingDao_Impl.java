/*
 * Turns stored community rows into CommunityEntity objects for a paged community search.
 * queryPagingData wraps a query built by the caller in a LimitOffsetPagingSource that watches the
 * "community" and "amity_paging_id" tables. It maps each page's rows through
 * __entityStatementToCommunityEntity, which uses four type converter fields to turn text columns
 * into tags, JSON metadata, category ids and DateTime values. The SQL-building and search entry
 * points hand all their arguments, plus this instance, to the interface's DefaultImpls. Columns
 * are looked up by name, so a query that selects only some columns still maps and leaves the other
 * fields unset.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter;
import com.syvavia.ekosdk.EkoCategoryIds;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoCategoriesTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.EkoTagsTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
import com.syvavia.ekosdk.internal.entity.CommunityEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmitySearchCommunitiesPagingDao_Impl implements AmitySearchCommunitiesPagingDao {
  // The database every paging source reads from and that each page load runs on; it is set once in
  // the constructor and shared by all sources this object creates.
  private final RoomDatabase __db;

  // Turns the text in the "tags" column into AmityTags; one instance serves every row and every
  // page.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Turns the text in the "metadata" column into a Gson JsonObject.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Shared by the four timestamp columns editedAt, createdAt, updatedAt and expiresAt, each stored
  // as text and parsed back into a DateTime.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the text in the "categoryIds" column into EkoCategoryIds.
  private final EkoCategoriesTypeConverter __ekoCategoriesTypeConverter = new EkoCategoriesTypeConverter();

  public AmitySearchCommunitiesPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, CommunityEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _tableName = "community";
    // These names are what the paging source observes: a write to either table invalidates it, and
    // the pager then reloads. A query that joins another table not listed here would not refresh
    // when only that table changes.
    final String[] _tableNames = new String[]{_tableName, "amity_paging_id"};
    // LimitOffsetPagingSource uses row offsets as keys and wraps the query with LIMIT and OFFSET
    // for each load. For example, a key of 40 with a load size of 20 asks for rows 40 to 59, and
    // those rows reach convertRows.
    return new LimitOffsetPagingSource<CommunityEntity>(_rawQuery, __db, _tableNames) {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery rawQuery,
          final int limit,@NonNull final Continuation<? super List<? extends CommunityEntity>> $completion) {
        // The two flags ask for a read-only connection and no transaction. The lambda runs on that
        // connection, and the caller's coroutine resumes through $completion with the mapped list.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(rawQuery.getSql());
          // Applies the query's bound arguments to the freshly prepared statement. This must come
          // before the first step(), or the placeholders would run unbound.
          rawQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement even when mapping a row throws, for example
          // inside a converter, so the connection is not left holding an open statement.
          try {
            final List<CommunityEntity> _result = new ArrayList<CommunityEntity>();
            // step() returns false once the rows run out. A page with no rows therefore yields an
            // empty list, never null.
            while (_stmt.step()) {
              final CommunityEntity _item_1;
              // The row is mapped while the statement is positioned on it. The column values must
              // be read before the next step() moves the cursor on.
              _item_1 = __entityStatementToCommunityEntity(_stmt);
              _result.add(_item_1);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return AmitySearchCommunitiesPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return AmitySearchCommunitiesPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final String sortColumn) {
    return AmitySearchCommunitiesPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    return AmitySearchCommunitiesPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  public PagingSource<Integer, CommunityEntity> getSearchCommunitiesPagingSource(
      final String query, final AmityCommunityMembershipStatusFilter filter,
      final AmityTags tags, final List<String> categoryIds,
      final Boolean includeDiscoverablePrivateCommunity) {
    return AmitySearchCommunitiesPagingDao.DefaultImpls.getSearchCommunitiesPagingSource(this, query, filter, tags, categoryIds, includeDiscoverablePrivateCommunity);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Maps the current row of _stmt to a new CommunityEntity. Each column index is resolved by name
  // and is -1 when the query did not select that column; in that case the setter is skipped and
  // the field keeps the value a fresh CommunityEntity has. Because lookup is by name, the order of
  // the selected columns does not matter.
  private CommunityEntity __entityStatementToCommunityEntity(
      @NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfCommunityId = SQLiteStatementUtil.getColumnIndex(_stmt, "communityId");
    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndex(_stmt, "mid");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
    final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_stmt, "channelId");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
    final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_stmt, "displayName");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_stmt, "description");
    final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "avatarFileId");
    final int _columnIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndex(_stmt, "isOfficial");
    final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndex(_stmt, "isPublic");
    // The index for the "onlyAdminCanPost" column feeds setOnlyAdminCanPost further down. The
    // stored value is converted to a Boolean as read and is not negated.
    final int _columnIndexOfIsPostPublic = SQLiteStatementUtil.getColumnIndex(_stmt, "onlyAdminCanPost");
    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "postsCount");
    final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndex(_stmt, "membersCount");
    final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndex(_stmt, "isJoined");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    // The column name here is "needApprovalOnPostCreation", which differs from the local
    // variable's wording. Any rename of the column has to match this string.
    final int _columnIndexOfNeedsApproveOnPostCreation = SQLiteStatementUtil.getColumnIndex(_stmt, "needApprovalOnPostCreation");
    final int _columnIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndex(_stmt, "allowCommentInStory");
    final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndex(_stmt, "isDiscoverable");
    final int _columnIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndex(_stmt, "requiresJoinApproval");
    final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndex(_stmt, "categoryIds");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final CommunityEntity _entity = new CommunityEntity();
    // Text columns follow one pattern: SQL NULL becomes a Java null, and any other value is read
    // as text and passed to the setter.
    if (_columnIndexOfCommunityId != -1) {
      final String _tmpCommunityId;
      if (_stmt.isNull(_columnIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = _stmt.getText(_columnIndexOfCommunityId);
      }
      _entity.setCommunityId(_tmpCommunityId);
    }
    if (_columnIndexOfMid != -1) {
      final String _tmpMid;
      if (_stmt.isNull(_columnIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _stmt.getText(_columnIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_columnIndexOfPath != -1) {
      final String _tmpPath;
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_columnIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_columnIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_stmt.isNull(_columnIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_stmt.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _stmt.getText(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (_stmt.isNull(_columnIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_columnIndexOfDescription != -1) {
      final String _tmpDescription;
      if (_stmt.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _stmt.getText(_columnIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_columnIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (_stmt.isNull(_columnIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    // Boolean columns are stored as integers. NULL stays null, 0 becomes false and any nonzero
    // value becomes true, so 1 and 2 both give true. The long is cast to int first, which keeps
    // only its low 32 bits.
    if (_columnIndexOfIsOfficial != -1) {
      final Boolean _tmpIsOfficial;
      final Integer _tmp;
      if (_stmt.isNull(_columnIndexOfIsOfficial)) {
        _tmp = null;
      } else {
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsOfficial));
      }
      _tmpIsOfficial = _tmp == null ? null : _tmp != 0;
      _entity.setOfficial(_tmpIsOfficial);
    }
    if (_columnIndexOfIsPublic != -1) {
      final Boolean _tmpIsPublic;
      final Integer _tmp_1;
      if (_stmt.isNull(_columnIndexOfIsPublic)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
      }
      _tmpIsPublic = _tmp_1 == null ? null : _tmp_1 != 0;
      _entity.setPublic(_tmpIsPublic);
    }
    // Reads onlyAdminCanPost with the same integer-to-Boolean rule as the columns above it.
    if (_columnIndexOfIsPostPublic != -1) {
      final Boolean _tmpIsPostPublic;
      final Integer _tmp_2;
      if (_stmt.isNull(_columnIndexOfIsPostPublic)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPostPublic));
      }
      _tmpIsPostPublic = _tmp_2 == null ? null : _tmp_2 != 0;
      _entity.setOnlyAdminCanPost(_tmpIsPostPublic);
    }
    // The raw text, or null for SQL NULL, goes to the tags converter. Whatever it returns for a
    // null input is stored as is.
    if (_columnIndexOfTags != -1) {
      final AmityTags _tmpTags;
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfTags);
      }
      _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
      _entity.setTags(_tmpTags);
    }
    // Metadata is stored as JSON text, and the converter turns it into a JsonObject. A null column
    // value is passed to the converter rather than being handled here.
    if (_columnIndexOfMetadata != -1) {
      final JsonObject _tmpMetadata;
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
      }
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setMetadata(_tmpMetadata);
    }
    // Counts stay null for SQL NULL instead of defaulting to 0. Callers therefore need to handle a
    // missing count. The cast keeps the low 32 bits of the stored long.
    if (_columnIndexOfPostsCount != -1) {
      final Integer _tmpPostsCount;
      if (_stmt.isNull(_columnIndexOfPostsCount)) {
        _tmpPostsCount = null;
      } else {
        _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
      }
      _entity.setPostsCount(_tmpPostsCount);
    }
    // membersCount follows the same nullable, int-cast rule as postsCount.
    if (_columnIndexOfMembersCount != -1) {
      final Integer _tmpMembersCount;
      if (_stmt.isNull(_columnIndexOfMembersCount)) {
        _tmpMembersCount = null;
      } else {
        _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
      }
      _entity.setMembersCount(_tmpMembersCount);
    }
    // isJoined, isDeleted and the three flags after them use the same mapping: NULL becomes null,
    // 0 becomes false and anything else becomes true.
    if (_columnIndexOfIsJoined != -1) {
      final Boolean _tmpIsJoined;
      final Integer _tmp_5;
      if (_stmt.isNull(_columnIndexOfIsJoined)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsJoined));
      }
      _tmpIsJoined = _tmp_5 == null ? null : _tmp_5 != 0;
      _entity.setJoined(_tmpIsJoined);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final Boolean _tmpIsDeleted;
      final Integer _tmp_6;
      if (_stmt.isNull(_columnIndexOfIsDeleted)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      }
      _tmpIsDeleted = _tmp_6 == null ? null : _tmp_6 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfNeedsApproveOnPostCreation != -1) {
      final Boolean _tmpNeedsApproveOnPostCreation;
      final Integer _tmp_7;
      if (_stmt.isNull(_columnIndexOfNeedsApproveOnPostCreation)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfNeedsApproveOnPostCreation));
      }
      _tmpNeedsApproveOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
      _entity.setNeedApprovalOnPostCreation(_tmpNeedsApproveOnPostCreation);
    }
    if (_columnIndexOfAllowCommentInStory != -1) {
      final Boolean _tmpAllowCommentInStory;
      final Integer _tmp_8;
      if (_stmt.isNull(_columnIndexOfAllowCommentInStory)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfAllowCommentInStory));
      }
      _tmpAllowCommentInStory = _tmp_8 == null ? null : _tmp_8 != 0;
      _entity.setAllowCommentInStory(_tmpAllowCommentInStory);
    }
    // The timestamp is stored as text and parsed by the shared DateTime converter. The same
    // converter instance also parses createdAt, updatedAt and expiresAt below.
    if (_columnIndexOfEditedAt != -1) {
      final DateTime _tmpEditedAt;
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
      }
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setEditedAt(_tmpEditedAt);
    }
    if (_columnIndexOfIsDiscoverable != -1) {
      final Boolean _tmpIsDiscoverable;
      final Integer _tmp_10;
      if (_stmt.isNull(_columnIndexOfIsDiscoverable)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = (int) (_stmt.getLong(_columnIndexOfIsDiscoverable));
      }
      _tmpIsDiscoverable = _tmp_10 == null ? null : _tmp_10 != 0;
      _entity.setDiscoverable(_tmpIsDiscoverable);
    }
    if (_columnIndexOfRequiresJoinApproval != -1) {
      final Boolean _tmpRequiresJoinApproval;
      final Integer _tmp_11;
      if (_stmt.isNull(_columnIndexOfRequiresJoinApproval)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = (int) (_stmt.getLong(_columnIndexOfRequiresJoinApproval));
      }
      _tmpRequiresJoinApproval = _tmp_11 == null ? null : _tmp_11 != 0;
      _entity.setRequiresJoinApproval(_tmpRequiresJoinApproval);
    }
    // Category ids are stored as one text value and turned back into EkoCategoryIds by the
    // categories converter. A NULL column reaches the converter as null.
    if (_columnIndexOfCategoryIds != -1) {
      final EkoCategoryIds _tmpCategoryIds;
      final String _tmp_12;
      if (_stmt.isNull(_columnIndexOfCategoryIds)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_columnIndexOfCategoryIds);
      }
      _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_12);
      _entity.setCategoryIds(_tmpCategoryIds);
    }
    // createdAt uses the same text-to-DateTime path as editedAt.
    if (_columnIndexOfCreatedAt != -1) {
      final DateTime _tmpCreatedAt;
      final String _tmp_13;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_14;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    // expiresAt is the last column mapped. Any new entity column needs both an index lookup above
    // and a block like this one, or it is never filled from the row.
    if (_columnIndexOfExpiresAt != -1) {
      final DateTime _tmpExpiresAt;
      final String _tmp_15;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The returned entity is new for every row. No instance is reused across rows or pages.
    return _entity;
  }
}
