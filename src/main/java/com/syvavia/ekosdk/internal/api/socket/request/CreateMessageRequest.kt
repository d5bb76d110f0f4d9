package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Creates a message in a sub-channel. messageId is the id chosen on the device and referenceId
 * the id the server echoes back, so a created message matches its local copy. fileId is set for
 * file messages once the file is uploaded.
 */
@Keep
data class CreateMessageRequest(
    val messageId: String,
    val referenceId: String,
    @SerializedName("messageFeedId")
    val subChannelId: String,
    val parentId: String?,
    val fileId: String?,
    val dataType: String,
    val data: JsonObject,
    val tags: AmityTags,
    val metadata: JsonObject?,
    val mentionees: List<AmityMentioneeTarget>?
)
