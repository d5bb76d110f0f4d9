/*
 * Base page-keyed remote mediator for query streams. Paging tokens are stored through the user
 * database's query-token DAO, under a composite key from the key creator. Subclasses supply the
 * first-page and by-token requests, persistence, and token conversion. Each fetch runs request,
 * then persist, then convert, and only the first page runs the onFirstPageLoaded hook first.
 */
package com.syvavia.ekosdk.internal.mediator

import co.elvivik.rxremotemediator.PageKeyedRxRemoteMediator
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

abstract class QueryStreamMediator<Entity, ResponseDto : Any>(
    nonce: Int,
    var queryStreamKeyCreator: QueryStreamKeyCreator
) : PageKeyedRxRemoteMediator<Entity, QueryStreamQueryToken>(
    nonce = nonce,
    compositeKey = queryStreamKeyCreator.toMap(),
    dao = UserDatabase.get().queryTokenDao()
) {

    abstract fun getFirstPageRequest(pageSize: Int): Single<ResponseDto>

    abstract fun getFetchByTokenRequest(token: String): Single<ResponseDto>

    abstract fun persistResponse(dto: ResponseDto): Completable

    abstract fun convertResponseToQueryToken(dto: ResponseDto): QueryStreamQueryToken

    open fun onFirstPageLoaded(dto: ResponseDto): Completable {
        return Completable.complete()
    }

    open fun forceRefresh() = true

    override fun fetchFirstPage(pageSize: Int): Single<QueryStreamQueryToken> {
        // onFirstPageLoaded must complete before persistence starts. An error at any step fails
        // the Single, so no token is returned.
        return getFirstPageRequest(pageSize).flatMap { response ->
            onFirstPageLoaded(response)
                .andThen(persistResponse(response))
                .andThen(Single.just(response))
        }.map { response ->
            convertResponseToQueryToken(response)
        }
    }

    override fun fetchByToken(token: String): Single<QueryStreamQueryToken> {
        // Later pages skip onFirstPageLoaded and only persist, then convert the response.
        return getFetchByTokenRequest(token).flatMap {
            persistResponse(it).andThen(Single.just(it))
        }.map { response ->
            convertResponseToQueryToken(response)
        }
    }
}
