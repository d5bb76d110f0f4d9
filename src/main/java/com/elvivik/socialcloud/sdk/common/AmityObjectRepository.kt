package com.elvivik.socialcloud.sdk.common

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Base of the repositories that serve one public object by id: the object is fetched from the
 * server and stored, then read and observed from the local cache.
 */
abstract class AmityObjectRepository<Entity : Any, PublicModel : Any> {

    /**
     * Fetches the object from the server and stores it; completes once it is stored.
     */
    abstract fun fetchAndSave(objectId: String): Completable

    abstract fun queryFromCache(objectId: String): Entity?

    abstract fun mapper(): ModelMapper<Entity, PublicModel>

    abstract fun observeFromCache(objectId: String): Flowable<Entity>

    /**
     * Fetches and stores the object, then emits it as read back from the cache. When the fetch
     * fails for any reason but ITEM_NOT_FOUND, the cached copy is emitted instead; with no cached
     * copy the fetch error is passed on.
     */
    fun obtain(objectId: String): Single<PublicModel> {
        return fetchAndSave(objectId)
            .andThen(Single.defer { readFromCache(objectId) })
            .onErrorResumeNext { error ->
                if (AmityError.from(error) == AmityError.ITEM_NOT_FOUND) {
                    Single.error(error)
                } else {
                    readFromCache(objectId)
                        .onErrorResumeNext { Single.error(error) }
                }
            }
    }

    /**
     * Emits the cached object, mapped to its public model, now and on every change.
     */
    fun observe(objectId: String): Flowable<PublicModel> {
        return observeFromCache(objectId)
            .map { mapper().map(it) }
    }

    private fun readFromCache(objectId: String): Single<PublicModel> {
        return Single.fromCallable {
            queryFromCache(objectId)
                ?.let { mapper().map(it) }
                ?: throw AmityException.create("item not found", null, AmityError.ITEM_NOT_FOUND)
        }
    }
}
