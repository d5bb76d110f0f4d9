package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

/**
 * Changes of a channel. Null fields are left out of the body, so they stay as they are.
 */
@Keep
data class ChannelUpdateRequest(
    val channelId: String,
    val displayName: String? = null,
    val tags: AmityTags? = null,
    val metadata: JsonObject? = null,
    val avatarFileId: String? = null
)
