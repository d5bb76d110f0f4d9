/*
 * Flags one comment through the comment repository, with the given request as the reason; the
 * Completable reports the outcome.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import io.reactivex.rxjava3.core.Completable

class FlagCommentUseCase {

    fun execute(commentId: String, reason: FlagContentRequest): Completable {
        return CommentRepository().flagComment(commentId, reason)
    }
}
