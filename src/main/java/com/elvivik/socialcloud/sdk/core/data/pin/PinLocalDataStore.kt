package com.elvivik.socialcloud.sdk.core.data.pin

import androidx.paging.PagingSource
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.PinEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class PinLocalDataStore {

    /**
     * Deferred until subscription; a stored pin with the same id is replaced.
     */
    fun savePins(pins: List<PinEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().pinDao().save(pins)
        }
    }

    fun getPinnedPostPagingSource(
        targetId: String,
        targetType: String,
        placement: String?,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PinEntity> {
        return UserDatabase.get().pinPagingDao()
            .getPinnedPostPagingSource(targetId, targetType, placement, includeMixedStructure)
    }

    fun getGlobalPinnedPosts(includeMixedStructure: Boolean): Flowable<List<PinEntity>> {
        return UserDatabase.get().globalPinPagingDao()
            .getPinnedPostPagingSource(includeMixedStructure)
    }
}
