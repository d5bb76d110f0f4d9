/*
 * Fetches the newest comment for a reference, with optional filtering by parent ID, and emits it
 * in composed form.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import io.reactivex.rxjava3.core.Single

class LatestCommentQueryUseCase {

    fun execute(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean
    ): Single<AmityComment> {

        return CommentRepository()
            .getLatestComment(referenceId, referenceType, isFilterByParentId)
            .map {
                // A fresh composer is built for the emitted comment.
                CommentComposerUseCase().execute(it)
            }


    }

}
