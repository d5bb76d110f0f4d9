/*
 * Flags a post by handing the id and reason to PostRepository.flagPost and returning its
 * Completable.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.flag

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import io.reactivex.rxjava3.core.Completable

internal class PostFlagUseCase {

    fun execute(postId: String, reason: FlagContentRequest): Completable {
        return PostRepository().flagPost(postId, reason)
    }
}
