package com.elvivik.socialcloud.sdk.api.social.comment.create

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment

/**
 * A class that represents the target of a comment to create and starts building its content
 */
class AmityCommentCreationType internal constructor(
    private val referenceType: String,
    private val referenceId: String,
    private val parentId: String? = null,
    private val commentId: String? = null
) {

    /**
     * Create a text comment
     */
    fun text(text: String) =
            AmityTextCommentCreator.Builder()
                    .referenceType(referenceType)
                    .referenceId(referenceId)
                    .parentId(parentId)
                    .commentId(commentId)
                    .text(text)

    /**
     * Create an attachment comment
     */
    fun attachments(vararg attachments: AmityComment.Attachment) =
            AmityAttachmentCommentCreator.Builder()
                    .referenceType(referenceType)
                    .referenceId(referenceId)
                    .parentId(parentId)
                    .commentId(commentId)
                    .attachments(*attachments)
}
