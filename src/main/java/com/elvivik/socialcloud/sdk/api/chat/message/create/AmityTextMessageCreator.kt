/*
 * Builds text chat messages. The Builder collects the sub-channel id, the text and an optional
 * parent, metadata, tags and mentions. build passes them to the private constructor, and the
 * inherited send posts a JSON payload holding the text.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityTextMessageCreator private constructor(
        subChannelId: String,
        parentId: String?,
        metadata: JsonObject?,
        tags: AmityTags,
        mentionees: List<AmityMentioneeTarget>,
        private val text: String
) : AmityMessageCreator(
        subChannelId,
        parentId,
        metadata,
        tags,
        mentionees
) {

    override val dataType: AmityMessage.DataType
        get() = AmityMessage.DataType.TEXT

    override val data: JsonObject
        get() {
            val data = JsonObject()
            // The property name is the TEXT type's apiKey, so the payload key always matches the
            // type that send reports.
            data.addProperty(dataType.apiKey, text)
            return data
        }

    class Builder {
        private lateinit var subChannelId: String
        private var parentId: String? = null
        private lateinit var text: String
        private var metadata: JsonObject? = null
        private var tags: AmityTags = AmityTags()
        /**
         * Each mentionUsers or mentionChannel call appends a new target and never replaces earlier
         * ones. For example, calling mentionUsers twice yields two USER targets.
         */
        private val mentionees = mutableListOf<AmityMentioneeTarget>()

        internal fun subChannelId(subChannelId: String) = apply { this.subChannelId = subChannelId }
        fun parentId(parentId: String?) = apply { this.parentId = parentId }
        internal fun text(text: String) = apply { this.text = text }
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }
        fun tags(tags: AmityTags) = apply { this.tags = tags }
        fun mentionUsers(userIds: List<String>) = apply { mentionees.add(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds)) }
        fun mentionChannel() = apply { mentionees.add(AmityMentioneeTarget(AmityMentionType.CHANNEL.apiKey)) }

        /**
         * subChannelId and text are lateinit, so build throws UninitializedPropertyAccessException
         * unless both internal setters ran first. parentId, metadata and tags fall back to null,
         * null and an empty AmityTags.
         */
        fun build(): AmityTextMessageCreator {
            return AmityTextMessageCreator(
                    subChannelId = subChannelId,
                    parentId = parentId,
                    metadata = metadata,
                    tags = tags,
                    mentionees = mentionees,
                    text = text
            )
        }
    }

}
