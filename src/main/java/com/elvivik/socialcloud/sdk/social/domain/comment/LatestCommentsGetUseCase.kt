package com.elvivik.socialcloud.sdk.social.domain.comment

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository

/**
 * The newest cached top-level comments of a reference, composed; nothing is fetched.
 */
class LatestCommentsGetUseCase {
    fun execute(referenceType: String, referenceId: String): List<AmityComment> {
        return CommentRepository().getLatestComments(referenceType, referenceId)
            .map { CommentComposerUseCase().execute(it) }
    }
}
