/*
 * Describes an edit to a text message: optional new text, tags, metadata and mention targets. The
 * Builder accumulates these, appending mention targets in call order, and build() passes them to
 * the constructor. The inherited apply() then sends them, with the text wrapped as JSON data.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.update

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityTextMessageUpdate(
    messageId: String,
    private val text: String?,
    override val tags: AmityTags?,
    override val metadata: JsonObject?,
    override val mentionees: List<AmityMentioneeTarget>?
) : AmityMessageUpdate(
    messageId = messageId
) {

    /**
     * Null text gives null data. Otherwise each read builds a new object with a single "text"
     * property, so text "hi" yields {"text":"hi"}.
     */
    override val data: JsonObject?
        get() = text?.let {
            JsonObject().apply {
                addProperty(
                        "text",
                        text
                )
            }
        }

    class Builder(private val messageId: String) {
        private var text: String? = null
        private var tags: AmityTags? = null
        private var metadata: JsonObject? = null
        private var mentionees: MutableList<AmityMentioneeTarget>? = null

        fun text(text: String): Builder {
            this.text = text
            return this
        }

        fun tags(tags: AmityTags): Builder {
            this.tags = tags
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun mentionUsers(userIds: List<String>): Builder {
            // The list is created only on the first mention call, so mentionees stays null if no
            // mention method is used. Each call appends a new USER target, so two calls give two
            // entries rather than one merged list.
            if (mentionees == null) mentionees = mutableListOf()
            val mentionUserTarget = AmityMentioneeTarget(
                    type = AmityMentionType.USER.apiKey,
                    userIds = userIds
            )
            mentionees?.add(mentionUserTarget)
            return this
        }

        fun mentionChannel(): Builder {
            // Each call appends another CHANNEL target that carries no user ids.
            if (mentionees == null) mentionees = mutableListOf()
            val mentionChannelTarget = AmityMentioneeTarget(
                type = AmityMentionType.CHANNEL.apiKey
            )
            mentionees?.add(mentionChannelTarget)
            return this
        }

        fun build(): AmityTextMessageUpdate {
            return AmityTextMessageUpdate(
                    messageId = messageId,
                    text = text,
                    tags = tags,
                    metadata = metadata,
                    mentionees = mentionees
            )
        }
    }
}
