package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject

/**
 * New content of a message. Null fields are left out of the body, so they stay as they are.
 */
@Keep
data class MessageUpdateDataRequest(
    val data: JsonObject?,
    val tags: AmityTags?,
    val metadata: JsonObject?,
    val mentionees: List<AmityMentioneeTarget>?
)
