/*
 * Builds the creator for an audio message. The Builder collects a sub-channel ID and an attachment
 * plus an optional parent ID, metadata and tags, and build() hands them to the constructor, which
 * forwards them to AmityMessageCreator. The creator fixes the data type to AUDIO and adds no
 * payload of its own, so the attachment holds all the content.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityAudioMessageCreator(
    subChannelId: String,
    parentId: String?,
    tags: AmityTags,
    private val attachment: AmityMessageAttachment,
    private val metadata: JsonObject?
) : AmityMessageCreator(
    subChannelId, parentId, metadata, tags, attachment = attachment
) {

    override val dataType: AmityMessage.DataType
        get() = AmityMessage.DataType.AUDIO

    /**
     * A fresh empty JsonObject is made on each read, so changes made to a returned object never
     * show up on the next read.
     */
    override val data: JsonObject
        get() = JsonObject()

    class Builder {

        private lateinit var subChannelId: String
        private var parentId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags = AmityTags()
        private lateinit var attachment: AmityMessageAttachment

        // This setter is internal, as is attachment(); AmityMessageCreationType calls both before
        // handing the builder to the caller.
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
         * Create Audio Message Creator.
         *
         * @return an instance of [AmityAudioMessageCreator]
         */
        fun build(): AmityAudioMessageCreator {
            // subChannelId and attachment are lateinit, so calling build() before both are set
            // throws UninitializedPropertyAccessException. Otherwise tags defaults to an empty
            // AmityTags, and parentId and metadata default to null.
            return AmityAudioMessageCreator(
                subChannelId, parentId, tags, attachment, metadata
            )
        }
    }
}
