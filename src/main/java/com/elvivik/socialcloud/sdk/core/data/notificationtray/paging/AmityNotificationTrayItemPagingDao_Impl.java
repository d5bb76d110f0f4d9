/*
 * Serves notification tray rows from a Room database as a paged source and turns each SQLite row
 * into a NotificationTrayItemEntity. queryPagingData wraps a caller-built SimpleSQLiteQuery in a
 * RoomRawQuery and hands it to a LimitOffsetPagingSource. For each page, that source reads rows
 * through the private row converter. The generateSqlQuery overloads, generateQueryStreamSQL and
 * queryNotificationTrayItems forward to the interface's DefaultImpls with this DAO, so query
 * building lives in the interface while row reading lives here. The two converter fields are
 * shared by every row read and turn stored text into actor lists and DateTime values.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.paging;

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

import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayActorIdMapTypeConverter;
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity;
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityNotificationTrayItemPagingDao_Impl
    implements AmityNotificationTrayItemPagingDao {
  // Database that every paging source and suspending read uses; LimitOffsetPagingSource also needs
  // it to count rows and to watch tables for invalidation.
  private final RoomDatabase __db;

  // Created once per DAO and reused for the actors column of every row converted.
  private final NotificationTrayActorIdMapTypeConverter __notificationTrayActorIdMapTypeConverter = new NotificationTrayActorIdMapTypeConverter();

  // Created once per DAO and reused for all six DateTime columns: daySegment, lastOccurredAt,
  // lastSeenAt, createdAt, updatedAt and expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityNotificationTrayItemPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public PagingSource<Integer, NotificationTrayItemEntity> queryPagingData(
      final SimpleSQLiteQuery sqlQuery) {
    // Copies the SQL and bound arguments of the caller's query into Room's query type, which can
    // then be turned into a RoomRawQuery.
    RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
    RoomRawQuery _rawQuery = _internalQuery.toRoomRawQuery();
    // Builds a new RoomRawQuery with the same SQL and a binding function that delegates to the
    // copy's binder. Binding is deferred until a statement is prepared, so every statement
    // prepared from it gets the same arguments.
    final RoomRawQuery _boundRawQuery = new RoomRawQuery(
        _rawQuery.getSql(),new Function1<SQLiteStatement, Unit>() {
      @NonNull
      @Override
      public Unit invoke(@NonNull SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    }
    );
    // The source pages by Integer offset keys. Writes to the two listed tables invalidate it,
    // which makes the pager reload. The second name is used as a table name exactly as written.
    return new LimitOffsetPagingSource<NotificationTrayItemEntity>(_boundRawQuery, __db,
        new String[]{"notificationTrayItem", "amity_paging_id"}) {
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery sqLiteQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends NotificationTrayItemEntity>> $completion) {
        // Runs the block on a read-only connection outside a transaction and suspends the caller
        // through $completion until the rows are read.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          // Prepares the SQL of the page query handed in, then binds its arguments before the
          // first step.
          final SQLiteStatement _stmt = _connection.prepare(sqLiteQuery.getSql());
          sqLiteQuery.getBindingFunction().invoke(_stmt);
          try {
          	List<NotificationTrayItemEntity> _result = new ArrayList<NotificationTrayItemEntity>();
          	// step returns false once the rows are exhausted, so a page with no rows yields an
          	// empty list rather than null.
          	while (_stmt.step()) {
          		NotificationTrayItemEntity _item;
          		_item = __entityStatementConverter_comAmitySocialcloudSdkEntityCoreNotificationtrayNotificationTrayItemEntity(_stmt);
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

  // Forwards to the interface's shared body, passing this DAO so that body works against this
  // instance. The list form takes several sort columns.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    return AmityNotificationTrayItemPagingDao.DefaultImpls.generateSqlQuery(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns,
        additionalFilter);
  }

  // Same forwarding as the list overload, but with a single sort column name.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return AmityNotificationTrayItemPagingDao.DefaultImpls.generateSqlQuery(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn,
        additionalFilter);
  }

  // Forwards stream-query building to the interface's shared body. The key creator and nonce are
  // passed through unchanged.
  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final QueryStreamKeyCreator queryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order) {
    return AmityNotificationTrayItemPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName,
        primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  // Forwards to the interface's shared body with this DAO; the result is a PagingSource over the
  // same entity type that queryPagingData returns.
  @Override
  public PagingSource<Integer, NotificationTrayItemEntity> queryNotificationTrayItems() {
    return AmityNotificationTrayItemPagingDao.DefaultImpls.queryNotificationTrayItems(this);
  }

  // Returns an empty list because both converters this class uses are created as its own fields,
  // so none must be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row of a stepped statement to a new entity. Columns are found by name, so any
  // projection works. A column that is not in the result leaves the entity's own default for that
  // property, and a SQL NULL sets the property to null.
  private NotificationTrayItemEntity __entityStatementConverter_comAmitySocialcloudSdkEntityCoreNotificationtrayNotificationTrayItemEntity(
      @NonNull final SQLiteStatement _stmt) {
    // getColumnIndex returns -1 when the result has no column of that name. For example, SELECT
    // notificationId, text gives -1 for the other seventeen columns, so only two setters run.
    final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndex(_stmt, "notificationId");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(_stmt, "targetId");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(_stmt, "targetType");
    final int _columnIndexOfActionType = SQLiteStatementUtil.getColumnIndex(_stmt, "actionType");
    final int _columnIndexOfActionReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "actionReferenceId");
    final int _columnIndexOfActors = SQLiteStatementUtil.getColumnIndex(_stmt, "actors");
    final int _columnIndexOfActorsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "actorsCount");
    final int _columnIndexOfDaySegment = SQLiteStatementUtil.getColumnIndex(_stmt, "daySegment");
    final int _columnIndexOfLastOccurredAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastOccurredAt");
    final int _columnIndexOfLastSeenAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastSeenAt");
    final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
    final int _columnIndexOfReferenceId = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceId");
    final int _columnIndexOfReferenceType = SQLiteStatementUtil.getColumnIndex(_stmt, "referenceType");
    final int _columnIndexOfTemplatedText = SQLiteStatementUtil.getColumnIndex(_stmt, "templatedText");
    final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndex(_stmt, "text");
    final int _columnIndexOfTrayItemCategory = SQLiteStatementUtil.getColumnIndex(_stmt, "trayItemCategory");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
    // The entity is built empty and then filled by setters, one guarded block per column found.
    final NotificationTrayItemEntity _entity = new NotificationTrayItemEntity();
    if (_columnIndexOfNotificationId != -1) {
      final String _tmpNotificationId;
      if (_stmt.isNull(_columnIndexOfNotificationId)) {
        _tmpNotificationId = null;
      } else {
        _tmpNotificationId = _stmt.getText(_columnIndexOfNotificationId);
      }
      _entity.setNotificationId(_tmpNotificationId);
    }
    if (_columnIndexOfTargetId != -1) {
      final String _tmpTargetId;
      if (_stmt.isNull(_columnIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId);
      }
      _entity.setTargetId(_tmpTargetId);
    }
    if (_columnIndexOfTargetType != -1) {
      final String _tmpTargetType;
      if (_stmt.isNull(_columnIndexOfTargetType)) {
        _tmpTargetType = null;
      } else {
        _tmpTargetType = _stmt.getText(_columnIndexOfTargetType);
      }
      _entity.setTargetType(_tmpTargetType);
    }
    if (_columnIndexOfActionType != -1) {
      final String _tmpActionType;
      if (_stmt.isNull(_columnIndexOfActionType)) {
        _tmpActionType = null;
      } else {
        _tmpActionType = _stmt.getText(_columnIndexOfActionType);
      }
      _entity.setActionType(_tmpActionType);
    }
    if (_columnIndexOfActionReferenceId != -1) {
      final String _tmpActionReferenceId;
      if (_stmt.isNull(_columnIndexOfActionReferenceId)) {
        _tmpActionReferenceId = null;
      } else {
        _tmpActionReferenceId = _stmt.getText(_columnIndexOfActionReferenceId);
      }
      _entity.setActionReferenceId(_tmpActionReferenceId);
    }
    // Actors are stored as one text column. The text, or null for SQL NULL, goes through the actor
    // converter, and its result is set directly.
    if (_columnIndexOfActors != -1) {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfActors)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfActors);
      }
      final List<AmityNotificationTrayActor> _tmpActors;
      _tmpActors = __notificationTrayActorIdMapTypeConverter.fromString(_tmp);
      _entity.setActors(_tmpActors);
    }
    // Read as a long and cast to int. Kept as Integer so that a SQL NULL stays null instead of
    // becoming 0.
    if (_columnIndexOfActorsCount != -1) {
      final Integer _tmpActorsCount;
      if (_stmt.isNull(_columnIndexOfActorsCount)) {
        _tmpActorsCount = null;
      } else {
        _tmpActorsCount = (int) (_stmt.getLong(_columnIndexOfActorsCount));
      }
      _entity.setActorsCount(_tmpActorsCount);
    }
    // Dates are stored as text and parsed by the shared DateTime converter. A SQL NULL is passed
    // to the converter as null, and whatever it returns is set. The same pattern repeats for the
    // five later date columns.
    if (_columnIndexOfDaySegment != -1) {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfDaySegment)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfDaySegment);
      }
      final DateTime _tmpDaySegment;
      _tmpDaySegment = __dateTimeTypeConverter.stringToDateTime(_tmp_1);
      _entity.setDaySegment(_tmpDaySegment);
    }
    if (_columnIndexOfLastOccurredAt != -1) {
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfLastOccurredAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfLastOccurredAt);
      }
      final DateTime _tmpLastOccurredAt;
      _tmpLastOccurredAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setLastOccurredAt(_tmpLastOccurredAt);
    }
    // Same text-to-DateTime path as daySegment, applied to lastSeenAt.
    if (_columnIndexOfLastSeenAt != -1) {
      final String _tmp_3;
      if (_stmt.isNull(_columnIndexOfLastSeenAt)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfLastSeenAt);
      }
      final DateTime _tmpLastSeenAt;
      _tmpLastSeenAt = __dateTimeTypeConverter.stringToDateTime(_tmp_3);
      _entity.setLastSeenAt(_tmpLastSeenAt);
    }
    // Plain text columns from here through trayItemCategory are copied as strings without
    // conversion, with SQL NULL mapped to null.
    if (_columnIndexOfParentId != -1) {
      final String _tmpParentId;
      if (_stmt.isNull(_columnIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = _stmt.getText(_columnIndexOfParentId);
      }
      _entity.setParentId(_tmpParentId);
    }
    if (_columnIndexOfReferenceId != -1) {
      final String _tmpReferenceId;
      if (_stmt.isNull(_columnIndexOfReferenceId)) {
        _tmpReferenceId = null;
      } else {
        _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId);
      }
      _entity.setReferenceId(_tmpReferenceId);
    }
    if (_columnIndexOfReferenceType != -1) {
      final String _tmpReferenceType;
      if (_stmt.isNull(_columnIndexOfReferenceType)) {
        _tmpReferenceType = null;
      } else {
        _tmpReferenceType = _stmt.getText(_columnIndexOfReferenceType);
      }
      _entity.setReferenceType(_tmpReferenceType);
    }
    if (_columnIndexOfTemplatedText != -1) {
      final String _tmpTemplatedText;
      if (_stmt.isNull(_columnIndexOfTemplatedText)) {
        _tmpTemplatedText = null;
      } else {
        _tmpTemplatedText = _stmt.getText(_columnIndexOfTemplatedText);
      }
      _entity.setTemplatedText(_tmpTemplatedText);
    }
    if (_columnIndexOfText != -1) {
      final String _tmpText;
      if (_stmt.isNull(_columnIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = _stmt.getText(_columnIndexOfText);
      }
      _entity.setText(_tmpText);
    }
    if (_columnIndexOfTrayItemCategory != -1) {
      final String _tmpTrayItemCategory;
      if (_stmt.isNull(_columnIndexOfTrayItemCategory)) {
        _tmpTrayItemCategory = null;
      } else {
        _tmpTrayItemCategory = _stmt.getText(_columnIndexOfTrayItemCategory);
      }
      _entity.setTrayItemCategory(_tmpTrayItemCategory);
    }
    // createdAt, updatedAt and expiresAt use the same DateTime converter instance as the earlier
    // date columns.
    if (_columnIndexOfCreatedAt != -1) {
      final String _tmp_4;
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfCreatedAt);
      }
      final DateTime _tmpCreatedAt;
      _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_4);
      _entity.setCreatedAt(_tmpCreatedAt);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final String _tmp_5;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      final DateTime _tmpUpdatedAt;
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_5);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_columnIndexOfExpiresAt != -1) {
      final String _tmp_6;
      if (_stmt.isNull(_columnIndexOfExpiresAt)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _stmt.getText(_columnIndexOfExpiresAt);
      }
      final DateTime _tmpExpiresAt;
      _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_tmp_6);
      _entity.setExpiresAt(_tmpExpiresAt);
    }
    // Returns a fresh entity for each call, so rows in a page never share an instance.
    return _entity;
  }
}
