/*
 * Emits the global pinned posts as plain lists: each list from the repository is composed pin by
 * pin, then cut down to pins whose post passes the checks below, so an emission can be an empty
 * list.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.api.social.post.review.AmityReviewStatus
import com.elvivik.socialcloud.sdk.core.data.pin.PinRepository
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinnedPost
import com.elvivik.socialcloud.sdk.social.domain.post.PinnedPostComposerUseCase
import io.reactivex.rxjava3.core.Flowable

internal class GlobalPinnedPostQueryUseCase {

    fun execute(
        includeMixedStructure: Boolean
    ): Flowable<List<AmityPinnedPost>> {
        return PinRepository().getGlobalPinnedPostPagingData(includeMixedStructure)
            .map { pinnedPosts ->
                return@map pinnedPosts.map { pinnedPost ->
                    PinnedPostComposerUseCase().execute(pinnedPost)
                }.filter { pinnedPost ->
                    // keep only pins whose post still exists and is published
                    pinnedPost.post != null &&
                            pinnedPost.post?.isDeleted() == false
                            && pinnedPost.post?.getReviewStatus() == AmityReviewStatus.PUBLISHED
                }
            }
    }

}
