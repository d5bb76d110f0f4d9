package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

/**
 * Creates a channel of the given type. postId or videoStreamId attach a live channel to a post or
 * a stream. Null fields are left out of the body.
 */
@Keep
data class CreateChannelRequest(
    val type: String,
    val displayName: String? = null,
    val tags: AmityTags? = null,
    val avatarFileId: String? = null,
    val metadata: JsonObject? = null,
    val isPublic: Boolean? = null,
    val userIds: List<String>? = null,
    val postId: String? = null,
    val videoStreamId: String? = null
)
