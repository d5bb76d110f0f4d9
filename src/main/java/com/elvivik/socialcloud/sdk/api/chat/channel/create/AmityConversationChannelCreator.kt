package com.elvivik.socialcloud.sdk.api.chat.channel.create

import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityConversationChannelCreator {
    /**
     * Members are fixed by the user IDs given when created; unlike the community builder there is
     * no isPublic or member setter.
     */
    class Builder internal constructor(private val userIds: Set<String>, private val displayName: String) {

        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null

        /**
         * Set avatar of channel that will be created
         * @param avatar image that can be used as image url or AmityImage.FileId
         * @return Builder, builder of AmityConversationChannelCreator
         */
        fun avatar(avatar: AmityImage): Builder = apply { avatarFileId = avatar.fileId }

        /**
         * Set metadata of channel that will be created
         * @param metadata of channel
         * @return Builder, builder of AmityConversationChannelCreator
         */
        fun metadata(metadata: JsonObject): Builder = apply { this.metadata = metadata }

        /**
         * Set tags defined for a channel
         * @param tags that are used for define channel original tags such as tags, custom tags
         * that can be additional custom tags to returned channel
         * @return Builder, builder of AmityConversationChannelCreator
         */
        fun tags(tags: AmityTags): Builder = apply { this.tags = tags }

        /**
         * @return AmityConversationChannelCreator that consist all defined properties
         */
        fun build(): AmityChannelCreator {
            // The set becomes a list in the set's iteration order; isPublic is not passed here.
            val option = ChannelCreateOption(
                displayName = displayName,
                avatarFileId = avatarFileId,
                metadata = metadata,
                tags = tags,
                userIds = userIds.toList())
            // CONVERSATION makes create() use the conversation use case instead of createChannel.
            return AmityChannelCreator(AmityChannelCreator.CreationType.CONVERSATION, option)
        }
    }
}
