/*
 * Collects the changes for one channel and sends them. The Builder holds an optional display name,
 * avatar file ID, metadata and tags, and build() packs them into a ChannelUpdateOption. apply()
 * then hands that option and the channel ID to UpdateChannelUseCase, whose Single emits the
 * updated channel. Values left unset stay null in the option.
 */
package com.elvivik.socialcloud.sdk.api.chat.channel.update

import com.elvivik.socialcloud.sdk.chat.domain.channel.UpdateChannelUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelUpdateOption
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class AmityChannelUpdate internal constructor(
    private val channelId: String,
    private val option: ChannelUpdateOption
) {

    /**
     * Sends the changes and emits the updated channel; fields never set are not changed.
     */
    fun apply(): Single<AmityChannel> {
        // Each call creates a new use case and passes the same stored option, so calling apply()
        // again resends the same changes.
        return UpdateChannelUseCase().execute(channelId, option)
    }

    class Builder internal constructor(private val channelId: String) {
        /**
         * Each field stays null until its setter is called, and a later call to the same setter
         * replaces the earlier value.
         */
        private var displayName: String? = null
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null

        fun displayName(displayName: String): Builder = apply { this.displayName = displayName }

        /**
         * Only the image's file ID is kept, not the image.
         */
        fun avatar(avatar: AmityImage): Builder = apply { this.avatarFileId = avatar.fileId }

        fun metadata(metadata: JsonObject): Builder = apply { this.metadata = metadata }

        fun tags(tags: AmityTags): Builder = apply { this.tags = tags }

        /**
         * build() can be called more than once, and each call copies the current values into a new
         * option.
         */
        fun build(): AmityChannelUpdate {
            return AmityChannelUpdate(
                channelId,
                ChannelUpdateOption(
                    displayName = displayName,
                    avatarFileId = avatarFileId,
                    metadata = metadata,
                    tags = tags
                )
            )
        }
    }
}
