package com.elvivik.socialcloud.sdk.api.chat.channel.create

import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

class AmityLiveChannelCreator {

    /**
     * Setters may be called again, the last value wins; anything never set stays null in the
     * create option.
     */
    class Builder internal constructor(private val displayName: String) {

        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        private var userIds: List<String>? = null
        private var postId: String? = null
        private var videoStreamId: String? = null

        /**
         * Set avatar of channel that will be created
         * @param avatar image whose file id is used as the channel avatar
         * @return Builder, builder of AmityLiveChannelCreator
         */
        fun avatar(avatar: AmityImage): Builder = apply { avatarFileId = avatar.fileId }

        /**
         * Set metadata of channel that will be created
         */
        fun metadata(metadata: JsonObject): Builder = apply { this.metadata = metadata }

        /**
         * Set tags defined for a channel
         */
        fun tags(tags: AmityTags): Builder = apply { this.tags = tags }

        /**
         * Set user Ids of live channel members
         */
        fun userIds(userIds: List<String>): Builder = apply { this.userIds = userIds }

        /**
         * Attach the live channel to a post
         */
        fun postId(postId: String): Builder = apply { this.postId = postId }

        /**
         * Attach the live channel to a video stream
         */
        fun videoStreamId(videoStreamId: String): Builder = apply { this.videoStreamId = videoStreamId }

        /**
         * @return AmityChannelCreator that consist all defined properties
         */
        fun build(): AmityChannelCreator {
            val option = ChannelCreateOption(
                displayName = displayName,
                avatarFileId = avatarFileId,
                metadata = metadata,
                tags = tags,
                userIds = userIds,
                postId = postId,
                videoStreamId = videoStreamId
            )
            return AmityChannelCreator(AmityChannelCreator.CreationType.LIVE, option)
        }
    }
}
