/*
 * Builds paged reads of community rows from a Room database and maps each row to a
 * CommunityEntity. queryPagingData turns a caller-built SQL query into a LimitOffsetPagingSource.
 * That source reloads pages whenever the "community" or "amity_paging_id" tables change. Each page
 * is read on a read-only connection and turned into entities row by row by
 * __convertStatementToEntity, which relies on the four converter fields shared by every row. The
 * SQL-building methods and getCommunityPagingSource hold no logic here: they forward to the
 * interface's DefaultImpls, passing this instance as the receiver.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption;
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation", "this-escape"})
public final class CommunityQueryPagingDao_Impl implements CommunityQueryPagingDao {
  // Database that every paging source and page read in this class runs against. It is set once by
  // the constructor and shared by all paging sources this instance creates.
  private final RoomDatabase __db;

  // Turns the stored "tags" text into AmityTags. It is created once per DAO instance and reused
  // for every row.
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  // Turns the stored "metadata" text into a Gson JsonObject. It is shared across all rows, like
  // the other converters.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Shared by the four timestamp columns (editedAt, createdAt, updatedAt, expiresAt), each stored
  // as text and read back as a DateTime.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Turns the stored "categoryIds" text into EkoCategoryIds for each row.
  private final EkoCategoriesTypeConverter __ekoCategoriesTypeConverter = new EkoCategoriesTypeConverter();

  // The database passed in must be the one that holds the "community" table. Every query in this
  // class reads through it.
  public CommunityQueryPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // The caller's query must select community columns. Any column it leaves out stays unset on the
  // entity, because the row mapper skips columns it cannot find. The returned source is not loaded
  // yet; the Paging library drives it, page by page.
  @Override
  public PagingSource<Integer, CommunityEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL and bind arguments out of the SimpleSQLiteQuery into a RoomSQLiteQuery, so
    // they can be turned into a RoomRawQuery, the form the paging source accepts.
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    final RoomRawQuery _rawQuery = _internalQuery.toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Rewraps the same SQL with a binding function that just replays the original arguments. The
    // paging source adds a limit and offset to this SQL for each page and prepares new statements
    // each time, so the binding must be repeatable on any fresh statement.
    RoomRawQuery _rawQuery_1 = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
        @Override
        @NonNull
        public Unit invoke(@NonNull final SQLiteStatement _stmt) {
          _rawQuery.getBindingFunction().invoke(_stmt);
          return Unit.INSTANCE;
        }
      });
      // The two table names are the tables whose changes invalidate this source. After
      // invalidation the Paging library asks for a new source and reloads, so writes to either
      // table show up in the list.
      return new LimitOffsetPagingSource<CommunityEntity>(_rawQuery_1, __db, "community", "amity_paging_id") {
        // Called for each page with a query that already has that page's limit and offset. It
        // returns the rows as entities in the order the SQL yields them. itemCount is not used
        // here.
        @Override
        protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
            final Continuation<? super List<? extends CommunityEntity>> $completion) {
          // Runs the block on a read-only connection, outside a transaction, and suspends the
          // caller until it finishes. The arguments are the database, then read-only true, then
          // in-transaction false.
          return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
            // Binding must happen before the first step. This binding function applies both the
            // caller's arguments and the page's limit and offset.
            limitOffsetQuery.getBindingFunction().invoke(_stmt);
            try {
              final List<CommunityEntity> _result = new ArrayList<CommunityEntity>();
              // Steps through the rows one at a time until step() returns false. A page with no
              // rows therefore yields an empty list, not null.
              while (_stmt.step()) {
                final CommunityEntity _item;
                _item = __convertStatementToEntity(_stmt);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt.close();
            }
          }, $completion);
        }
      };
  }

  // Forwards to the interface default with every argument unchanged. This overload takes a list of
  // sort columns; the one below takes a single column name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    return CommunityQueryPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same as the overload above but with a single sort column. It also passes this instance as the
  // receiver for the default body.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return CommunityQueryPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds stream SQL keyed by the given DynamicQueryStreamKeyCreator, using one sort column. It
  // forwards unchanged to the interface default.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return CommunityQueryPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  // List-of-sortings variant of the stream SQL builder. Like the others, it forwards unchanged to
  // the interface default.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return CommunityQueryPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  // Filters communities by keyword, category, filter, sort option and deletion state. isDeleted is
  // a boxed Boolean and may be null; it is passed through untouched. The paging source itself
  // comes from the interface default.
  @Override
  public PagingSource<Integer, CommunityEntity> getCommunityPagingSource(
      final String keyword, final String categoryId,
      final AmityCommunityFilter filter, final AmityCommunitySortOption sortOption,
      final Boolean isDeleted,
      final boolean includeDiscoverablePrivateCommunity) {
    return CommunityQueryPagingDao.DefaultImpls.getCommunityPagingSource(this, keyword, categoryId, filter, sortOption, isDeleted, includeDiscoverablePrivateCommunity);
  }

  // Returns an empty list: no converter here has to be supplied by the database builder, because
  // all four are built directly in this class's fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row to a new CommunityEntity. It looks up each column by name, and a lookup
  // of -1 means the query did not select that column. In that case the setter is skipped and the
  // entity keeps whatever its constructor set. For example, a query selecting only communityId and
  // displayName sets just those two fields. Indexes are looked up again on every call, so each row
  // is mapped on its own.
  private CommunityEntity __convertStatementToEntity(@NonNull final SQLiteStatement _statement) {
    final int _cursorIndexOfCommunityId = SQLiteStatementUtil.getColumnIndex(_statement, "communityId");
    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndex(_statement, "mid");
    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_statement, "path");
    final int _cursorIndexOfChannelId = SQLiteStatementUtil.getColumnIndex(_statement, "channelId");
    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_statement, "userId");
    final int _cursorIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_statement, "displayName");
    final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndex(_statement, "description");
    final int _cursorIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(_statement, "avatarFileId");
    final int _cursorIndexOfIsOfficial = SQLiteStatementUtil.getColumnIndex(_statement, "isOfficial");
    final int _cursorIndexOfIsPublic = SQLiteStatementUtil.getColumnIndex(_statement, "isPublic");
    final int _cursorIndexOfOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndex(_statement, "onlyAdminCanPost");
    final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndex(_statement, "tags");
    final int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_statement, "metadata");
    final int _cursorIndexOfPostsCount = SQLiteStatementUtil.getColumnIndex(_statement, "postsCount");
    final int _cursorIndexOfMembersCount = SQLiteStatementUtil.getColumnIndex(_statement, "membersCount");
    final int _cursorIndexOfIsJoined = SQLiteStatementUtil.getColumnIndex(_statement, "isJoined");
    final int _cursorIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_statement, "isDeleted");
    final int _cursorIndexOfNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndex(_statement, "needApprovalOnPostCreation");
    final int _cursorIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndex(_statement, "allowCommentInStory");
    final int _cursorIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_statement, "editedAt");
    final int _cursorIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndex(_statement, "isDiscoverable");
    final int _cursorIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndex(_statement, "requiresJoinApproval");
    final int _cursorIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndex(_statement, "categoryIds");
    final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_statement, "createdAt");
    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_statement, "updatedAt");
    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_statement, "expiresAt");
    final CommunityEntity _entity;
    _entity = new CommunityEntity();
    // Text columns follow one pattern: SQL NULL becomes a Java null and is still passed to the
    // setter, so null and an unselected column are not the same thing.
    if (_cursorIndexOfCommunityId != -1) {
      final String _tmpCommunityId;
      if (_statement.isNull(_cursorIndexOfCommunityId)) {
        _tmpCommunityId = null;
      } else {
        _tmpCommunityId = _statement.getText(_cursorIndexOfCommunityId);
      }
      _entity.setCommunityId(_tmpCommunityId);
    }
    if (_cursorIndexOfMid != -1) {
      final String _tmpMid;
      if (_statement.isNull(_cursorIndexOfMid)) {
        _tmpMid = null;
      } else {
        _tmpMid = _statement.getText(_cursorIndexOfMid);
      }
      _entity.setMid(_tmpMid);
    }
    if (_cursorIndexOfPath != -1) {
      final String _tmpPath;
      if (_statement.isNull(_cursorIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _statement.getText(_cursorIndexOfPath);
      }
      _entity.setPath(_tmpPath);
    }
    if (_cursorIndexOfChannelId != -1) {
      final String _tmpChannelId;
      if (_statement.isNull(_cursorIndexOfChannelId)) {
        _tmpChannelId = null;
      } else {
        _tmpChannelId = _statement.getText(_cursorIndexOfChannelId);
      }
      _entity.setChannelId(_tmpChannelId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      if (_statement.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _statement.getText(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfDisplayName != -1) {
      final String _tmpDisplayName;
      if (_statement.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _statement.getText(_cursorIndexOfDisplayName);
      }
      _entity.setDisplayName(_tmpDisplayName);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (_statement.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _statement.getText(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if (_statement.isNull(_cursorIndexOfAvatarFileId)) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _statement.getText(_cursorIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    // Boolean columns are stored as integers and read as a long narrowed to int. NULL stays null,
    // 0 becomes false and any other value becomes true, so 1 or 2 both give true.
    if (_cursorIndexOfIsOfficial != -1) {
      final Integer _tmp;
      if (_statement.isNull(_cursorIndexOfIsOfficial)) {
        _tmp = null;
      } else {
        _tmp = (int) (_statement.getLong(_cursorIndexOfIsOfficial));
      }
      final Boolean _tmpIsOfficial;
      if (_tmp == null) {
        _tmpIsOfficial = null;
      } else {
        _tmpIsOfficial = _tmp != 0;
      }
      _entity.setOfficial(_tmpIsOfficial);
    }
    if (_cursorIndexOfIsPublic != -1) {
      final Integer _tmp_1;
      if (_statement.isNull(_cursorIndexOfIsPublic)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = (int) (_statement.getLong(_cursorIndexOfIsPublic));
      }
      final Boolean _tmpIsPublic;
      if (_tmp_1 == null) {
        _tmpIsPublic = null;
      } else {
        _tmpIsPublic = _tmp_1 != 0;
      }
      _entity.setPublic(_tmpIsPublic);
    }
    if (_cursorIndexOfOnlyAdminCanPost != -1) {
      final Integer _tmp_2;
      if (_statement.isNull(_cursorIndexOfOnlyAdminCanPost)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = (int) (_statement.getLong(_cursorIndexOfOnlyAdminCanPost));
      }
      final Boolean _tmpOnlyAdminCanPost;
      if (_tmp_2 == null) {
        _tmpOnlyAdminCanPost = null;
      } else {
        _tmpOnlyAdminCanPost = _tmp_2 != 0;
      }
      _entity.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
    }
    // The raw text, or null, goes straight to the tags converter. What a NULL column turns into is
    // decided by the converter, not here.
    if (_cursorIndexOfTags != -1) {
      final String _tmp_3;
      if (_statement.isNull(_cursorIndexOfTags)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _statement.getText(_cursorIndexOfTags);
      }
      final AmityTags _tmpTags;
      _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
      _entity.setTags(_tmpTags);
    }
    // Metadata is stored as JSON text and parsed by the shared converter. Null text is passed
    // through to it unchanged.
    if (_cursorIndexOfMetadata != -1) {
      final String _tmp_4;
      if (_statement.isNull(_cursorIndexOfMetadata)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _statement.getText(_cursorIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setMetadata(_tmpMetadata);
    }
    // The count is read as a long and narrowed to int with a plain cast. NULL stays a null Integer
    // rather than 0.
    if (_cursorIndexOfPostsCount != -1) {
      final Integer _tmpPostsCount;
      if (_statement.isNull(_cursorIndexOfPostsCount)) {
        _tmpPostsCount = null;
      } else {
        _tmpPostsCount = (int) (_statement.getLong(_cursorIndexOfPostsCount));
      }
      _entity.setPostsCount(_tmpPostsCount);
    }
    // Same NULL-aware int read as postsCount. A stored value of 42 reaches setMembersCount as
    // Integer 42.
    if (_cursorIndexOfMembersCount != -1) {
      final Integer _tmpMembersCount;
      if (_statement.isNull(_cursorIndexOfMembersCount)) {
        _tmpMembersCount = null;
      } else {
        _tmpMembersCount = (int) (_statement.getLong(_cursorIndexOfMembersCount));
      }
      _entity.setMembersCount(_tmpMembersCount);
    }
    // Same integer-to-Boolean rule as isOfficial: 0 means not joined, any non-zero value means
    // joined, and NULL leaves the value null.
    if (_cursorIndexOfIsJoined != -1) {
      final Integer _tmp_5;
      if (_statement.isNull(_cursorIndexOfIsJoined)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = (int) (_statement.getLong(_cursorIndexOfIsJoined));
      }
      final Boolean _tmpIsJoined;
      if (_tmp_5 == null) {
        _tmpIsJoined = null;
      } else {
        _tmpIsJoined = _tmp_5 != 0;
      }
      _entity.setJoined(_tmpIsJoined);
    }
    if (_cursorIndexOfIsDeleted != -1) {
      final Integer _tmp_6;
      if (_statement.isNull(_cursorIndexOfIsDeleted)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = (int) (_statement.getLong(_cursorIndexOfIsDeleted));
      }
      final Boolean _tmpIsDeleted;
      if (_tmp_6 == null) {
        _tmpIsDeleted = null;
      } else {
        _tmpIsDeleted = _tmp_6 != 0;
      }
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_cursorIndexOfNeedApprovalOnPostCreation != -1) {
      final Integer _tmp_7;
      if (_statement.isNull(_cursorIndexOfNeedApprovalOnPostCreation)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = (int) (_statement.getLong(_cursorIndexOfNeedApprovalOnPostCreation));
      }
      final Boolean _tmpNeedApprovalOnPostCreation;
      if (_tmp_7 == null) {
        _tmpNeedApprovalOnPostCreation = null;
      } else {
        _tmpNeedApprovalOnPostCreation = _tmp_7 != 0;
      }
      _entity.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
    }
    if (_cursorIndexOfAllowCommentInStory != -1) {
      final Integer _tmp_8;
      if (_statement.isNull(_cursorIndexOfAllowCommentInStory)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = (int) (_statement.getLong(_cursorIndexOfAllowCommentInStory));
      }
      final Boolean _tmpAllowCommentInStory;
      if (_tmp_8 == null) {
        _tmpAllowCommentInStory = null;
      } else {
        _tmpAllowCommentInStory = _tmp_8 != 0;
      }
      _entity.setAllowCommentInStory(_tmpAllowCommentInStory);
    }
    // Timestamps are stored as text and turned into a DateTime by the shared converter. A NULL
    // column hands null to the converter.
    if (_cursorIndexOfEditedAt != -1) {
      final String _tmp_9;
      if (_statement.isNull(_cursorIndexOfEditedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _statement.getText(_cursorIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
      _tmpEditedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_9);
      _entity.setEditedAt(_tmpEditedAt);
    }
    if (_cursorIndexOfIsDiscoverable != -1) {
      final Integer _tmp_10;
      if (_statement.isNull(_cursorIndexOfIsDiscoverable)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = (int) (_statement.getLong(_cursorIndexOfIsDiscoverable));
      }
      final Boolean _tmpIsDiscoverable;
      if (_tmp_10 == null) {
        _tmpIsDiscoverable = null;
      } else {
        _tmpIsDiscoverable = _tmp_10 != 0;
      }
      _entity.setDiscoverable(_tmpIsDiscoverable);
    }
    if (_cursorIndexOfRequiresJoinApproval != -1) {
      final Integer _tmp_11;
      if (_statement.isNull(_cursorIndexOfRequiresJoinApproval)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = (int) (_statement.getLong(_cursorIndexOfRequiresJoinApproval));
      }
      final Boolean _tmpRequiresJoinApproval;
      if (_tmp_11 == null) {
        _tmpRequiresJoinApproval = null;
      } else {
        _tmpRequiresJoinApproval = _tmp_11 != 0;
      }
      _entity.setRequiresJoinApproval(_tmpRequiresJoinApproval);
    }
    // Category ids are stored as one text value and expanded into EkoCategoryIds by the converter.
    if (_cursorIndexOfCategoryIds != -1) {
      final String _tmp_12;
      if (_statement.isNull(_cursorIndexOfCategoryIds)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _statement.getText(_cursorIndexOfCategoryIds);
      }
      final EkoCategoryIds _tmpCategoryIds;
      _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_12);
      _entity.setCategoryIds(_tmpCategoryIds);
    }
    // createdAt, updatedAt and expiresAt use the same text-to-DateTime path as editedAt, each
    // through the same shared converter.
    if (_cursorIndexOfCreatedAt != -1) {
      final String _tmp_13;
      if (_statement.isNull(_cursorIndexOfCreatedAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _statement.getText(_cursorIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final String _tmp_14;
      if (_statement.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _statement.getText(_cursorIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfExpiresAt != -1) {
      final String _tmp_15;
      if (_statement.isNull(_cursorIndexOfExpiresAt)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = _statement.getText(_cursorIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The entity always comes back non-null, even when the query selected none of the known
    // columns; in that case only its defaults are set.
    return _entity;
  }
}
