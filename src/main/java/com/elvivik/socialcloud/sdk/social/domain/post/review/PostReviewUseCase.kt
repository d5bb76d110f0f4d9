package com.elvivik.socialcloud.sdk.social.domain.post.review

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Moderation of a post waiting for review in a community feed. Runs on the io scheduler, since the
 * post's feed is switched in the local store before the server is asked.
 */
internal class PostReviewUseCase {

    fun approve(postId: String): Completable {
        return PostRepository().approvePost(postId).subscribeOn(Schedulers.io())
    }

    fun decline(postId: String): Completable {
        return PostRepository().declinePost(postId).subscribeOn(Schedulers.io())
    }
}
