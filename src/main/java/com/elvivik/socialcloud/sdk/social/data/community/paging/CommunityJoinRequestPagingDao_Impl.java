/*
 * Exposes the joinRequest table as Room paging data and turns each result row into a
 * JoinRequestEntity. queryPagingData wraps a caller-built SimpleSQLiteQuery in a
 * LimitOffsetPagingSource, which reruns that SQL with a limit and offset for each page and passes
 * the rows through the private row converter. The SQL-building methods and
 * queryCommunityJoinRequests hold no logic here; they forward to the interface's DefaultImpls with
 * this instance as the receiver. One DateTimeTypeConverter, shared by all rows, turns stored text
 * timestamps into DateTime values.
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
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity;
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
public final class CommunityJoinRequestPagingDao_Impl implements CommunityJoinRequestPagingDao {
  // The database is used twice: the paging source takes it to track changes to its tables, and
  // each page load runs its statement on it through DBUtil.performSuspending.
  private final RoomDatabase __db;

  // One instance is made per DAO and reused for every date column of every row that is read.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  // Only stores the database; no query runs until a paging source built by queryPagingData is
  // asked for a page.
  public CommunityJoinRequestPagingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PagingSource<Integer, JoinRequestEntity> queryPagingData(final SimpleSQLiteQuery sqlQuery) {
    // copyFrom takes the SQL and bound arguments of the support-library query, and toRoomRawQuery
    // gives a RoomRawQuery whose binding function replays those arguments onto a statement.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(sqlQuery).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // The new query keeps the same SQL and binds through _rawQuery's binding function, so each
    // argument lands at the same placeholder position as in sqlQuery.
    final RoomRawQuery _rawQuery_1 = new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        _rawQuery.getBindingFunction().invoke(_stmt);
        return Unit.INSTANCE;
      }
    });
    // LimitOffsetPagingSource uses integer offsets as page keys and adds LIMIT and OFFSET to the
    // query for each load. The table names after the database are watched, so a write to either
    // table invalidates this source and the pager must build a new one.
    return new LimitOffsetPagingSource<JoinRequestEntity>(_rawQuery_1, __db, "joinRequest", "amity_paging_id") {
      @Override
      protected Object convertRows(final RoomRawQuery limitOffsetQuery, final int itemCount,
          final Continuation<? super List<? extends JoinRequestEntity>> completion) {
        // Runs the block as read-only and outside a transaction, suspending through the given
        // continuation; the return value is either the list or the coroutine suspension marker.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          // A fresh statement is prepared for each page, because the limit and offset differ from
          // page to page.
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binding must happen before the first step; a placeholder left unbound reads as NULL in
          // SQLite and would filter on NULL instead of the caller's value.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          // The finally block closes the statement even when converting a row throws, so a failed
          // page does not leave a prepared statement open on the connection.
          try {
            final List<JoinRequestEntity> _result = new ArrayList<JoinRequestEntity>();
            // step returns true once per result row and false at the end, so a page with no rows
            // yields an empty list rather than null.
            while (_stmt.step()) {
              final JoinRequestEntity _item;
              // Each row is mapped by column name, so the page's column order does not matter.
              _item = __entityStatementConverter_comAmitySocialcloudSdkEntityComunityJoinRequestEntity(_stmt);
              _result.add(_item);
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }, completion);
      }
    };
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final List<? extends AmityPagingDao.Sorting> sortColumns, final String additionalFilter) {
    // This overload sorts by a list of Sorting entries, while the next takes one column name; the
    // SQL each one builds is decided in DefaultImpls.
    return CommunityJoinRequestPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumns, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateSqlQuery(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final Map<String, ?> queryParameters, final int nonce, final AmityPagingDao.Order order,
      final String sortColumn, final String additionalFilter) {
    return CommunityJoinRequestPagingDao.DefaultImpls.generateSqlQuery(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryParameters, nonce, order, sortColumn, additionalFilter);
  }

  @Override
  public SimpleSQLiteQuery generateQueryStreamSQL(final String tableName,
      final String primaryKeyColumnName, final Map<String, ?> additionalPrimaryKeys,
      final QueryStreamKeyCreator queryStreamKeyCreator, final int nonce,
      final AmityPagingDao.Order order) {
    // Builds the SQL used by the query-stream path from a QueryStreamKeyCreator instead of a plain
    // parameter map, again through DefaultImpls.
    return CommunityJoinRequestPagingDao.DefaultImpls.generateQueryStreamSQL(this, tableName, primaryKeyColumnName, additionalPrimaryKeys, queryStreamKeyCreator, nonce, order);
  }

  @Override
  public PagingSource<Integer, JoinRequestEntity> queryCommunityJoinRequests(
      final String communityId, final String status, final AmityCommunitySortOption sortBy,
      final String targetType, final String type) {
    // Filters on community, status, target type and type with the given sort option; the query
    // text comes from DefaultImpls, which gets this DAO as its receiver.
    return CommunityJoinRequestPagingDao.DefaultImpls.queryCommunityJoinRequests(this, communityId, status, sortBy, targetType, type);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row of a stepped statement to a new entity. Each property is set only if its
  // column is in the result, so a query that selects only joinRequestId and status runs just those
  // two setters and leaves the rest at the values the no-arg constructor gives.
  private JoinRequestEntity __entityStatementConverter_comAmitySocialcloudSdkEntityComunityJoinRequestEntity(
      @NonNull final SQLiteStatement statement) {
    // getColumnIndex looks the name up in the statement's result columns and returns -1 when it is
    // absent, which is what every check below tests.
    final int _columnIndexOfJoinRequestId = SQLiteStatementUtil.getColumnIndex(statement, "joinRequestId");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(statement, "type");
    final int _columnIndexOfNetworkId = SQLiteStatementUtil.getColumnIndex(statement, "networkId");
    final int _columnIndexOfTargetId = SQLiteStatementUtil.getColumnIndex(statement, "targetId");
    final int _columnIndexOfTargetType = SQLiteStatementUtil.getColumnIndex(statement, "targetType");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(statement, "userId");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(statement, "status");
    final int _columnIndexOfRespondedAt = SQLiteStatementUtil.getColumnIndex(statement, "respondedAt");
    final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndex(statement, "createdDate");
    final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndex(statement, "updatedDate");
    final int _columnIndexOfRequestorId = SQLiteStatementUtil.getColumnIndex(statement, "requestorId");
    final int _columnIndexOfRequestorInternalId = SQLiteStatementUtil.getColumnIndex(statement, "requestorInternalId");
    final int _columnIndexOfRequestorPublicId = SQLiteStatementUtil.getColumnIndex(statement, "requestorPublicId");
    final int _columnIndexOfResponderId = SQLiteStatementUtil.getColumnIndex(statement, "responderId");
    final int _columnIndexOfResponderInternalId = SQLiteStatementUtil.getColumnIndex(statement, "responderInternalId");
    final int _columnIndexOfResponderPublicId = SQLiteStatementUtil.getColumnIndex(statement, "responderPublicId");
    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(statement, "expiresAt");
    final com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity _entity;
    // The entity is built empty and filled by setters, so it needs a public no-arg constructor and
    // a setter for each mapped column.
    _entity = new com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity();
    if (_columnIndexOfJoinRequestId != -1) {
      final String _tmpJoinRequestId;
      // Checking isNull first turns a SQL NULL into a Java null instead of reading it as text.
      if (statement.isNull(_columnIndexOfJoinRequestId)) {
        _tmpJoinRequestId = null;
      } else {
        _tmpJoinRequestId = statement.getText(_columnIndexOfJoinRequestId);
      }
      _entity.setJoinRequestId(_tmpJoinRequestId);
    }
    if (_columnIndexOfType != -1) {
      final String _tmpType;
      if (statement.isNull(_columnIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = statement.getText(_columnIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_columnIndexOfNetworkId != -1) {
      final String _tmpNetworkId;
      if (statement.isNull(_columnIndexOfNetworkId)) {
        _tmpNetworkId = null;
      } else {
        _tmpNetworkId = statement.getText(_columnIndexOfNetworkId);
      }
      _entity.setNetworkId(_tmpNetworkId);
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
    if (_columnIndexOfUserId != -1) {
      final String _tmpUserId;
      if (statement.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = statement.getText(_columnIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_columnIndexOfStatus != -1) {
      final String _tmpStatus;
      if (statement.isNull(_columnIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = statement.getText(_columnIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    if (_columnIndexOfRespondedAt != -1) {
      final String _tmpRespondedAtText;
      if (statement.isNull(_columnIndexOfRespondedAt)) {
        _tmpRespondedAtText = null;
      } else {
        _tmpRespondedAtText = statement.getText(_columnIndexOfRespondedAt);
      }
      // When the column is NULL the converter gets null; what it returns for null or for text it
      // cannot parse is up to DateTimeTypeConverter.
      final DateTime _tmpRespondedAt = __dateTimeTypeConverter.stringToDateTime(_tmpRespondedAtText);
      _entity.setRespondedAt(_tmpRespondedAt);
    }
    if (_columnIndexOfCreatedDate != -1) {
      final String _tmpCreatedDateText;
      if (statement.isNull(_columnIndexOfCreatedDate)) {
        _tmpCreatedDateText = null;
      } else {
        _tmpCreatedDateText = statement.getText(_columnIndexOfCreatedDate);
      }
      // createdDate is stored as text and goes through the same converter as respondedAt.
      final DateTime _tmpCreatedDate = __dateTimeTypeConverter.stringToDateTime(_tmpCreatedDateText);
      _entity.setCreatedDate(_tmpCreatedDate);
    }
    if (_columnIndexOfUpdatedDate != -1) {
      final String _tmpUpdatedDateText;
      if (statement.isNull(_columnIndexOfUpdatedDate)) {
        _tmpUpdatedDateText = null;
      } else {
        _tmpUpdatedDateText = statement.getText(_columnIndexOfUpdatedDate);
      }
      final DateTime _tmpUpdatedDate = __dateTimeTypeConverter.stringToDateTime(_tmpUpdatedDateText);
      _entity.setUpdatedDate(_tmpUpdatedDate);
    }
    // The requestor and responder each have three separate id columns, each read as plain text
    // with no conversion.
    if (_columnIndexOfRequestorId != -1) {
      final String _tmpRequestorId;
      if (statement.isNull(_columnIndexOfRequestorId)) {
        _tmpRequestorId = null;
      } else {
        _tmpRequestorId = statement.getText(_columnIndexOfRequestorId);
      }
      _entity.setRequestorId(_tmpRequestorId);
    }
    if (_columnIndexOfRequestorInternalId != -1) {
      final String _tmpRequestorInternalId;
      if (statement.isNull(_columnIndexOfRequestorInternalId)) {
        _tmpRequestorInternalId = null;
      } else {
        _tmpRequestorInternalId = statement.getText(_columnIndexOfRequestorInternalId);
      }
      _entity.setRequestorInternalId(_tmpRequestorInternalId);
    }
    if (_columnIndexOfRequestorPublicId != -1) {
      final String _tmpRequestorPublicId;
      if (statement.isNull(_columnIndexOfRequestorPublicId)) {
        _tmpRequestorPublicId = null;
      } else {
        _tmpRequestorPublicId = statement.getText(_columnIndexOfRequestorPublicId);
      }
      _entity.setRequestorPublicId(_tmpRequestorPublicId);
    }
    if (_columnIndexOfResponderId != -1) {
      final String _tmpResponderId;
      if (statement.isNull(_columnIndexOfResponderId)) {
        _tmpResponderId = null;
      } else {
        _tmpResponderId = statement.getText(_columnIndexOfResponderId);
      }
      _entity.setResponderId(_tmpResponderId);
    }
    if (_columnIndexOfResponderInternalId != -1) {
      final String _tmpResponderInternalId;
      if (statement.isNull(_columnIndexOfResponderInternalId)) {
        _tmpResponderInternalId = null;
      } else {
        _tmpResponderInternalId = statement.getText(_columnIndexOfResponderInternalId);
      }
      _entity.setResponderInternalId(_tmpResponderInternalId);
    }
    if (_columnIndexOfResponderPublicId != -1) {
      final String _tmpResponderPublicId;
      if (statement.isNull(_columnIndexOfResponderPublicId)) {
        _tmpResponderPublicId = null;
      } else {
        _tmpResponderPublicId = statement.getText(_columnIndexOfResponderPublicId);
      }
      _entity.setResponderPublicId(_tmpResponderPublicId);
    }
    // createdAt and updatedAt are read from their own columns, apart from createdDate and
    // updatedDate; no value is copied between the two pairs.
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
    // expiresAt takes the same text-to-DateTime path as the other timestamp columns.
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
    // If no expected column is present, the entity is still returned with every property left at
    // its constructor default.
    return _entity;
  }
}
