/*
 * Drives Paging 3 network loads through RxJava and stores one token per loaded page, so that later
 * appends or prepends resume from a stored token. Subclasses fetch pages and return tokens.
 * loadSingle picks a fetch by load type, stamps the token through applyPrimaryKeysToToken and
 * hands it to insertToken. insertToken saves the token and reports whether the end was reached.
 * stackFromEnd sets the direction: when true only PREPEND fetches and previous decides the end;
 * otherwise only APPEND fetches and next decides it. Fetches are subscribed on the io scheduler.
 */
package com.syvavia.ekosdk.internal

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.rxjava2.RxRemoteMediator
import com.syvavia.ekosdk.internal.data.dao.AmityPagingTokenDao
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.math.max

abstract class AmityRxRemoteMediator<ENTITY : Any, TOKEN : EkoQueryToken, TOKEN_DAO : AmityPagingTokenDao<TOKEN>>(
    private val tokenDao: TOKEN_DAO,
) : RxRemoteMediator<Int, ENTITY>() {

    // Turns errors into an error result and an empty stream into a finished page
    private val interceptErrorAndEmpty =
        MaybeTransformer<
            RemoteMediator.MediatorResult,
            RemoteMediator.MediatorResult
            > {
            // An upstream error becomes MediatorResult.Error, so Paging gets an error result
            // instead of a failed Single. A Maybe that completes without emitting becomes Success
            // with the end reached.
            it.onErrorReturn {
                RemoteMediator.MediatorResult.Error(it)
            }.switchIfEmpty(
                Maybe.just(
                    RemoteMediator.MediatorResult.Success(true)
                )
            )
        }

    final override fun loadSingle(
        loadType: LoadType,
        state: PagingState<Int, ENTITY>
    ): Single<RemoteMediator.MediatorResult> {
        val pageSize = state.config.pageSize
        return when (loadType) {
            LoadType.REFRESH -> {
                val anchorPosition = state.anchorPosition
                if (anchorPosition != null) {
                    // Converts the anchor position to a page number. For example, anchor 45 with
                    // pageSize 20 gives ceil(2.25) = 3. Anchors 0 and 1 both clamp to 1, which
                    // gives page 1.
                    val pageNumber = Math.ceil(
                        max(1, anchorPosition)
                            .toDouble() / state.config.pageSize
                    ).toInt()
                    val mediator = loadPage(pageNumber, pageSize)
                        .subscribeOn(Schedulers.io())
                        .flatMap { token ->
                            insertToken(applyPrimaryKeysToToken(token))
                        }
                    mediator.compose(interceptErrorAndEmpty).toSingle()
                } else {
                    // With no anchor position the subclass fetches from the start.
                    val mediator = loadFirstPage(pageSize)
                        .subscribeOn(Schedulers.io())
                        .flatMap { token ->
                            insertToken(applyPrimaryKeysToToken(token))
                        }
                    mediator.compose(interceptErrorAndEmpty).toSingle()
                }
            }
            LoadType.PREPEND -> {
                // Only stack-from-end lists grow backwards, resuming from the first stored token
                // for these primaryKeys. Other lists report that there is nothing to prepend.
                if (stackFromEnd()) {
                    val mediator = tokenDao.getFirstQueryToken(primaryKeys())
                        .subscribeOn(Schedulers.io())
                        .flatMap { token ->
                            loadPreviousPage(token, pageSize)
                        }
                        .flatMap { token ->
                            insertToken(applyPrimaryKeysToToken(token))
                        }
                    mediator.compose(interceptErrorAndEmpty).toSingle()
                } else {
                    Single.just(
                        RemoteMediator.MediatorResult.Success(false)
                    )
                }
            }
            LoadType.APPEND -> {
                // This mirrors PREPEND: stack-from-end lists never append, and other lists resume
                // from the last stored token for these primaryKeys.
                if (stackFromEnd()) {
                    Single.just(
                        RemoteMediator.MediatorResult.Success(false)
                    )
                } else {
                    val mediator = tokenDao.getLastQueryToken(primaryKeys())
                        .subscribeOn(Schedulers.io())
                        .flatMap { token ->
                            loadNextPage(token, pageSize)
                        }
                        .flatMap { token ->
                            insertToken(applyPrimaryKeysToToken(token))
                        }
                    mediator.compose(interceptErrorAndEmpty).toSingle()
                }
            }
        }
    }

    abstract fun loadPage(pageNumber: Int, pageSize: Int): Maybe<TOKEN>

    abstract fun loadFirstPage(pageSize: Int): Maybe<TOKEN>

    abstract fun loadNextPage(token: TOKEN, pageSize: Int): Maybe<TOKEN>

    /**
     * This is the default for subclasses that do not page backwards. It returns an error if
     * stackFromEnd is true, because PREPEND calls this method in that case; otherwise it returns a
     * Maybe that never emits.
     */
    open fun loadPreviousPage(token: TOKEN, pageSize: Int): Maybe<TOKEN> {
        if (stackFromEnd()) {
            return Maybe.error(Exception("Stack from end-able MUST implement previous();"))
        }
        return Maybe.never()
    }

    private fun insertToken(token: TOKEN): Maybe<RemoteMediator.MediatorResult> {
        // A token with pageNumber -1 is rejected before anything is stored. The error reaches
        // Paging as an Error result through interceptErrorAndEmpty.
        if (token.pageNumber == -1) {
            return Maybe.error(
                Exception(
                    "Invalid page number! " +
                        "please make sure that you specify a correct page number for a token"
                )
            )
        }
        // The end is reached when the token has no link in the growing direction: previous for
        // stack-from-end lists, next for the others.
        val isEndOfPaginationReached = if (stackFromEnd()) {
            token.previous == null
        } else {
            token.next == null
        }
        if (isEndOfPaginationReached) {
            tokenDao.deleteObsoleteQueryToken(primaryKeys(), token.pageNumber)
        }
        // The Success result is emitted only after the token insert completes, so the next APPEND
        // or PREPEND lookup can find this token.
        return tokenDao.insertToken(token)
            .andThen(
                Maybe.just(
                    RemoteMediator.MediatorResult.Success(
                        isEndOfPaginationReached,
                    )
                )
            )
    }

    /**
     * These key-value pairs scope stored tokens to one query. They are passed to the first and
     * last token lookups and to deleteObsoleteQueryToken.
     */
    abstract fun primaryKeys(): Map<String, Any>

    abstract fun applyPrimaryKeysToToken(token: TOKEN): TOKEN

    /**
     * Decides which load types fetch and which token link ends pagination.
     */
    abstract fun stackFromEnd(): Boolean
}
