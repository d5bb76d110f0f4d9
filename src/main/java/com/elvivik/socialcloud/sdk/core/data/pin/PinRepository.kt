/*
 * Builds the streams that give callers their pinned posts. Each method pairs a mediator, which
 * fetches from the server and stores the response, with a local source that the stream reads from.
 * The same mapper turns each stored pin entity into the public model. The per-target list is paged
 * from the local store, while the global list arrives as one list.
 */
package com.elvivik.socialcloud.sdk.core.data.pin

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.core.data.pin.paging.GlobalPinnedPostMediator
import com.elvivik.socialcloud.sdk.core.data.pin.paging.PinnedPostMediator
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinSortByOptions
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinnedPost
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import com.syvavia.ekosdk.internal.paging.SinglePagePagerCreator
import io.reactivex.rxjava3.core.Flowable

internal class PinRepository {

    /**
     * The server sends a target's pins whole, latest pinned first; the list is in the order
     * sortByOptions asks for.
     */
    fun getPinnedPostPagingData(
        targetId: String,
        targetType: String,
        placement: String?,
        includeMixedStructure: Boolean,
        sortByOptions: AmityPinSortByOptions
    ): Flowable<PagingData<AmityPinnedPost>> {
        // A new local paging source is built on every call, because the paging library asks for a
        // fresh source each time the previous one is invalidated.
        return DynamicQueryStreamPagerCreator(
            pagingConfig = PagingConfig(pageSize = getDefaultPageSize(), enablePlaceholders = false),
            mediator = PinnedPostMediator(targetId, targetType, placement, includeMixedStructure),
            pagingSourceFactory = {
                PinLocalDataStore().getPinnedPostPagingSource(targetId, targetType, placement, includeMixedStructure, sortByOptions)
            },
            modelMapper = PinnedPostModelMapper()
        ).create().toRx3()
    }

    /**
     * The network-wide pins as one list, fetched once and then followed in the local store.
     */
    fun getGlobalPinnedPostPagingData(includeMixedStructure: Boolean): Flowable<List<AmityPinnedPost>> {
        return SinglePagePagerCreator(
            GlobalPinnedPostMediator(includeMixedStructure),
            PinLocalDataStore().getGlobalPinnedPosts(includeMixedStructure),
            PinnedPostModelMapper()
        ).create()
    }

    private fun getDefaultPageSize() = 20
}
