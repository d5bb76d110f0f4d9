/*
 * Reads story-target rows from a Room database through caller-supplied raw SQL and maps them into
 * StoryTargetEntity objects. A query reaches the rows by one of two routes: a limit/offset paging
 * source that loads one page at a time, or an RxJava Flowable that runs the query again after
 * writes to its watched tables. On both routes a statement is prepared on a connection, the
 * caller's arguments are bound, the rows are stepped through and each row goes through the shared
 * row converter at the bottom. Query building and the target-list lookup are handed to the
 * interface's default implementations, with this instance passed in.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import co.elvivik.rxremotemediator.AmityPagingDao;

import com.elvivik.socialcloud.sdk.entity.social.story.StoryTargetEntity;
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoryTargetSinglePageDao_Impl implements StoryTargetSinglePageDao {
  // The database that supplies connections and table-change tracking for every query here. The
  // paging source and the Flowable both use it.
  private final RoomDatabase __db;

  // One converter instance is reused for every date column. stringToDateTime is called even when
  // the stored text is SQL NULL, in which case it receives null.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public StoryTargetSinglePageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list, so this DAO asks for no converters from outside. The
  // DateTimeTypeConverter it needs is built directly in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PagingSource<Integer, StoryTargetEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copies the caller's query into Room's raw-query form, which keeps the SQL and its argument
    // binder together.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // Rebuilds a RoomRawQuery with the same SQL whose binding function replays the caller's
    // arguments. The paging source can then bind those arguments onto any statement it prepares
    // from this query.
    final RoomRawQuery _rawQuery_1 = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // The two table names are the ones the paging source watches. A write to storyTarget or
    // amity_paging_id invalidates it, so paging has to create a fresh source.
    return new LimitOffsetPagingSource<StoryTargetEntity>(_rawQuery_1, __db, "storyTarget","amity_paging_id") {
      // Loads one page. limitOffsetQuery already carries the limit and offset added by the paging
      // source, and itemCount is not read here.
      @Override
      @SuppressWarnings("deprecation")
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends StoryTargetEntity>> $completion) {
        // The block runs on a read-only connection (second argument true) and is not wrapped in a
        // transaction (third argument false).
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the caller's arguments together with the page bounds before the first step,
          // because stepping an unbound statement would run with missing parameters.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement even if mapping a row throws, so the prepared
          // statement is not left open on the connection.
          try {
            final List<StoryTargetEntity> _result = new ArrayList<StoryTargetEntity>();
            // step() returns false once the rows run out. An empty result therefore gives an empty
            // list, never null.
            while (_stmt.step()) {
              final StoryTargetEntity _item;
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryTargetEntity(_stmt);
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

  @Override
  public Flowable<List<StoryTargetEntity>> getStoryTargetByTargetsImpl(final SimpleSQLiteQuery query) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The block runs when a subscriber arrives and again after each write to either named table;
    // false means it does not run inside a transaction. Subscribers receive the complete list
    // every time, not just the changes.
    return RxRoom.createFlowable(__db, false, new String[] {"storyTarget","amity_paging_id"}, new Function1<SQLiteConnection, List<StoryTargetEntity>>() {
      @Override
      @NonNull
      public List<StoryTargetEntity> invoke(@NonNull final SQLiteConnection _connection) {
        // The SQL string was captured once, outside the block, so every re-run prepares the same
        // text. Binding sits inside the try, so the statement is closed even if binding throws.
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          _rawQuery.getBindingFunction().invoke(_stmt);
          final List<StoryTargetEntity> _result = new ArrayList<StoryTargetEntity>();
          while (_stmt.step()) {
            final StoryTargetEntity _item;
            _item = __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryTargetEntity(_stmt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    });
  }

  // Forwards to the interface's default implementation, passing this instance first. This overload
  // takes a list of sort columns, while the next one takes a single column name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return StoryTargetSinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return StoryTargetSinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Also forwards to the interface's default implementation with this instance, passing the key
  // creator, nonce and order through unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order) {
    return StoryTargetSinglePageDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  // Passes the list of (target type, string) pairs and this instance to the interface's default
  // implementation, which returns the Flowable.
  @Override
  public Flowable<List<StoryTargetEntity>> getStoryTargetByTargets(
      final List<? extends Pair<? extends AmityStory.TargetType, String>> targets) {
    return StoryTargetSinglePageDao.DefaultImpls.getStoryTargetByTargets(this, targets);
  }

  // Looks each column up by name on every call, so a query may select fewer columns or put them in
  // any order. A name that the result lacks gives -1, and that property keeps the value the
  // no-argument constructor gave it. For example, SELECT uniqueId, targetId FROM storyTarget fills
  // only those two fields.
  private StoryTargetEntity __entityStatementConverter_comAmitySocialcloudSdkEntitySocialStoryStoryTargetEntity(
      @NonNull final SQLiteStatement statement) {
    final int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndex(statement, "uniqueId");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(statement, "targetId");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(statement, "targetType");
    final int _columnIndexOfLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "lastStoryExpiresAt");
    final int _columnIndexOfLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "lastStorySeenExpiresAt");
    final int _columnIndexOfTargetUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "targetUpdatedAt");
    final int _columnIndexOfHasUnseen = SQLiteStatementUtil.getColumnIndex(statement, "hasUnseen");
    final int _columnIndexOfLocalSortingDate = SQLiteStatementUtil.getColumnIndex(statement, "localSortingDate");
    final int _columnIndexOfLocalLastStoryExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "localLastStoryExpiresAt");
    final int _columnIndexOfLocalLastStorySeenExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "localLastStorySeenExpiresAt");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final StoryTargetEntity _entity;
    _entity = new StoryTargetEntity();
    // Each text column follows the same rule: SQL NULL becomes Java null and getText is skipped.
    if (_columnIndexOfUniqueId != -1) {
      final String _tmpUniqueId;
      if (statement.isNull(_columnIndexOfUniqueId)) {
        _tmpUniqueId = null;
      } else {
        _tmpUniqueId = statement.getText(_columnIndexOfUniqueId);
      }
      _entity.setUniqueId(_tmpUniqueId);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (statement.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = statement.getText(_columnIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (statement.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = statement.getText(_columnIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    // Each date column is read as text first and then converted. The conversion runs even for null
    // text, so how a missing date is handled is up to stringToDateTime.
    if (_columnIndexOfLastStoryExpiresAt != -1) {
      final String _tmpLastStoryExpiresAtText;
      if (statement.isNull(_columnIndexOfLastStoryExpiresAt)) {
        _tmpLastStoryExpiresAtText = null;
      } else {
        _tmpLastStoryExpiresAtText = statement.getText(_columnIndexOfLastStoryExpiresAt);
      }
      final DateTime _tmpLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLastStoryExpiresAtText);
      _entity.setLastStoryExpiresAt(_tmpLastStoryExpiresAt);
    }
    if (_columnIndexOfLastStorySeenExpiresAt != -1) {
      final String _tmpLastStorySeenExpiresAtText;
      if (statement.isNull(_columnIndexOfLastStorySeenExpiresAt)) {
        _tmpLastStorySeenExpiresAtText = null;
      } else {
        _tmpLastStorySeenExpiresAtText = statement.getText(_columnIndexOfLastStorySeenExpiresAt);
      }
      final DateTime _tmpLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLastStorySeenExpiresAtText);
      _entity.setLastStorySeenExpiresAt(_tmpLastStorySeenExpiresAt);
    }
    if (_columnIndexOfTargetUpdatedAt != -1) {
      final String _tmpTargetUpdatedAtText;
      if (statement.isNull(_columnIndexOfTargetUpdatedAt)) {
        _tmpTargetUpdatedAtText = null;
      } else {
        _tmpTargetUpdatedAtText = statement.getText(_columnIndexOfTargetUpdatedAt);
      }
      final DateTime _tmpTargetUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpTargetUpdatedAtText);
      _entity.setTargetUpdatedAt(_tmpTargetUpdatedAt);
    }
    // Unlike the other columns, hasUnseen has no null check. SQLite reads a NULL integer as 0, so
    // a NULL value becomes false.
    if (_columnIndexOfHasUnseen != -1) {
      final boolean _tmpHasUnseen;
      final int _tmp;
      // Any nonzero stored value counts as true, so 1 and 2 both give true and only 0 gives false.
      _tmp = (int) (statement.getLong(_columnIndexOfHasUnseen));
      _tmpHasUnseen = _tmp != 0;
      _entity.setHasUnseen(_tmpHasUnseen);
    }
    if (_columnIndexOfLocalSortingDate != -1) {
      final String _tmpLocalSortingDateText;
      if (statement.isNull(_columnIndexOfLocalSortingDate)) {
        _tmpLocalSortingDateText = null;
      } else {
        _tmpLocalSortingDateText = statement.getText(_columnIndexOfLocalSortingDate);
      }
      final DateTime _tmpLocalSortingDate = __dateTimeTypeConverter.stringToDateTime(_tmpLocalSortingDateText);
      _entity.setLocalSortingDate(_tmpLocalSortingDate);
    }
    if (_columnIndexOfLocalLastStoryExpiresAt != -1) {
      final String _tmpLocalLastStoryExpiresAtText;
      if (statement.isNull(_columnIndexOfLocalLastStoryExpiresAt)) {
        _tmpLocalLastStoryExpiresAtText = null;
      } else {
        _tmpLocalLastStoryExpiresAtText = statement.getText(_columnIndexOfLocalLastStoryExpiresAt);
      }
      final DateTime _tmpLocalLastStoryExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLocalLastStoryExpiresAtText);
      _entity.setLocalLastStoryExpiresAt(_tmpLocalLastStoryExpiresAt);
    }
    if (_columnIndexOfLocalLastStorySeenExpiresAt != -1) {
      final String _tmpLocalLastStorySeenExpiresAtText;
      if (statement.isNull(_columnIndexOfLocalLastStorySeenExpiresAt)) {
        _tmpLocalLastStorySeenExpiresAtText = null;
      } else {
        _tmpLocalLastStorySeenExpiresAtText = statement.getText(_columnIndexOfLocalLastStorySeenExpiresAt);
      }
      final DateTime _tmpLocalLastStorySeenExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpLocalLastStorySeenExpiresAtText);
      _entity.setLocalLastStorySeenExpiresAt(_tmpLocalLastStorySeenExpiresAt);
    }
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmpCreatedAtText;
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAtText = null;
      } else {
        _tmpCreatedAtText = statement.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedAtText);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmpUpdatedAtText;
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAtText = null;
      } else {
        _tmpUpdatedAtText = statement.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedAtText);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmpExpiresAtText;
      if (statement.isNull(_columnIndexOfExpiresAt)) {
        _tmpExpiresAtText = null;
      } else {
        _tmpExpiresAtText = statement.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmpExpiresAtText);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // One entity is built per call, and the caller has already positioned the statement on the
    // current row with step().
    return _entity;
  }
}
