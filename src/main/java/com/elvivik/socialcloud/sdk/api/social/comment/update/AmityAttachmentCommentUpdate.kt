/*
 * Builds a comment edit request whose new text and image attachments are turned into JSON. The
 * Builder collects the optional fields, and build() hands them, with metadata and mentionees, to
 * the base update. When apply() runs, the base update reads getData() and getAttachments().
 */
package com.elvivik.socialcloud.sdk.api.social.comment.update

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class AmityAttachmentCommentUpdate(
    commentId: String,
    private val text: String?,
    private val attachments: List<AmityComment.Attachment>?,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityCommentUpdate(commentId, metadata, mentionees) {

    /**
     * The return null inside the let exits getData itself, so a missing text gives null rather
     * than an empty object.
     */
    override fun getData(): JsonObject? {
        return JsonObject().apply {
            text?.let {
                addProperty("text", it)
            } ?: return null
        }
    }

    /**
     * A null attachments list makes the whole method return null. An empty list gives an empty
     * JsonArray.
     */
    override fun getAttachments(): JsonArray? {
        return JsonArray().apply {
            attachments?.let { attachments ->
                attachments.forEach {
                    // Only IMAGE attachments produce an entry, holding type and fileId. Any other
                    // attachment type adds nothing, so three attachments with one image give a
                    // one-element array.
                    when (it) {
                        is AmityComment.Attachment.IMAGE -> {
                            add(JsonObject().apply {
                                addProperty("type", it.dataType.apiKey)
                                addProperty("fileId", it.fileId)
                            })
                        }
                    }
                }
            } ?: return null
        }
    }

    class Builder(private val commentId: String) {

        private var text: String? = null
        private var attachments: List<AmityComment.Attachment>? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        /**
         * Each call replaces any earlier mentionees with one USER target holding all the given
         * IDs.
         */
        fun mentionUsers(userIds: List<String>) = apply {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun text(text: String) = apply {
            this.text = text
        }

        /**
         * Calling this with no arguments stores an empty list, not null.
         */
        fun attachments(vararg commentAttachments: AmityComment.Attachment) = apply {
            attachments = commentAttachments.toList()
        }

        fun build() = AmityAttachmentCommentUpdate(
            commentId, text, attachments, metadata, mentionees
        )
    }
}
