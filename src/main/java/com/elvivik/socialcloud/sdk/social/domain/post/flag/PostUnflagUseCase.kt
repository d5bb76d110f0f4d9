/*
 * Unflags a post by id through PostRepository.unFlagPost.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.flag

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import io.reactivex.rxjava3.core.Completable

internal class PostUnflagUseCase {

    fun execute(postId: String): Completable {
        return PostRepository().unFlagPost(postId)
    }
}
