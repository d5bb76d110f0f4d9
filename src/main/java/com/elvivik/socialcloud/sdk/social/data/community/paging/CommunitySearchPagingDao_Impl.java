/*
 * Pages community rows out of a Room database and rebuilds each row as a CommunityEntity.
 * queryPagingData takes a SimpleSQLiteQuery, which is the type the generate methods return, and
 * wraps it in a LimitOffsetPagingSource; each page is read by convertRows and mapped row by row
 * through __readCommunityEntity. The query builders and getCommunityPagingSource have no logic of
 * their own here: they forward to the interface's DefaultImpls with this instance as receiver. The
 * four converter fields are shared state used only by the row reader to turn stored text back into
 * tags, JSON metadata, timestamps and category ids.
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

/**
 * Room-backed implementation of CommunitySearchPagingDao; one instance holds one database and one
 * set of converters for its whole lifetime.
 */
public final class CommunitySearchPagingDao_Impl implements CommunitySearchPagingDao {
  /**
   * Database used both to run page reads in convertRows and to track table changes that invalidate
   * the paging source.
   */
  private final RoomDatabase __db;

  /**
   * Turns the stored tags text back into AmityTags; only __readCommunityEntity uses it.
   */
  private final EkoTagsTypeConverter __ekoTagsTypeConverter = new EkoTagsTypeConverter();

  /**
   * Parses the stored metadata text into a Gson JsonObject when a row is read.
   */
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  /**
   * A single instance serves all four timestamp columns: editedAt, createdAt, updatedAt and
   * expiresAt.
   */
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  /**
   * Turns the stored categoryIds text back into EkoCategoryIds.
   */
  private final EkoCategoriesTypeConverter __ekoCategoriesTypeConverter = new EkoCategoriesTypeConverter();

  /**
   * The caller owns the database; this DAO only keeps a reference and never opens or closes it.
   */
  public CommunitySearchPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Builds a paging source for any caller-supplied query whose rows have the community columns,
   * keyed by integer offset.
   */
  @Override
  public PagingSource<Integer, CommunityEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL text and its bound arguments out of the SimpleSQLiteQuery into a
    // RoomRawQuery, the form LimitOffsetPagingSource accepts.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Rebuilds the query with the same SQL and a binder that just forwards to the copied one, so
    // every statement the paging source prepares for counting and for each page gets the same
    // arguments again.
    final RoomRawQuery _pagingQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @NonNull
      @Override
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    }) ;
    // Passes two table names, "community" and "amity_paging_id", as tables to observe, so a write
    // to either invalidates this source and the pager reloads from fresh data.
    return new LimitOffsetPagingSource<CommunityEntity>(_pagingQuery,__db,"community","amity_paging_id") {
      // Called once per page with a query that already carries that page's limit and offset;
      // itemCount is not needed because the loop stops when rows run out.
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends CommunityEntity>> $completion) {
        // Runs the read as a suspending, read-only call outside a transaction, so loading a page
        // never blocks the calling thread.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // Prepares the page query on the connection handed in by performSuspending, then binds
          // its arguments before the first step.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement whether the loop ends normally or a converter
          // throws while reading a row.
          try {
          final List<CommunityEntity> _result = new ArrayList<CommunityEntity>();
          // Each successful step is one row; a page past the end yields no steps and returns an
          // empty list rather than null.
          while (_stmt.step()) {
            final CommunityEntity _item;
            // Maps the row the statement currently points at, so this call must happen before the
            // next step moves on.
            _item = __readCommunityEntity(_stmt);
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

  /**
   * Forwards to the interface's default body in DefaultImpls with this as receiver; this overload
   * takes a list of Sorting entries, unlike the next one that takes one sort column name.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    return CommunitySearchPagingDao.DefaultImpls.generateSqlQuery(
      this,
      tableName,
      primaryKeyColumnName,
      additionalPrimaryKeys,
      queryParameters,
      nonce,
      order,
      sortColumns,
      additionalFilter
    );
  }

  /**
   * Same forwarding as the overload above, for a single sort column given by name.
   */
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return CommunitySearchPagingDao.DefaultImpls.generateSqlQuery(
      this,
      tableName,
      primaryKeyColumnName,
      additionalPrimaryKeys,
      queryParameters,
      nonce,
      order,
      sortColumn,
      additionalFilter
    );
  }

  /**
   * Forwards stream-query building to DefaultImpls, with the key creator supplying the query's
   * dynamic part and one sort column.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn) {
    return CommunitySearchPagingDao.DefaultImpls.generateQueryStreamSQL(
      this,
      tableName,
      primaryKeyColumnName,
      additionalPrimaryKeys,
      dynamicQueryStreamKeyCreator,
      nonce,
      order,
      sortColumn
    );
  }

  /**
   * Same as the overload above, but ordering by a list of Sorting entries instead of one column.
   */
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return CommunitySearchPagingDao.DefaultImpls.generateQueryStreamSQL(
      this,
      tableName,
      primaryKeyColumnName,
      additionalPrimaryKeys,
      dynamicQueryStreamKeyCreator,
      nonce,
      order,
      sortColumns
    );
  }

  /**
   * Forwards to DefaultImpls, which turns the keyword, category, filter, sort option and flags
   * into a paging source; a null isDeleted is passed through unchanged.
   */
  @Override
  public PagingSource<Integer, CommunityEntity> getCommunityPagingSource(final String keyword,
      final String categoryId, final AmityCommunityFilter filter,
      final AmityCommunitySortOption sortOption, final Boolean isDeleted,
      final boolean includeDiscoverablePrivateCommunity) {
    return CommunitySearchPagingDao.DefaultImpls.getCommunityPagingSource(
      this,
      keyword,
      categoryId,
      filter,
      sortOption,
      isDeleted,
      includeDiscoverablePrivateCommunity
    );
  }

  /**
   * Returns an empty list because the four converters this class uses are created in its own
   * fields, not supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads the statement's current row into a new CommunityEntity. Each column is looked up by name
   * and gives -1 when the query did not select it; such columns are skipped, so the entity keeps
   * whatever its no-argument constructor set. For example, a query selecting only communityId and
   * displayName calls just those two setters. Lookups run again for every row, since this is
   * called once per step.
   */
  private CommunityEntity __readCommunityEntity(@NonNull final SQLiteStatement _stmt) {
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
    final int _columnIndexOfOnlyAdminCanPost = SQLiteStatementUtil.getColumnIndex(_stmt, "onlyAdminCanPost");
    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfPostsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "postsCount");
    final int _columnIndexOfMembersCount = SQLiteStatementUtil.getColumnIndex(_stmt, "membersCount");
    final int _columnIndexOfIsJoined = SQLiteStatementUtil.getColumnIndex(_stmt, "isJoined");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfNeedApprovalOnPostCreation = SQLiteStatementUtil.getColumnIndex(_stmt, "needApprovalOnPostCreation");
    final int _columnIndexOfAllowCommentInStory = SQLiteStatementUtil.getColumnIndex(_stmt, "allowCommentInStory");
    final int _columnIndexOfEditedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "editedAt");
    final int _columnIndexOfIsDiscoverable = SQLiteStatementUtil.getColumnIndex(_stmt, "isDiscoverable");
    final int _columnIndexOfRequiresJoinApproval = SQLiteStatementUtil.getColumnIndex(_stmt, "requiresJoinApproval");
    final int _columnIndexOfCategoryIds = SQLiteStatementUtil.getColumnIndex(_stmt, "categoryIds");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final CommunityEntity _entity;
    _entity = new CommunityEntity();
    // Text columns follow one pattern: SQL NULL becomes a Java null, and any other value is read
    // as text and set as is.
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
    // Boolean columns are stored as integers and read back as a nullable Boolean: NULL gives null,
    // 0 gives false, and any other value, for example 1 or 2, gives true.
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
    if (_columnIndexOfOnlyAdminCanPost != -1) {
      final Boolean _tmpOnlyAdminCanPost;
      final Integer _tmp_2;
      if (_stmt.isNull(_columnIndexOfOnlyAdminCanPost)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOnlyAdminCanPost));
      }
      _tmpOnlyAdminCanPost = _tmp_2 == null ? null : _tmp_2 != 0;
      _entity.setOnlyAdminCanPost(_tmpOnlyAdminCanPost);
    }
    // The raw text, null included, goes straight to the tags converter, which decides what an
    // absent value becomes.
    if (_columnIndexOfTags != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfTags);
      }
      final AmityTags _tmpTags;
      _tmpTags = __ekoTagsTypeConverter.stringToEkoTags(_tmp_3);
      _entity.setTags(_tmpTags);
    }
    // Metadata is stored as JSON text; the converter parses it into a JsonObject, and a NULL
    // column passes null to the converter.
    if (_columnIndexOfMetadata != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfMetadata)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp_4);
      _entity.setMetadata(_tmpMetadata);
    }
    // Counts are read as longs and narrowed to int; NULL stays null, so the field can tell
    // "unknown" from zero.
    if (_columnIndexOfPostsCount != -1) {
      final Integer _tmpPostsCount;
      if (_stmt.isNull(_columnIndexOfPostsCount)) {
        _tmpPostsCount = null;
      } else {
        _tmpPostsCount = (int) (_stmt.getLong(_columnIndexOfPostsCount));
      }
      _entity.setPostsCount(_tmpPostsCount);
    }
    if (_columnIndexOfMembersCount != -1) {
      final Integer _tmpMembersCount;
      if (_stmt.isNull(_columnIndexOfMembersCount)) {
        _tmpMembersCount = null;
      } else {
        _tmpMembersCount = (int) (_stmt.getLong(_columnIndexOfMembersCount));
      }
      _entity.setMembersCount(_tmpMembersCount);
    }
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
    if (_columnIndexOfNeedApprovalOnPostCreation != -1) {
      final Boolean _tmpNeedApprovalOnPostCreation;
      final Integer _tmp_7;
      if (_stmt.isNull(_columnIndexOfNeedApprovalOnPostCreation)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfNeedApprovalOnPostCreation));
      }
      _tmpNeedApprovalOnPostCreation = _tmp_7 == null ? null : _tmp_7 != 0;
      _entity.setNeedApprovalOnPostCreation(_tmpNeedApprovalOnPostCreation);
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
    // Timestamps are stored as text and rebuilt as Joda DateTime values by the shared converter;
    // the same pattern repeats for createdAt, updatedAt and expiresAt below.
    if (_columnIndexOfEditedAt != -1) {
      final String _tmp_9;
      if (_stmt.isNull(_columnIndexOfEditedAt)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _stmt.getText(_columnIndexOfEditedAt);
      }
      final DateTime _tmpEditedAt;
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
    // Category ids are stored as one text value and expanded back into EkoCategoryIds by their
    // converter.
    if (_columnIndexOfCategoryIds != -1) {
      final String _tmp_12;
      if (_stmt.isNull(_columnIndexOfCategoryIds)) {
        _tmp_12 = null;
      } else {
        _tmp_12 = _stmt.getText(_columnIndexOfCategoryIds);
      }
      final EkoCategoryIds _tmpCategoryIds;
      _tmpCategoryIds = __ekoCategoriesTypeConverter.stringToEkoCategories(_tmp_12);
      _entity.setCategoryIds(_tmpCategoryIds);
    }
    // Reads createdAt through the same DateTime converter as editedAt.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_13;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_13);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_14;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_14);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    // expiresAt is read last, through the same DateTime converter as the other timestamps.
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_15;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_15);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returned entity holds only the columns present in this query's result; skipped columns are
    // not set to null here.
    return _entity;
  }
}
