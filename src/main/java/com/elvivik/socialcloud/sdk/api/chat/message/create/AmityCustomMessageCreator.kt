/*
 * Builds the creator for a custom message whose payload is a JsonObject the caller supplies. The
 * private constructor leaves Builder.build() as the only way to create one.
 * AmityMessageCreationType.custom() seeds the builder with the sub-channel, parent and data, and
 * the caller may add metadata and tags. Unlike the media creators, no attachment is passed to
 * AmityMessageCreator.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityCustomMessageCreator private constructor(
    subChannelId: String,
    parentId: String?,
    tags: AmityTags,
    override val data: JsonObject,
    private val metadata: JsonObject?
) : AmityMessageCreator(
    subChannelId, parentId, metadata, tags
) {

    override val dataType: AmityMessage.DataType
        get() = AmityMessage.DataType.CUSTOM


    class Builder {

        private lateinit var subChannelId: String
        private var parentId: String? = null
        private lateinit var data: JsonObject
        private var metadata: JsonObject? = null
        private var tags: AmityTags = AmityTags()

        internal fun subChannelId(subChannelId: String): Builder {
            this.subChannelId = subChannelId
            return this
        }

        internal fun data(data: JsonObject): Builder {
            this.data = data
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
         * Create Custom Message Creator.
         *
         * @return an instance of [AmityCustomMessageCreator]
         */
        fun build(): AmityCustomMessageCreator {
            // Throws UninitializedPropertyAccessException if subChannelId or data was never set,
            // because both are lateinit.
            return AmityCustomMessageCreator(
                subChannelId, parentId, tags, data, metadata
            )
        }
    }
}
