/*
 * Holds optional settings for creating a channel, including member user IDs and a linked post or
 * video stream; every field defaults to null.
 */
package com.elvivik.socialcloud.sdk.model.chat.channel

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

data class ChannelCreateOption(
        val displayName: String? = null,
        val avatarFileId: String? = null,
        val metadata: JsonObject? = null,
        val tags: AmityTags? = null,
        val isPublic: Boolean? = null,
        val userIds: List<String>? = null,
        val postId: String? = null,
        val videoStreamId: String? = null,
)
