package com.elvivik.socialcloud.sdk.api.chat.channel.create

import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityCommunityChannelCreator {

    /**
     * Setters may be called again, the last value wins; anything never set stays null in the
     * create option.
     */
    class Builder(private val displayName: String) {

        /**
         * Only the image's file ID is kept, not the image.
         */
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        private var userIds: List<String>? = null
        /**
         * Null means not set, which is kept apart from false.
         */
        private var isPublic: Boolean? = null

        /**
         * Set avatar of channel that will be created
         * @param avatar image that can be used as image url or AmityImage.FileId
         * @return Builder, builder of AmityCommunityChannelCreator
         */
        fun avatar(avatar: AmityImage): Builder = apply { avatarFileId = avatar.fileId }

        /**
         * Set metadata of channel that will be created
         * @param metadata of channel
         * @return Builder, builder of AmityCommunityChannelCreator
         */
        fun metadata(metadata: JsonObject): Builder = apply { this.metadata = metadata }

        /**
         * Set tags defined for a a channel
         * @param tags that are used for define channel original tags such as tags, custom tags
         * that can be additional custom tags to returned channel
         * @return Builder, builder of AmityCommunityChannelCreator
         */
        fun tags(tags: AmityTags): Builder = apply { this.tags = tags }

        /**
         * Set user Ids of community channel members
         * @param userIds a list of [AmityUser.userId] to be added as channel members.
         * @return Builder, builder of AmityCommunityChannelCreator
         */
        fun userIds(userIds: List<String>): Builder = apply { this.userIds = userIds }

        /**
         * Set whether or not the community will be accessible for non-members
         * @param isPublic whether the channel is public
         * @return Builder, builder of AmityCommunityChannelCreator
         */
        fun isPublic(isPublic: Boolean): Builder = apply { this.isPublic = isPublic }


        /**
         * @return AmityCommunityChannelCreator that consist all defined properties
         */
        fun build(): AmityChannelCreator {
            // Each build call makes a new creator from the current values, so one builder can
            // produce several creators.
            val option = ChannelCreateOption(
                    displayName = displayName,
                    avatarFileId = avatarFileId,
                    metadata = metadata,
                    tags = tags,
                    isPublic = isPublic,
                    userIds = userIds)
            // Always COMMUNITY, which create() sends through createChannel.
            return AmityChannelCreator(AmityChannelCreator.CreationType.COMMUNITY, option)
        }
    }
}
