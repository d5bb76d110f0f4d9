/*
 * Edits a comment's data, attachments, metadata and mentionees through CommentRepository, then
 * emits the updated comment after CommentComposerUseCase has processed it.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class EditCommentUseCase {

    fun execute(commentId: String, data: JsonObject?, attachments: JsonArray?, metadata: JsonObject?, mentionees: List<AmityMentioneeTarget>?): Single<AmityComment> {
        return CommentRepository()
            .editComment(commentId, data, attachments, metadata, mentionees)
            .map {
                // Composition happens only after a successful edit; repository errors pass through
                // unchanged.
                CommentComposerUseCase().execute(it)
            }
    }
}
