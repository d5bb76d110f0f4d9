/*
 * Searches posts by hashtag through PostRepository and maps each emitted PagingData so that every
 * post passes through PostComposerUseCase as pages are delivered.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class SearchPostsByHashtagUseCase {

    private companion object {
        /**
         * This executor is shared by all instances. With a single thread, post composition for
         * every hashtag search runs one post at a time, off the thread that collects the pages.
         */
        private val transformExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        hashtags: List<String>,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): Flowable<PagingData<AmityPost>> {
        return PostRepository()
            .searchPosts(
                hashtags,
                dataTypes,
                includeMixedStructure,
            )
            .map { pagingData ->
                pagingData
                    .map(transformExecutor) { post ->
                        PostComposerUseCase().execute(post)
                    }
            }
    }
}
