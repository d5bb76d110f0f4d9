/*
 * Streams a community's pinned posts page by page: the repository query is fixed to the
 * "community" target type, and each emitted PagingData is mapped so every pin is composed before
 * it reaches the collector.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.pin.PinRepository
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinSortByOptions
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinnedPost
import com.elvivik.socialcloud.sdk.social.domain.post.PinnedPostComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class PinnedPostQueryUseCase {

    private companion object {
        /**
         * Held in the companion, so every instance of this use case shares this one thread for
         * composing.
         */
        val composerExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        communityId: String,
        placement: String? = null,
        includeMixedStructure: Boolean,
        sortByOptions: AmityPinSortByOptions
    ): Flowable<PagingData<AmityPinnedPost>> {
        return PinRepository().getPinnedPostPagingData(communityId, "community",placement,includeMixedStructure, sortByOptions)
            .map {
                // Every emitted PagingData shares one single-thread executor, which composes the
                // pins one at a time.
                it.map(composerExecutor) { pinnedPost ->
                    PinnedPostComposerUseCase().execute(pinnedPost)
                }
            }
        }
}
