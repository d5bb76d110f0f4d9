/*
 * Streams a custom-ranked global feed as pages of posts. Each post is mapped through the composing
 * step on the companion object's executor, which every instance of this class shares.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase

import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.Executors

internal class GetGlobalFeedV5PagingDataUseCase {

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): Flowable<PagingData<AmityPost>> {
        // The posts come from the repository's custom post ranking query, and only the data types
        // and the mixed-structure flag are passed to it.
        return PostRepository().getCustomPostRankingPagingData(dataTypes, includeMixedStructure)
            .map { pagingData ->
                // One shared single-thread executor serves every emitted PagingData. Posts are
                // composed on it one at a time.
                pagingData.map(executor) { post -> PostComposerUseCase().execute(post) }
            }
    }

}
