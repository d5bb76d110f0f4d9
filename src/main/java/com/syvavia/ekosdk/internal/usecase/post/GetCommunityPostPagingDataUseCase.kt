/*
 * Streams community feed pages in which each post passes through a composing step before it is
 * handed on. The repository supplies the raw PagingData stream, and each emission is mapped with a
 * transform that runs on an executor held in the companion object, so every instance of this class
 * shares it.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase

import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.Executors

internal class GetCommunityPostPagingDataUseCase {

    fun execute(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption,
        isDeleted: Boolean?,
        feedType: AmityFeedType,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): Flowable<PagingData<AmityPost>> {
        // feedType is passed before isDeleted here, which is the reverse of this method's
        // parameter order.
        return PostRepository().getCommunityPostPagingData(
            communityId,
            sortOption,
            feedType,
            isDeleted,
            dataTypes,
            includeMixedStructure
        ).map { pagingData ->
            // Each post is composed before it reaches the pager. A shared single-thread executor
            // runs this for every emitted PagingData, so posts are composed one at a time.
            pagingData.map(executor) { post ->
                PostComposerUseCase().execute(post)
            }
        }
    }

    private companion object {
        /**
         * It is created once per class and is never shut down here, so its one thread is reused by
         * every call.
         */
        val executor = Executors.newSingleThreadExecutor()
    }

}
