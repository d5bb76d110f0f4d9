package com.syvavia.ekosdk.internal.mediator

import co.elvivik.rxbridge.toRx3
import co.elvivik.rxremotemediator.AmityPagingId
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Loads a list the server returns whole, in one request. The response is persisted, and its ids
 * are filed as the only page of the query named by the key creator and [nonce], replacing what
 * an earlier load filed, so the local query lists exactly the last response.
 */
abstract class SinglePageMediator<Entity, ResponseDto : Any>(
    val nonce: Int,
    private val dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator
) {

    abstract fun getRequest(): Single<ResponseDto>

    abstract fun persistResponse(dto: ResponseDto): Completable

    abstract fun convertResponseToQueryToken(dto: ResponseDto): QueryStreamQueryToken

    fun getDynamicQueryStreamKeyCreator(): DynamicQueryStreamKeyCreator = dynamicQueryStreamKeyCreator

    /**
     * Requests the list, persists it, then files its ids. A failure at any step fails the
     * Completable and leaves the previously filed ids in place.
     */
    fun load(): Completable {
        return getRequest().flatMapCompletable { dto ->
            persistResponse(dto)
                .andThen(Completable.defer { saveToken(convertResponseToQueryToken(dto)) })
        }
    }

    private fun saveToken(token: QueryStreamQueryToken): Completable {
        val compositeKey = dynamicQueryStreamKeyCreator.toMap()
        val hash = compositeKey.hashCode()
        token.pageNumber = PAGE_NUMBER
        token.hash = hash
        token.nonce = nonce
        val pagingIds = token.ids.mapIndexed { index, id ->
            AmityPagingId(id, hash, nonce, index)
        }
        // One after the other, not inside a transaction held here: the dao's Completables run on
        // Room's own executor, which would wait for that transaction while it waits for them.
        val dao = UserDatabase.get().queryTokenDao()
        return dao.clearQueryToken(compositeKey, nonce)
            .andThen(dao.clearPagingIds(compositeKey, nonce))
            .andThen(dao.insertToken(token))
            .andThen(if (pagingIds.isNotEmpty()) dao.insertPagingIds(pagingIds) else io.reactivex.Completable.complete())
            .toRx3()
    }

    companion object {
        private const val PAGE_NUMBER = 1
    }
}
