/*
 * Builds the payload for a new comment that can carry text, image attachments, mentions and
 * metadata. As text and attachments are set, the Builder records which data types are present, and
 * build() passes everything on to AmityCommentCreator. Later, getData and getAttachments turn the
 * stored text and attachment list into Gson JSON. The reference setters are internal, so only code
 * inside the module can choose what the comment is attached to.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.create

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class AmityAttachmentCommentCreator private constructor(
    referenceType: String,
    referenceId: String,
    parentId: String?,
    commentId: String?,
    private val text: String?,
    private val attachments: List<AmityComment.Attachment>?,
    dataTypes: List<String>,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityCommentCreator(
    referenceType,
    referenceId,
    parentId,
    commentId,
    metadata,
    mentionees,
    dataTypes
) {

    class Builder {

        private var referenceType: String = ""
        private var referenceId: String = ""
        private var parentId: String? = null
        private var commentId: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        private var text: String? = null
        private var attachments: List<AmityComment.Attachment>? = null
        /**
         * Because this is a set, repeated text or image calls add each data type key at most once.
         * build() copies it to a list in insertion order.
         */
        private val dataTypes = mutableSetOf<String>()

        internal fun referenceType(referenceType: String) = apply {
            this.referenceType = referenceType
        }

        internal fun referenceId(referenceId: String) = apply {
            this.referenceId = referenceId
        }

        internal fun parentId(parentId: String?) = apply {
            this.parentId = parentId
        }

        internal fun commentId(commentId: String?) = apply {
            this.commentId = commentId
        }

        fun metadata(metadata: JsonObject) = apply {
            this.metadata = metadata
        }

        fun mentionUsers(userIds: List<String>) = apply {
            mentionees = listOf(
                AmityMentioneeTarget(
                    AmityMentionType.USER.apiKey,
                    userIds
                )
            )
        }

        fun text(text: String) = apply {
            this.text = text
            // Empty text is still stored but adds no TEXT data type, which matches getData
            // returning null for it.
            if(text.isNotEmpty()) {
                dataTypes.add(AmityComment.DataType.TEXT.apiKey)
            }
        }

        internal fun attachments(vararg commentAttachments: AmityComment.Attachment) = apply {
            // Replaces any earlier attachment list, but data types added by earlier calls stay in
            // the set. Only IMAGE attachments add a data type.
            this.attachments = commentAttachments.toList()
            attachments?.forEach {
                when (it) {
                    is AmityComment.Attachment.IMAGE -> dataTypes.add(it.dataType.apiKey)
                }
            }
        }

        fun build() = AmityAttachmentCommentCreator(
            referenceType,
            referenceId,
            parentId,
            commentId,
            text,
            attachments,
            dataTypes.toList(),
            metadata,
            mentionees
        )

    }

    override fun getData(): JsonObject? {
        // Returns null both when no text was set and when it is empty, so only non-empty text
        // produces a "text" property.
        return text?.takeIf { it.isNotEmpty() }?.let {
            JsonObject().apply {
                addProperty("text", text)
            }
        }
    }

    override fun getAttachments(): JsonArray? {
        // A null or empty list yields null. Otherwise each IMAGE becomes an object with type and
        // fileId, and attachments of any other kind are skipped, so the array can still come out
        // empty.
        return attachments?.takeIf { it.isNotEmpty() }?.let {
            JsonArray().apply {
                attachments.forEach {
                    when (it) {
                        is AmityComment.Attachment.IMAGE -> {
                            add(JsonObject().apply {
                                addProperty("type", it.dataType.apiKey)
                                addProperty("fileId", it.fileId)
                            })
                        }
                    }
                }
            }
        }
    }

}
