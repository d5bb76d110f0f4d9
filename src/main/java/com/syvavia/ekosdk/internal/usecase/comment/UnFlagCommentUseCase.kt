/*
 * Removes the flag from one comment through the comment repository and returns its Completable.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import io.reactivex.rxjava3.core.Completable

class UnFlagCommentUseCase {

    fun execute(commentId: String): Completable {
        return CommentRepository().unflagComment(commentId)
    }
}
