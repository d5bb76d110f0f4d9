/*
 * Runs a semantic post search through PostRepository and composes each post in the paged results
 * with PostComposerUseCase.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class SemanticSearchPostUseCase {

    private companion object {
        /**
         * A single thread shared by every instance, so composing posts for all semantic searches
         * is serialized off the collecting thread.
         */
        val transformExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        query: String,
        targetType: AmityPost.TargetType?,
        targetId: String?,
        matchingOnlyParentPost: Boolean,
        postTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): Flowable<PagingData<AmityPost>> {
        return PostRepository()
            .semanticSearchPosts(
                query,
                targetType?.apiKey,
                targetId,
                postTypes,
                matchingOnlyParentPost,
                includeMixedStructure
            )
            .map { pagingData ->
                pagingData
                    .map(transformExecutor) { post ->
                        PostComposerUseCase().execute(post)
                    }
            }
    }
}
