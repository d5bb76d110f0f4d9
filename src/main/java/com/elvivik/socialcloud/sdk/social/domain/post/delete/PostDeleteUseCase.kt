package com.elvivik.socialcloud.sdk.social.domain.post.delete

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.rxjava3.core.Completable

internal class PostDeleteUseCase {

    /**
     * hardDelete removes the post for good; otherwise it is only marked deleted.
     */
    fun execute(postId: String, hardDelete: Boolean): Completable {
        return PostRepository().deletePost(postId, hardDelete)
    }
}
