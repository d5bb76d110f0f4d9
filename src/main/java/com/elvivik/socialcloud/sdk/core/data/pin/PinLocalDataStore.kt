/*
 * Local store for pins. It saves pin rows and serves them either per target, as a PagingSource
 * through the pin paging DAO, or globally as a list. Per-target paging has two orders: LAST_PINNED
 * uses the DAO's own query, and any other option builds a query-stream query sorted by the pinned
 * post's creation time.
 */
package com.elvivik.socialcloud.sdk.core.data.pin

import androidx.paging.PagingSource
import co.elvivik.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinSortByOptions
import com.elvivik.socialcloud.sdk.social.data.post.paging.PinKeyCreator
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao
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
        includeMixedStructure: Boolean,
        sortByOptions: AmityPinSortByOptions
    ): PagingSource<Int, PinEntity> {
        val dao = UserDatabase.get().pinPagingDao()
        // Any option other than LAST_PINNED takes the query-stream path below.
        if (sortByOptions == AmityPinSortByOptions.LAST_PINNED) {
            // A null placement is passed on unchanged to the DAO query.
            return dao.getPinnedPostPagingSource(targetId, targetType, placement, includeMixedStructure)
        }
        // The same pins, by the creation time of the pinned post, most recent first.
        return dao.queryPagingData(dao.generateQueryStreamSQL("pin", "pinId", emptyMap(),
            PinKeyCreator(targetId, targetType, placement, includeMixedStructure), AmityPinPagingDao.NONCE,
            AmityPagingDao.Order.DESC, "(SELECT post.createdAt FROM post WHERE post.postId = pin.referenceId)"))
    }

    /**
     * Returns a Flowable of the whole list rather than a PagingSource, so global pins are not
     * paged here.
     */
    fun getGlobalPinnedPosts(includeMixedStructure: Boolean): Flowable<List<PinEntity>> {
        return UserDatabase.get().globalPinPagingDao()
            .getPinnedPostPagingSource(includeMixedStructure)
    }
}
