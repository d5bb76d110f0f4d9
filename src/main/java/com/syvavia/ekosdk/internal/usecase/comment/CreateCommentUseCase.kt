/*
 * Creates a comment through CommentRepository and emits it after CommentComposerUseCase has
 * processed it, so callers receive the composed form instead of the raw repository result. Every
 * argument is passed straight through in the order the repository expects, with referenceType
 * before referenceId.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class CreateCommentUseCase {

    fun execute(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        dataTypes: List<String>,
        attachments: JsonArray?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityComment> {

        return CommentRepository()
            .createComment(
                referenceType,
                referenceId,
                parentId,
                commentId,
                data,
                dataTypes,
                attachments,
                metadata,
                mentionees
            ).map {
                // This runs only on success, so a failed create reaches the subscriber as the
                // Single's error without composition.
                CommentComposerUseCase().execute(it)
            }
    }

}
