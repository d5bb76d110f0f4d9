/*
 * Builds the creator for a file message. Internal builder calls set the sub-channel ID and
 * attachment, and optional calls set the parent ID, metadata, tags and caption. build() passes
 * everything to the constructor, which forwards all but the caption to AmityMessageCreator and
 * fixes the data type to FILE. The caption lives only in the data payload, which is rebuilt on
 * each read.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityFileMessageCreator(
    subChannelId: String,
    parentId: String?,
    tags: AmityTags,
    private val attachment: AmityMessageAttachment,
    private val caption: String?,
    private val metadata: JsonObject?
) : AmityMessageCreator(
    subChannelId, parentId, metadata, tags, attachment = attachment
) {

    override val dataType: AmityMessage.DataType
        get() = AmityMessage.DataType.FILE

    /**
     * The caption key is left out when the caption is null or empty. Caption "report" gives
     * {"caption":"report"}, while null or "" gives {}. The image creator, by contrast, always
     * writes the key.
     */
    override val data: JsonObject
        get() {
            return JsonObject().apply {
                if (!caption.isNullOrEmpty()) addProperty("caption", caption)
            }
        }

    class Builder {

        private lateinit var subChannelId: String
        private var parentId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags = AmityTags()
        private lateinit var attachment: AmityMessageAttachment
        private var caption: String? = null

        internal fun subChannelId(subChannelId: String): Builder {
            this.subChannelId = subChannelId
            return this
        }

        internal fun attachment(attachment: AmityMessageAttachment): Builder {
            this.attachment = attachment
            return this
        }

        fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun tags(tags: AmityTags): Builder {
            this.tags = tags
            return this
        }

        /**
         * Only a non-null caption can be set here. Without this call, caption stays null and the
         * payload is an empty object.
         */
        fun caption(caption: String): Builder {
            this.caption = caption
            return this
        }

        /**
         * Create File Message Creator.
         *
         * @return an instance of [AmityFileMessageCreator]
         */
        fun build(): AmityFileMessageCreator {
            // subChannelId and attachment are lateinit, so build() throws if either was never set.
            return AmityFileMessageCreator(
                subChannelId, parentId, tags, attachment, caption, metadata
            )
        }
    }
}
