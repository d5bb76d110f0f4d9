/*
 * Describes an edit to a custom message: a caller-supplied JSON payload plus optional tags. The
 * nested Builder collects those two values, and build() passes them with the message id to the
 * constructor. Metadata and mentionees are fixed to null here, so the inherited apply() passes
 * null for both.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.update

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityCustomTextMessageUpdate(
    messageId: String,
    override val data: JsonObject?,
    override val tags: AmityTags?
) : AmityMessageUpdate(
    messageId = messageId
) {

    override val metadata: JsonObject?
        get() = null

    override val mentionees: List<AmityMentioneeTarget>?
        get() = null

    class Builder(private val messageId: String) {
        private var data: JsonObject? = null
        private var tags: AmityTags? = null

        fun data(data: JsonObject): Builder {
            this.data = data
            return this
        }

        fun tags(tags: AmityTags): Builder {
            this.tags = tags
            return this
        }

        /**
         * Fields that were never set stay null, so build() with no prior calls yields an update
         * whose data and tags are both null.
         */
        fun build(): AmityCustomTextMessageUpdate {
            return AmityCustomTextMessageUpdate(
                    messageId = messageId,
                    data = data,
                    tags = tags
            )
        }

    }
}
