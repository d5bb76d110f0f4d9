/*
 * Streams a user's feed as pages of posts, passing each post through the composing step on an
 * executor shared across instances through the companion object. Filters for sort order, deletion
 * state, feed sources, parent-only matching and data types are forwarded to the repository.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase

import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.Executors

internal class GetUserFeedUseCase {

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        matchingOnlyParentPosts: Boolean,
        feedSources: List<String>,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): Flowable<PagingData<AmityPost>> {
        // The repository takes feedSources before matchingOnlyParentPosts, which is the reverse of
        // this method's parameter order, so keep the two aligned when editing.
        return PostRepository().getUserFeed(userId, sortOption, isDeleted, feedSources, matchingOnlyParentPosts, dataTypes, includeMixedStructure)
            .map { pagingData ->
                // One shared single-thread executor serves every emitted PagingData. Every post
                // is composed on it one at a time before display.
                pagingData.map(executor) { post -> PostComposerUseCase().execute(post) }
            }
    }

}
