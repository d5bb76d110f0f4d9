package co.elvivik.rxremotemediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.rxjava2.RxRemoteMediator
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Remote mediator for server queries paged by tokens. Each loaded page is stored as an
 * [AmityQueryToken] numbered from 1 (REFRESH), counting up on APPEND (through `next`) and down on
 * PREPEND (through `previous`), and its item ids are filed in amity_paging_id under the hash of
 * [compositeKey] and [nonce], where the paging DAOs read them.
 *
 * Positions: item i of page p sits at p * [PAGE_POSITION_SPAN] + i, so pages keep their order in
 * both directions. Ids found outside the server pages ([insertPagingIds]) sit at
 * [LOCAL_POSITION], below every page, and survive a refresh.
 */
@OptIn(ExperimentalPagingApi::class)
abstract class PageKeyedRxRemoteMediator<ENTITY, TOKEN : AmityQueryToken>(
    val nonce: Int,
    val compositeKey: Map<String, Any?>,
    private val dao: AmityQueryTokenDao
) : RxRemoteMediator<Int, ENTITY & Any>() {

    private val hash: Int = compositeKey.hashCode()

    /** Called after [insertPagingIds] has stored an id. */
    var onPagingIdFiled: () -> Unit = {}

    abstract fun fetchFirstPage(pageSize: Int): Single<TOKEN>

    abstract fun fetchByToken(token: String): Single<TOKEN>

    final override fun loadSingle(
        loadType: LoadType,
        state: PagingState<Int, ENTITY & Any>
    ): Single<MediatorResult> {
        val result: Single<MediatorResult> = when (loadType) {
            LoadType.REFRESH -> refresh(state.config.pageSize)
            LoadType.APPEND -> append()
            LoadType.PREPEND -> prepend()
        }
        return result
            .subscribeOn(Schedulers.io())
            .onErrorReturn { MediatorResult.Error(it) }
    }

    /**
     * The first page replaces every stored page of this query; ids filed locally stay.
     */
    private fun refresh(pageSize: Int): Single<MediatorResult> {
        return fetchFirstPage(pageSize).flatMap { token ->
            dao.clearQueryToken(compositeKey, nonce)
                .andThen(dao.deleteAfterPosition(LOCAL_POSITION, compositeKey, nonce))
                .andThen(savePage(token, FIRST_PAGE_NUMBER, replacePositions = true))
                .andThen(
                    Single.just<MediatorResult>(
                        MediatorResult.Success(token.next == null && token.previous == null)
                    )
                )
        }
    }

    private fun append(): Single<MediatorResult> {
        return dao.getLastQueryToken(compositeKey, nonce)
            .flatMapSingleElement { last ->
                val next = last.next
                if (next == null) {
                    Single.just<MediatorResult>(MediatorResult.Success(true))
                } else {
                    fetchByToken(next).flatMap { token ->
                        savePage(token, last.pageNumber + 1, replacePositions = false)
                            .andThen(Single.just<MediatorResult>(MediatorResult.Success(token.next == null)))
                    }
                }
            }
            .toSingle(MediatorResult.Success(true))
    }

    private fun prepend(): Single<MediatorResult> {
        return dao.getFirstQueryToken(compositeKey, nonce)
            .flatMapSingleElement { first ->
                val previous = first.previous
                if (previous == null) {
                    Single.just<MediatorResult>(MediatorResult.Success(true))
                } else {
                    fetchByToken(previous).flatMap { token ->
                        savePage(token, first.pageNumber - 1, replacePositions = false)
                            .andThen(Single.just<MediatorResult>(MediatorResult.Success(token.previous == null)))
                    }
                }
            }
            .toSingle(MediatorResult.Success(true))
    }

    /**
     * Stores the token under [pageNumber] and files its ids. A refreshed page moves ids already
     * filed to their new position; a further page leaves ids filed by an earlier page where they
     * are.
     */
    private fun savePage(token: TOKEN, pageNumber: Int, replacePositions: Boolean): Completable {
        token.pageNumber = pageNumber
        token.hash = hash
        token.nonce = nonce
        val pagingIds = token.ids.mapIndexed { index, id ->
            AmityPagingId(id, hash, nonce, pageNumber * PAGE_POSITION_SPAN + index)
        }
        val saveIds = when {
            pagingIds.isEmpty() -> Completable.complete()
            replacePositions -> dao.insertPagingIds(pagingIds)
            else -> dao.insertPagingIdsIgnoreStrategy(pagingIds)
        }
        return dao.insertToken(token).andThen(saveIds)
    }

    /**
     * Files an id found outside the server pages (an object created or cached locally) as a member
     * of this query. Blocks until it is stored; an id the query already holds is left as it is.
     */
    fun insertPagingIds(id: String) {
        dao.insertPagingIdsIfNeeded(AmityPagingId(id, hash, nonce, LOCAL_POSITION))
            .blockingAwait()
        onPagingIdFiled()
    }

    /**
     * Whether the last stored page names a next page. False before any page is stored.
     */
    fun hasNextPage(): Boolean {
        return dao.getLastQueryToken(compositeKey, nonce)
            .map { it.next != null }
            .blockingGet(false)
    }

    /**
     * Whether the first stored page names a previous page. False before any page is stored.
     */
    fun hasPreviousPage(): Boolean {
        return dao.getFirstQueryToken(compositeKey, nonce)
            .map { it.previous != null }
            .blockingGet(false)
    }

    companion object {
        private const val FIRST_PAGE_NUMBER = 1
        private const val PAGE_POSITION_SPAN = 100_000
        private const val LOCAL_POSITION = Int.MIN_VALUE
    }
}
