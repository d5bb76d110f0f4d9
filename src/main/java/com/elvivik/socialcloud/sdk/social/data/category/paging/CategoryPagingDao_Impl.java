/*
 * Reads community category rows from the local database as pages for the Paging library.
 * `queryPagingData` takes a query built by the caller and wraps it in a limit/offset paging
 * source. For each page, that source runs the SQL on the database and turns every result row into
 * a `CommunityCategoryEntity` through the private row mapper. The SQL-building overloads and
 * `getCategoryPagingSource` pass this instance to the interface's `DefaultImpls` helpers. The two
 * converter fields are shared by every row this object maps.
 */
package com.elvivik.socialcloud.sdk.social.data.category.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.elvivik.socialcloud.sdk.api.social.category.query.AmityCommunityCategorySortOption;
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.JsonObjectTypeConverter;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryPagingDao_Impl implements CategoryPagingDao {
  // Database handle that runs each page read and is given to every paging source this object
  // creates.
  private final RoomDatabase __db;


  // Turns the metadata column's text into a `JsonObject`; one instance is reused for all rows.
  private final JsonObjectTypeConverter __jsonObjectTypeConverter = new JsonObjectTypeConverter();

  // Turns the `createdAt`, `updatedAt` and `expiresAt` text columns into `DateTime` values; one
  // instance serves all three.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public CategoryPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, CommunityCategoryEntity> queryPagingData(final SimpleSQLiteQuery query) {
    // Copies the caller's query into a `RoomRawQuery`, so that its SQL and argument binding can be
    // read out separately.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.Companion.copyFrom(query).toRoomRawQuery();
    Function1<SQLiteStatement, Unit> _bindingFunction;
    final Function1<SQLiteStatement, Unit> _bindingFunction_1 = _rawQuery.getBindingFunction();
    // The wrapper forwards each statement to the copied binding function, so the page query binds
    // exactly the caller's arguments.
    _bindingFunction = (final SQLiteStatement _stmt) -> {
      _bindingFunction_1.invoke(_stmt);
      return Unit.INSTANCE;
    };
    final String _sql = _rawQuery.getSql();
    // Rebuilds the query from the same SQL and the wrapping binder; this is the base query the
    // paging source pages over.
    RoomRawQuery _rawcQuery = new RoomRawQuery(_sql,_bindingFunction);
    // The paging keys are integer offsets. Both strings are passed as table names the source
    // observes, so a write to either one invalidates it and Paging reloads.
    return new LimitOffsetPagingSource<CommunityCategoryEntity>(_rawcQuery, __db, "community_category","amity_paging_id") {
      @Override
      @Nullable
      protected Object convertRows(@NonNull final RoomRawQuery sqLiteQuery,
          final int size, @NonNull final Continuation<? super List<? extends CommunityCategoryEntity>> continuation) {
        // Runs the page read on a read-only connection with no transaction. The block's list
        // becomes the page's rows.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          // Prepares the SQL the paging source hands in for this page, not `_rawcQuery` itself,
          // and binds its arguments before any step.
          final SQLiteStatement _stmt = _connection.prepare(sqLiteQuery.getSql());
          sqLiteQuery.getBindingFunction().invoke(_stmt);
          try {
            final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>();
            // Each successful step is one row. A query that matches nothing returns an empty list
            // rather than null.
            while (_stmt.step()) {
              final CommunityCategoryEntity _item;
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntitySocialCategoryCommunityCategoryEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closes the statement whether mapping succeeds or throws, so a bad row does not leave
            // it open on the connection.
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  // Builds SQL for a list of sort columns by handing this DAO to the interface's default
  // implementation.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return CategoryPagingDao.DefaultImpls.generateSqlQuery(CategoryPagingDao_Impl.this, tableName,primaryKeyColumnName,additionalPrimaryKeys,queryParameters,nonce,order,sortColumns,additionalFilter);
  }

  // Same as the overload above, but with a single sort column name in place of a list.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return CategoryPagingDao.DefaultImpls.generateSqlQuery(CategoryPagingDao_Impl.this, tableName,primaryKeyColumnName,additionalPrimaryKeys,queryParameters,nonce,order,sortColumn,additionalFilter);
  }

  // Builds the query-stream SQL with a key creator and one sort column, again through the default
  // implementation.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final String sortColumn) {
    return CategoryPagingDao.DefaultImpls.generateQueryStreamSQL(CategoryPagingDao_Impl.this, tableName,primaryKeyColumnName,additionalPrimaryKeys,dynamicQueryStreamKeyCreator,nonce,order,sortColumn);
  }

  // List-of-sortings version of the query-stream builder above.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns) {
    return CategoryPagingDao.DefaultImpls.generateQueryStreamSQL(CategoryPagingDao_Impl.this, tableName,primaryKeyColumnName,additionalPrimaryKeys,dynamicQueryStreamKeyCreator,nonce,order,sortColumns);
  }

  // Builds the category paging source for a sort option and deleted-state filter in the default
  // implementation, with this DAO as receiver.
  @Override
  public PagingSource<Integer, CommunityCategoryEntity> getCategoryPagingSource(
      final AmityCommunityCategorySortOption sortOption, final Boolean isDeleted) {
    return CategoryPagingDao.DefaultImpls.getCategoryPagingSource(CategoryPagingDao_Impl.this, sortOption,isDeleted);
  }

  // Empty because both converters this class uses are created in its own fields, so callers supply
  // none.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Maps the statement's current row. Each column is looked up by name, and an index of -1 means
  // the query did not select it. In that case the setter is skipped and the entity keeps its
  // constructed value. For example, a query selecting only `categoryId` and `name` sets just those
  // two fields.
  private CommunityCategoryEntity __entityStatementConverter_comAmitySocialcloudSdkEntitySocialCategoryCommunityCategoryEntity(
      @NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndex(_stmt, "categoryId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
    final int _columnIndexOfAvatarFileId = SQLiteStatementUtil.getColumnIndex(_stmt, "avatarFileId");
    final int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndex(_stmt, "metadata");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    final CommunityCategoryEntity _entity;
    _entity = new CommunityCategoryEntity();
    if (_columnIndexOfCategoryId != -1) {
      final String _tmpCategoryId;
      if ((_stmt.isNull(_columnIndexOfCategoryId))) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
      }
      _entity.setCategoryId(_tmpCategoryId);
    }
    if (_columnIndexOfName != -1) {
      final String _tmpName;
      if ((_stmt.isNull(_columnIndexOfName))) {
        _tmpName = null;
      } else {
        _tmpName = _stmt.getText(_columnIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_columnIndexOfAvatarFileId != -1) {
      final String _tmpAvatarFileId;
      if ((_stmt.isNull(_columnIndexOfAvatarFileId))) {
        _tmpAvatarFileId = null;
      } else {
        _tmpAvatarFileId = _stmt.getText(_columnIndexOfAvatarFileId);
      }
      _entity.setAvatarFileId(_tmpAvatarFileId);
    }
    // A NULL metadata column is passed to the converter as a null string rather than being
    // skipped.
    if (_columnIndexOfMetadata != -1) {
      final String _tmp;
      if ((_stmt.isNull(_columnIndexOfMetadata))) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfMetadata);
      }
      final JsonObject _tmpMetadata;
      _tmpMetadata = __jsonObjectTypeConverter.stringToJsonObject(_tmp);
      _entity.setMetadata(_tmpMetadata);
    }
    // Read as an integer with no NULL check, and any nonzero value means deleted: 1 gives true and
    // 0 gives false. SQLite reads a NULL integer column as 0, so NULL also gives false.
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp_1;
      _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp_1 != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    // Timestamps are stored as text. Each is read as a string, with NULL kept as null, and then
    // parsed by the shared `DateTime` converter.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_2;
      if ((_stmt.isNull(_columnIndexOfCreatedAt))) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_3;
      if ((_stmt.isNull(_columnIndexOfUpdatedAt))) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_4;
      if ((_stmt.isNull(_columnIndexOfExpiresAt))) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returned even if no columns matched, in which case all fields hold their constructed values.
    return _entity;
  }
}
