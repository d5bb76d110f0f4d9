/*
 * Builds a text post. AmityPostCreationDataType.text() fills in the target and text, and callers
 * may add metadata and mentioned users before build() hands everything to AmityPostCreator. Its
 * post() then sends composeData(), which holds only the text. Files stay null here, so the post
 * never gets attachments.
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.google.gson.JsonObject

class AmityTextPostCreator private constructor(
    targetType: String,
    targetId: String,
    override val text: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreator(targetType, targetId, metadata, mentionees) {

    /**
     * isCustomDataType() stays false, so post() passes null as dataType and TEXT is not sent.
     */
    override fun getPostDataType(): AmityPost.DataType = AmityPost.DataType.TEXT

    class Builder {

        /**
         * Empty until the internal setters run; AmityPostCreationDataType calls them before
         * returning the builder.
         */
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        internal fun targetType(targetType: String): Builder = apply { this.targetType = targetType }

        internal fun targetId(targetId: String): Builder = apply { this.targetId = targetId }

        fun text(text: String): Builder = apply { this.text = text }

        fun metadata(metadata: JsonObject): Builder = apply {
            this.metadata = metadata
        }

        /**
         * Each call replaces any earlier mentionees with one USER target holding all the given
         * ids.
         */
        fun mentionUsers(userIds: List<String>): Builder = apply {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun build(): AmityTextPostCreator =
            AmityTextPostCreator(targetType, targetId, text, metadata, mentionees)
    }
}
