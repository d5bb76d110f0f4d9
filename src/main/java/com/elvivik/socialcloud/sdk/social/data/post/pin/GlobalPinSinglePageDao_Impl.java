/*
 * Reads pin rows from a Room database through caller-supplied raw SQL and turns each result row
 * into a PinEntity. There are two read paths. queryPagingData wraps the query in a limit/offset
 * paging source, and getPinnedPostsImpl returns a Flowable that re-runs the query when the watched
 * tables change. Both read paths map rows through one shared converter that finds columns by name,
 * so a query that selects only some columns still maps. The SQL builders and
 * getPinnedPostPagingSource pass this DAO to the interface's DefaultImpls, so their query text and
 * logic live there.
 */
package com.elvivik.socialcloud.sdk.social.data.post.pin;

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

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.PinEntity;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GlobalPinSinglePageDao_Impl implements GlobalPinSinglePageDao {
  // Database that every query and change observer runs against; set once in the constructor.
  private final RoomDatabase __db;

  // A single converter instance is reused for every row to parse the five stored date-time text
  // columns into DateTime values.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public GlobalPinSinglePageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // The paging source watches the tables "pin" and "amity_paging_id", so a write to either table
  // invalidates it. Its Integer key is a row offset, and it runs its own limit/offset version of
  // the query for each page.
  public PagingSource<Integer, PinEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The new raw query keeps the copied SQL text and forwards argument binding to the copied
    // query's binder. Returning Unit satisfies the Kotlin Function1 contract.
    final RoomRawQuery _rawQuery_1 = new RoomRawQuery(_sql, (stmt) -> {
      _rawQuery.getBindingFunction().invoke(stmt);
      return Unit.INSTANCE;
    });
    return new LimitOffsetPagingSource<PinEntity>(_rawQuery_1, __db, "pin", "amity_paging_id") {
      @Override
      protected Object convertRows(RoomRawQuery limitOffsetQuery, int itemCount,
                                   final Continuation<? super List<? extends PinEntity>> $completion) {
        // Each page is loaded as a read-only suspending call outside a transaction. An empty page
        // comes back as an empty list, and itemCount is not used here.
        return DBUtil.performSuspending(__db, true, false,
                (Function1<SQLiteConnection, List<? extends PinEntity>>) _connection -> {
                  // limitOffsetQuery is the page-sized query the paging source built, so its own
                  // SQL and binder are used, not the caller's original. Arguments must be bound
                  // before the first step.
                  final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
                  limitOffsetQuery.getBindingFunction().invoke(_stmt);
                  try {
                    final List<PinEntity> _result = new ArrayList<>();
                    while (_stmt.step()) {
                      final PinEntity _item = __entityStatementConverterPinEntity(_stmt);
                      _result.add(_item);
                    }
                    return _result;
                  } finally {
                    // Closing in finally releases the statement even when row conversion throws
                    // partway through a page.
                    _stmt.close();
                  }
                }, $completion);
      }
    };
  }

  // The Flowable emits the full list once, then re-prepares and re-runs the same SQL each time
  // "pin" or "amity_paging_id" changes. The false argument means the query is not wrapped in a
  // transaction.
  public Flowable<List<PinEntity>> getPinnedPostsImpl(final SimpleSQLiteQuery query) {
      final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
      final String _sql = _rawQuery.getSql();
      return RxRoom.createFlowable(__db, false, new String[]{"pin", "amity_paging_id"}, (__connection) -> {
        final SQLiteStatement _stmt = __connection.prepare(_sql);
        try {
          // Binding happens inside the try, so the statement is closed even if binding fails.
          _rawQuery.getBindingFunction().invoke(_stmt);
          final List<PinEntity> _result = new ArrayList<>();
          while (_stmt.step()) {
            final PinEntity _item = __entityStatementConverterPinEntity(_stmt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      });
  }

  // Overload that takes a list of sort columns. It forwards every argument unchanged, along with
  // this DAO, to the interface's default implementation.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final List<? extends AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return GlobalPinSinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  // Same delegation as the list overload, but with one sort column name instead of a list.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final Map<String, ?> queryParameters, final int nonce,
      final AmityPagingDao.Order order, final String sortColumn, final String additionalFilter) {
    return GlobalPinSinglePageDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // Builds the SQL for a query stream from the key creator and order by forwarding to the
  // interface's default implementation.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName, final String primaryKeyColumnName,
      final Map<String, ?> additionalPrimaryKeys, final QueryStreamKeyCreator queryStreamKeyCreator,
      final int nonce, final AmityPagingDao.Order order) {
    return GlobalPinSinglePageDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName,
        additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  // The mixed-structure flag is forwarded unchanged. The Flowable that comes back is built
  // entirely by the interface's default implementation.
  @Override
  public Flowable<List<PinEntity>> getPinnedPostPagingSource(final boolean includeMixedStructure) {
    return GlobalPinSinglePageDao.DefaultImpls.getPinnedPostPagingSource(this, includeMixedStructure);
  }

  // No converter has to be supplied from outside, because the date converter is created inline as
  // a field.
  @NonNull
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one PinEntity from the statement's current row. Column positions are looked up by name
  // each call, and -1 means the column is not in the query's result. For example, a query that
  // selects only pinId and pinnedAt gives an entity whose other seven constructor values are null.
  // The setters for createdAt, updatedAt and expiresAt are then never called.
  private PinEntity __entityStatementConverterPinEntity(@NonNull final SQLiteStatement _stmt) {
    final String _tmpPinId;
    final int _columnIndexOfPinId = SQLiteStatementUtil.getColumnIndex(_stmt, "pinId");
    final String _tmpReferenceId;
    final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceId");
    final String _tmpReferenceType;
    final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceType");
    final String _tmpPlacement;
    final int _columnIndexOfPlacement = SQLiteStatementUtil.getColumnIndex(_stmt, "placement");
    final String _tmpTargetId;
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final String _tmpTargetType;
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final String _tmpPinnedBy;
    final int _columnIndexOfPinnedBy = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedBy");
    final DateTime _tmpPinnedAt;
    final int _columnIndexOfPinnedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "pinnedAt");
    final DateTime _tmpLastPinsUpdatedAt;
    final int _columnIndexOfLastPinsUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastPinsUpdatedAt");
    final DateTime _tmpCreatedAt;
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final DateTime _tmpUpdatedAt;
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final DateTime _tmpExpiresAt;
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    // Each text field has two separate null cases: the column is absent (index -1) or the column
    // is present but holds SQL NULL. Both cases yield null.
    if (_columnIndexOfPinId == -1) {
      _tmpPinId = null;
    } else {
      if (_stmt.isNull(_columnIndexOfPinId)) {
        _tmpPinId = null;
      } else {
        _tmpPinId = _stmt.getText(_columnIndexOfPinId);
      }
    }
    if (_columnIndexOfReferenceId == -1) {
      _tmpReferenceId = null;
    } else {
      if (_stmt.isNull(_columnIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
      }
    }
    if (_columnIndexOfReferenceType == -1) {
      _tmpReferenceType = null;
    } else {
      if (_stmt.isNull(_columnIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
      }
    }
    if (_columnIndexOfPlacement == -1) {
      _tmpPlacement = null;
    } else {
      if (_stmt.isNull(_columnIndexOfPlacement)) {
        _tmpPlacement = null;
      } else {
        _tmpPlacement = _stmt.getText(_columnIndexOfPlacement);
      }
    }
    if (_columnIndexOfTargetId == -1) {
      _tmpTargetId = null;
    } else {
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
      }
    }
    if (_columnIndexOfTargetType == -1) {
      _tmpTargetType = null;
    } else {
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
      }
    }
    if (_columnIndexOfPinnedBy == -1) {
      _tmpPinnedBy = null;
    } else {
      if (_stmt.isNull(_columnIndexOfPinnedBy)) {
        _tmpPinnedBy = null;
      } else {
        _tmpPinnedBy = _stmt.getText(_columnIndexOfPinnedBy);
      }
    }
    // Date columns are read as text first. A SQL NULL reaches stringToDateTime as null, and the
    // converter decides the result.
    if (_columnIndexOfPinnedAt == -1) {
      _tmpPinnedAt = null;
    } else {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfPinnedAt)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfPinnedAt);
      }
      _tmpPinnedAt = __dateTimeTypeConverter.stringToDateTime(_tmp);
    }
    if (_columnIndexOfLastPinsUpdatedAt == -1) {
      _tmpLastPinsUpdatedAt = null;
    } else {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfLastPinsUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfLastPinsUpdatedAt);
      }
      _tmpLastPinsUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
    }
    // The first nine values go through the constructor. The last three are applied only after
    // construction, through setters.
    final PinEntity _entity = new PinEntity(_tmpPinId,_tmpReferenceId,_tmpReferenceType,_tmpPlacement,_tmpTargetId,_tmpTargetType,_tmpPinnedBy,_tmpPinnedAt,_tmpLastPinsUpdatedAt);
    // Only a present column calls the setter, even when it holds NULL. An absent column leaves
    // whatever value the constructor assigned.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // The caller owns the entity. The statement stays positioned on this row until the caller
    // steps again.
    return _entity;
  }
}
