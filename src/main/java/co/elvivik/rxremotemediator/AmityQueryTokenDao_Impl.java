/*
 * Persists paging state in two SQLite tables through Room: `amity_query_token` holds one row per
 * page with its `next` and `previous` strings, and `amity_paging_id` holds item ids with their
 * `position`. Every row is scoped by a `hash` and `nonce` pair, and every query filters on both.
 * Writes go through `RxRoom.createCompletable` with the read-only flag off and the transaction
 * flag on. Reads go through `createSingle` or `createMaybe` with the read-only flag on and no
 * transaction. Each query lambda prepares its statement, binds arguments by 1-based index, steps
 * it and closes it in `finally`. The methods that take a query-parameter map pass this instance to
 * `AmityQueryTokenDao.DefaultImpls` with their arguments unchanged.
 */
package co.elvivik.rxremotemediator;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmityQueryTokenDao_Impl implements AmityQueryTokenDao {
  // Database handed to every RxRoom factory call; the connection each lambda receives comes from
  // it, so all statements run against this one database.
  private final RoomDatabase __db;

  // Writes query tokens with INSERT OR REPLACE, so a new row that conflicts on a unique or primary
  // key deletes the old row and takes its place.
  private final EntityInsertAdapter<AmityQueryToken> __insertAdapterOfAmityQueryToken;

  // Used by insertPagingIds. It differs from the adapter below only in its conflict clause: on a
  // clash this one overwrites the stored row.
  private final EntityInsertAdapter<AmityPagingId> __insertAdapterOfAmityPagingId;

  // Used by insertPagingIdsIgnoreStrategy. On a key conflict it keeps the stored row and drops the
  // new one, so an existing id's position is left as it was.
  private final EntityInsertAdapter<AmityPagingId> __insertAdapterOfAmityPagingId_1;

  public AmityQueryTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAmityQueryToken = new EntityInsertAdapter<AmityQueryToken>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indices in bind(): next=1, previous=2,
        // pageNumber=3, hash=4, nonce=5.
        return "INSERT OR REPLACE INTO `amity_query_token` (`next`,`previous`,`pageNumber`,`hash`,`nonce`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AmityQueryToken entity) {
        // A null string must be bound with bindNull because bindText takes a non-null value. The
        // same check guards `previous` below.
        if (entity.getNext() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNext());
        }
        if (entity.getPrevious() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPrevious());
        }
        // The int getters widen to long for bindLong. The readers below narrow them back with an
        // (int) cast, so values round-trip unchanged.
        statement.bindLong(3, entity.getPageNumber());
        statement.bindLong(4, entity.getHash());
        statement.bindLong(5, entity.getNonce());
      }
    };
    this.__insertAdapterOfAmityPagingId = new EntityInsertAdapter<AmityPagingId>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same four columns as the IGNORE adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `amity_paging_id` (`id`,`hash`,`nonce`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AmityPagingId entity) {
        // A null id is stored as SQL NULL rather than failing the bind.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        statement.bindLong(2, entity.getHash());
        statement.bindLong(3, entity.getNonce());
        statement.bindLong(4, entity.getPosition());
      }
    };
    this.__insertAdapterOfAmityPagingId_1 = new EntityInsertAdapter<AmityPagingId>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Example: if a row already conflicts with the incoming one, the statement makes no change
        // and raises no error, and the batch continues with the next entity.
        return "INSERT OR IGNORE INTO `amity_paging_id` (`id`,`hash`,`nonce`,`position`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AmityPagingId entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        statement.bindLong(2, entity.getHash());
        statement.bindLong(3, entity.getNonce());
        statement.bindLong(4, entity.getPosition());
      }
    };
  }

  @Override
  public Completable insertToken(final AmityQueryToken token) {
    // Rejecting null here throws at call time, before any Completable exists, instead of surfacing
    // as an error on subscribe.
    if (token == null) {
      throw new NullPointerException();
    }
    // The insert runs inside a write transaction opened by RxRoom, and the lambda's Unit return
    // marks completion.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfAmityQueryToken.insert(_connection, token);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable insertPagingIds(final List<AmityPagingId> pagingIds) {
    if (pagingIds == null) {
      throw new NullPointerException();
    }
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // The list form runs the same prepared INSERT once per element within the single
      // transaction. An empty list writes nothing and still completes.
      __insertAdapterOfAmityPagingId.insert(_connection, pagingIds);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable insertPagingIdsIgnoreStrategy(final List<AmityPagingId> pagingIds) {
    // Same contract as insertPagingIds, but conflicting rows are skipped rather than replaced.
    if (pagingIds == null) {
      throw new NullPointerException();
    }
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfAmityPagingId_1.insert(_connection, pagingIds);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Single<Boolean> pagingIdExists(final int hash, final int nonce, final String id) {
    // EXISTS always yields one row holding 0 or 1, so the match test is done entirely in SQL.
    final String _sql = "select exists (SELECT 1 FROM amity_paging_id where hash = ? and nonce = ? and id = ?)";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nonce);
        _argIndex = 3;
        // A null id is bound as NULL. The `id = ?` comparison with NULL is never true in SQL, so
        // this case finds no match.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final Boolean _result;
        // Maps the single EXISTS value to a Boolean. For example, a matching row gives 1, which
        // becomes true, and no match gives 0, which becomes false.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp == null ? null : _tmp != 0;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<AmityQueryToken> getFirstQueryTokenImpl(final int hash, final int nonce) {
    // Ascending order with limit 1 returns the lowest page for the pair. For example, stored pages
    // 2, 5 and 9 yield page 2.
    final String _sql = "select * from amity_query_token where hash = ? and nonce = ? order by pageNumber asc limit 1";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nonce);
        // Column positions are looked up by name because `select *` does not fix their order in
        // code. A missing column throws here, before any row is read.
        final int _columnIndexOfNext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next");
        final int _columnIndexOfPrevious = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous");
        final int _columnIndexOfPageNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNumber");
        final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
        final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
        final AmityQueryToken _result;
        // With no row, the result stays null, which the Maybe turns into an empty completion
        // instead of a value.
        if (_stmt.step()) {
          _result = new AmityQueryToken();
          final String _tmpNext;
          if (_stmt.isNull(_columnIndexOfNext)) {
            _tmpNext = null;
          } else {
            _tmpNext = _stmt.getText(_columnIndexOfNext);
          }
          _result.setNext(_tmpNext);
          final String _tmpPrevious;
          if (_stmt.isNull(_columnIndexOfPrevious)) {
            _tmpPrevious = null;
          } else {
            _tmpPrevious = _stmt.getText(_columnIndexOfPrevious);
          }
          _result.setPrevious(_tmpPrevious);
          final int _tmpPageNumber;
          // Page number, hash and nonce are read as long and narrowed to int to match the entity's
          // setters.
          _tmpPageNumber = (int) (_stmt.getLong(_columnIndexOfPageNumber));
          _result.setPageNumber(_tmpPageNumber);
          final int _tmpHash;
          _tmpHash = (int) (_stmt.getLong(_columnIndexOfHash));
          _result.setHash(_tmpHash);
          final int _tmpNonce;
          _tmpNonce = (int) (_stmt.getLong(_columnIndexOfNonce));
          _result.setNonce(_tmpNonce);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<AmityQueryToken> getLastQueryTokenImpl(final int hash, final int nonce) {
    // Descending order picks the highest page. With pages 2, 5 and 9 stored, this returns page 9.
    final String _sql = "select * from amity_query_token where hash = ? and nonce = ? order by pageNumber desc limit 1";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfNext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next");
        final int _columnIndexOfPrevious = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous");
        final int _columnIndexOfPageNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNumber");
        final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
        final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
        final AmityQueryToken _result;
        if (_stmt.step()) {
          _result = new AmityQueryToken();
          final String _tmpNext;
          if (_stmt.isNull(_columnIndexOfNext)) {
            _tmpNext = null;
          } else {
            _tmpNext = _stmt.getText(_columnIndexOfNext);
          }
          _result.setNext(_tmpNext);
          final String _tmpPrevious;
          if (_stmt.isNull(_columnIndexOfPrevious)) {
            _tmpPrevious = null;
          } else {
            _tmpPrevious = _stmt.getText(_columnIndexOfPrevious);
          }
          _result.setPrevious(_tmpPrevious);
          final int _tmpPageNumber;
          _tmpPageNumber = (int) (_stmt.getLong(_columnIndexOfPageNumber));
          _result.setPageNumber(_tmpPageNumber);
          final int _tmpHash;
          _tmpHash = (int) (_stmt.getLong(_columnIndexOfHash));
          _result.setHash(_tmpHash);
          final int _tmpNonce;
          _tmpNonce = (int) (_stmt.getLong(_columnIndexOfNonce));
          _result.setNonce(_tmpNonce);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<AmityQueryToken> getTokenByPageNumberImpl(final int pageNumber, final int hash,
      final int nonce) {
    // Page number, hash and nonce are all bound. If several rows share the triple, limit 1 returns
    // whichever SQLite reads first.
    final String _sql = "select * from amity_query_token where pageNumber = ? and hash = ? and nonce = ? limit 1";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pageNumber);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nonce);
        final int _columnIndexOfNext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next");
        final int _columnIndexOfPrevious = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "previous");
        final int _columnIndexOfPageNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNumber");
        final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
        final int _columnIndexOfNonce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonce");
        final AmityQueryToken _result;
        if (_stmt.step()) {
          _result = new AmityQueryToken();
          final String _tmpNext;
          if (_stmt.isNull(_columnIndexOfNext)) {
            _tmpNext = null;
          } else {
            _tmpNext = _stmt.getText(_columnIndexOfNext);
          }
          _result.setNext(_tmpNext);
          final String _tmpPrevious;
          if (_stmt.isNull(_columnIndexOfPrevious)) {
            _tmpPrevious = null;
          } else {
            _tmpPrevious = _stmt.getText(_columnIndexOfPrevious);
          }
          _result.setPrevious(_tmpPrevious);
          final int _tmpPageNumber;
          _tmpPageNumber = (int) (_stmt.getLong(_columnIndexOfPageNumber));
          _result.setPageNumber(_tmpPageNumber);
          final int _tmpHash;
          _tmpHash = (int) (_stmt.getLong(_columnIndexOfHash));
          _result.setHash(_tmpHash);
          final int _tmpNonce;
          _tmpNonce = (int) (_stmt.getLong(_columnIndexOfNonce));
          _result.setNonce(_tmpNonce);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable deleteAfterPositionImpl(final int position, final int hash, final int nonce) {
    // The strict `>` keeps the boundary row. For example, with position 5, rows at 0–5 stay and
    // rows at 6 and beyond go, and only for this hash/nonce pair.
    final String _sql = "delete from amity_paging_id where position > ? and hash = ? and nonce = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nonce);
        // A single step executes the DELETE, which produces no result rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable deleteAfterPageNumberImpl(final int pageNumber, final int hash,
      final int nonce) {
    // Same boundary rule applied to tokens: with pageNumber 3, pages 1–3 remain and 4 onward are
    // removed for this pair.
    final String _sql = "delete from amity_query_token where pageNumber > ? and hash = ? and nonce = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pageNumber);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nonce);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable clearPagingIdsImpl(final int hash, final int nonce) {
    // Removes every paging id for the pair, whatever its position. Rows of other pairs are
    // untouched.
    final String _sql = "delete from amity_paging_id where hash = ? and nonce = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nonce);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable clearQueryTokenImpl(final int hash, final int nonce) {
    // Drops all page tokens for the pair, so getFirstQueryTokenImpl and getLastQueryTokenImpl then
    // complete empty for it.
    final String _sql = "delete from amity_query_token where hash = ? and nonce = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nonce);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // The following delegate to the Kotlin interface's default implementations.
  @Override
  public Completable insertPagingIdsIfNeeded(final AmityPagingId pagingId) {
    // The single-entity variant passes this DAO along, so the default implementation can use the
    // insert and lookup methods above.
    return AmityQueryTokenDao.DefaultImpls.insertPagingIdsIfNeeded(this, pagingId);
  }

  @Override
  public Completable deleteAfterPosition(final int position, final Map<String, ?> queryParameters,
      final int nonce) {
    // The caller supplies a parameter map instead of a hash. The map and nonce pass through
    // untouched.
    return AmityQueryTokenDao.DefaultImpls.deleteAfterPosition(this, position, queryParameters, nonce);
  }

  @Override
  public Completable deleteAfterPageNumber(final int pageNumber,
      final Map<String, ?> queryParameters, final int nonce) {
    // Same delegation pattern as deleteAfterPosition, applied to page tokens.
    return AmityQueryTokenDao.DefaultImpls.deleteAfterPageNumber(this, pageNumber, queryParameters, nonce);
  }

  @Override
  public Completable clearPagingIds(final Map<String, ?> queryParameters, final int nonce) {
    // Passes this instance and the map/nonce pair on to the default implementation.
    return AmityQueryTokenDao.DefaultImpls.clearPagingIds(this, queryParameters, nonce);
  }

  @Override
  public Completable clearQueryToken(final Map<String, ?> queryParameters, final int nonce) {
    // Passes this instance and the map/nonce pair on to the default implementation.
    return AmityQueryTokenDao.DefaultImpls.clearQueryToken(this, queryParameters, nonce);
  }

  @Override
  public Maybe<AmityQueryToken> getFirstQueryToken(final Map<String, ?> queryParameters,
      final int nonce) {
    // Returns whatever the default implementation yields for the map and nonce, with nothing added
    // here.
    return AmityQueryTokenDao.DefaultImpls.getFirstQueryToken(this, queryParameters, nonce);
  }

  @Override
  public Maybe<AmityQueryToken> getLastQueryToken(final Map<String, ?> queryParameters,
      final int nonce) {
    // Mirrors getFirstQueryToken for the other end of the page order.
    return AmityQueryTokenDao.DefaultImpls.getLastQueryToken(this, queryParameters, nonce);
  }

  @Override
  public Maybe<String> getTokenByPageNumber(final int pageNumber,
      final Map<String, ?> queryParameters, final int nonce) {
    // Unlike getTokenByPageNumberImpl, which emits the whole token entity, this signature emits a
    // String.
    return AmityQueryTokenDao.DefaultImpls.getTokenByPageNumber(this, pageNumber, queryParameters, nonce);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
