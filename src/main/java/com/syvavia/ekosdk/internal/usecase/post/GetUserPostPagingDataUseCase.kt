/*
 * Builds a user's post feed as a paging stream whose emitted PagingData are each wrapped so every
 * post passes through PostComposerUseCase before it reaches the collector.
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

class GetUserPostPagingDataUseCase {

    private companion object {
        /**
         * Created once for the class, so all instances and all feeds queue their composing on this
         * one thread.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): Flowable<PagingData<AmityPost>> {

        return PostRepository()
            .getUserPostPagingData(userId, sortOption, isDeleted, dataTypes, includeMixedStructure)
            .map {
                // Emissions share one single-thread executor, so the posts in them are composed
                // one at a time, off the collecting thread.
                return@map it.map(composeExecutor) { post ->
                    return@map PostComposerUseCase().execute(post)
                }
            }

    }
}
