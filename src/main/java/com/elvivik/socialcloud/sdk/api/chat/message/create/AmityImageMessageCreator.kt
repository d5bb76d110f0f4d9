/*
 * Builds the creator for an image message, with the same flow as the file creator. Internal calls
 * set the sub-channel ID and attachment, optional calls set the parent ID, metadata, tags and
 * caption, and build() passes them all to the constructor. The constructor forwards everything but
 * the caption to AmityMessageCreator and fixes the data type to IMAGE.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityImageMessageCreator(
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
        get() = AmityMessage.DataType.IMAGE

    /**
     * Always writes a caption key, using "" when no caption was set. Null gives {"caption":""},
     * and "sunset" gives {"caption":"sunset"}. A new object is built on each read.
     */
    override val data: JsonObject
        get() {
            return JsonObject().apply {
                addProperty("caption", caption.orEmpty())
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

        /**
         * Uses apply, so it returns this Builder just as the other setters do.
         */
        fun parentId(parentId: String?) = apply {
            this.parentId = parentId
        }

        internal fun attachment(attachment: AmityMessageAttachment): Builder {
            this.attachment = attachment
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

        fun caption(caption: String): Builder {
            this.caption = caption
            return this
        }

        /**
         * Create Image Message Creator.
         *
         * @return an instance of [AmityImageMessageCreator]
         */
        fun build(): AmityImageMessageCreator {
            // Throws UninitializedPropertyAccessException when subChannelId or attachment was
            // never set.
            return AmityImageMessageCreator(
                subChannelId, parentId, tags, attachment, caption, metadata
            )
        }
    }
}
