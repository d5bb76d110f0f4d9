/*
 * Stores and reads community category query tokens in the community_category_query_token table on
 * behalf of a Room database. Inserts go through an insert adapter that binds each token field to a
 * positional parameter, turning the id list and the timestamp into text with the two converter
 * fields. Reads run a caller-supplied raw query and map its first row back into a token. The same
 * converter instances serve both directions, so the text written for ids and updatedAt is parsed
 * back by the matching converter. Both operations return RxJava sources built through RxRoom on
 * the shared database.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.syvavia.ekosdk.internal.data.converter.StringListConverter;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.joda.time.DateTime;

public final class AmityCommunityCategoryQueryTokenDao_Impl extends AmityCommunityCategoryQueryTokenDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertToken call.
   */
  private final EntityInsertAdapter<EkoCommunityCategoryQueryToken> __insertAdapterOfEkoCommunityCategoryQueryToken;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public AmityCommunityCategoryQueryTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEkoCommunityCategoryQueryToken = new EntityInsertAdapter<EkoCommunityCategoryQueryToken>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // replace it instead of failing. The column order here fixes parameter indexes 1 to 7 used
        // in bind.
        return "INSERT OR REPLACE INTO `community_category_query_token` (`sortBy`,`isDeleted`,`previous`,`next`,`pageNumber`,`ids`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EkoCommunityCategoryQueryToken entity) {
        // Nullable strings get an explicit SQL NULL, because bindText takes a non-null value.
        if (entity.getSortBy() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getSortBy());
        }
        // Booleans are stored as integers, true as 1 and false as 0; __toEntity reads any nonzero
        // value back as true.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getPrevious() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPrevious());
        }
        if (entity.getNext() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNext());
        }
        statement.bindLong(5, entity.getPageNumber());
        // The id list is kept in one text column in the converter's format; a null result is
        // stored as SQL NULL.
        final String _tmp_1 = __stringListConverter.stringListToString(entity.getIds());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_1);
        }
        // The timestamp is stored as converter-produced text, with NULL when the converter returns
        // null.
        final String _tmp_2 = __dateTimeTypeConverter.dateTimeToString(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, _tmp_2);
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Converters are created directly as fields here, so the database has none to supply.
    return Collections.emptyList();
  }

  @Override
  public Completable insertToken(final EkoCommunityCategoryQueryToken token) {
    // A null token fails at call time with NullPointerException, before any Completable is built.
    if (token == null) {
      throw new NullPointerException();
    }
    // The flags make this a writable operation run inside a transaction.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      this.__insertAdapterOfEkoCommunityCategoryQueryToken.insert(_connection, token);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Maybe<EkoCommunityCategoryQueryToken> queryToken(final SimpleSQLiteQuery query) {
    // The caller's query is copied into Room's raw form, and its SQL text and binding function are
    // captured once for reuse on each run.
    final RoomRawQuery _internalQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    // Read-only and outside a transaction; a null result from the block makes the Maybe complete
    // empty.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _internalQuery.getBindingFunction().invoke(_stmt);
        final EkoCommunityCategoryQueryToken _result;
        // Only the first row is mapped and any further rows are ignored; a query with no rows
        // yields null, so the Maybe is empty.
        if (_stmt.step()) {
          _result = __toEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close();
      }
    });
  }

  /**
   * Columns are looked up by name, and any column missing from the query's result (index -1) is
   * skipped, leaving that field as the new entity sets it, so a query selecting only some columns
   * still maps.
   */
  private EkoCommunityCategoryQueryToken __toEntity(@NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfSortBy = SQLiteStatementUtil.getColumnIndex(_stmt, "sortBy");
    final int _columnIndexOfIsDeleted = SQLiteStatementUtil.getColumnIndex(_stmt, "isDeleted");
    final int _columnIndexOfPrevious = SQLiteStatementUtil.getColumnIndex(_stmt, "previous");
    final int _columnIndexOfNext = SQLiteStatementUtil.getColumnIndex(_stmt, "next");
    final int _columnIndexOfPageNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "pageNumber");
    final int _columnIndexOfIds = SQLiteStatementUtil.getColumnIndex(_stmt, "ids");
    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
    final EkoCommunityCategoryQueryToken _entity = new EkoCommunityCategoryQueryToken();
    if (_columnIndexOfSortBy != -1) {
      final String _tmpSortBy;
      if (_stmt.isNull(_columnIndexOfSortBy)) {
        _tmpSortBy = null;
      } else {
        _tmpSortBy = _stmt.getText(_columnIndexOfSortBy);
      }
      _entity.setSortBy(_tmpSortBy);
    }
    if (_columnIndexOfIsDeleted != -1) {
      final boolean _tmpIsDeleted;
      final int _tmp;
      // For example, a stored 1 gives true and a stored 0 gives false.
      _tmp = (int) (_stmt.getLong(_columnIndexOfIsDeleted));
      _tmpIsDeleted = _tmp != 0;
      _entity.setDeleted(_tmpIsDeleted);
    }
    if (_columnIndexOfPrevious != -1) {
      final String _tmpPrevious;
      if (_stmt.isNull(_columnIndexOfPrevious)) {
        _tmpPrevious = null;
      } else {
        _tmpPrevious = _stmt.getText(_columnIndexOfPrevious);
      }
      _entity.setPrevious(_tmpPrevious);
    }
    if (_columnIndexOfNext != -1) {
      final String _tmpNext;
      if (_stmt.isNull(_columnIndexOfNext)) {
        _tmpNext = null;
      } else {
        _tmpNext = _stmt.getText(_columnIndexOfNext);
      }
      _entity.setNext(_tmpNext);
    }
    if (_columnIndexOfPageNumber != -1) {
      final int _tmpPageNumber;
      // The column is read as a 64-bit integer and narrowed to int.
      _tmpPageNumber = (int) (_stmt.getLong(_columnIndexOfPageNumber));
      _entity.setPageNumber(_tmpPageNumber);
    }
    if (_columnIndexOfIds != -1) {
      final List<String> _tmpIds;
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfIds)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfIds);
      }
      // A NULL column is passed to the converter as null, and whatever it returns is set as the
      // ids.
      _tmpIds = __stringListConverter.stringToStringList(_tmp_1);
      _entity.setIds(_tmpIds);
    }
    if (_columnIndexOfUpdatedAt != -1) {
      final DateTime _tmpUpdatedAt;
      final String _tmp_2;
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfUpdatedAt);
      }
      // The stored text, or null, is parsed back by the converter that wrote it.
      _tmpUpdatedAt = __dateTimeTypeConverter.stringToDateTime(_tmp_2);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
