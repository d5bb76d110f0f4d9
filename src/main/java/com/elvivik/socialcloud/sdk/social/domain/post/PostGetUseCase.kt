/*
 * Loads a post from PostRepository and composes it with PostComposerUseCase, returning null
 * without composing when none is found.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository

class PostGetUseCase {
    fun execute(postId: String): AmityPost? {
        return PostRepository().getPost(postId)?.let { PostComposerUseCase().execute(it) }
    }
}
