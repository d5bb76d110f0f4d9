package com.elvivik.socialcloud.sdk.social.domain.post.review

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Moderation of a post waiting for review in a community feed.
 */
internal class PostReviewUseCase {

    fun approve(postId: String): Completable {
        return PostRepository().approvePost(postId)
    }

    fun decline(postId: String): Completable {
        return PostRepository().declinePost(postId)
    }
}
