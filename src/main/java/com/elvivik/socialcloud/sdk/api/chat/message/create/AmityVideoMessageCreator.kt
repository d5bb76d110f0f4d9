/*
 * Builds video chat messages whose content travels as an attachment rather than in the JSON
 * payload. The Builder gathers the sub-channel id, the attachment and an optional parent, tags and
 * metadata. build hands them to the constructor, which forwards them to AmityMessageCreator with
 * an empty mention list, and send then posts through the inherited path.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessageAttachment
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityVideoMessageCreator(
    subChannelId: String,
    parentId: String?,
    tags: AmityTags,
    private val attachment: AmityMessageAttachment,
    private val metadata: JsonObject?
) : AmityMessageCreator(
    subChannelId,
    parentId,
    metadata,
    tags,
    emptyList(),
    attachment
) {
    override val dataType: AmityMessage.DataType
        get() = AmityMessage.DataType.VIDEO

    /**
     * A fresh empty object is returned on each read, because send carries the video only through
     * the attachment's URL or file id.
     */
    override val data: JsonObject
        get() = JsonObject()

    class Builder {
        private lateinit var subChannelId: String
        private var parentId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags = AmityTags()
        private lateinit var attachment: AmityMessageAttachment

        internal fun subChannelId(subChannelId: String) = apply { this.subChannelId = subChannelId }
        internal fun attachment(attachment: AmityMessageAttachment) = apply { this.attachment = attachment }
        fun parentId(parentId: String?) = apply { this.parentId = parentId }
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }
        fun tags(tags: AmityTags) = apply { this.tags = tags }

        // subChannelId and attachment are lateinit, so build throws unless both internal setters
        // were called beforehand.
        fun build(): AmityVideoMessageCreator {
            return AmityVideoMessageCreator(
                subChannelId = subChannelId,
                parentId = parentId,
                tags = tags,
                attachment = attachment,
                metadata = metadata
            )
        }
    }
}
