/*
 * Room DAO in two layers. The annotated queries take a ready Int hash, and the default methods
 * take a query's composite key, hash it with Map.hashCode() and delegate, so a caller finds its
 * rows only by passing a map equal to the one used when they were filed. Tokens and paging ids
 * live in separate tables that share the hash and nonce, and a delete on one table leaves the
 * other untouched. Each call returns an RxJava 2 type that does nothing until subscribed.
 */
package co.elvivik.rxremotemediator

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Stores the page tokens (amity_query_token) and the member ids (amity_paging_id) of page-keyed
 * queries. The map-keyed calls file rows under the hash of the query's composite key.
 */
@Dao
interface AmityQueryTokenDao {

    /**
     * REPLACE overwrites a token stored under the same hash, nonce and page number, so saving a
     * page again updates its next and previous.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertToken(token: AmityQueryToken): Completable

    /**
     * REPLACE on the (id, hash, nonce) key moves an id already filed for the query to the new
     * position.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPagingIds(pagingIds: List<AmityPagingId>): Completable

    /**
     * Ids already filed for the same query keep their stored position.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPagingIdsIgnoreStrategy(pagingIds: List<AmityPagingId>): Completable

    @Query("select exists (SELECT 1 FROM amity_paging_id where hash = :hash and nonce = :nonce and id = :id)")
    fun pagingIdExists(hash: Int, nonce: Int, id: String): Single<Boolean>

    /**
     * Lowest page number first, so this is the page furthest back; Room's Maybe completes empty
     * when the query has no token.
     */
    @Query("select * from amity_query_token where hash = :hash and nonce = :nonce order by pageNumber asc limit 1")
    fun getFirstQueryTokenImpl(hash: Int, nonce: Int): Maybe<AmityQueryToken>

    /**
     * Highest page number first, so this is the page furthest forward, or empty when none is
     * stored.
     */
    @Query("select * from amity_query_token where hash = :hash and nonce = :nonce order by pageNumber desc limit 1")
    fun getLastQueryTokenImpl(hash: Int, nonce: Int): Maybe<AmityQueryToken>

    @Query("select * from amity_query_token where pageNumber = :pageNumber and hash = :hash and nonce = :nonce limit 1")
    fun getTokenByPageNumberImpl(pageNumber: Int, hash: Int, nonce: Int): Maybe<AmityQueryToken>

    /**
     * The comparison is strictly greater, so rows at exactly position stay: passing Int.MIN_VALUE
     * deletes every id of the query except those filed at Int.MIN_VALUE.
     */
    @Query("delete from amity_paging_id where position > :position and hash = :hash and nonce = :nonce")
    fun deleteAfterPositionImpl(position: Int, hash: Int, nonce: Int): Completable

    /**
     * Also strictly greater, so the page numbered pageNumber itself is kept.
     */
    @Query("delete from amity_query_token where pageNumber > :pageNumber and hash = :hash and nonce = :nonce")
    fun deleteAfterPageNumberImpl(pageNumber: Int, hash: Int, nonce: Int): Completable

    @Query("delete from amity_paging_id where hash = :hash and nonce = :nonce")
    fun clearPagingIdsImpl(hash: Int, nonce: Int): Completable

    @Query("delete from amity_query_token where hash = :hash and nonce = :nonce")
    fun clearQueryTokenImpl(hash: Int, nonce: Int): Completable

    /**
     * Files the id only when the query does not hold it yet, so an id already placed keeps its
     * position.
     */
    fun insertPagingIdsIfNeeded(pagingId: AmityPagingId): Completable {
        // The IGNORE insert alone would also keep an existing row; the check only skips the write
        // when the id is already there.
        return pagingIdExists(pagingId.hash, pagingId.nonce, pagingId.id)
            .flatMapCompletable { exists ->
                if (exists) {
                    Completable.complete()
                } else {
                    insertPagingIdsIgnoreStrategy(listOf(pagingId))
                }
            }
    }

    /**
     * Map.hashCode() sums the entry hashes, so mapOf("a" to 1, "b" to 2) and mapOf("b" to 2, "a"
     * to 1) reach the same rows, as do equal maps of any implementation.
     */
    fun deleteAfterPosition(position: Int, queryParameters: Map<String, Any?>, nonce: Int): Completable {
        return deleteAfterPositionImpl(position, queryParameters.hashCode(), nonce)
    }

    fun deleteAfterPageNumber(pageNumber: Int, queryParameters: Map<String, Any?>, nonce: Int): Completable {
        return deleteAfterPageNumberImpl(pageNumber, queryParameters.hashCode(), nonce)
    }

    fun clearPagingIds(queryParameters: Map<String, Any?>, nonce: Int): Completable {
        return clearPagingIdsImpl(queryParameters.hashCode(), nonce)
    }

    fun clearQueryToken(queryParameters: Map<String, Any?>, nonce: Int): Completable {
        return clearQueryTokenImpl(queryParameters.hashCode(), nonce)
    }

    fun getFirstQueryToken(queryParameters: Map<String, Any?>, nonce: Int): Maybe<AmityQueryToken> {
        return getFirstQueryTokenImpl(queryParameters.hashCode(), nonce)
    }

    fun getLastQueryToken(queryParameters: Map<String, Any?>, nonce: Int): Maybe<AmityQueryToken> {
        return getLastQueryTokenImpl(queryParameters.hashCode(), nonce)
    }

    /**
     * The token that loads the page after [pageNumber]; empty when that page is not stored or is
     * the last one.
     */
    fun getTokenByPageNumber(pageNumber: Int, queryParameters: Map<String, Any?>, nonce: Int): Maybe<String> {
        return getTokenByPageNumberImpl(pageNumber, queryParameters.hashCode(), nonce)
            .flatMap { token ->
                val next = token.next
                if (next == null) Maybe.empty() else Maybe.just(next)
            }
    }
}
