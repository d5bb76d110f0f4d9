/*
 * Turns an object ID into a live stream of its public model, and fails early when a stored
 * tombstone marks the object as missing. execute checks for a tombstone first, then fetches the
 * object from the server once and switches to observing the local copy. Each observed value passes
 * through composeModel. A not-found fetch error saves a new tombstone, so later calls fail fast
 * until it expires. Subclasses supply the repository, the composition step and the tombstone kind.
 */
package com.syvavia.ekosdk.internal.usecase

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.core.data.tombstone.TombstoneRepository
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.entity.TombstoneEntity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class LiveObjectUseCase<Entity : EkoObject, PublicModel : Any> {

    /**
     * Sentinel used when no tombstone is stored, so verifyObjectTombstone compares IDs instead of
     * handling null.
     */
    private val nullTombstone =
        TombstoneEntity().apply { objectId = "NULL_TOMBSTONE" } // empty tombstone object.

    open fun execute(objectId: String): Flowable<PublicModel> {
        return verifyObjectTombstone(objectId)
            .flatMapPublisher { isObjectValid ->
                if (isObjectValid) {
                    retrieveLiveObject(objectId)
                } else {
                    // Throwing inside flatMapPublisher becomes an error signal on the returned
                    // Flowable instead of escaping the caller.
                    throw AmityException.create(
                        "item not found",
                        null,
                        AmityError.ITEM_NOT_FOUND
                    )
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun retrieveLiveObject(objectId: String): Flowable<PublicModel> {
        return createRepository()
            .obtain(objectId)
            .ignoreElement()
            .doOnError {
                // Only ITEM_NOT_FOUND records a tombstone, and other errors just propagate. The
                // save is subscribed on its own, so the error still reaches the subscriber without
                // waiting for it, and andThen never starts observing.
                if (AmityError.from(it) == AmityError.ITEM_NOT_FOUND) {
                    TombstoneRepository().saveTombstone(
                        objectId,
                        this.tombstoneModelType(),
                        AmityError.ITEM_NOT_FOUND
                    )
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
            }
            .andThen(createRepository().observe(objectId))
            .map { composeModel(it) ?: it }
    }


    private fun verifyObjectTombstone(objectId: String): Single<Boolean> {
        return Single
            .fromCallable {
                TombstoneRepository().getTombstone(objectId, tombstoneModelType())
                    ?: nullTombstone
            }
            .map { tombstone ->
                // Check expiration if exists
                val isExpired = tombstone.expiresAt?.isBeforeNow ?: false
                // The object is valid when no tombstone exists or the tombstone has expired.
                tombstone.objectId == nullTombstone.objectId || isExpired
            }
    }

    abstract fun createRepository(): AmityObjectRepository<Entity, PublicModel>

    abstract fun composeModel(model: PublicModel): PublicModel?

    abstract fun tombstoneModelType(): TombstoneModelType
}
