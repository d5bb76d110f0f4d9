/*
 * Streams the comments for a set of ids and runs the comment composer on each comment in every
 * emitted list before passing that list on.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment.getbyids

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase

import io.reactivex.rxjava3.core.Flowable

class CommentGetByIdsUseCase {
    fun execute(commentIds: Set<String>): Flowable<List<AmityComment>> {
        // The set removes duplicate ids before they go to the repository as a list. onEach returns
        // the same list, so the composer's return value is dropped and only changes it makes to
        // each comment object reach subscribers.
        return CommentRepository()
                .getCommentByIds(commentIds.toList())
                .map { comments ->
                    comments.onEach { comment -> CommentComposerUseCase().execute(comment) }
                }
    }
}
