/*
 * Fetches posts by id, composes them concurrently on the io scheduler and blocks the caller until
 * all finish.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PostsGetUseCase {
    fun execute(postIds: List<String>): List<AmityPost> {
        val composedPosts = Single.fromCallable {
            PostRepository().getPosts(postIds)
        }.flattenAsObservable {
            it
        }.flatMap {
            Observable.fromCallable {
                PostComposerUseCase().execute(it)
            }.subscribeOn(Schedulers.io())
        }
            .toList()
            .blockingGet()

        // flatMap emits in completion order, so results are re-sorted by their index in postIds.
        // For example, ids [b, a] give {b=0, a=1}, which restores [b, a].
        return composedPosts.sortedBy { postIds.withIndex().associate { it.value to it.index }[it.getPostId()] }
    }
}
