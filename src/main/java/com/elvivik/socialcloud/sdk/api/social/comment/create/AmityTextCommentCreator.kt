/*
 * Builds a request to create a text comment. The Builder collects the target ids, the text,
 * metadata and user mentions, and build() passes them to the private constructor. The inherited
 * send() then takes its body from getData() and gets no attachments. The text data type is added
 * only when the text given is non-empty.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.create

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class AmityTextCommentCreator private constructor(
    referenceType: String,
    referenceId: String,
    parentId: String?,
    commentId: String?,
    private val text: String,
    dataTypes: List<String>,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityCommentCreator(referenceType, referenceId, parentId, commentId, metadata, mentionees, dataTypes) {

    /**
     * Puts the text in a new object under the "text" key; if the builder never got non-empty text,
     * this is an empty string.
     */
    override fun getData(): JsonObject {
        val data = JsonObject()
        data.addProperty("text", text)
        return data
    }

    /**
     * A text comment has no attachments, so the request always gets null here.
     */
    override fun getAttachments(): JsonArray? {
        return null
    }

    class Builder {
        private var referenceType: String = ""
        private var referenceId: String = ""
        private var parentId: String? = null
        private var text: String = ""
        private var commentId: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null
        /**
         * Only text() fills this list, so calling text() twice with non-empty strings adds the
         * text key twice.
         */
        private var dataTypes: MutableList<String> = mutableListOf()

        internal fun referenceType(referenceType: String): Builder {
            this.referenceType = referenceType
            return this
        }

        internal fun referenceId(referenceId: String): Builder {
            this.referenceId = referenceId
            return this
        }

        internal fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            return this
        }

        internal fun text(text: String): Builder {
            // Empty text leaves both the stored text and the data types unchanged.
            if (text.isNotEmpty()) {
                this.text = text
                dataTypes.add(AmityComment.DataType.TEXT.apiKey)
            }
            return this
        }

        internal fun commentId(commentId: String?): Builder {
            this.commentId = commentId
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun mentionUsers(userIds: List<String>): Builder {
            // Replaces any earlier mentionees with a single user-type target holding all the ids;
            // an empty id list still makes that one target.
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
            return this
        }

        fun build(): AmityTextCommentCreator {
            return AmityTextCommentCreator(
                    referenceType,
                    referenceId,
                    parentId,
                    commentId,
                    text,
                    dataTypes,
                    metadata,
                    mentionees)
        }
    }
}
