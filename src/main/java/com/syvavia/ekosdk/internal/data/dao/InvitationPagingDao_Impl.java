/*
 * Implements the invitation paging DAO over a Room database. queryPagingData turns a raw SQL query
 * into a limit/offset PagingSource whose pages are read row by row into InvitationEntity objects
 * by the private row mapper. The query-builder and getInvitationPagingSource overrides pass this
 * instance into the interface's DefaultImpls. The only state shared across calls is the database
 * and one date converter used for the three timestamp columns. Rows are mapped by column name, so
 * a column absent from a result set yields a null or an unset field rather than an error.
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
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator;
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType;
import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.model.InvitationEntity;
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvitationPagingDao_Impl implements InvitationPagingDao {
  // Every query here runs on this database. It is also handed to LimitOffsetPagingSource, which
  // watches the named tables through it.
  private final RoomDatabase __db;

  // One converter instance serves every mapped row, turning stored text into DateTime for
  // createdAt, updatedAt and expiresAt.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public InvitationPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, InvitationEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // Copying into a RoomRawQuery yields the SQL text and a binding function that replays the
    // caller's arguments onto any statement.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The wrapper re-binds the original arguments each time the paging source prepares a statement
    // from this SQL, including count and page queries.
    final RoomRawQuery _internalQuery = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // The two strings are watched table names: a write to either invalidates this source, so the
    // pager reloads. The Integer key is the row offset of a page.
    return new LimitOffsetPagingSource<InvitationEntity>(_internalQuery, __db, "invitation","amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery _rawQuery1,
          final int itemCount,
          final Continuation<? super List<? extends InvitationEntity>> $completion) {
        // The page is read on a read-only connection outside a transaction, suspending the caller
        // until the list is built.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection _connection) -> {
          // _rawQuery1 is the page query supplied by the paging source, not the outer _rawQuery.
          // Its arguments must be bound before the first step.
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery1.getSql());
          _rawQuery1.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement even if mapping a row throws, so no prepared
          // statement is left open on the connection.
          try {
            final List<InvitationEntity> _result = new ArrayList<InvitationEntity>();
            // Each successful step exposes one row. A page with no rows returns an empty list
            // rather than null.
            while (_stmt.step()) {
              final InvitationEntity _item;
              _item = __entityCursorConverter_comSyvaviaEkosdkInternalDataModelInvitationEntity(_stmt);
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
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn,
      final String additionalFilter) {
    // Kotlin interface default bodies are reached through DefaultImpls. This instance is passed as
    // the receiver so the default code can call back into this DAO.
    return InvitationPagingDao.DefaultImpls.generateSqlQuery(InvitationPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  // This overload takes an ordered list of sortings instead of a single sort column. Otherwise it
  // forwards the same arguments to the default body.
  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns,
      final String additionalFilter) {
    return InvitationPagingDao.DefaultImpls.generateSqlQuery(InvitationPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order, final String sortColumn) {
    // This builds the SQL for a query stream rather than a paging query. The key creator is passed
    // through untouched.
    return InvitationPagingDao.DefaultImpls.generateQueryStreamSQL(InvitationPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumn);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final DynamicQueryStreamKeyCreator dynamicQueryStreamKeyCreator, final int nonce,
      final co.elvivik.rxremotemediator.AmityPagingDao.Order order,
      final List<? extends co.elvivik.rxremotemediator.AmityPagingDao.Sorting> sortColumns) {
    // This is the multi-column sorting variant of the stream query builder, forwarded the same
    // way.
    return InvitationPagingDao.DefaultImpls.generateQueryStreamSQL(InvitationPagingDao_Impl.this, tableName, primaryKeyColumnName, additionalPrimaryKeys, dynamicQueryStreamKeyCreator, nonce, order, sortColumns);
  }

  @Override
  public PagingSource<Integer, InvitationEntity> getInvitationPagingSource(
      final AmityInvitationType type, final InvitationMediator.Target target) {
    // The default body decides which invitations to page from the invitation type and the target.
    return InvitationPagingDao.DefaultImpls.getInvitationPagingSource(InvitationPagingDao_Impl.this, type, target);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because this DAO needs no converter supplied by the database; its date
    // converter is created locally in a field.
    return Collections.emptyList();
  }

  // The mapper reads the statement's current row by looking each column up by name. For example, a
  // query selecting only invitationId and status gives an entity with those two values and the
  // other six constructor arguments null.
  private InvitationEntity __entityCursorConverter_comSyvaviaEkosdkInternalDataModelInvitationEntity(
      @NonNull final SQLiteStatement cursor) {
    final String _cursorIndexOfInvitationId = "invitationId";
    final String _cursorIndexOfType = "type";
    final String _cursorIndexOfTargetId = "targetId";
    final String _cursorIndexOfTargetType = "targetType";
    final String _cursorIndexOfInvitedUserId = "invitedUserId";
    final String _cursorIndexOfInviterUserId = "inviterUserId";
    final String _cursorIndexOfStatus = "status";
    final String _cursorIndexOfCommunityId = "communityId";
    final String _cursorIndexOfCreatedAt = "createdAt";
    final String _cursorIndexOfUpdatedAt = "updatedAt";
    final String _cursorIndexOfExpiresAt = "expiresAt";
    final String _tmpInvitationId;
    // An index of -1 means the result set has no such column, which is distinct from a SQL NULL in
    // an existing column. Both cases give null here.
    final int _columnInvitationId = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfInvitationId);
    if (_columnInvitationId == -1) {
      _tmpInvitationId = null;
    } else if (cursor.isNull(_columnInvitationId)) {
      _tmpInvitationId = null;
    } else {
      _tmpInvitationId = cursor.getText(_columnInvitationId);
    }
    final String _tmpType;
    final int _columnType = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfType);
    if (_columnType == -1) {
      _tmpType = null;
    } else if (cursor.isNull(_columnType)) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getText(_columnType);
    }
    final String _tmpTargetId;
    final int _columnTargetId = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfTargetId);
    if (_columnTargetId == -1) {
      _tmpTargetId = null;
    } else if (cursor.isNull(_columnTargetId)) {
      _tmpTargetId = null;
    } else {
      _tmpTargetId = cursor.getText(_columnTargetId);
    }
    final String _tmpTargetType;
    final int _columnTargetType = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfTargetType);
    if (_columnTargetType == -1) {
      _tmpTargetType = null;
    } else if (cursor.isNull(_columnTargetType)) {
      _tmpTargetType = null;
    } else {
      _tmpTargetType = cursor.getText(_columnTargetType);
    }
    final String _tmpInvitedUserId;
    final int _columnInvitedUserId = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfInvitedUserId);
    if (_columnInvitedUserId == -1) {
      _tmpInvitedUserId = null;
    } else if (cursor.isNull(_columnInvitedUserId)) {
      _tmpInvitedUserId = null;
    } else {
      _tmpInvitedUserId = cursor.getText(_columnInvitedUserId);
    }
    final String _tmpInviterUserId;
    final int _columnInviterUserId = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfInviterUserId);
    if (_columnInviterUserId == -1) {
      _tmpInviterUserId = null;
    } else if (cursor.isNull(_columnInviterUserId)) {
      _tmpInviterUserId = null;
    } else {
      _tmpInviterUserId = cursor.getText(_columnInviterUserId);
    }
    final String _tmpStatus;
    final int _columnStatus = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfStatus);
    if (_columnStatus == -1) {
      _tmpStatus = null;
    } else if (cursor.isNull(_columnStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getText(_columnStatus);
    }
    final String _tmpCommunityId;
    final int _columnCommunityId = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfCommunityId);
    if (_columnCommunityId == -1) {
      _tmpCommunityId = null;
    } else if (cursor.isNull(_columnCommunityId)) {
      _tmpCommunityId = null;
    } else {
      _tmpCommunityId = cursor.getText(_columnCommunityId);
    }
    // The eight text columns go into the constructor. The timestamps are applied afterwards
    // through setters.
    final InvitationEntity _result = new InvitationEntity(_tmpInvitationId,
        _tmpType,
        _tmpTargetId,
        _tmpTargetType,
        _tmpInvitedUserId,
        _tmpInviterUserId,
        _tmpStatus,
        _tmpCommunityId);
    // Setters run only when the column exists in the result. An absent column leaves the entity's
    // own default, while a present NULL column passes null to stringToDateTime.
    final int _columnCreatedAt = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfCreatedAt);
    if (_columnCreatedAt != -1) {
      final String _createdAt;
      if (cursor.isNull(_columnCreatedAt)) {
        _createdAt = null;
      } else {
        _createdAt = cursor.getText(_columnCreatedAt);
      }
      final DateTime _tmpCreatedAt = __dateTimeTypeConverter.stringToDateTime(_createdAt);
      _result.setCreatedAt(_tmpCreatedAt);
    }
    // updatedAt follows the same rule: if the column is absent the setter is skipped entirely.
    final int _columnUpdatedAt = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfUpdatedAt);
    if (_columnUpdatedAt != -1) {
      final String _updatedAt;
      if (cursor.isNull(_columnUpdatedAt)) {
        _updatedAt = null;
      } else {
        _updatedAt = cursor.getText(_columnUpdatedAt);
      }
      final DateTime _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_updatedAt);
      _result.setUpdatedAt(_tmpUpdatedAt);
    }
    // expiresAt is handled the same way and is the last field applied before the entity is
    // returned.
    final int _columnExpiresAt = SQLiteStatementUtil.getColumnIndex(cursor, _cursorIndexOfExpiresAt);
    if (_columnExpiresAt != -1) {
      final String _expiresAt;
      if (cursor.isNull(_columnExpiresAt)) {
        _expiresAt = null;
      } else {
        _expiresAt = cursor.getText(_columnExpiresAt);
      }
      final DateTime _tmpExpiresAt = __dateTimeTypeConverter.stringToDateTime(_expiresAt);
      _result.setExpiresAt(_tmpExpiresAt);
    }
    // Each call builds a new entity for the current row. Nothing is cached between rows.
    return _result;
  }
}
